package com.alvenor.mlsuperauto.Bean.SQL;

import android.content.Context;

import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.Action.DetailBean;
import com.alvenor.mlsuperauto.Action.Enum.ActionEnum;
import com.alvenor.mlsuperauto.Action.Enum.ExecuteType;
import com.alvenor.mlsuperauto.Action.Execute.ExecuteDetailBean;
import com.alvenor.mlsuperauto.Util.DataUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class)
public class AutoBeanSqlUtilTest {
    private Context mContext;
    private final AutoBeanSqlUtil mAutos = AutoBeanSqlUtil.getInstance();

    @Before
    public void setUp() {
        mContext = RuntimeEnvironment.getApplication();
        // as MyApp.init opens it
        AutoBeanSqlUtil.getInstance().initDbHelp(mContext);
    }

    private static AutoBean auto(String id, String name, boolean enable, ExecuteDetailBean... triggers) {
        ActionBean action = new ActionBean();
        action.setActionType(ActionEnum.Action_home);
        action.setAutoID(id);
        action.setDelay(2);
        action.setEnable(true);
        DetailBean detail = new DetailBean();
        detail.setTextValue("hello");
        action.setDetailBean(detail);
        return new AutoBean(null, id, name, 3, enable, "2026-01-01 00:00:00", "", 1080, 1920, "", "", "", "",
                false, "", false, "", 1, false, 0, 0, new ArrayList<>(Arrays.asList(action)),
                new ArrayList<>(Arrays.asList(triggers)));
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (AutoBean autoBean : mAutos.searchAll()) {
            names.add(autoBean.getAutoName());
        }
        return names;
    }

    @Test
    public void savedAutomationComesBackWhole() {
        mAutos.add(auto("a1", "morning", true, new ExecuteDetailBean(ExecuteType.time, "1,3,0", "07:30", null),
                new ExecuteDetailBean(ExecuteType.notic, null, null, "parcel")));
        AutoBean back = mAutos.searchByID("a1");
        assertEquals("morning", back.getAutoName());
        assertEquals(3, back.getRepeatNum());
        ActionBean action = back.getActionList().get(0);
        assertEquals(ActionEnum.Action_home, action.getActionType());
        assertEquals(2, action.getDelay());
        assertEquals("hello", action.getDetailBean().getTextValue());
        List<ExecuteDetailBean> triggers = back.getExecuteList();
        assertEquals(2, triggers.size());
        assertEquals(ExecuteType.time, triggers.get(0).getExecuteType());
        assertEquals("1,3,0", triggers.get(0).getWeek());
        assertEquals("07:30", triggers.get(0).getTime());
        assertEquals("parcel", triggers.get(1).getNoticText());
    }

    @Test
    public void sortSettingOrdersTheList() {
        mAutos.add(auto("b", "b", true));
        mAutos.add(auto("a", "a", true));
        mAutos.add(auto("c", "c", true));
        DataUtil.setAutoSortNum(mContext, 0);
        assertEquals(Arrays.asList("b", "a", "c"), names());
        DataUtil.setAutoSortNum(mContext, 1);
        assertEquals(Arrays.asList("c", "a", "b"), names());
        DataUtil.setAutoSortNum(mContext, 2);
        assertEquals(Arrays.asList("a", "b", "c"), names());
        DataUtil.setAutoSortNum(mContext, 3);
        assertEquals(Arrays.asList("c", "b", "a"), names());
    }

    @Test
    public void searchByTriggerReturnsEnabledAutomationsWithIt() {
        ExecuteDetailBean notic = new ExecuteDetailBean(ExecuteType.notic, null, null, "hi");
        mAutos.add(auto("on", "on", true, notic, new ExecuteDetailBean(ExecuteType.notic, null, null, "ho")));
        mAutos.add(auto("off", "off", false, notic));
        mAutos.add(auto("timer", "timer", true, new ExecuteDetailBean(ExecuteType.time, "1", "08:00", null)));
        List<AutoBean> found = mAutos.searchAllByEexecuteType(ExecuteType.notic, true);
        assertEquals(1, found.size());
        assertEquals("on", found.get(0).getAutoID());
    }
}
