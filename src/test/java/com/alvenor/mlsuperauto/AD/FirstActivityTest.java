package com.alvenor.mlsuperauto.AD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.alvenor.mlsuperauto.Activity.FirstGuideActivity;
import com.alvenor.mlsuperauto.Activity.MainActivity;
import com.alvenor.mlsuperauto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The launcher opens the guide the first time; once the guide is left by its start button, it
 * opens the main screen (which is not started here: its signing check ends the process). Back on
 * the guide quits only when pressed twice.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {

    @Test
    public void firstStartShowsTheGuideAndLaterStartsGoToMain() {
        Intent next = started(Robolectric.buildActivity(FirstActivity.class).setup().get(), FirstGuideActivity.class);
        FirstGuideActivity guide = Robolectric.buildActivity(FirstGuideActivity.class, next).setup().get();
        ((ViewPager) guide.findViewById(R.id.id_viewpager)).setCurrentItem(3, false);
        guide.findViewById(R.id.id_start).performClick();
        next = started(guide, FirstActivity.class);
        started(Robolectric.buildActivity(FirstActivity.class, next).setup().get(), MainActivity.class);
    }

    @Test
    public void backOnTheGuideQuitsOnlyWhenPressedTwice() {
        FirstGuideActivity guide = Robolectric.buildActivity(FirstGuideActivity.class).setup().get();
        pressBack(guide);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(guide.isFinishing());
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        pressBack(guide);
        assertTrue(guide.isFinishing());
    }

    private static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private static Intent started(Activity activity, Class<?> expected) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        return next;
    }
}
