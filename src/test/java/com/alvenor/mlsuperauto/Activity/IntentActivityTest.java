package com.alvenor.mlsuperauto.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.Action.Method.AutoUtils;
import com.alvenor.mlsuperauto.Bean.DoAutoBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBeanSqlUtil;
import com.alvenor.mlsuperauto.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Shortcut and outside launches: new, edit and run an automation by its id. */
@RunWith(RobolectricTestRunner.class)
public class IntentActivityTest {
    private final List<DoAutoBean> mPosted = new ArrayList<>();

    @Before
    public void setUp() {
        ((MyApp) RuntimeEnvironment.getApplication()).init();
        AutoBean auto = new AutoBean();
        auto.setAutoID("a1");
        auto.setAutoName("早安");
        AutoBeanSqlUtil.getInstance().add(auto);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void flagsOpenTheEditorOrRunTheAutomation() {
        assertEquals(AddAutoActivity.class.getName(), launch("new", null).getComponent().getClassName());
        assertEquals("新指令", AutoUtils.mAutoName);
        assertEquals(AddAutoActivity.class.getName(), launch("edit", "a1").getComponent().getClassName());
        assertEquals("早安", AutoUtils.mAutoName);
        launch("executeAuto", "a1");
        assertEquals("a1", mPosted.get(0).getAutoBean().getAutoID());
    }

    @Test
    public void runningAnUnknownIdRunsNothing() {
        launch("executeAuto", "gone");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(mPosted.isEmpty());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ff10), ShadowToast.getTextOfLatestToast());
    }

    /** Starts IntentActivity as the shortcut does; returns the screen it opened, if any. */
    private Intent launch(String flag, String autoID) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntentActivity.class)
                .putExtra("flag", flag).putExtra("autoID", autoID);
        IntentActivity activity = Robolectric.buildActivity(IntentActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Takes the run before MyApp starts it (the run itself is another test's job). */
    @Subscribe(priority = 1)
    public void onRun(DoAutoBean bean) {
        mPosted.add(bean);
        EventBus.getDefault().cancelEventDelivery(bean);
    }
}
