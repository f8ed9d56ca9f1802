package com.syvolin.intentsdklibrary.SDK.Interface;

/**
 * Hears the back, home and recent keys that the accessibility service sees (set in SDK).
 */
public interface OnAsKeyListener {

    enum KeyType {
        BACK,
        HOME,
        RECNET
    }

    void result(KeyType keyType);
}
