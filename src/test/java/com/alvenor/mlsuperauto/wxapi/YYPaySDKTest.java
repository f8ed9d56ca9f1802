package com.alvenor.mlsuperauto.wxapi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YYPaySDKTest {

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
