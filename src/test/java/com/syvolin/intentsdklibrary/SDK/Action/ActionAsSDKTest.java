package com.syvolin.intentsdklibrary.SDK.Action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.GestureDescription;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.RectF;
import android.provider.Settings;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.LinearLayout;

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
 * The members DoActionUtils calls for a click, a text click and a global action, on the service
 * as the system would have connected it.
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
    public void clickIsAGestureAtThePoint() {
        ActionAsSDK.getInstance().clickXY(300, 500);
        GestureDescription gesture = shadowOf(service).getGesturesDispatched().get(0).description();
        RectF bounds = new RectF();
        gesture.getStroke(0).getPath().computeBounds(bounds, true);
        assertEquals(300f, bounds.left, 0f);
        assertEquals(500f, bounds.top, 0f);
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

        ActionAsSDK.getInstance().clickText("确定");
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
    public void globalActionReachesTheService() {
        ActionAsSDK.getInstance().performAction(Accessibility.ActionType.ActionBack);
        assertEquals(Collections.singletonList(AccessibilityService.GLOBAL_ACTION_BACK),
                shadowOf(service).getGlobalActionsPerformed());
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
