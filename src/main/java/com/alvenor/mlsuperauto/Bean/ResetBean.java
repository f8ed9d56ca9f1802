package com.alvenor.mlsuperauto.Bean;

/**
 * EventBus message: the user ID was reset, the app asks for a restart.
 */
public class ResetBean {
}
