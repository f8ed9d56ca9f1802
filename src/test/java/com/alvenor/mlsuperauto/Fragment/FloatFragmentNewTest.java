package com.alvenor.mlsuperauto.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.Action.Enum.ActionEnum;
import com.alvenor.mlsuperauto.Action.Enum.ActionGroup;
import com.alvenor.mlsuperauto.Float.BindFloatEnum;
import com.alvenor.mlsuperauto.R;
import com.alvenor.mlsuperauto.Util.DataUtil;
import com.lmiot.floatviewsdklibrary.SDK.YYFloatButton;
import com.yhao.floatwindow.FloatUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

/** Tab 2: binding actions to the ball's gestures, and the ball's on/off switch. */
@RunWith(RobolectricTestRunner.class)
public class FloatFragmentNewTest {
    private MyApp app;
    private FloatFragmentNew fragment;

    @Before
    public void setUp() {
        app = (MyApp) RuntimeEnvironment.getApplication();
        app.init();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new FloatFragmentNew(activity);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @After
    public void tearDown() {
        YYFloatButton.hide();
    }

    private View row(int position) {
        ListView rows = fragment.getView().findViewById(R.id.id_float_listview);
        return rows.getAdapter().getView(position, null, rows);
    }

    @Test
    public void aRowBindsAnActionOfTheBindableGroupsAndItsIconClearsIt() {
        ShadowSettings.setCanDrawOverlays(true);
        row(0).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView groups = picker.findViewById(R.id.id_group_listview);
        ActionGroup[] bindable = {ActionGroup.AUTO, ActionGroup.APP, ActionGroup.TOOL, ActionGroup.SYSTEM};
        assertEquals(bindable.length, groups.getAdapter().getCount());
        for (int i = 0; i < bindable.length; i++) {
            View group = groups.getAdapter().getView(i, null, groups);
            assertEquals(bindable[i].getName(), ((TextView) group.findViewById(R.id.tv_group_name)).getText().toString());
        }
        groups.getAdapter().getView(2, null, groups).performClick();
        ListView items = picker.findViewById(R.id.id_listview);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            View item = items.getAdapter().getView(i, null, items);
            if (ActionEnum.Show_auto_list.getName().equals(((TextView) item.findViewById(R.id.id_name)).getText().toString())) {
                item.performClick();
            }
        }
        assertEquals(ActionEnum.Show_auto_list, DataUtil.getDirectData(app, BindFloatEnum.CLICK).getActionType());
        View row = row(0);
        assertEquals(ActionEnum.Show_auto_list.getName(), ((TextView) row.findViewById(R.id.id_value)).getText().toString());
        row.findViewById(R.id.id_clear).performClick();
        assertNull(DataUtil.getDirectData(app, BindFloatEnum.CLICK));
    }

    @Test
    public void theShowSwitchNeedsTheOverlayPermission() {
        SwitchCompat show = fragment.getView().findViewById(R.id.id_float_switch);
        show.performClick();
        assertFalse(show.isChecked());
        assertFalse(FloatUtil.getShowFlow(app));
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).getNextStartedActivity().getAction());
        ShadowSettings.setCanDrawOverlays(true);
        show.performClick();
        assertTrue(show.isChecked());
        assertTrue(FloatUtil.getShowFlow(app));
    }
}
