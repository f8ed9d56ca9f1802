package com.alvenor.mlsuperauto.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.alvenor.mlsuperauto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PaySettingFragmentTest {

    @Test
    public void aNewUserIsUnpaidAndMustLogInBeforePaying() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PaySettingFragment fragment = new PaySettingFragment(activity);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TextView vip = fragment.getView().findViewById(R.id.id_pay_vip);
        assertEquals(activity.getString(R.string.pay_not_vip), vip.getText().toString());
        fragment.getView().findViewById(R.id.id_pay_wx).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.dlg_login_msg), ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
    }
}
