/*
 * Settings screen for the floating button: its colour, its size, the old-mode switch and the jump
 * switch. Each choice is written straight to the YYFloatButton or FloatUtil stores, and nothing is
 * kept locally. onResume reads those stores back into the widgets. Eight colour radio buttons are
 * split across two RadioGroups. Checking a button in one group clears the other group, so only one
 * colour is shown as selected across both.
 */
package com.alvenor.mlsuperauto.FloatMain;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.lmiot.floatviewsdklibrary.SDK.YYFloatButton;
import com.alvenor.mlsuperauto.Activity.BaseActivity;
import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.R;
import com.alvenor.mlsuperauto.Util.ClickUtils;
import com.yhao.floatwindow.FloatUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class BindSettingActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "BindSettingActivity";

    TitleBarView mIdTitleBar;
    SwitchCompat mIdOldSwitch;
    RelativeLayout mIdOldLayout;
    SwitchCompat mIdJumpSwitch;
    RelativeLayout mIdJumpLayout;
    RelativeLayout mIdFloatColorLayout;
    RadioButton mIdBt1;
    RadioButton mIdBt2;
    RadioButton mIdBt3;
    RadioButton mIdBt4;
    RadioGroup mIdGroup1;
    RadioButton mIdBt5;
    RadioButton mIdBt6;
    RadioButton mIdBt7;
    RadioButton mIdBt8;
    RadioGroup mIdGroup2;
    ImageView mIdFloatmenuImg;
    SeekBar mIdFloatmenuSeekbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tt_float_setting);
        initView();
        initTitle();
        setData();
    }

    /**
     * Buttons 1–4 are paired with mIdGroup2 and buttons 5–8 with mIdGroup1. Each button clears the
     * group it does not belong to. The number passed is the colour index that setColor maps back
     * to a resource.
     */
    private void setData() {
        setCheck(mIdBt1, mIdGroup2, 1, mIdFloatmenuImg);
        setCheck(mIdBt2, mIdGroup2, 2, mIdFloatmenuImg);
        setCheck(mIdBt3, mIdGroup2, 3, mIdFloatmenuImg);
        setCheck(mIdBt4, mIdGroup2, 4, mIdFloatmenuImg);
        setCheck(mIdBt5, mIdGroup1, 5, mIdFloatmenuImg);
        setCheck(mIdBt6, mIdGroup1, 6, mIdFloatmenuImg);
        setCheck(mIdBt7, mIdGroup1, 7, mIdFloatmenuImg);
        setCheck(mIdBt8, mIdGroup1, 8, mIdFloatmenuImg);
        mIdFloatmenuSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                YYFloatButton.updateSize(MyApp.getContext(),i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void initTitle() {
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
    }

    /**
     * Settings are reloaded on every resume, not only in onCreate, so values changed elsewhere
     * show up when the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        showData();
    }

    /**
     * setChecked does not trigger the OnClickListener, so restoring the switches here never writes
     * back to storage.
     */
    private void showData() {
        setColor(mIdFloatmenuImg);
        mIdOldSwitch.setChecked(YYFloatButton.getFloatMode(MyApp.getContext()));
        mIdJumpSwitch.setChecked(FloatUtil.getFloatJump(MyApp.getContext()));
        int size = YYFloatButton.getFloatViewSize(MyApp.getContext());
        mIdFloatmenuSeekbar.setProgress(size);
    }

    /**
     * The listener only acts on a check, not on the uncheck that group.clearCheck causes. Without
     * this test, clearing the other group would fire the listener again.
     */
    private void setCheck(RadioButton rbt, RadioGroup group, int position, ImageView imageView) {
        rbt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    ClickUtils.onlyVibrate(MyApp.getContext());
                    // The colour is saved before setColor runs, because setColor reads the stored
                    // value back rather than using position.
                    YYFloatButton.changeColor(MyApp.getContext(), position);
                    setColor(mIdFloatmenuImg);
                    setColor(imageView);
                    // For example, checking button 2 saves colour 2 and tints the preview with
                    // fcolor2. It then clears mIdGroup2, which holds buttons 5–8, so no stale
                    // selection remains there.
                    group.clearCheck();
                }
            }
        });
    }

    /**
     * Maps the stored colour index to a tint: 1–7 use fcolor1–fcolor7 and 8 uses the translate
     * colour. Any other value leaves the image's current filter unchanged.
     */
    private void setColor(ImageView imageView) {
        int color = YYFloatButton.getFloatViewColor(MyApp.getContext());
        switch (color) {
            case 1:
                imageView.setColorFilter(getResources().getColor(R.color.fcolor1));
                break;
            case 2:
                imageView.setColorFilter(getResources().getColor(R.color.fcolor2));
                break;
            case 3:
                imageView.setColorFilter(getResources().getColor(R.color.fcolor3));
                break;
            case 4:
                imageView.setColorFilter(getResources().getColor(R.color.fcolor4));
                break;
            case 5:
                imageView.setColorFilter(getResources().getColor(R.color.fcolor5));
                break;
            case 6:
                imageView.setColorFilter(getResources().getColor(R.color.fcolor6));
                break;
            case 7:
                imageView.setColorFilter(getResources().getColor(R.color.fcolor7));
                break;
            case 8:
                imageView.setColorFilter(getResources().getColor(R.color.translate));
                break;
        }
    }

    /**
     * Both the switch itself and its surrounding row are click targets, so tapping anywhere on the
     * row toggles the setting.
     */
    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdOldSwitch = findViewById(R.id.id_old_switch);
        mIdOldLayout = findViewById(R.id.id_old_layout);
        mIdJumpSwitch = findViewById(R.id.id_jump_switch);
        mIdJumpLayout = findViewById(R.id.id_jump_layout);
        mIdFloatColorLayout = findViewById(R.id.id_float_color_layout);
        mIdBt1 = findViewById(R.id.id_bt1);
        mIdBt2 = findViewById(R.id.id_bt2);
        mIdBt3 = findViewById(R.id.id_bt3);
        mIdBt4 = findViewById(R.id.id_bt4);
        mIdGroup1 = findViewById(R.id.id_group1);
        mIdBt5 = findViewById(R.id.id_bt5);
        mIdBt6 = findViewById(R.id.id_bt6);
        mIdBt7 = findViewById(R.id.id_bt7);
        mIdBt8 = findViewById(R.id.id_bt8);
        mIdGroup2 = findViewById(R.id.id_group2);
        mIdFloatmenuImg = findViewById(R.id.id_floatmenu_img);
        mIdFloatmenuSeekbar = findViewById(R.id.id_floatmenu_seekbar);

        mIdOldSwitch.setOnClickListener(this);
        mIdOldLayout.setOnClickListener(this);
        mIdJumpSwitch.setOnClickListener(this);
        mIdJumpLayout.setOnClickListener(this);
        mIdFloatColorLayout.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // A SwitchCompat has already toggled itself when onClick runs, so isChecked gives the
            // new state to save.
            case R.id.id_old_switch:
                if (mIdOldSwitch.isChecked()){
                    YYFloatButton.setFloatMode(MyApp.getContext(),true);
                }else {
                    YYFloatButton.setFloatMode(MyApp.getContext(),false);
                }
                break;
            // A row click does not toggle the switch. The row flips the switch by hand and saves
            // the new value, so the UI and storage stay in step.
            case R.id.id_old_layout:
                if (mIdOldSwitch.isChecked()){
                    mIdOldSwitch.setChecked(false);
                    YYFloatButton.setFloatMode(MyApp.getContext(),false);
                }else {
                    mIdOldSwitch.setChecked(true);
                    YYFloatButton.setFloatMode(MyApp.getContext(),true);
                }
                break;
            case R.id.id_jump_switch:
                if (mIdJumpSwitch.isChecked()){
                    FloatUtil.setFloatJump(MyApp.getContext(),true);
                }else {
                    FloatUtil.setFloatJump(MyApp.getContext(),false);
                }
                break;
            // Same pattern as the old-mode row, applied to the jump setting held by FloatUtil.
            case R.id.id_jump_layout:
                if (mIdJumpSwitch.isChecked()){
                    mIdJumpSwitch.setChecked(false);
                    FloatUtil.setFloatJump(MyApp.getContext(),false);
                }else {
                    mIdJumpSwitch.setChecked(true);
                    FloatUtil.setFloatJump(MyApp.getContext(),true);
                }
                break;
        }
    }
}
