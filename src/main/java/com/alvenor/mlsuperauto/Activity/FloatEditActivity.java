/*
 * Shows the action picker for one trigger, named by the "actionFlag" intent extra, as five tabbed
 * pages. onCreate reads the flag, titles the bar with its display name from getBindName, then
 * links a ViewPager and TabLayout through MyPagerAdpater. Each page is a ChoseFloatFragment given
 * this activity, the same flag and its tab index.
 */
package com.alvenor.mlsuperauto.Activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.alvenor.mlsuperauto.FloatMain.ChoseFloatFragment;
import com.alvenor.mlsuperauto.R;
import com.alvenor.mlsuperauto.Util.LogUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class FloatEditActivity extends BaseActivity {
    TitleBarView mIdTitleBar;
    TabLayout mTabLayout;
    ViewPager mIdViewpager;

    private MyPagerAdpater adpater;
    private static final String TAG = "FloatEditActivity";
    private String mActionFlag;
    /**
     * The length of this array sets the number of pages and each entry supplies one tab title, so
     * adding a string resource here adds a page.
     */
    private int[] tabs = {
            R.string.sys_user,
            R.string.sys_control,
            R.string.sys_set,
            R.string.user_app,
            R.string.kuai};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tt_float_edit);
        initView();
        // Must be read before the adapter is created below, because getItem passes mActionFlag to
        // every fragment it builds.
        mActionFlag = getIntent().getStringExtra("actionFlag");
        mIdTitleBar.setTitle(getBindName(mActionFlag));
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {

            }

            @Override
            public void onTitleClick(View view) {

            }
        });

        adpater = new MyPagerAdpater(getSupportFragmentManager());
        // With five tabs, a limit of 4 keeps every page alive, so switching tabs never rebuilds a
        // fragment.
        mIdViewpager.setOffscreenPageLimit(4);
        mIdViewpager.setAdapter(adpater);
        mTabLayout.setupWithViewPager(mIdViewpager);
        mTabLayout.setTabTextColors(getResources().getColor(R.color.text_gray), getResources().getColor(R.color.colorAccent));
        mIdViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtil.d(TAG, "position:" + position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * Maps a trigger flag to its display title; a null or empty flag gives an empty title, and any
     * flag not listed, such as a misspelled one, gives the unknown-action text.
     */
    private String getBindName(String flag) {
        if (TextUtils.isEmpty(flag)) {
            return "";
        }

        switch (flag) {
            case "click":
                return "单击悬浮球";
            case "left":
                return "左滑悬浮球";
            case "right":
                return "右滑悬浮球";
            case "up":
                return "上滑悬浮球";
            case "down":
                return "下滑悬浮球";
            case "long_recent":
                return "长按最近任务键";
            case "long_home":
                return "长按Home键";
            case "long_back":
                return "长按返回键";
            case "vlume_up":
                return "短按音量+";
            case "vlume_up_long":
                return "长按音量+";
            case "vlume_down":
                return "短按音量-";
            case "vlume_down_long":
                return "长按音量-";
            case "as_button":
                return "无障碍小人";
            case "bind_icon":
                return "长按应用图标";
            case "bind_shortcut":
                return "通知栏快捷图标";
            case "shake":
                return "摇一摇";
            default:
                return "未知动作";
        }
    }


    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mIdViewpager = (ViewPager) findViewById(R.id.id_viewpager);
    }


    class MyPagerAdpater extends FragmentPagerAdapter {
        public MyPagerAdpater(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when no fragment exists yet for that
            // position, so with all pages kept alive each position is created once; position 0
            // matches the first entry of tabs.
            return new ChoseFloatFragment(FloatEditActivity.this, mActionFlag, position);
        }

        @Override
        public int getCount() {
            return tabs.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Looks up the same tabs index as getItem, so page 2 gets the title of the third
            // string resource.
            return getString(tabs[position]);
        }
    }
}
