package com.alvenor.mlsuperauto.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.alvenor.mlsuperauto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EditDialogUtilTest {

    @Test
    public void randomRepeatNeedsMinNotAboveMax() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final int[] got = {-1, -1};
        EditDialogUtil.getInstance().choseMaxAndMin(activity, "随机执行次数", new EditDialogUtil.OnMaxMinListener() {
            @Override
            public void result(int min, int max) {
                got[0] = min;
                got[1] = max;
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.id_edit)).setText("5");
        ((EditText) dialog.findViewById(R.id.id_edit2)).setText("3");
        dialog.findViewById(R.id.tv_sure).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(-1, got[0]);
        ((EditText) dialog.findViewById(R.id.id_edit)).setText("3");
        ((EditText) dialog.findViewById(R.id.id_edit2)).setText("5");
        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals(3, got[0]);
        assertEquals(5, got[1]);
    }
}
