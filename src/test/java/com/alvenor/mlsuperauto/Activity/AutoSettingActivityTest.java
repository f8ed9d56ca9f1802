package com.alvenor.mlsuperauto.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.support.v7.widget.SwitchCompat;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Switch;

import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.R;
import com.alvenor.mlsuperauto.Util.DataUtil;
import com.syvolin.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.yhao.floatwindow.FloatUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.OpenCVSDK;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

/** App settings: switches and seekbars save where the program reads them; the menu resets them; keep-alive. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AutoSettingActivityTest.NoLiveWallpaper.class)
public class AutoSettingActivityTest {

    /** The host's own wallpaper shadow does not load on this SDK; no live wallpaper is set. */
    @Implements(WallpaperManager.class)
    public static class NoLiveWallpaper {
        @Implementation
        protected WallpaperInfo getWallpaperInfo() {
            return null;
        }
    }

    @Test
    public void switchesAndSeekbarsSaveAndTheMenuResetsThem() {
        AutoSettingActivity activity = Robolectric.buildActivity(AutoSettingActivity.class).setup().get();
        assertEquals(800, FloatUtil.getSlip(activity));
        activity.findViewById(R.id.id_lock_layout).performClick();
        activity.findViewById(R.id.id_close_toast_switch).performClick();
        activity.findViewById(R.id.id_track_layout).performClick();
        ((SeekBar) activity.findViewById(R.id.id_slip_seekbar)).setProgress(300);
        ((SeekBar) activity.findViewById(R.id.id_pic_seekbar)).setProgress(80);
        assertTrue(FloatUtil.getLockStop(activity));
        assertTrue(ActionAsSDK.getCloseAllToast(activity));
        assertTrue(DataUtil.getTrackImg(activity));
        assertEquals(300, FloatUtil.getSlip(activity));
        assertEquals(80, OpenCVSDK.getInstance().getPicLike(activity));
        ((ViewGroup) activity.findViewById(R.id.id_title_bar)).getChildAt(2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertFalse(FloatUtil.getLockStop(activity));
        assertFalse(((SwitchCompat) activity.findViewById(R.id.id_lock_switch)).isChecked());
        assertFalse(ActionAsSDK.getCloseAllToast(activity));
        assertEquals(800, FloatUtil.getSlip(activity));
        assertEquals(50, OpenCVSDK.getInstance().getPicLike(activity));
    }

    @Test
    public void keepAliveNeedsTheOverlayPermissionThenOpensTheLiveWallpaperPicker() {
        ((MyApp) RuntimeEnvironment.getApplication()).init();
        AutoSettingActivity activity = Robolectric.buildActivity(AutoSettingActivity.class).setup().get();
        Switch keepAlive = (Switch) ((ViewGroup) activity.findViewById(R.id.id_save)).getChildAt(1);
        keepAlive.performClick();
        assertFalse(keepAlive.isChecked());
        ShadowApplication app = shadowOf(activity.getApplication());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, app.getNextStartedActivity().getAction());
        ShadowSettings.setCanDrawOverlays(true);
        app.grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        keepAlive.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
