package com.alvenor.mlsuperauto.Action.Method;

import static com.alvenor.mlsuperauto.AD.RunAutoTest.action;
import static com.alvenor.mlsuperauto.AD.RunAutoTest.saved;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.AD.RunAutoTest;
import com.alvenor.mlsuperauto.Action.Enum.ActionEnum;
import com.alvenor.mlsuperauto.Bean.IfBean;
import com.alvenor.mlsuperauto.Bean.SQL.ActionBean;
import com.alvenor.mlsuperauto.Bean.SQL.LogBean;
import com.alvenor.mlsuperauto.Bean.SQL.LogBeanSqlUtil;
import com.alvenor.mlsuperauto.Thread.AutoThread;
import com.syvolin.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.syvolin.intentsdklibrary.SDK.SDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The rules each step of a run follows: skipping, repeating, waiting for text, choosing a branch,
 * and the values the editor stores.
 */
@RunWith(RobolectricTestRunner.class)
public class DoActionUtilsTest {

    private ActionAsSDK service;
    private final AutoThread thread = new AutoThread("action", null, null, 0);
    private final List<String> clicked = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        RunAutoTest.newProcess(app);
        app.init();
        service = Robolectric.setupService(ActionAsSDK.class);
        service.onServiceConnected();
        SDK.isRunning = true;
    }

    @After
    public void tearDown() {
        SDK.isRunning = false;
        service.onDestroy();
    }

    @Test
    public void aDisabledActionIsSkipped() {
        ActionBean click = action(ActionEnum.Click_one);
        click.setEnable(false);
        DoActionUtils.doAction(thread, click);
        assertEquals(0, gestures());
        assertTrue(logs().toString().contains("跳过"));
    }

    @Test
    public void repeatCounts() {
        ActionBean clicks = action(ActionEnum.Click_pro);
        clicks.getDetailBean().setRepeat(3);
        DoActionUtils.doAction(thread, clicks);
        assertEquals(3, gestures());

        MyApp.getInstance().startThread("auto", saved(2, action(ActionEnum.Click_one)), null, -1, 0);
        RunAutoTest.await(() -> !SDK.isRunning); // ended: 104 posted
        assertEquals(5, gestures());

        SDK.isRunning = true;
        MyApp.getInstance().startThread("auto", saved(0, action(ActionEnum.Click_one)), null, -1, 0);
        RunAutoTest.await(() -> !SDK.isRunning); // 0 is one run, as the list shows it
        assertEquals(6, gestures());
    }

    @Test
    public void aTextWaitClicksOnceTheTextShowsElseTimesOut() {
        show("确定");
        ActionBean wait = action(ActionEnum.Text_click_twait);
        wait.getDetailBean().setTimeout(300);
        wait.getDetailBean().setTextValue("确定");
        DoActionUtils.doAction(thread, wait);
        assertEquals(Collections.singletonList("确定"), clicked);

        wait.getDetailBean().setTextValue("取消");
        long start = System.currentTimeMillis();
        DoActionUtils.doAction(thread, wait);
        assertTrue(System.currentTimeMillis() - start >= 300);
        assertEquals(1, clicked.size());
        assertTrue(logs().contains("等待超时"));
    }

    @Test
    public void conditionsChooseTheIfOrTheElseAction() {
        show("支付成功");
        for (String text : new String[]{"支付成功", "支付失败"}) {
            IfBean ifBean = new IfBean();
            ifBean.setType(ActionEnum.If_text_full);
            ifBean.setText(text);
            ifBean.setLogic("and");
            ActionBean logic = action(ActionEnum.If_logic);
            logic.getDetailBean().setLogicBeanList(Collections.singletonList(ifBean));
            logic.getDetailBean().setIFActionBean(action(ActionEnum.Action_back));
            logic.getDetailBean().setElseActionBean(action(ActionEnum.Action_home));
            DoActionUtils.doAction(thread, logic);
        }
        assertEquals(Arrays.asList(AccessibilityService.GLOBAL_ACTION_BACK, AccessibilityService.GLOBAL_ACTION_HOME),
                shadowOf(service).getGlobalActionsPerformed());
    }

    @Test
    public void actionsThatRunAnotherAutomationFollowItsList() {
        ActionBean step = action(ActionEnum.Click_one);
        step.setDelay(2); // 2 ms, as the listed action stores it
        ActionBean open = action(ActionEnum.Auto_open);
        open.setMs(false);
        open.getDetailBean().setAutoBean(saved(1, step));
        long start = System.currentTimeMillis();
        DoActionUtils.doAction(thread, open);
        assertTrue(System.currentTimeMillis() - start < 1500);
        assertEquals(1, gestures());

        ActionBean random = action(ActionEnum.If_random_action);
        random.getDetailBean().setAutoBean(saved(1, action(ActionEnum.Click_one)));
        random.getDetailBean().setMinNum(0);
        random.getDetailBean().setMaxNum(0);
        DoActionUtils.doAction(thread, random);
        assertEquals(1, gestures()); // none of its actions was chosen
    }

    @Test
    public void volumeRunsAtTheLevelTheEditorStores() {
        ActionBean volume = action(ActionEnum.System_set_volume);
        volume.getDetailBean().setProgress(60); // as ActionDialog's seek bar stores it
        DoActionUtils.doAction(thread, volume);
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 60 / 100, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    /** The window shows one button with this text; its clicks are noted. */
    private void show(final String text) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final Button button = new Button(activity);
        button.setText(text);
        activity.setContentView(button);
        button.setOnClickListener(v -> clicked.add(text));
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain(button);
        button.onInitializeAccessibilityNodeInfo(node);
        shadowOf(node).setOnPerformActionListener((action, arguments) -> button.performAccessibilityAction(action, arguments));
        shadowOf(service).setRootInActiveWindow(node);
    }

    private int gestures() {
        return shadowOf(service).getGesturesDispatched().size();
    }

    private static List<String> logs() {
        List<String> logs = new ArrayList<>();
        for (LogBean log : LogBeanSqlUtil.getInstance().searchAll()) {
            logs.add(log.getLogName());
        }
        return logs;
    }
}
