package com.alvenor.mlsuperauto.Util;

import com.alvenor.mlsuperauto.Bean.InitFloatBean;
import com.alvenor.mlsuperauto.Bean.SetFloatBean;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows and hides the app's float windows. MyApp receives the SetFloatBean on the main thread and
 * shows or hides the FloatWindow of that type, creating it first when it does not exist yet, so
 * this may be called from any thread (the actions run on the automation's own thread).
 */
public class FloatManager {

    public static void show(InitFloatBean.FloatType floatType) {
        EventBus.getDefault().post(new SetFloatBean(true, floatType));
    }

    public static void hide(InitFloatBean.FloatType floatType) {
        EventBus.getDefault().post(new SetFloatBean(false, floatType));
    }
}
