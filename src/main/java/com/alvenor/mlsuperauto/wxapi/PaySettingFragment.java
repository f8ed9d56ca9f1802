package com.alvenor.mlsuperauto.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvenor.mlsuperauto.Activity.AboutUsActivity;
import com.alvenor.mlsuperauto.inteface.OnBasicListener;
import com.alvenor.mlsuperauto.R;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

/**
 * The third tab: the user and VIP state, register/login, the VIP refresh, the pay buttons and
 * logout, and the about page. Every state shown comes from YYPaySDK, which only the server's answers change.
 */
public class PaySettingFragment extends Fragment implements View.OnClickListener {

    /** One year of VIP: months, price in yuan, order remark. */
    private static final String VIP_MONTH = "12";
    private static final String VIP_MONEY = "30";
    private static final String VIP_REMARK = "会员一年";

    private Context mContext;
    private TextView mTvUser;
    private TextView mTvVip;

    public PaySettingFragment() {
    }

    public PaySettingFragment(Context context) {
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mContext == null) {
            mContext = getActivity();
        }
        View view = inflater.inflate(R.layout.pay_setting_fragment, container, false);
        mTvUser = view.findViewById(R.id.id_pay_user);
        mTvVip = view.findViewById(R.id.id_pay_vip);
        int[] ids = {R.id.id_pay_login, R.id.id_pay_refresh, R.id.id_pay_wx, R.id.id_pay_zfb, R.id.id_pay_logout, R.id.id_pay_about};
        for (int id : ids) {
            view.findViewById(id).setOnClickListener(this);
        }
        showState();
        refresh();
        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.id_pay_login) {
            HttpUtilXYPro.getInstance().regist("phone", new OnBasicListener() {
                @Override
                public void result(boolean isSucc, String msg) {
                    if (isSucc) {
                        refresh();
                    } else {
                        ToastUtil.err(msg);
                    }
                }
            });
        } else if (id == R.id.id_pay_refresh) {
            if (!YYPaySDK.getInstance().checkLogin(mContext)) {
                refresh();
            }
        } else if (id == R.id.id_pay_wx) {
            if (!YYPaySDK.getInstance().checkLogin(mContext)) {
                HttpUtilXYPro.getInstance().wxPay(VIP_MONTH, VIP_MONEY, VIP_REMARK);
            }
        } else if (id == R.id.id_pay_zfb) {
            if (!YYPaySDK.getInstance().checkLogin(mContext)) {
                HttpUtilXYPro.getInstance().zfbPay(VIP_MONTH, VIP_MONEY, VIP_REMARK, new OnBasicListener() {
                    @Override
                    public void result(boolean isSucc, String orderInfo) {
                        if (isSucc) {
                            ToastUtil.info(getString(R.string.pay_zfb_order));
                        }
                    }
                });
            }
        } else if (id == R.id.id_pay_logout) {
            YYPaySDK.getInstance().loginOut();
            showState();
        } else if (id == R.id.id_pay_about) {
            startActivity(new Intent(mContext, AboutUsActivity.class));
        }
    }

    //向服务器查询用户，会员状态以服务器的回答为准
    private void refresh() {
        if (!YYPaySDK.getUserHasRegist(mContext)) {
            return;
        }
        HttpUtilXYPro.getInstance().findUserBean(new OnBasicListener() {
            @Override
            public void result(boolean isSucc, String msg) {
                showState();
            }
        }, new HttpUtilXYPro.OnOffLine() {
            @Override
            public void result(boolean isOffLine) {
                ToastUtil.warning(mContext.getString(R.string.pay_offline));
                showState();
            }
        });
    }

    private void showState() {
        if (mTvUser == null || !isAdded()) {
            return;
        }
        if (YYPaySDK.getUserHasRegist(mContext)) {
            mTvUser.setText(getString(R.string.pay_user, PhoneUtil.getIMEI(mContext)));
        } else {
            mTvUser.setText(R.string.pay_not_regist);
        }
        if (YYPaySDK.getVip(mContext)) {
            mTvVip.setText(getString(R.string.pay_vip, YYPaySDK.getOffTime(mContext)));
        } else {
            mTvVip.setText(R.string.pay_not_vip);
        }
    }
}
