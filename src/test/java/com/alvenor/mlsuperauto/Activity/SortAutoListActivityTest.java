package com.alvenor.mlsuperauto.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.Action.Enum.ExecuteType;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBeanSqlUtil;
import com.alvenor.mlsuperauto.Fragment.AutoFragmentTest;
import com.alvenor.mlsuperauto.R;
import com.alvenor.mlsuperauto.Util.DataUtil;
import com.alvenor.mlsuperauto.Util.LayoutDialogUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The quick auto list (float ball, notification) opens the screen that picks what it shows. */
@RunWith(RobolectricTestRunner.class)
public class SortAutoListActivityTest {

    @Test
    public void aRowTappedOffLeavesTheQuickList() {
        Application app = RuntimeEnvironment.getApplication();
        ((MyApp) app).init();
        AutoBeanSqlUtil.getInstance().add(AutoFragmentTest.auto("q1", "first", ExecuteType.click));
        AutoBeanSqlUtil.getInstance().add(AutoFragmentTest.auto("q2", "second", ExecuteType.click));
        LayoutDialogUtil.showAutoList(app);
        Dialog quick = ShadowDialog.getLatestDialog();
        assertEquals(2, ((ListView) quick.findViewById(R.id.id_listview)).getAdapter().getCount());
        quick.findViewById(R.id.tv_sure).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        SortAutoListActivity screen = Robolectric.buildActivity(SortAutoListActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("first", ((TextView) row.findViewById(R.id.id_name)).getText().toString());
        row.performClick();
        assertFalse(DataUtil.getShowAuto(app, "q1"));
        LayoutDialogUtil.showAutoList(app);
        ListView shown = ShadowDialog.getLatestDialog().findViewById(R.id.id_listview);
        assertEquals(1, shown.getAdapter().getCount());
        assertEquals("second", shown.getAdapter().getItem(0));
    }
}
