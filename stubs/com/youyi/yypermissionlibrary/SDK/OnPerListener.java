// Stands in for the permission library's OnPerListener: whether a permission request was granted.
package com.youyi.yypermissionlibrary.SDK;

public interface OnPerListener {
    void result(boolean granted, String msg);
}
