package com.alvenor.mlsuperauto.Util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alvenor.mlsuperauto.Action.Enum.ActionEnum;
import com.alvenor.mlsuperauto.Bean.IfBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The conditions that the while, wait, for-break and logic actions decide by.
 */
@RunWith(RobolectricTestRunner.class)
public class LoopUtilsTest {

    @Test
    public void timeRangeIsMetOnlyAroundNow() {
        long now = System.currentTimeMillis();
        long hour = 3600 * 1000L;
        assertTrue(LoopUtils.judgeAciton(timeBean(now - hour, now + hour)));
        assertFalse(LoopUtils.judgeAciton(timeBean(now + hour, now + 2 * hour)));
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
