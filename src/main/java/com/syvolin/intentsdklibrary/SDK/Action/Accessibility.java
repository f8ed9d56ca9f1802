package com.syvolin.intentsdklibrary.SDK.Action;

/**
 * The global actions ActionAsSDK.performAction carries out.
 */
public class Accessibility {

    public enum ActionType {
        ActionBack,
        ActionHome,
        ActionRecent,
        ActionNotic,
        ActionLongPressPower,
        ActionLockScreen,
        ActionShortCut
    }
}
