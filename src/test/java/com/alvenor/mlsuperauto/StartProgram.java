package com.alvenor.mlsuperauto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvenor.mlsuperauto.AD.FirstActivity;
import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.Activity.MainActivity;
import com.alvenor.mlsuperauto.Fragment.AutoFragment;
import com.alvenor.mlsuperauto.Fragment.FloatFragmentNew;
import com.alvenor.mlsuperauto.wxapi.PaySettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the program and prints what it shows (the README's start commands; surefire's default
 * includes skip this class). launcher: from the launcher through the screens it opens, pressing
 * the guide's start button, up to MainActivity, whose signing check ends the program there.
 * tabs: the three tabs behind that check.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Test
    public void launcher() throws Exception {
        Intent next = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), FirstActivity.class);
        while (next != null) {
            String name = next.getComponent().getClassName();
            if (name.equals(MainActivity.class.getName())) {
                System.out.println("== " + name + ": not started here. Its signing check (YYSDK.isRightSign has no key,"
                        + " the manifest is not debuggable) calls MyApp.exit(), which ends the program.");
                return;
            }
            Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), next).setup().get();
            show(activity);
            ViewPager pager = activity.findViewById(R.id.id_viewpager);
            if (pager != null) {
                for (int page = 1; page < pager.getAdapter().getCount(); page++) {
                    pager.setCurrentItem(page, false);
                    shadowOf(Looper.getMainLooper()).idle();
                    show(activity);
                }
                System.out.println("-- press " + ((TextView) activity.findViewById(R.id.id_start)).getText());
                activity.findViewById(R.id.id_start).performClick();
            }
            next = shadowOf(activity).getNextStartedActivity();
        }
    }

    @Test
    public void tabs() {
        ((MyApp) RuntimeEnvironment.getApplication()).init();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment[] tabs = {new AutoFragment(host), new FloatFragmentNew(host), new PaySettingFragment(host)};
        for (Fragment tab : tabs) {
            host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, tab).commitNow();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== tab " + tab.getClass().getName());
            texts(tab.getView());
        }
    }

    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getName() + " (title: " + activity.getTitle() + ")");
        texts(activity.getWindow().getDecorView());
    }

    /** Prints the text of every TextView (and Button) on screen. */
    private static void texts(View view) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
