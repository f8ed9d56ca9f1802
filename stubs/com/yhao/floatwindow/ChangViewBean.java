// Stand-in for the float window library's event bean: asks the app to redraw the named float window.
package com.yhao.floatwindow;

public class ChangViewBean {
    private final String viewName;

    public ChangViewBean(String viewName) {
        this.viewName = viewName;
    }

    public String getViewName() {
        return viewName;
    }
}
