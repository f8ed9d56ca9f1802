// Stands in for the view SDK's MyEditView: a boxed single text field.
package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

public class MyEditView extends LinearLayout {
    private final EditText mEdit;

    public MyEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEdit = new EditText(context);
        mEdit.setSingleLine();
        addView(mEdit, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(String text) {
        mEdit.setText(text);
    }

    /** The text typed so far. */
    public String getText() {
        return mEdit.getText().toString();
    }

    public void setHint(String hint) {
        mEdit.setHint(hint);
    }

    public void setInputType(int type) {
        mEdit.setInputType(type);
    }
}
