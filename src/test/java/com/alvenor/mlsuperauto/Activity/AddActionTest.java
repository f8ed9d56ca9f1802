package com.alvenor.mlsuperauto.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.Action.Enum.ActionEnum;
import com.alvenor.mlsuperauto.Action.Enum.ActionGroup;
import com.alvenor.mlsuperauto.Action.Method.AutoUtils;
import com.alvenor.mlsuperauto.Bean.SQL.ActionBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBeanSqlUtil;
import com.alvenor.mlsuperauto.Fragment.AutoFragmentTest;
import com.alvenor.mlsuperauto.R;
import com.alvenor.mlsuperauto.Action.Enum.ExecuteType;
import com.alvenor.mlsuperauto.wxapi.YYPaySDK;
import com.youyi.yyviewsdklibrary.View.MyEditView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Adding actions in the editor through the picker (ChoseDialog) and its parameter dialogs (ActionDialog). */
@RunWith(RobolectricTestRunner.class)
public class AddActionTest {
    private AddAutoActivity mEditor;
    private Dialog mPicker;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        ((MyApp) app).init();
        ShadowSettings.setCanDrawOverlays(true); // granted by the user, as the editor asks
        AutoBeanSqlUtil.getInstance().add(AutoFragmentTest.auto("o1", "other", ExecuteType.click));
        mEditor = AddAutoActivityTest.open(app, "", "");
    }

    private void openPicker() {
        mEditor.findViewById(R.id.bt_add_action).performClick();
        mPicker = ShadowDialog.getLatestDialog();
        if (mPicker.findViewById(R.id.id_group_listview) == null) { // the first time: the help tip
            mPicker.findViewById(R.id.tv_sure).performClick();
            mPicker = ShadowDialog.getLatestDialog();
        }
    }

    private static void click(ListView list, int textId, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = AddAutoActivityTest.row(list, i);
            if (text.equals(((TextView) row.findViewById(textId)).getText().toString())) {
                row.performClick();
                return;
            }
        }
        fail(text);
    }

    private void pick(ActionGroup group, String rowName) {
        openPicker();
        click((ListView) mPicker.findViewById(R.id.id_group_listview), R.id.tv_group_name, group.getName());
        click((ListView) mPicker.findViewById(R.id.id_listview), R.id.id_name, rowName);
    }

    /** Picks a row, types input into its parameter dialog (if any) and returns the action added. */
    private ActionBean add(ActionGroup group, String rowName, String input) {
        int count = AutoUtils.mActionBeanList.size();
        pick(group, rowName);
        if (input != null) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((MyEditView) dialog.findViewById(R.id.editText_target_text)).setText(input);
            dialog.findViewById(R.id.tv_sure).performClick();
        }
        assertFalse(mPicker.isShowing());
        assertEquals(count + 1, AutoUtils.mActionBeanList.size());
        return AutoUtils.mActionBeanList.get(count);
    }

    @Test
    public void pickerShowsItsGroupsAndRefusesVipRowsUnpaid() {
        openPicker();
        ListView groups = mPicker.findViewById(R.id.id_group_listview);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < groups.getAdapter().getCount(); i++) {
            names.add(((TextView) AddAutoActivityTest.row(groups, i).findViewById(R.id.tv_group_name)).getText().toString());
        }
        List<String> shown = new ArrayList<>();
        for (ActionGroup group : Arrays.asList(ActionGroup.CLICK, ActionGroup.SWIPE, ActionGroup.TEXT, ActionGroup.IMG,
                ActionGroup.Action, ActionGroup.Group, ActionGroup.AUTO, ActionGroup.APP, ActionGroup.TOOL, ActionGroup.SYSTEM)) {
            shown.add(group.getName());
        }
        assertEquals(shown, names);
        mPicker.dismiss();
        pick(ActionGroup.TEXT, ActionEnum.Text_click_twait.getName());
        assertFalse(mPicker.isShowing());
        TextView msg = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        assertTrue(msg.getText().toString().startsWith("此功能需要会员才可以支持哦！"));
        pick(ActionGroup.AUTO, "other");
        assertFalse(mPicker.isShowing());
        assertTrue(AutoUtils.mActionBeanList.isEmpty());
    }

    @Test
    public void freeRowsOfEachGroupAddTheirActionWithItsParameters() {
        ActionBean click = add(ActionGroup.CLICK, ActionEnum.Click_one.getName(), null);
        assertEquals(ActionEnum.Click_one, click.getActionType());
        assertEquals(2, click.getDelay());
        assertTrue(click.isEnable());
        assertEquals(AutoUtils.mAutoID, click.getAutoID());
        ActionBean swipe = add(ActionGroup.SWIPE, ActionEnum.Swipe_up.getName(), null);
        assertEquals(ActionEnum.Swipe_up, swipe.getActionType());
        assertNull(swipe.getDetailBean());
        ActionBean text = add(ActionGroup.TEXT, ActionEnum.Text_click_one.getName(), "OK");
        assertEquals("OK", text.getDetailBean().getTextValue());
        assertEquals(1, text.getDetailBean().getNum());
        ActionBean wait = add(ActionGroup.Action, ActionEnum.Other_time.getName(), "500");
        assertEquals(500, wait.getDetailBean().getIntValue());
        ActionBean web = add(ActionGroup.TOOL, ActionEnum.Tool_web.getName(), "http://a.example");
        assertEquals("http://a.example", web.getDetailBean().getTextValue());
        pick(ActionGroup.SYSTEM, ActionEnum.System_set_volume.getName());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertEquals(ActionEnum.System_set_volume, AutoUtils.mActionBeanList.get(5).getActionType());
        // the AUTO group's rows (open another automation) are for paid users
        YYPaySDK.setVip(RuntimeEnvironment.getApplication(), true);
        ActionBean auto = add(ActionGroup.AUTO, "other", null);
        assertEquals(ActionEnum.Auto_open, auto.getActionType());
        assertEquals("o1", auto.getDetailBean().getAutoBean().getAutoID());
        // the editor lists them all
        assertEquals(7, ((android.support.v7.widget.RecyclerView) mEditor.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // typing at the point: its count field is hidden and takes no input
        pick(ActionGroup.TEXT, ActionEnum.Text_input_xy.getName());
        Dialog input = ShadowDialog.getLatestDialog();
        ((MyEditView) input.findViewById(R.id.editText)).setText("hi");
        input.findViewById(R.id.tv_sure).performClick();
        assertEquals("hi", AutoUtils.mActionBeanList.get(7).getDetailBean().getTextValue());
    }
}
