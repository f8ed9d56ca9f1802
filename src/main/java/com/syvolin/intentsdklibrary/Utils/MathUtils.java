package com.syvolin.intentsdklibrary.Utils;

public class MathUtils {

    /**
     * Reads an int from user text; blank or bad text gives 0.
     */
    public static int parseInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
