package com.alvenor.mlsuperauto.Bean;

/**
 * EventBus message: the saved automations changed, lists showing them reload.
 */
public class ChangeAutoBean {
    private boolean change;

    public ChangeAutoBean(boolean change) {
        this.change = change;
    }
}
