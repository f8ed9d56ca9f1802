/*
 * Reports an operation's outcome to a listener as a success flag plus a message.
 */
package com.alvenor.mlsuperauto.inteface;

public interface OnBasicListener {
    void result(boolean isSuccess, String message);
}
