/*
 * Shows a full-screen onboarding pager of four inflated pages with a SpringIndicator. A start
 * button on the last page records that the guide was shown, opens FirstActivity and closes this
 * screen. The back key is taken over: one press only shows a warning, and a second press within
 * two seconds closes the activity.
 */
package com.alvenor.mlsuperauto.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alvenor.mlsuperauto.AD.FirstActivity;
import com.alvenor.mlsuperauto.R;
import com.alvenor.mlsuperauto.Util.DataUtil;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import github.chenupt.springindicator.SpringIndicator;

import java.util.ArrayList;
import java.util.List;

public class FirstGuideActivity extends BaseActivity {

    ViewPager         mIdViewpager;
    SpringIndicator   mIndicator;
    private List<View> mViewList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //去除标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去除状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_first_guide);

        initView();

        setViewpager();
    }

    private void setViewpager() {
        mViewList = new ArrayList<>();

        View inflate0 = View.inflate(this, R.layout.activity_help01, null);
        View inflate2 = View.inflate(this, R.layout.activity_help03, null);
        View inflate3 = View.inflate(this, R.layout.activity_help04, null);
        View inflate4 = View.inflate(this, R.layout.activity_help05, null);

        TextView mIdStart = (TextView) inflate4.findViewById(R.id.id_start);
        mIdStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //记录已经显示过新手指引
                DataUtil.setHasShowGuide(FirstGuideActivity.this, true);

                // finish after startActivity removes the guide from the back stack, so going back
                // from FirstActivity does not return here.
                startActivity(new Intent(FirstGuideActivity.this, FirstActivity.class));
                finish();
            }
        });
        // List order is page order. The adapter hands out these same View objects instead of
        // creating new ones, which is why destroyItem only detaches a view and isViewFromObject
        // compares by identity.
        mViewList.add(inflate0);
        mViewList.add(inflate2);
        mViewList.add(inflate3);
        mViewList.add(inflate4);

        mIdViewpager.setAdapter(new MyApdapter());

        mIndicator.setViewPager(mIdViewpager);
    }

    private void initView() {
        mIdViewpager = (ViewPager) findViewById(R.id.id_viewpager);
        mIndicator = (SpringIndicator) findViewById(R.id.indicator);
    }

    private class MyApdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mViewList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = mViewList.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mViewList.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position + 1 is evaluated before the string concatenation, so position 0 gives "1"
            // and position 3 gives "4".
            return position + 1 + "";
        }
    }

    /**
     * Time of the last back press in milliseconds; starting at 0 sends the first press into the
     * warning branch.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //点击返回按钮两次退出应用
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();      //调用双击退出函数
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 双击退出函数
     */
    public void exit() {
        try {
            // Example: a first press at time T warns and stores T. A second press at T + 1500 is
            // not over 2000, so the activity finishes, while one at T + 2500 warns again and
            // resets the timer.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtil.info("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
