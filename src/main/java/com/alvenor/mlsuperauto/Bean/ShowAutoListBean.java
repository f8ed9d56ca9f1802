package com.alvenor.mlsuperauto.Bean;

/**
 * EventBus message: show the quick list of automations.
 */
public class ShowAutoListBean {
    private boolean show;

    public ShowAutoListBean(boolean show) {
        this.show = show;
    }
}
