/*
 * Screen that turns the floating button on or off and binds an action to each floating-button
 * slot. Both the switch and the row around it save the choice with FloatUtil.setShowFlow and show
 * or hide YYFloatButton, but only after YYPerUtils.hasOp() passes. Otherwise openOp is called and
 * the switch is forced off. The list has one row per BindFloatEnum value and reads and writes each
 * row's ActionBean through DataUtil. onResume resyncs the switch from the saved flag and rebuilds
 * the list.
 */
package com.alvenor.mlsuperauto.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lmiot.floatviewsdklibrary.SDK.YYFloatButton;
import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.Action.Enum.ActionEnum;
import com.alvenor.mlsuperauto.Action.Method.AutoUtils;
import com.alvenor.mlsuperauto.Action.Method.ChoseDialog;
import com.alvenor.mlsuperauto.Action.OnActionBeanListener;
import com.alvenor.mlsuperauto.Activity.BindHelpActivity;
import com.alvenor.mlsuperauto.Activity.BindSettingActivity;
import com.alvenor.mlsuperauto.Bean.SQL.ActionBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBeanSqlUtil;
import com.alvenor.mlsuperauto.Float.BindFloatEnum;
import com.alvenor.mlsuperauto.R;
import com.alvenor.mlsuperauto.Util.ApplicationInfoUtil;
import com.alvenor.mlsuperauto.Util.DataUtil;
import com.yhao.floatwindow.FloatUtil;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;

public class FloatFragmentNew extends Fragment implements View.OnClickListener {

    private Context mContext;

    private ImageView mTopHelp;
    private ImageView mTopSetting;
    private LinearLayout mIdTopMenu;
    private ImageView mIdFloatImg;
    private SwitchCompat mIdFloatSwitch;
    private LinearLayout mIdFloatLayout;
    private ListView mIdFloatListview;
    private Dialog mDialog;
    private Intent mIntent;

    public FloatFragmentNew() {
    }

    /**
     * mContext is set by this constructor; after the no-argument constructor is used, it is taken
     * from the host activity in onCreateView.
     */
    public FloatFragmentNew(Context context) {
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreateView runs before onResume, so this fallback gives onResume and the adapter a
        // context even after the no-argument constructor was used.
        if (mContext == null) {
            mContext = getActivity();
        }
        View view = inflater.inflate(R.layout.fragment_float, null);
        mTopHelp = (ImageView) view.findViewById(R.id.top_help);
        mTopSetting = (ImageView) view.findViewById(R.id.top_setting);
        mIdTopMenu = (LinearLayout) view.findViewById(R.id.id_top_menu);
        mIdFloatImg = (ImageView) view.findViewById(R.id.id_float_img);
        mIdFloatSwitch = (SwitchCompat) view.findViewById(R.id.id_float_switch);
        mIdFloatLayout = (LinearLayout) view.findViewById(R.id.id_float_layout);
        mIdFloatListview = (ListView) view.findViewById(R.id.id_float_listview);
        mTopHelp.setOnClickListener(this);
        mTopSetting.setOnClickListener(this);
        mIdFloatSwitch.setOnClickListener(this);
        mIdFloatLayout.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_help:
                //跳转帮助页面
                mContext.startActivity(new Intent(mContext, BindHelpActivity.class));
                break;
            case R.id.top_setting:
                //跳转设置页面
                mContext.startActivity(new Intent(mContext, BindSettingActivity.class));
                break;
            // A SwitchCompat has already flipped its checked state when onClick runs, so
            // isChecked() here is the new value the user picked.
            case R.id.id_float_switch:
                if (!YYPerUtils.hasOp()) {
                    YYPerUtils.openOp();
                    // Undoes the flip the tap just made, so the switch does not read as on while
                    // permission is missing.
                    mIdFloatSwitch.setChecked(false);
                } else {
                    if (mIdFloatSwitch.isChecked()) {
                        FloatUtil.setShowFlow(mContext, true);
                        YYFloatButton.show(MyApp.getContext());
                    } else {
                        FloatUtil.setShowFlow(mContext, false);
                        YYFloatButton.hide();
                    }
                }
                break;
            // A tap on the surrounding row does not toggle the switch, so this branch flips it by
            // hand and then applies the same save and show or hide steps.
            case R.id.id_float_layout:
                if (!YYPerUtils.hasOp()) {
                    YYPerUtils.openOp();
                    mIdFloatSwitch.setChecked(false);
                    return;
                } else {
                    if (mIdFloatSwitch.isChecked()) {
                        mIdFloatSwitch.setChecked(false);
                        FloatUtil.setShowFlow(mContext, false);
                        YYFloatButton.hide();
                    } else {
                        mIdFloatSwitch.setChecked(true);
                        FloatUtil.setShowFlow(mContext, true);
                        YYFloatButton.show(MyApp.getContext());
                    }
                }
                break;

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The saved flag, not the switch's last state, decides what the switch shows on each
        // resume.
        if (FloatUtil.getShowFlow(mContext)) {
            mIdFloatSwitch.setChecked(true);
        } else {
            mIdFloatSwitch.setChecked(false);
        }
        // Rebuilds the adapter on every resume, so every row rereads its binding from DataUtil.
        setListView();
    }

    /**
     * Holds all slots; a list position is an index into this array.
     */
    private BindFloatEnum[] mFloatEnums;

    private void setListView() {
        mFloatEnums = BindFloatEnum.values();
        mIdFloatListview.setAdapter(new BindAdapter());
    }

    private class BindAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mFloatEnums.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a fresh row and attaches new listeners, so no state carries over
            // between positions.
            View viewItem = View.inflate(mContext, R.layout.item_float_bind, null);
            ImageView img = (ImageView) viewItem.findViewById(R.id.id_img);
            TextView name = (TextView) viewItem.findViewById(R.id.id_name);
            TextView value = (TextView) viewItem.findViewById(R.id.id_value);
            ImageView clear = (ImageView) viewItem.findViewById(R.id.id_clear);
            BindFloatEnum bindFloatEnum = mFloatEnums[position];

            // Glide loads the slot's icon from getImg() into the row image.
            Glide.with(mContext).load(bindFloatEnum.getImg()).into(img);
            name.setText(bindFloatEnum.getName());
            // Null means no action is bound to this slot yet: the row shows a red placeholder text
            // and hides the clear button.
            ActionBean directData = DataUtil.getDirectData(mContext, bindFloatEnum);
            if (directData == null) {
                value.setText("暂未配置");
                value.setTextColor(Color.RED);
                clear.setVisibility(View.GONE);
            } else {
                ActionEnum actionType = directData.getActionType();
                // The label depends on the bound action's type. The app cases read a package name
                // from the action's detail bean.
                switch (actionType) {
                    case Auto_open:
                        // The binding holds its own copy of the automation's ID and name. The
                        // current name is looked up by ID, and if no automation has that ID any
                        // more, the stored name is shown with a deleted marker.
                        AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(directData.getDetailBean().getAutoBean().getAutoID());
                        if (autoBean != null) {
                            value.setText(autoBean.getAutoName());
                        } else {
                            value.setText(directData.getDetailBean().getAutoBean().getAutoName() + "(已删除）");
                        }
                        break;
                    case APP_OPEN01:
                    case APP_OPEN02:
                        String appName01 = ApplicationInfoUtil.getAppName(MyApp.getContext(), (directData.getDetailBean().getPackName()));
                        // An empty app name is taken to mean the package is no longer installed,
                        // so the raw package name is shown with an uninstalled note.
                        if (TextUtils.isEmpty(appName01)) {
                            value.setText("" + directData.getDetailBean().getPackName() + "应用已卸载");
                        } else {
                            value.setText("打开" + appName01);
                        }
                        break;
                    case APP_CLOSE:
                        String appName02 = ApplicationInfoUtil.getAppName(MyApp.getContext(), (directData.getDetailBean().getPackName()));
                        if (TextUtils.isEmpty(appName02)) {
                            value.setText("" + directData.getDetailBean().getPackName() + "应用已卸载");
                        } else {
                            value.setText("关闭" + appName02);
                        }
                        break;
                    case APP_MANAGER:
                        String appName03 = ApplicationInfoUtil.getAppName(MyApp.getContext(), (directData.getDetailBean().getPackName()));
                        if (TextUtils.isEmpty(appName03)) {
                            value.setText("" + directData.getDetailBean().getPackName() + "应用已卸载");
                        } else {
                            value.setText("打开" + appName03 + "管理页面");
                        }
                        break;
                    default:
                        // All other action types take their label from AutoUtils instead of a
                        // per-type text.
                        value.setText(AutoUtils.getInstance().getActionName(directData));
                        break;
                }
                // Bound rows use the accent color and show the clear button, unlike the red
                // unbound state.
                value.setTextColor(getResources().getColor(R.color.colorAccent));
                clear.setVisibility(View.VISIBLE);
            }
            clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing stores null for the slot. notifyDataSetChanged then redraws the
                    // list, and this row now takes the unbound branch.
                    DataUtil.setDirectData(mContext, bindFloatEnum, null);
                    notifyDataSetChanged();
                }
            });
            viewItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without the permission, the tap only requests it and no dialog opens, so the
                    // user has to tap again afterwards.
                    if (!YYPerUtils.hasOp()) {
                        YYPerUtils.openOp();
                    } else {
                        //配置事件代码
                        new ChoseDialog().choseAction(true, new OnActionBeanListener() {
                            @Override
                            public void onresult(boolean flag, ActionBean actionBean) {
                                // Only a result with flag true is stored; otherwise the slot keeps
                                // its previous binding.
                                if (flag) {
                                    DataUtil.setDirectData(mContext, bindFloatEnum, actionBean);
                                    notifyDataSetChanged();
                                }
                            }
                        });
                    }
                }
            });
            return viewItem;
        }
    }

}
