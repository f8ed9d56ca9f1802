// Stand-in for the float window library's event bean: posted on EventBus when a float window is
// dragged; its position is then in FloatUtil.getFloatX/getFloatY under the same tag.
package com.yhao.floatwindow;

public class ChangeViewXYBean {
    private final String tag;

    public ChangeViewXYBean(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
