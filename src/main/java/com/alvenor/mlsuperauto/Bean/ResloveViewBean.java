/*
 * Wraps one boolean, resulve, set by the constructor and later changed through setResulve.
 */
package com.alvenor.mlsuperauto.Bean;

public class ResloveViewBean {
    private boolean resulve;

    public ResloveViewBean (boolean resulve) {
        this.resulve = resulve;
    }

    public boolean isResulve () {
        return resulve;
    }

    public void setResulve (boolean resulve) {
        this.resulve = resulve;
    }
}
