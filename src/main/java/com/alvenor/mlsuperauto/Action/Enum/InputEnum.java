/*
 * Maps each input kind to an Android InputType mask. A class is combined with a variation or flag
 * by bitwise OR.
 */
package com.alvenor.mlsuperauto.Action.Enum;

import android.text.InputType;

public enum InputEnum {
    text(InputType.TYPE_CLASS_TEXT),
    /**
     * OR-ing in the decimal flag lets number fields accept fractional values.
     */
    number(InputType.TYPE_CLASS_NUMBER| InputType.TYPE_NUMBER_FLAG_DECIMAL),
    phone(InputType.TYPE_CLASS_PHONE),
    url(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_URI),
    email(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS),
    ;

    private int inputType;

    public int getInputType() {
        return inputType;
    }

    InputEnum(int inputType) {
        this.inputType = inputType;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }
}
