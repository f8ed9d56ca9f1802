/*
 * Lets the user tune the floating button: a size seek bar, eight colour choices spread over two
 * radio groups, and two switches saved through YYFloatButton.setFloatMode and
 * FloatUtil.setFloatJump. onCreate finds the views and attaches listeners once. onResume, through
 * showData, reloads every stored value, so the screen reflects the saved state each time it comes
 * to the foreground. Each control writes its new value to storage as soon as it changes, with
 * nothing saved on exit. A preview image is tinted by setColor from the stored colour.
 */
package com.alvenor.mlsuperauto.Activity;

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
import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.R;
import com.alvenor.mlsuperauto.Util.ClickUtils;
import com.yhao.floatwindow.FloatUtil;

public class BindSettingActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "BindSettingActivity";

    private LmiotTitleBar mIdTitleBar;

    /**
     * Each switch sits in a clickable row, and onClick handles a tap on the switch and a tap on
     * its row as separate cases, both ending with the stored flag matching the switch.
     */
    private SwitchCompat      mIdOldSwitch;
    private RelativeLayout    mIdOldLayout;
    private SwitchCompat      mIdJumpSwitch;
    private RelativeLayout    mIdJumpLayout;
    private RelativeLayout    mIdFloatColorLayout;

    private RadioButton mIdBt1;
    private RadioButton mIdBt2;
    private RadioButton mIdBt3;
    private RadioButton mIdBt4;
    private RadioGroup  mIdGroup1;

    private RadioButton mIdBt5;
    private RadioButton mIdBt6;
    private RadioButton mIdBt7;
    private RadioButton mIdBt8;
    private RadioGroup  mIdGroup2;

    private ImageView mIdFloatmenuImg;
    private SeekBar   mIdFloatmenuSeekbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_float_setting);

        initView();
        initTitle();
        setData();
    }

    /**
     * Buttons 1-4 carry colour IDs 1-4 and pass mIdGroup2; buttons 5-8 carry IDs 5-8 and pass
     * mIdGroup1. The group passed to setCheck is the one cleared after that button is selected.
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
                YYFloatButton.updateSize(MyApp.getContext(), i);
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
        mIdTitleBar.setOnItemClickListener(new LmiotTitleBar.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onMenuClick(View v) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        showData();
    }

    /**
     * Runs on every onResume. setChecked does not fire the click listeners, so restoring the
     * switches here does not rewrite the stored flags.
     */
    private void showData() {
        setColor(mIdFloatmenuImg);
        mIdOldSwitch.setChecked(YYFloatButton.getFloatMode(MyApp.getContext()));
        mIdJumpSwitch.setChecked(FloatUtil.getFloatJump(MyApp.getContext()));
        int progress = YYFloatButton.getFloatViewSize(MyApp.getContext());
        mIdFloatmenuSeekbar.setProgress(progress);
    }

    /**
     * A selection stores the plain int colour ID through changeColor, then setColor reads it back
     * to tint the preview, so the preview shows what storage now holds. Events with b false are
     * ignored, so the buttons that clearCheck unchecks do not trigger another save.
     */
    private void setCheck(RadioButton radioButton, final RadioGroup radioGroup, final int colorID, final ImageView img) {
        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    ClickUtils.onlyVibrate(MyApp.getContext());
                    YYFloatButton.changeColor(MyApp.getContext(), colorID);
                    setColor(mIdFloatmenuImg);
                    setColor(img);
                    radioGroup.clearCheck();
                }
            }
        });
    }

    /**
     * Maps the stored colour ID to a resource: 1-7 use fcolor1-fcolor7 and 8 uses
     * R.color.translate. For example, ID 3 tints with R.color.fcolor3, while any value outside 1-8
     * leaves the image's current filter untouched.
     */
    private void setColor(ImageView imageView) {
        switch (YYFloatButton.getFloatViewColor(MyApp.getContext())){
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
     * The switches, their rows and mIdFloatColorLayout send taps to onClick. The radio buttons and
     * the seek bar get their listeners in setData, which relies on the fields assigned here.
     */
    private void initView() {
        mIdTitleBar         = (LmiotTitleBar) findViewById(R.id.id_title_bar);
        mIdOldSwitch        = (SwitchCompat) findViewById(R.id.id_old_switch);
        mIdOldLayout        = (RelativeLayout) findViewById(R.id.id_old_layout);
        mIdJumpSwitch       = (SwitchCompat) findViewById(R.id.id_jump_switch);
        mIdJumpLayout       = (RelativeLayout) findViewById(R.id.id_jump_layout);
        mIdFloatColorLayout = (RelativeLayout) findViewById(R.id.id_float_color_layout);

        mIdBt1 = (RadioButton) findViewById(R.id.id_bt1);
        mIdBt2 = (RadioButton) findViewById(R.id.id_bt2);
        mIdBt3 = (RadioButton) findViewById(R.id.id_bt3);
        mIdBt4 = (RadioButton) findViewById(R.id.id_bt4);
        mIdGroup1 = (RadioGroup) findViewById(R.id.id_group1);

        mIdBt5 = (RadioButton) findViewById(R.id.id_bt5);
        mIdBt6 = (RadioButton) findViewById(R.id.id_bt6);
        mIdBt7 = (RadioButton) findViewById(R.id.id_bt7);
        mIdBt8 = (RadioButton) findViewById(R.id.id_bt8);
        mIdGroup2 = (RadioGroup) findViewById(R.id.id_group2);

        mIdFloatmenuImg = (ImageView) findViewById(R.id.id_floatmenu_img);
        mIdFloatmenuSeekbar = (SeekBar) findViewById(R.id.id_floatmenu_seekbar);

        mIdOldSwitch.setOnClickListener(this);
        mIdOldLayout.setOnClickListener(this);
        mIdJumpSwitch.setOnClickListener(this);
        mIdJumpLayout.setOnClickListener(this);
        mIdFloatColorLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A tap on a SwitchCompat toggles it before onClick runs, so isChecked already gives the
        // new state to store. A tap on a row leaves the switch alone, so those cases flip it by
        // hand and store the flipped value. For example, tapping the old-mode row while its switch
        // is on turns the switch off and saves false.
        switch (view.getId()){
            case R.id.id_old_switch:
                if (mIdOldSwitch.isChecked()){
                    YYFloatButton.setFloatMode(MyApp.getContext(), true);
                } else {
                    YYFloatButton.setFloatMode(MyApp.getContext(), false);
                }
                break;
            case R.id.id_old_layout:

                if (mIdOldSwitch.isChecked()){
                    mIdOldSwitch.setChecked(false);
                    YYFloatButton.setFloatMode(MyApp.getContext(), false);
                }else {
                    mIdOldSwitch.setChecked(true);
                    YYFloatButton.setFloatMode(MyApp.getContext(), true);
                }
                break;
            case R.id.id_jump_switch:
                if (mIdJumpSwitch.isChecked()){
                    FloatUtil.setFloatJump(MyApp.getContext(), true);
                } else {
                    FloatUtil.setFloatJump(MyApp.getContext(), false);
                }
                break;
            case R.id.id_jump_layout:

                if (mIdJumpSwitch.isChecked()){
                    mIdJumpSwitch.setChecked(false);
                    FloatUtil.setFloatJump(MyApp.getContext(), false);
                }else {
                    mIdJumpSwitch.setChecked(true);
                    FloatUtil.setFloatJump(MyApp.getContext(), true);
                }
                break;
        }
    }
}
