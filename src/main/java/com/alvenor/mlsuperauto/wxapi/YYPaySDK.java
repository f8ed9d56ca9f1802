package com.alvenor.mlsuperauto.wxapi;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alvenor.mlsuperauto.R;
import com.alvenor.mlsuperauto.Util.LayoutDialogUtil;
import com.alvenor.mlsuperauto.Util.TimeUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The user's state with the user/pay server, kept in SharedPreferences: registered ("logged in"),
 * session id, WeChat login, VIP flag and VIP end time. The VIP flag and end time are written only
 * from the server's answer (HttpUtilXYPro.findUserBean); a user is VIP while the flag is set and
 * the end time has not passed.
 */
public class YYPaySDK {

    private static final String SP = "YYPaySDK";
    /** The WeChat app id that the pay orders name too. */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private static final YYPaySDK ourInstance = new YYPaySDK();
    private Context mContext;
    private IWXAPI mApi;

    public static YYPaySDK getInstance() {
        return ourInstance;
    }

    private YYPaySDK() {
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
        mApi = WXAPIFactory.createWXAPI(mContext, WX_APP_ID, true);
        mApi.registerApp(WX_APP_ID);
    }

    public IWXAPI getApi() {
        return mApi;
    }

    /**
     * @return true when the user is not logged in: the caller must stop (the user is told)
     */
    public boolean checkLogin(Context context) {
        if (getUserHasRegist(context)) {
            return false;
        }
        LayoutDialogUtil.showSureDialog(context, true, context.getString(R.string.dlg_tip),
                context.getString(R.string.dlg_login_msg), false, true, "", context.getString(R.string.dlg_know), null);
        return true;
    }

    /**
     * @return true for a VIP; anyone else is told msg and refused
     */
    public static boolean checkVIP(Context context, String msg) {
        if (getVip(context)) {
            return true;
        }
        LayoutDialogUtil.showSureDialog(context, true, context.getString(R.string.dlg_tip),
                msg + context.getString(R.string.dlg_vip_go), false, true, "", context.getString(R.string.dlg_know), null);
        return false;
    }

    public static boolean getVip(Context context) {
        if (!sp(context).getBoolean("vip", false)) {
            return false;
        }
        String offTime = getOffTime(context);
        if (TextUtils.isEmpty(offTime)) {
            return true;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(offTime).after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    public static void setVip(Context context, boolean vip) {
        sp(context).edit().putBoolean("vip", vip).apply();
    }

    /** The VIP end time, "yyyy-MM-dd HH:mm:ss". */
    public static void setOffTime(Context context, String offTime) {
        sp(context).edit().putString("offTime", offTime).apply();
    }

    public static String getOffTime(Context context) {
        return sp(context).getString("offTime", "");
    }

    public static boolean getUserHasRegist(Context context) {
        return sp(context).getBoolean("regist", false);
    }

    public static void setUserHasRegist(Context context, boolean regist) {
        sp(context).edit().putBoolean("regist", regist).apply();
    }

    public static String getSessionID(Context context) {
        return sp(context).getString("sessionID", "");
    }

    public static void setSessionID(Context context, String sessionID) {
        sp(context).edit().putString("sessionID", sessionID).apply();
    }

    public static boolean getLoginByWx(Context context) {
        return sp(context).getBoolean("loginByWx", false);
    }

    public static String getWxID(Context context) {
        return sp(context).getString("wxID", "");
    }

    public static String getWxImg(Context context) {
        return sp(context).getString("wxImg", "");
    }

    public void loginOut() {
        sp(mContext).edit().clear().apply();
    }

    public static String createSessionID() {
        return System.currentTimeMillis() + getRandomString(16);
    }

    public static String createWxPayID() {
        return "wx" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + getRandomString(8);
    }

    public static String createZfbPayID() {
        return "zfb" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + getRandomString(8);
    }

    public static String getCurrentTime() {
        return TimeUtils.getCurrentTime();
    }

    public static String getRandomString(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP, Context.MODE_PRIVATE);
    }
}
