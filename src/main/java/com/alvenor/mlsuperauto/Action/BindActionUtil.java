/*
 * Looks up the ActionBean bound to a floating-window entry through DataUtil and, when one exists,
 * prepares ActionAsSDK and posts a start-action DoAutoBean on the default EventBus for subscribers
 * to run.
 */
package com.alvenor.mlsuperauto.Action;

import android.content.Context;
import android.content.Intent;

import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.Bean.DoAutoBean;
import com.alvenor.mlsuperauto.Bean.SQL.ActionBean;
import com.alvenor.mlsuperauto.Float.BindFloatEnum;
import com.alvenor.mlsuperauto.Util.ClickUtils;
import com.alvenor.mlsuperauto.Util.Constants;
import com.alvenor.mlsuperauto.Util.DataUtil;
import com.syvolin.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.syvolin.intentsdklibrary.SDK.SDK;
import com.yhao.floatwindow.FloatUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定动作工具类
 */
public class BindActionUtil {
    private static final String TAG = "BindActionUtil";
    private static Intent mIntent;

    public static void resloveAction(Context context, BindFloatEnum bfe) {
        ActionBean actionBean = DataUtil.getDirectData(context, bfe);
        // With no bound action nothing starts, and FloatUtil.getFloatJump is called with the
        // application context instead.
        if (actionBean == null) {
            FloatUtil.getFloatJump(MyApp.getContext());
            return;
        }
        // The running flag and SDK initialisation are set before the event is posted, so any
        // subscriber already sees them.
        SDK.isRunning = true;
        ActionAsSDK.getInstance().init(MyApp.getContext());
        ClickUtils.onlyVibrate(MyApp.getContext());
        EventBus.getDefault().post(new DoAutoBean(Constants.DOAUTO_TYPE_START_ACTION, null,
                actionBean, 0));
    }
}
