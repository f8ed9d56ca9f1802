package com.syvolin.intentsdklibrary.SDK.Action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.LinearLayout;

import com.alvenor.mlsuperauto.Action.DetailBean;
import com.alvenor.mlsuperauto.Action.Enum.ActionEnum;
import com.alvenor.mlsuperauto.Action.Method.DoActionUtils;
import com.alvenor.mlsuperauto.Bean.SQL.ActionBean;
import com.alvenor.mlsuperauto.Thread.AutoThread;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A text click as DoActionUtils runs it, on the service as the system would have connected it (the
 * click and global actions run through the whole program in RunAutoTest), and an unbound service.
 */
@RunWith(RobolectricTestRunner.class)
public class ActionAsSDKTest {

    private ActionAsSDK service;

    @Before
    public void connect() {
        service = Robolectric.setupService(ActionAsSDK.class);
        service.onServiceConnected();
        assertSame(service, ActionAsSDK.getInstance());
    }

    @After
    public void unbind() {
        service.onDestroy();
    }

    @Test
    public void textClickClicksTheViewWithThatText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout layout = new LinearLayout(activity);
        final List<String> clicked = new ArrayList<>();
        for (final String text : new String[]{"取消", "确定"}) {
            Button button = new Button(activity);
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicked.add(text);
                }
            });
            layout.addView(button);
        }
        activity.setContentView(layout);
        shadowOf(service).setRootInActiveWindow(node(layout));

        ActionBean textClick = new ActionBean();
        textClick.setActionType(ActionEnum.Text_click_one);
        textClick.setEnable(true);
        textClick.setDetailBean(new DetailBean());
        textClick.getDetailBean().setTextValue("确定");
        DoActionUtils.doAction(new AutoThread("action", null, textClick, 0), textClick);
        assertEquals(Collections.singletonList("确定"), clicked);
    }

    /**
     * The window's nodes as the system hands them over; their actions go to the views.
     */
    private static AccessibilityNodeInfo node(final View view) {
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain(view);
        view.onInitializeAccessibilityNodeInfo(node);
        shadowOf(node).setOnPerformActionListener((action, arguments) -> view.performAccessibilityAction(action, arguments));
        if (view instanceof LinearLayout) {
            for (int i = 0; i < ((LinearLayout) view).getChildCount(); i++) {
                shadowOf(node).addChild(node(((LinearLayout) view).getChildAt(i)));
            }
        }
        return node;
    }

    @Test
    public void unboundServiceDoesNothingAndCheckAsFollowsTheSystemSetting() {
        service.onDestroy();
        ActionAsSDK.getInstance().clickXY(300, 500);
        assertTrue(shadowOf(service).getGesturesDispatched().isEmpty());
        Context app = RuntimeEnvironment.getApplication();
        assertFalse(ActionAsSDK.getInstance().checkAs(app));
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                "a.b/.C:" + new ComponentName(app, ActionAsSDK.class).flattenToShortString());
        assertTrue(ActionAsSDK.getInstance().checkAs(app));
    }
}
