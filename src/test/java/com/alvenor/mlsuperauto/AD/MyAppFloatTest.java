package com.alvenor.mlsuperauto.AD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.alvenor.mlsuperauto.Action.Enum.ActionEnum;
import com.alvenor.mlsuperauto.Bean.DoAutoBean;
import com.alvenor.mlsuperauto.Bean.InitFloatBean;
import com.alvenor.mlsuperauto.Bean.InitFloatBean.FloatType;
import com.alvenor.mlsuperauto.Bean.SQL.ActionBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBeanSqlUtil;
import com.alvenor.mlsuperauto.Bean.SetFloatBean;
import com.alvenor.mlsuperauto.Bean.ShowAutoListBean;
import com.alvenor.mlsuperauto.Float.BindFloatEnum;
import com.alvenor.mlsuperauto.R;
import com.alvenor.mlsuperauto.Util.DataUtil;
import com.alvenor.mlsuperauto.Util.DpUtil;
import com.lmiot.floatviewsdklibrary.SDK.YYFloatButton;
import com.lmiot.floatviewsdklibrary.View.FloatView;
import com.yhao.floatwindow.ChangViewBean;
import com.yhao.floatwindow.FloatUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The float ball, the working float windows and the quick auto list, as MyApp runs them from its events. */
@RunWith(RobolectricTestRunner.class)
public class MyAppFloatTest {
    private MyApp app;
    private final List<DoAutoBean> runs = new ArrayList<>();

    @Before
    public void setUp() {
        app = (MyApp) RuntimeEnvironment.getApplication();
        app.init();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        YYFloatButton.hide();
    }

    /** Catches what would run, before MyApp starts it. */
    @Subscribe(priority = 1)
    public void on(DoAutoBean bean) {
        runs.add(bean);
        EventBus.getDefault().cancelEventDelivery(bean);
    }

    private List<View> windows() {
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    private View window(int id) {
        for (View view : windows()) {
            if (view.findViewById(id) != null) {
                return view;
            }
        }
        return null;
    }

    private boolean shown(int id) {
        return window(id) != null;
    }

    private FloatView ball() {
        FloatUtil.setShowFlow(app, true);
        EventBus.getDefault().post(new InitFloatBean(FloatType.menu));
        for (View view : windows()) {
            if (view instanceof FloatView) {
                return (FloatView) view;
            }
        }
        throw new AssertionError("no ball");
    }

    private static void gesture(View ball, float dx) {
        long t = SystemClock.uptimeMillis();
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100 + dx, 100, 0));
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100 + dx, 100, 0));
    }

    private void bind(BindFloatEnum gesture, ActionEnum type) {
        ActionBean action = new ActionBean();
        action.setActionType(type);
        DataUtil.setDirectData(app, gesture, action);
    }

    @Test
    public void aSwipeOnTheBallRunsItsBoundAction() {
        bind(BindFloatEnum.LEFT, ActionEnum.Show_auto_list);
        gesture(ball(), -200);
        assertEquals(1, runs.size());
        assertEquals(105, runs.get(0).getType());
        assertEquals(ActionEnum.Show_auto_list, runs.get(0).getActionBean().getActionType());
    }

    @Test
    public void aTapRunsOnceIn2sAndAnUnboundSwipeRunsNothing() {
        bind(BindFloatEnum.CLICK, ActionEnum.Tool_wx_sao);
        FloatView ball = ball();
        gesture(ball, 0);
        gesture(ball, 0);
        assertEquals(1, runs.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        gesture(ball, 0);
        gesture(ball, 200);
        assertEquals(2, runs.size());
    }

    @Test
    public void floatWindowsShowHideAndResizeByTheirEvents() {
        EventBus.getDefault().post(new InitFloatBean(FloatType.pause));
        assertTrue(shown(R.id.id_pause));
        EventBus.getDefault().post(new InitFloatBean(FloatType.action));
        assertFalse(shown(R.id.id_view_xy));
        EventBus.getDefault().post(new SetFloatBean(true, FloatType.action));
        assertTrue(shown(R.id.id_view_xy));
        FloatUtil.setFloatPoint(app, 100);
        EventBus.getDefault().post(new ChangViewBean("actionView"));
        assertEquals(DpUtil.dip2px(app, 50), window(R.id.id_view_xy).getLayoutParams().width);
        EventBus.getDefault().post(new SetFloatBean(false, FloatType.pause));
        assertFalse(shown(R.id.id_pause));
        EventBus.getDefault().post(new InitFloatBean(FloatType.record));
        assertTrue(shown(R.id.id_recording));
    }

    private void pickFromQuickList(String id, ActionBean... actions) {
        AutoBean auto = new AutoBean();
        auto.setAutoID(id);
        auto.setAutoName("morning");
        auto.setCreateTime("2026-01-01 00:00:00");
        auto.setActionList(new ArrayList<>(Arrays.asList(actions)));
        AutoBeanSqlUtil.getInstance().add(auto);
        EventBus.getDefault().post(new ShowAutoListBean(true));
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.id_listview);
        shadowOf(list).performItemClick(0);
    }

    @Test
    public void thePickedAutomationOfTheQuickListRuns() {
        pickFromQuickList("a1");
        assertEquals(101, runs.get(0).getType());
        assertEquals("a1", runs.get(0).getAutoBean().getAutoID());
    }

    @Test
    public void aPickNeedingAccessibilityShowsItsTipInstead() {
        ActionBean home = new ActionBean();
        home.setActionType(ActionEnum.Action_home);
        pickFromQuickList("a2", home);
        assertTrue(runs.isEmpty());
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tv_title);
        assertEquals(app.getString(R.string.dlg_as_title), title.getText().toString());
    }
}
