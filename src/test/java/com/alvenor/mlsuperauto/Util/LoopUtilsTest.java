package com.alvenor.mlsuperauto.Util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import com.alvenor.mlsuperauto.Action.Enum.ActionEnum;
import com.alvenor.mlsuperauto.Bean.IfBean;
import com.syvolin.intentsdklibrary.SDK.Action.ActionAsSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The conditions that the while, wait, for-break and logic actions decide by.
 */
@RunWith(RobolectricTestRunner.class)
public class LoopUtilsTest {

    @Test
    public void textOnScreenIsMetOnlyWhenTheWindowShowsIt() {
        ActionAsSDK service = Robolectric.setupService(ActionAsSDK.class);
        service.onServiceConnected();
        TextView textView = new TextView(Robolectric.buildActivity(Activity.class).setup().get());
        textView.setText("支付成功");
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain(textView);
        textView.onInitializeAccessibilityNodeInfo(node);
        shadowOf(service).setRootInActiveWindow(node);

        assertTrue(LoopUtils.judgeAciton(textBean("支付成功")));
        assertFalse(LoopUtils.judgeAciton(textBean("支付失败")));
        service.onDestroy();
    }

    @Test
    public void timeRangeIsMetOnlyAroundNow() {
        long now = System.currentTimeMillis();
        long hour = 3600 * 1000L;
        assertTrue(LoopUtils.judgeAciton(timeBean(now - hour, now + hour)));
        assertFalse(LoopUtils.judgeAciton(timeBean(now + hour, now + 2 * hour)));
    }

    private static IfBean textBean(String text) {
        IfBean ifBean = new IfBean();
        ifBean.setType(ActionEnum.If_text_full);
        ifBean.setText(text);
        return ifBean;
    }

    private static IfBean timeBean(long start, long end) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.CHINA);
        IfBean ifBean = new IfBean();
        ifBean.setType(ActionEnum.If_time);
        ifBean.setStartTime(format.format(start));
        ifBean.setEndTime(format.format(end));
        return ifBean;
    }
}
