package com.alvenor.mlsuperauto.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.RadioButton;
import android.widget.SeekBar;

import com.alvenor.mlsuperauto.R;
import com.lmiot.floatviewsdklibrary.SDK.YYFloatButton;
import com.yhao.floatwindow.FloatUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ball's settings: colour (one of eight over two rows), size, old mode and jump are saved. */
@RunWith(RobolectricTestRunner.class)
public class BindSettingActivityTest {

    @Test
    public void colourSizeModeAndJumpAreSaved() {
        BindSettingActivity activity = Robolectric.buildActivity(BindSettingActivity.class).setup().get();
        Context app = activity.getApplicationContext();
        RadioButton third = activity.findViewById(R.id.id_bt3);
        third.performClick();
        assertEquals(3, YYFloatButton.getFloatViewColor(app));
        ((RadioButton) activity.findViewById(R.id.id_bt6)).performClick();
        assertEquals(6, YYFloatButton.getFloatViewColor(app));
        assertFalse(third.isChecked());
        ((SeekBar) activity.findViewById(R.id.id_floatmenu_seekbar)).setProgress(70);
        assertEquals(70, YYFloatButton.getFloatViewSize(app));
        activity.findViewById(R.id.id_old_layout).performClick();
        assertTrue(YYFloatButton.getFloatMode(app));
        activity.findViewById(R.id.id_jump_switch).performClick();
        assertTrue(FloatUtil.getFloatJump(app));
    }
}
