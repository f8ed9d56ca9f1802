package com.alvenor.mlsuperauto.wxapi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.alvenor.mlsuperauto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class YYPaySDKTest {

    @Test
    public void anUnpaidUserIsRefusedAndTold() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(YYPaySDK.checkVIP(activity, "此功能需要会员才可以支持哦！"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.tv_content)).getText().toString().startsWith("此功能需要会员"));
        assertTrue(YYPaySDK.getInstance().checkLogin(activity));
    }

    @Test
    public void vipEndsAtTheEndTime() {
        Context context = Robolectric.buildActivity(Activity.class).get();
        // as the server's answer would set them
        YYPaySDK.setVip(context, true);
        YYPaySDK.setOffTime(context, "2000-01-01 00:00:00");
        assertFalse(YYPaySDK.getVip(context));
        YYPaySDK.setOffTime(context, "2999-01-01 00:00:00");
        assertTrue(YYPaySDK.getVip(context));
    }
}
