/*
 * Runs the action bound to a trigger key. It looks up the saved action JSON by actionFlag. If the
 * key is unbound, it can send the user to the binding screen. If it is bound, it wakes the
 * accessibility SDK and posts a DoAutoBean event on the EventBus. Another part of the app picks up
 * that event and carries out the run, pause, resume or stop.
 */
package com.alvenor.mlsuperauto.Method;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alvenor.mlsuperauto.ActionDetailBean.DetailBean;
import com.alvenor.mlsuperauto.Activity.FloatEditActivity;
import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.Bean.DoAutoBean;
import com.alvenor.mlsuperauto.Bean.SQL.ActionBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBeanSqlUtil;
import com.alvenor.mlsuperauto.R;
import com.alvenor.mlsuperauto.Util.ClickUtils;
import com.alvenor.mlsuperauto.Util.DataUtil;
import com.alvenor.mlsuperauto.Util.LayoutDialogUtil;
import com.syvolin.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.syvolin.intentsdklibrary.SDK.SDK;
import com.yhao.floatwindow.FloatUtil;
import com.youyi.yyviewsdklibrary.ArrayGson;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class BindActionUtil {
    private static final String TAG = "BindActionUtil";

    /**
     * One static Intent, rebuilt on each unbound call.
     */
    private static Intent mIntent;

    /**
     * With no stored binding, this only acts when the jump setting is on; otherwise the call does
     * nothing. With a stored binding, it always sets SDK.isRunning before sending anything.
     */
    public static void resloveAction(Context context, String actionFlag) {
        String json = DataUtil.getDirectData(context, actionFlag);
        if (TextUtils.isEmpty(json)) {
            //未绑定时，若开启了跳转则打开绑定界面
            if (!FloatUtil.getFloatJump(MyApp.getContext())) {
                return;
            }
            ToastUtil.warning(context.getString(R.string.not_e_p));
            mIntent = new Intent(context, FloatEditActivity.class);
            mIntent.putExtra("actionFlag", actionFlag);
            // NEW_TASK is needed because the caller's context may not be an Activity, for example
            // the floating button's context.
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        } else {
            SDK.isRunning = true;
            ActionAsSDK.getInstance().init(MyApp.getContext());
            ClickUtils.onlyVibrate(MyApp.getContext());
            // The stored JSON is an ActionBean. For key_auto, its detail field is itself a JSON
            // string that holds the automation id.
            ActionBean actionBean = new ArrayGson().fromJson(json, ActionBean.class);
            //这里判断绑定的时候用的是什么绑定的
            if (actionBean.getActionType().equals("key_auto")) {
                String detail = actionBean.getDetail();
                DetailBean detailBean = new ArrayGson().fromJson(detail, DetailBean.class);
                String autoID = detailBean.getAutoID();
                AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(autoID);
                // If the id no longer matches a saved automation, nothing is posted and the only
                // feedback is the vibration.
                if (autoBean != null) {
                    EventBus.getDefault().post(new DoAutoBean(101, autoBean, null, 0));
                }
            } else {
                // Each control type maps to an event code: 102 pause, 103 resume, 104 stop. Any
                // other type is sent as code 105, carrying the ActionBean so the receiver can
                // perform it directly. Showing the auto list is handled here and posts no event.
                switch (actionBean.getActionType()) {
                    case "key_now_auto_list":
                        LayoutDialogUtil.showAutoList(MyApp.getContext());
                        break;
                    case "key_resume_now_auto":
                        EventBus.getDefault().post(new DoAutoBean(103, null, null, 0));
                        break;
                    case "key_pause_now_auto":
                        EventBus.getDefault().post(new DoAutoBean(102, null, null, 0));
                        break;
                    case "key_stop_now_auto":
                        EventBus.getDefault().post(new DoAutoBean(104, null, null, 0));
                        break;
                    default:
                        EventBus.getDefault().post(new DoAutoBean(105, null, actionBean, 0));
                        break;
                }
            }
        }
    }
}
