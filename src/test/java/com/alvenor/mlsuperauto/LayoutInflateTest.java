package com.alvenor.mlsuperauto;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.BottomNavigationView;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.youyi.yyviewsdklibrary.View.MyEditView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** One layout of each kind of screen inflates, and the views the code looks up have the types it casts them to. */
@RunWith(RobolectricTestRunner.class)
public class LayoutInflateTest {
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void layoutsHoldTheViewsTheCodeCasts() {
        View main = inflater.inflate(R.layout.activity_main, null);          // MainActivity
        BottomNavigationView nav = main.findViewById(R.id.navigation);
        assertNotNull(nav.getMenu().findItem(R.id.id_menu_auto));
        assertNotNull(main.findViewById(R.id.id_main_framelayout));

        View auto = inflater.inflate(R.layout.fragment_auto, null);          // AutoFragment
        assertTrue(auto.findViewById(R.id.recyclerView) instanceof SwipeMenuRecyclerView);

        View click = inflater.inflate(R.layout.dialog_action_click, null);   // ActionDialog
        assertTrue(click.findViewById(R.id.editText_x) instanceof MyEditView);
        assertTrue(click.findViewById(R.id.id_xy_layout) instanceof LinearLayout);

        View top = inflater.inflate(com.syvolin.intentsdklibrary.R.layout.top_view_layout, null); // TopViewSDK float
        assertTrue(top.findViewById(com.syvolin.intentsdklibrary.R.id.id_pause) instanceof ImageView);
        assertTrue(top.findViewById(com.syvolin.intentsdklibrary.R.id.id_text) instanceof TextView);
    }
}
