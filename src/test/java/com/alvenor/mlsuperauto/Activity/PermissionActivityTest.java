package com.alvenor.mlsuperauto.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvenor.mlsuperauto.AD.ADSDK;
import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.Fragment.AutoFragment;
import com.alvenor.mlsuperauto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The permission screen, opened from the list's tip bar: each row names its permission and each
 * button opens the settings page it names.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {
    private final Application mApp = RuntimeEnvironment.getApplication();
    private PermissionActivity mActivity;

    @Test
    public void eachButtonOpensItsSettingsPage() {
        ((MyApp) mApp).init();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AutoFragment tab = new AutoFragment(host);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.getView().findViewById(R.id.id_permission_dialog_layout).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        mActivity = Robolectric.buildActivity(PermissionActivity.class, intent).setup().get();
        // nothing granted: the row names its permission beside its button, the granted label hides
        TextView name = (TextView) ((ViewGroup) mActivity.findViewById(R.id.id_as_bt).getParent()).getChildAt(2);
        assertEquals("无障碍服务", name.getText().toString());
        assertTrue(name.isShown() && mActivity.findViewById(R.id.id_as_bt).isShown());
        assertFalse(mActivity.findViewById(R.id.id_as).isShown());
        click(R.id.id_as_bt);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, next());
        click(R.id.id_float_bt);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, next());
        click(R.id.id_xiaomi_bt);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next());
        click(R.id.id_notic_bt);
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, next());
        click(R.id.id_other_bt);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next());
        // the title bar's menu: the privacy policy
        ((ViewGroup) mActivity.findViewById(R.id.id_title_bar)).getChildAt(2).performClick();
        assertEquals(ADSDK.HOST + "/private.html", shadowOf(mApp).getNextStartedActivity().getStringExtra("url"));
    }

    private void click(int id) {
        mActivity.findViewById(id).performClick();
    }

    private String next() {
        return shadowOf(mApp).getNextStartedActivity().getAction();
    }
}
