// Stands in for the view SDK's OnSelectListener: the item picked in a YYSDK list menu.
package com.youyi.yyviewsdklibrary.Dialog.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
