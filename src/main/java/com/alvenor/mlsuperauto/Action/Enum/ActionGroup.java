/*
 * Defines the fixed set of action categories. Each one holds a display label, a show flag and a
 * flag for whether it can be bound to the floating ball. The setters change the single shared
 * constant, so a change is seen everywhere that constant is used.
 */
package com.alvenor.mlsuperauto.Action.Enum;

public enum ActionGroup {
    CLICK("点击相关",true,false),
    SWIPE("滑动相关",true,false),
    TEXT("文本相关",true,false),
    IMG("图片相关",true,false),
    Action("动作模拟",true,false),
    Group("模块化",true,false),
    /**
     * Only AUTO, APP, TOOL and SYSTEM pass true for the floating-ball flag. The last four groups
     * are not shown.
     */
    AUTO("自动化",true,true),
    APP("应用程序",true,true),
    TOOL("实用工具",true,true),
    SYSTEM("系统开关",true,true),
    IF("条件判断",false,false),
    VIEW("控件操作",false,false),
    VARIABLE("变量",false,false),
    FILE("文件操作",false,false),;
    private String name;
    private boolean show;

    /**
     * 是否可以绑定到悬浮球
     */
    private boolean canBindFloat;

    ActionGroup(String name,boolean show,boolean canBindFloat) {
        this.name = name;
        this.show = show;
        this.canBindFloat = canBindFloat;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public boolean isCanBindFloat() {
        return canBindFloat;
    }

    public void setCanBindFloat(boolean canBindFloat) {
        this.canBindFloat = canBindFloat;
    }
}
