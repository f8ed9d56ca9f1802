package com.syvolin.intentsdklibrary.Bean;

/**
 * What a tap on the top bar asks for.
 */
public enum TopClickType {
    PAUSE, RESUME, EXIT, SHOW
}
