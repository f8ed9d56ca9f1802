package com.alvenor.mlsuperauto.Action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.RectF;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.AD.RunAutoTest;
import com.alvenor.mlsuperauto.Action.Enum.ActionEnum;
import com.alvenor.mlsuperauto.Activity.AddAutoActivity;
import com.alvenor.mlsuperauto.Bean.SQL.ActionBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBeanSqlUtil;
import com.alvenor.mlsuperauto.Fragment.AutoFragment;
import com.alvenor.mlsuperauto.R;
import com.alvenor.mlsuperauto.wxapi.YYPaySDK;
import com.syvolin.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.syvolin.intentsdklibrary.Utils.StateBarUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

/**
 * Recording from the list's record button: refused unpaid; for a paid test user the record float
 * starts it, a touch on the overlay is classified, replayed on the service and, at the second tap
 * on the float (itself recorded, then dropped), saved as a new automation that the editor opens.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordSDKTest {

    @Test
    public void aPaidUserRecordsATapIntoANewAutomation() throws Exception {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        RunAutoTest.newProcess(app);
        app.init();
        ActionAsSDK service = Robolectric.setupService(ActionAsSDK.class);
        service.onServiceConnected();
        ShadowSettings.setCanDrawOverlays(true);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AutoFragment fragment = new AutoFragment(activity);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        record(fragment);
        TextView tip = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        assertTrue(tip.getText().toString().startsWith("此功能需要会员"));
        assertNull(recordFloat(app));

        YYPaySDK.setVip(app, true);
        YYPaySDK.setOffTime(app, "2999-01-01 00:00:00");
        record(fragment);
        View recordFloat = recordFloat(app);
        recordFloat.performClick();
        View overlay = ShadowDialog.getLatestDialog().findViewById(R.id.id_record_view);
        long now = SystemClock.uptimeMillis();
        overlay.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 200, 0));
        overlay.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 102, 201, 0));
        RunAutoTest.await(() -> !shadowOf(service).getGesturesDispatched().isEmpty());
        RectF point = new RectF();
        shadowOf(service).getGesturesDispatched().get(0).description().getStroke(0).getPath().computeBounds(point, true);
        assertEquals(100f, point.left, 0f);
        assertEquals(200 + StateBarUtil.getStatusBarHeight(app), point.top, 0f);

        // The tap on the float to save lands on the overlay too, is replayed and clicks the float.
        overlay.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_DOWN, 500, 600, 0));
        overlay.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, 500, 600, 0));
        RunAutoTest.await(() -> shadowOf(service).getGesturesDispatched().size() == 2);
        recordFloat.performClick();
        AutoBean saved = AutoBeanSqlUtil.getInstance().searchAll().get(0);
        assertTrue(saved.getAutoName().startsWith("录制动作"));
        List<ActionBean> actions = saved.getActionList();
        assertEquals(1, actions.size());
        assertEquals(ActionEnum.Click_one, actions.get(0).getActionType());
        assertEquals((int) point.top, actions.get(0).getDetailBean().getClickY());
        assertEquals(AddAutoActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        service.onDestroy();
    }

    /** The record button, then the offsets dialog's confirm. */
    private static void record(AutoFragment fragment) {
        fragment.getView().findViewById(R.id.top_record).performClick();
        Dialog offsets = ShadowDialog.getLatestDialog();
        offsets.findViewById(R.id.tv_sure).performClick();
        RunAutoTest.pass(0);
    }

    /** The record float's view, as the window manager holds it. */
    private static View recordFloat(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        for (View frame : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            if (frame.findViewById(R.id.id_record_text) != null) {
                return ((ViewGroup) frame).getChildAt(0);
            }
        }
        return null;
    }
}
