package com.alvenor.mlsuperauto.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.Bean.SQL.LogBeanSqlUtil;
import com.alvenor.mlsuperauto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The log viewer lists the logs, copies one, deletes one, and clears all after a confirmation. */
@RunWith(RobolectricTestRunner.class)
public class LogListActivityTest {

    @Test
    public void listCopyDeleteOneAndClearAll() {
        ((MyApp) RuntimeEnvironment.getApplication()).init();
        LogBeanSqlUtil.getInstance().addLog("screen on", LogBeanSqlUtil.LogLevel.success);
        LogBeanSqlUtil.getInstance().addLog("screen off", LogBeanSqlUtil.LogLevel.err);
        LogListActivity activity = Robolectric.buildActivity(LogListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.id_recycle);
        assertEquals(2, list.getAdapter().getItemCount());
        list.getChildAt(1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(LogBeanSqlUtil.getInstance().searchAll().get(1).getLogName(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        list.getChildAt(0).findViewById(R.id.id_del).performClick();
        assertEquals(1, LogBeanSqlUtil.getInstance().searchAll().size());
        assertEquals(1, list.getAdapter().getItemCount());
        ((ViewGroup) activity.findViewById(R.id.id_title_bar)).getChildAt(2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertEquals(0, LogBeanSqlUtil.getInstance().searchAll().size());
        assertNull(list.getAdapter());
    }
}
