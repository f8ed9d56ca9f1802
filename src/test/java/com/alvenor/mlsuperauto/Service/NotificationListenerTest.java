package com.alvenor.mlsuperauto.Service;

import static org.junit.Assert.assertEquals;

import android.app.Notification;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.Action.Enum.ExecuteType;
import com.alvenor.mlsuperauto.Action.Execute.ExecuteDetailBean;
import com.alvenor.mlsuperauto.Bean.DoAutoBean;
import com.alvenor.mlsuperauto.Receive.ReceiveTest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A posted notification runs each enabled automation whose notification text it contains, also in a
 * process the system has started to bind the listener (MyApp.init() has not run).
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationListenerTest {
    private final List<String> mRun = new ArrayList<>();

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void aMatchingNotificationRunsOnlyEnabledAutomationsWithItsText() {
        MyApp.mIsInit = false;
        add("pay", "收款", true);
        add("off", "收款", false);
        add("other", "快递", true);
        EventBus.getDefault().register(this);
        Notification notification = new Notification();
        notification.extras.putString(Notification.EXTRA_TITLE, "微信");
        notification.extras.putCharSequence(Notification.EXTRA_TEXT, "收款到账1元");
        Robolectric.setupService(NotificationListener.class).onNotificationPosted(new StatusBarNotification(
                "com.tencent.mm", "com.tencent.mm", 1, null, Process.myUid(), 0, 0, notification, Process.myUserHandle(), 0));
        assertEquals(Collections.singletonList("pay"), mRun);
    }

    private static void add(String id, String text, boolean enable) {
        ReceiveTest.saveInEarlierProcess(RuntimeEnvironment.getApplication(), id, enable, new ExecuteDetailBean(ExecuteType.notic, "", "", text));
    }

    /** Takes the run before MyApp starts it (the run itself is another test's job). */
    @Subscribe(priority = 1)
    public void onRun(DoAutoBean bean) {
        assertEquals(101, bean.getType());
        mRun.add(bean.getAutoBean().getAutoID());
        EventBus.getDefault().cancelEventDelivery(bean);
    }
}
