package com.alvenor.mlsuperauto.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.alvenor.mlsuperauto.Util.LoopUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/** Reading the clipboard: a run's worker opens GetCopyActivity, which hands back the clip once focused. */
@RunWith(RobolectricTestRunner.class)
public class GetCopyActivityTest {

    @Test
    public void theWorkerGetsTheClipOnceTheScreenHasFocus() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("l", "取件码 1234"));
        FutureTask<String> read = new FutureTask<>(LoopUtils::getCopyText);
        new Thread(read).start();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) == null) {
            Thread.sleep(10);
        }
        ActivityController<GetCopyActivity> screen = Robolectric.buildActivity(GetCopyActivity.class, intent).setup();
        screen.windowFocusChanged(true);
        assertEquals("取件码1234", read.get(5, TimeUnit.SECONDS));
    }
}
