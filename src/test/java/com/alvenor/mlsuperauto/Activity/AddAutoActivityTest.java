package com.alvenor.mlsuperauto.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.Action.DetailBean;
import com.alvenor.mlsuperauto.Action.Enum.ActionEnum;
import com.alvenor.mlsuperauto.Action.Enum.ExecuteType;
import com.alvenor.mlsuperauto.Action.Method.AutoUtils;
import com.alvenor.mlsuperauto.Bean.SQL.ActionBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBeanSqlUtil;
import com.alvenor.mlsuperauto.R;
import com.alvenor.mlsuperauto.wxapi.YYPaySDK;
import com.youyi.yyviewsdklibrary.View.MyEditView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.List;

/** The automation editor, opened as the list opens it (AutoUtils.gotAddActionActivity). */
@RunWith(RobolectricTestRunner.class)
public class AddAutoActivityTest {
    private Application mApp;
    private AddAutoActivity mEditor;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        ((MyApp) mApp).init();
        ShadowSettings.setCanDrawOverlays(true);
    }

    static AddAutoActivity open(Application app, String id, String name) {
        AutoUtils.gotAddActionActivity(app, id, name);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(AddAutoActivity.class, intent).setup().get();
    }

    static ActionBean action(ActionEnum type, int value) {
        ActionBean action = new ActionBean();
        action.setActionType(type);
        action.setEnable(true);
        action.setSortNum(value);
        DetailBean detail = new DetailBean();
        detail.setIntValue(value);
        action.setDetailBean(detail);
        return action;
    }

    static void type(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.id_edit)).setText(text);
        dialog.findViewById(R.id.tv_sure).performClick();
    }

    private void repeatMenu(int item) {
        mEditor.findViewById(R.id.id_repeat_layout).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    private void save() {
        mEditor.findViewById(R.id.bt_save).performClick();
    }

    private static void setPaid(Application app) {
        YYPaySDK.setVip(app, true);
        YYPaySDK.setOffTime(app, "2999-01-01 00:00:00");
    }

    /** The index-th row of a list as its adapter builds it (each row binds its own clicks). */
    static View row(ListView list, int index) {
        return list.getAdapter().getView(index, null, list);
    }

    private View actionRow(int position) {
        RecyclerView list = mEditor.findViewById(R.id.recycler_view);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void rowMenu(int position, int item) {
        actionRow(position).performClick();
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.id_listview)).performItemClick(item);
    }

    private List<Integer> values() {
        List<Integer> values = new ArrayList<>();
        for (ActionBean action : AutoUtils.mActionBeanList) {
            values.add(action.getDetailBean().getIntValue());
        }
        return values;
    }

    @Test
    public void nameIsEditedAndPaidRepeatsAreRefusedUnpaid() {
        mEditor = open(mApp, "", "");
        mEditor.findViewById(R.id.id_name_layout).performClick();
        type("walk");
        assertEquals("walk", AutoUtils.mAutoName);
        assertEquals("walk", ((TextView) mEditor.findViewById(R.id.tv_action_name)).getText().toString());
        for (int item = 1; item <= 3; item++) {
            repeatMenu(item);
            TextView msg = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
            assertTrue(msg.getText().toString().startsWith("此功能需要会员才可以支持哦！"));
            assertEquals(1, AutoUtils.mRepeatTime);
            assertFalse(AutoUtils.mIsRandomRepeat);
        }
    }

    @Test
    public void paidUserSetsEndlessAndCustomRepeats() {
        setPaid(mApp);
        mEditor = open(mApp, "", "");
        TextView repeat = mEditor.findViewById(R.id.tv_repeat);
        repeatMenu(3);
        assertEquals("无限次", repeat.getText().toString());
        save();
        // stored as the runner and the list read endless
        assertEquals(-1, AutoBeanSqlUtil.getInstance().searchByID(AutoUtils.mAutoID).getRepeatNum());
        repeatMenu(1);
        type("7");
        assertEquals(7, AutoUtils.mRepeatTime);
        assertEquals("7次", repeat.getText().toString());
    }

    @Test
    public void saveStoresTheAutomationAndGoesBackToMain() {
        mEditor = open(mApp, "", "");
        AutoUtils.mActionBeanList.add(action(ActionEnum.Other_time, 500));
        save();
        AutoBean saved = AutoBeanSqlUtil.getInstance().searchByID(AutoUtils.mAutoID);
        assertEquals("新指令", saved.getAutoName());
        assertEquals(1, saved.getRepeatNum());
        assertEquals(500, saved.getActionList().get(0).getDetailBean().getIntValue());
        assertEquals(MainActivity.class.getName(), shadowOf(mEditor).getNextStartedActivity().getComponent().getClassName());
        assertTrue(mEditor.isFinishing());
    }

    @Test
    public void saveRefusesAnEmptyNameAndARepeatOver99999() {
        setPaid(mApp);
        mEditor = open(mApp, "", "");
        AutoUtils.mAutoName = "";
        save();
        assertNull(AutoBeanSqlUtil.getInstance().searchByID(AutoUtils.mAutoID));
        AutoUtils.mAutoName = "big";
        repeatMenu(1);
        type("100000");
        save();
        assertNull(AutoBeanSqlUtil.getInstance().searchByID(AutoUtils.mAutoID));
        assertFalse(mEditor.isFinishing());
    }

    @Test
    public void deleteRemovesTheAutomationAndClosesTheEditor() {
        mEditor = open(mApp, "", "");
        save();
        String id = AutoUtils.mAutoID;
        mEditor = open(mApp, id, "新指令");
        mEditor.findViewById(R.id.bt_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertNull(AutoBeanSqlUtil.getInstance().searchByID(id));
        assertTrue(mEditor.isFinishing());
    }

    @Test
    public void triggersAreAddedEditedAndDeleted() {
        mEditor = open(mApp, "", "");
        ListView triggers = mEditor.findViewById(R.id.id_execute_listview);
        for (int type = 0; type < 3; type++) {
            mEditor.findViewById(R.id.bt_add_execute).performClick();
            row((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.id_listview), type).performClick();
            if (type == 1) { // time: one timer at 07:30, every day
                Dialog timers = ShadowDialog.getLatestDialog();
                timers.findViewById(R.id.tv_add).performClick();
                TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
                picker.updateTime(7, 30);
                picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                timers.findViewById(R.id.tv_sure).performClick();
            } else if (type == 2) {
                type("parcel");
            }
        }
        assertEquals(3, AutoUtils.mExecuteList.size());
        assertEquals(ExecuteType.click, AutoUtils.mExecuteList.get(0).getExecuteType());
        assertEquals("07:30", AutoUtils.mExecuteList.get(1).getTime());
        assertEquals("", AutoUtils.mExecuteList.get(1).getWeek());
        assertEquals("parcel", AutoUtils.mExecuteList.get(2).getNoticText());
        row(triggers, 2).findViewById(R.id.id_execute_edit).performClick();
        type("letter");
        assertEquals("letter", AutoUtils.mExecuteList.get(2).getNoticText());
        row(triggers, 0).findViewById(R.id.id_del).performClick();
        assertEquals(2, AutoUtils.mExecuteList.size());
        assertEquals(ExecuteType.time, AutoUtils.mExecuteList.get(0).getExecuteType());
    }

    @Test
    public void rowsAreBlockedCopiedPastedAndDeleted() {
        mEditor = open(mApp, "", "");
        for (int i = 0; i < 3; i++) {
            AutoUtils.addAction(action(ActionEnum.Other_time, i));
        }
        rowMenu(0, 3); // block
        assertFalse(AutoUtils.mActionBeanList.get(0).isEnable());
        rowMenu(1, 5); // copy to the end
        assertEquals(4, AutoUtils.mActionBeanList.size());
        assertEquals((Integer) 1, values().get(3));
        rowMenu(2, 9); // copy to the clipboard
        rowMenu(0, 10); // paste after row 0
        assertEquals(5, AutoUtils.mActionBeanList.size());
        assertEquals((Integer) 2, values().get(1));
        rowMenu(4, 4); // delete
        assertEquals(4, AutoUtils.mActionBeanList.size());
        rowMenu(1, 2); // insert: the next picked action follows row 1
        assertEquals(1, AutoUtils.insertNum);
        AutoUtils.addAction(action(ActionEnum.Other_time, 9));
        assertEquals((Integer) 9, values().get(2));
        rowMenu(2, 1); // edit its parameters: the wait dialog opens filled in
        MyEditView edit = ShadowDialog.getLatestDialog().findViewById(R.id.editText_target_text);
        assertEquals("9", edit.getText());
        edit.setText("750");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertEquals((Integer) 750, values().get(2));
        actionRow(2).findViewById(R.id.id_time_layout).performClick();
        type("5");
        assertEquals(5, AutoUtils.mActionBeanList.get(2).getDelay());
    }
}
