package com.alvenor.mlsuperauto.AD;

import android.content.Context;

import com.qq.e.comm.managers.GDTAdSdk;

/**
 * The ad SDK's entry and the app's server constants. The ad library here is a stand-in that has
 * no ads, so showAD ends at once and reports that no ad was shown.
 */
public class ADSDK {
    //服务器地址（隐私政策、服务协议页面）
    public static final String HOST = "https://www.app-host.example";
    //广告APPID
    public static final String G_APPID = "";
    //用户名中的APP标记，显示时去掉
    public static final String appFlag = "auto_";
    //版本检测用的当前版本号
    public static final String nowCheckVersion = "1";
    //为true时不展示广告
    public static boolean mIsGDT = false;

    private static final ADSDK ourInstance = new ADSDK();

    public static ADSDK getInstance() {
        return ourInstance;
    }

    private ADSDK() {
    }

    public void init(Context context) {
        GDTAdSdk.init(context, G_APPID);
    }

    public void showAD(Context context, boolean isSplash, OnADFinishListener listener) {
        if (listener != null) {
            listener.result(false);
        }
    }

    public interface OnADFinishListener {
        void result(boolean haveAD);
    }
}
