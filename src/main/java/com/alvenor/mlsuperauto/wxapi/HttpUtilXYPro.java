/*
 * Client for a remote user and order service that keeps a device-bound account and a single active
 * session. Every call wraps its payload with getRealPostBean, serializes it with Gson, passes it
 * through AesUtilHttp.set3DesString and posts it with OkHttpUtils; replies are checked for errcode
 * 1 and unwrapped with getRealResBean. regist creates the account, stores a fresh session id
 * locally and then writes it to the server through editUser as last_dev. findUserBean later
 * compares the server's last_dev with the local session id to grant VIP or force a logout. wxPay
 * and zfbPay first run registAgain, then place an order and hand the result to WeChat Pay or to
 * the caller.
 */
package com.alvenor.mlsuperauto.wxapi;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.alvenor.mlsuperauto.AD.ADSDK;
import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.inteface.OnBasicListener;
import com.alvenor.mlsuperauto.R;
import com.alvenor.mlsuperauto.Util.LogUtil;
import com.alvenor.mlsuperauto.wxapi.Bean.AliPayResBean;
import com.alvenor.mlsuperauto.wxapi.Bean.BasicPostBean;
import com.alvenor.mlsuperauto.wxapi.Bean.BasicResBean;
import com.alvenor.mlsuperauto.wxapi.Bean.FindUserBean;
import com.alvenor.mlsuperauto.wxapi.Bean.PayBean;
import com.alvenor.mlsuperauto.wxapi.Bean.PayResBean;
import com.alvenor.mlsuperauto.wxapi.Bean.RegistBean;
import com.alvenor.mlsuperauto.wxapi.Bean.SetWxIDBean;
import com.alvenor.mlsuperauto.wxapi.Bean.UserBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

public class HttpUtilXYPro {

    private static final String TAG = "ShareSDKPro";

    /**
     * Base address for every endpoint below; it can be replaced at launch through the pay.url
     * system property, and each path is appended directly, so the value must end with a slash.
     */
    public static final String URL = System.getProperty("pay.url", "https://www.paysvc.example/");

    /**
     * Returns the one shared instance; the class keeps no fields of its own, so all state lives in
     * YYPaySDK and MyApp.
     */
    public static HttpUtilXYPro getInstance() {
        return ourInstance;
    }

    /**
     * Created eagerly during class initialization, before getInstance can be reached.
     */
    private static final HttpUtilXYPro ourInstance = new HttpUtilXYPro();

    /**
     * Private so that the static instance is the only one.
     */
    private HttpUtilXYPro() {

    }

    /* 注册设备用户：成功后生成新的sessionID，并作为last_dev写回服务器 */
    public void regist(String registType, OnBasicListener onBasicListener) {
        // Registration record describing this device and app; most bind fields are sent as empty
        // strings and only the Wx id and image come from stored login data.
        RegistBean registBean = new RegistBean();
        // The device id read through PhoneUtil is the key the server uses; findUserBean and
        // editUser look the user up by the same value.
        registBean.setDev_id(PhoneUtil.getIMEI(MyApp.getContext()));
        registBean.setDev_type(registType);
        registBean.setDev_brand(PhoneUtil.getBrand());
        registBean.setDev_model(PhoneUtil.getModel());
        registBean.setDev_os(PhoneUtil.getSystemVersion());
        // Screen size sent as width*height, for example 1080 and 1920 give "1080*1920".
        registBean.setDev_size(MyApp.mWidth + "*" + MyApp.mHeight);
        registBean.setRegist_type("app");
        registBean.setBind_app_name("" + MyApp.getContext().getString(R.string.app_name));
        registBean.setBind_pack_name(MyApp.getContext().getPackageName());
        registBean.setBind_app_version(PhoneUtil.getAPPVersionName());
        registBean.setBind_app_store("");
        registBean.setBind_admin_id("");
        registBean.setBind_admin_name("");
        registBean.setBind_phone("");
        // Concatenating with "" turns a null Wx id into the text "null" rather than sending a JSON
        // null.
        registBean.setBind_wx_id("" + YYPaySDK.getWxID(MyApp.getContext()));
        registBean.setBind_email("");
        registBean.setUser_name(PhoneUtil.getModel());
        registBean.setUser_password("");
        registBean.setUser_img_url("" + YYPaySDK.getWxImg(MyApp.getContext()));
        //Head这个得写在body外面
        BasicPostBean postBean = getRealPostBean(registBean);
        final Gson gson = new Gson();
        final String jsonBody = gson.toJson(postBean);
        LogUtil.d(TAG, "开始注册：" + jsonBody);
        // The JSON envelope is encrypted as a whole before posting, so the server sees only the
        // ciphertext.
        OkHttpUtils
                .postString()
                .url(URL + "xypro/api/user/regist")
                .content(AesUtilHttp.set3DesString(jsonBody))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                             @Override
                             public void onError(Call call, Exception e) {
                                 LogUtil.d(TAG, "注册失败：" + e.getMessage());
                                 if (onBasicListener != null) {
                                     onBasicListener.result(false, "网络连接失败！");
                                 }
                                 e.printStackTrace();
                             }

                             @Override
                             public void onResponse(String response) {
                                 LogUtil.d(TAG, "注册结果：" + response);
                                 if (!TextUtils.isEmpty(response)) {
                                     // Only the envelope fields are read here; the user data is
                                     // not needed to decide success.
                                     BasicResBean basicResBean = new Gson().fromJson(response, BasicResBean.class);
                                     if (basicResBean.getErrcode() == 1) {
                                         //注册成功
                                         LogUtil.d(TAG, "注册结果11：" + response);
                                         // Steps run in this order on purpose: the user is marked
                                         // registered and a new session id is saved locally before
                                         // editUser sends it, so that a later findUserBean finds
                                         // last_dev equal to the local session id.
                                         YYPaySDK.setUserHasRegist(MyApp.getContext(), true);
                                         String createID = YYPaySDK.createSessionID();
                                         YYPaySDK.setSessionID(MyApp.getContext(), createID);
                                         Log.d(TAG, "sessionID==" + createID);
                                         // The caller is told true whatever editUser reports, but
                                         // only once editUser calls back, which happens on a
                                         // network error or on errcode 1; with an empty reply or
                                         // another errcode from the edit, this listener is never
                                         // reached.
                                         editUser("last_dev", YYPaySDK.getSessionID(MyApp.getContext()), new OnBasicListener() {
                                             @Override
                                             public void result(boolean isSucc, String msg) {
                                                 if (onBasicListener != null) {
                                                     onBasicListener.result(true, "");
                                                 }
                                             }
                                         });

                                     } else {
                                         //注册失败
                                         LogUtil.d(TAG, "注册结果22：" + response);
                                         // Server-side refusal forwards the server's errmsg to the
                                         // caller.
                                         if (onBasicListener != null) {
                                             onBasicListener.result(false, basicResBean.getErrmsg());
                                         }
                                     }
                                 } else {
                                     // An empty body counts as a failure with its own message.
                                     LogUtil.d(TAG, "注册结果33：" + response);
                                     if (onBasicListener != null) {
                                         onBasicListener.result(false, "返回数据为空！");
                                     }
                                 }
                             }
                         }

                );
    }

    public void registOther() {

    }

    /* 重新查询的逻辑是：1.微信登录并且wx不为空，就对比last_dev 2.否则先判断机型是否相同，再对比last_dev */

    public void findUserBean(OnBasicListener vipBasicListener, OnOffLine offLine) {
        // Looks the user up by the device id (flagName dev_id) and uses the reply to set the local
        // VIP flag and detect whether another device has taken over the session.
        FindUserBean findUserBean = new FindUserBean();
        findUserBean.setFlagName("dev_id");
        findUserBean.setFlagValue(PhoneUtil.getIMEI(MyApp.getContext()));
        BasicPostBean postBean = getRealPostBean(findUserBean);
        final Gson gson = new Gson();
        final String jsonBody = gson.toJson(postBean);
        LogUtil.d(TAG, "开始查询：" + jsonBody);
        OkHttpUtils
                .postString()
                .url(URL + "xypro/api/user/searchone")
                .content(AesUtilHttp.set3DesString(jsonBody))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                             @Override
                             public void onError(Call call, Exception e) {
                                 LogUtil.d(TAG, "查询失败：" + e.getMessage());
                                 if (vipBasicListener != null) {
                                     vipBasicListener.result(false, "网络连接失败！");
                                 }
                                 e.printStackTrace();
                             }

                             @Override
                             public void onResponse(String response) {
                                 LogUtil.d(TAG, "查询结果：" + response);
                                 if (!TextUtils.isEmpty(response)) {

                                     BasicResBean basicResBean = new Gson().fromJson(response, BasicResBean.class);

                                     // Only errcode 1 goes on to read the user data; any other
                                     // code reports "请求失败" without touching the local VIP flag.
                                     if (basicResBean.getErrcode() == 1) {


                                         // The data part of the envelope is unwrapped into a
                                         // UserBean; getRealResBean returns null when that parse
                                         // fails.
                                         UserBean userBean = getRealResBean(response, UserBean.class);
                                         Log.d(TAG, "sessionID=0000=" + userBean.getLast_dev());
                                         try {

                                             // Decision table: a VIP logged in by Wx with a stored
                                             // Wx id keeps VIP only if last_dev equals the local
                                             // session id; a VIP on another login path must first
                                             // match the device model and then the same session
                                             // check; a non-VIP is always set false and only
                                             // checked for having been replaced.
                                             int isVip = userBean.getIs_vip();
                                             String model = "" + userBean.getDev_model();
                                             if(isVip==1){
                                                 //当前是vip 判断是否是该设备
                                                 if (YYPaySDK.getLoginByWx(MyApp.getContext()) && !TextUtils.isEmpty(YYPaySDK.getWxID(MyApp.getContext()))) {
                                                     String lastDev= userBean.getLast_dev();
                                                     if(!TextUtils.isEmpty(lastDev)){
                                                         //不为空 就判断匹配
                                                         if (lastDev.equals(YYPaySDK.getSessionID(MyApp.getContext()))) {
                                                             //匹配点击注册时生成的sessionId
                                                             YYPaySDK.setVip(MyApp.getContext(), true);
                                                         } else {
                                                             // A non-matching session means another device
                                                             // registered later: VIP is cleared, the user is
                                                             // logged out and offLine is told true.
                                                             YYPaySDK.setVip(MyApp.getContext(), false);
                                                             YYPaySDK.getInstance().loginOut();
                                                             if (offLine != null) {
                                                                 offLine.result(true);
                                                             }
                                                         }
                                                     }else{
                                                         // An empty last_dev clears VIP without logging out
                                                         // or raising offLine.
                                                         YYPaySDK.setVip(MyApp.getContext(), false);
                                                     }
                                                     // The VIP end time is stored whether or not the
                                                     // session matched.
                                                     YYPaySDK.setOffTime(MyApp.getInstance(),userBean.getVip_end_time());
                                                 } else if (model.equals(PhoneUtil.getModel())) {
                                                     //判断是否同一个机型
                                                     //1.是同一个机型
                                                     String lastDev=userBean.getLast_dev();
                                                     // Same session check as the Wx branch, reached only
                                                     // when the server's model equals this phone's model.
                                                     if(!TextUtils.isEmpty(lastDev)){
                                                         //不为空 就判断匹配
                                                         if (lastDev.equals(YYPaySDK.getSessionID(MyApp.getContext()))) {
                                                             //匹配点击注册时生成的sessionId
                                                             YYPaySDK.setVip(MyApp.getContext(), true);
                                                         } else {
                                                             YYPaySDK.setVip(MyApp.getContext(), false);
                                                             YYPaySDK.getInstance().loginOut();
                                                             if (offLine != null) {
                                                                 offLine.result(true);
                                                             }
                                                         }
                                                     }else{
                                                         YYPaySDK.setVip(MyApp.getContext(), false);
                                                     }
                                                     YYPaySDK.setOffTime(MyApp.getInstance(),userBean.getVip_end_time());
                                                 } else {
                                                     //2.不是同一个机型
                                                     YYPaySDK.setVip(MyApp.getContext(), false);
                                                 }

                                             }else{
                                                 // A non-VIP account never gets VIP here, even if the
                                                 // session matches.
                                                 YYPaySDK.setVip(MyApp.getContext(), false);
                                                 //没开通vip 在其他端登录也弹窗
                                                 //判断是否被踢 当前的sessionID和最后登录端的标志符进行对比
                                                 String lastDev=userBean.getLast_dev();
                                                 if(!TextUtils.isEmpty(lastDev)){
                                                     //不为空 就判断匹配
                                                     if (!lastDev.equals(YYPaySDK.getSessionID(MyApp.getContext()))) {
                                                         //不是当前的登录端
                                                         if(offLine!=null){
                                                             // In this branch the logout happens only when an
                                                             // offLine listener was given; with null the user
                                                             // stays logged in although the session no longer
                                                             // matches.
                                                             YYPaySDK.getInstance().loginOut();
                                                             offLine.result(true);
                                                         }
                                                     }
                                                 }
                                             }

                                             // Reached after any of the branches above, so true
                                             // means the lookup was processed, not that the user
                                             // is VIP; an exception inside the block is caught and
                                             // this call is skipped.
                                             if (vipBasicListener != null) {
                                                 vipBasicListener.result(true, "");
                                             }
                                         } catch (Exception e) {
                                             e.printStackTrace();
                                         }
                                     } else {
                                         //查询失败
                                         if (vipBasicListener != null) {
                                             // Non-1 errcode and an empty reply both report the
                                             // same failure text.
                                             vipBasicListener.result(false, "请求失败");
                                         }
                                     }

                                 } else {
                                     if (vipBasicListener != null) {
                                         vipBasicListener.result(false, "请求失败");
                                     }
                                 }
                             }
                         }

                );

    }

    public void editUser(String setName, String wxID, OnBasicListener onBasicListener) {
        // Updates one field of the user found by device id: flagName names the field and flagValue
        // carries the new value, which regist uses to write last_dev.
        SetWxIDBean findUserBean = new SetWxIDBean();
        findUserBean.setDev_id(PhoneUtil.getIMEI(MyApp.getContext()));
        findUserBean.setFlagName(setName);
        findUserBean.setFlagValue(wxID);
        BasicPostBean postBean = getRealPostBean(findUserBean);
        final Gson gson = new Gson();
        final String jsonBody = gson.toJson(postBean);
        LogUtil.d(TAG, "修改用户信息：" + jsonBody);
        OkHttpUtils
                .postString()
                .url(URL + "xypro/api/user/edit")
                .content(AesUtilHttp.set3DesString(jsonBody))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                             @Override
                             public void onError(Call call, Exception e) {
                                 LogUtil.d(TAG, "修改失败：" + e.getMessage());
                                 if (onBasicListener != null) {
                                     onBasicListener.result(false, "网络请求失败！");
                                 }
                                 e.printStackTrace();
                             }

                             @Override
                             public void onResponse(String response) {
                                 LogUtil.d(TAG, "修改结果：" + response);
                                 // The listener is called with true on errcode 1 and with false on
                                 // a network error; an empty reply or another errcode is only
                                 // logged and the listener gets no call.
                                 if (!TextUtils.isEmpty(response)) {
                                     BasicResBean basicResBean = new Gson().fromJson(response, BasicResBean.class);
                                     if (basicResBean.getErrcode() == 1) {
                                         //操作成功
                                         if (onBasicListener != null) {
                                             onBasicListener.result(true, "");
                                         }
                                     } else {
                                         //操作失败
                                         LogUtil.d(TAG, "修改失败：" + basicResBean.getErrmsg());
                                     }
                                 }
                             }
                         }

                );


    }

    /**
     * Registers again with type "wx" when the stored login flag says Wx, otherwise "phone", which
     * also renews the session id through regist.
     */
    public void registAgain(OnBasicListener onBasicListener) {
        if (YYPaySDK.getLoginByWx(MyApp.getContext())) {
            //当前是微信登录
            getInstance().regist("wx", new OnBasicListener() {
                @Override
                public void result(boolean isSucc, String msg) {
                    // Both branches forward true and an empty message regardless of the inner
                    // result, so the pay flows always continue to place their order once
                    // registration calls back.
                    if (onBasicListener != null) {
                        onBasicListener.result(true, "");
                    }
                }
            });
        } else {
            getInstance().regist("phone", new OnBasicListener() {
                @Override
                public void result(boolean isSucc, String msg) {
                    if (onBasicListener != null) {
                        onBasicListener.result(true, "");
                    }
                }
            });
        }
    }

    /**
     * Places a WeChat order after re-registration and, on success, opens WeChat Pay; errors are
     * shown as toasts because no listener is taken.
     */
    public void wxPay(String monthNum, String payMoney, String orderRemark) {
        registAgain(new OnBasicListener() {
            @Override
            public void result(boolean isSucc, String msg) {
                // A new order id is made for each attempt, so calling this twice creates two
                // separate orders.
                String orderID = YYPaySDK.createWxPayID();
                // The order carries the same remark in two fields, the pay type "wx", the device
                // id, app name and package, price, month count, a level label built from the month
                // count and the current time.
                PayBean payBean = new PayBean(orderID, orderRemark, orderRemark, "wx", PhoneUtil.getIMEI(MyApp.getContext()), MyApp.getContext().getString(R.string.app_name), MyApp.getContext().getPackageName(), payMoney, monthNum, "会员等级" + monthNum, YYPaySDK.getCurrentTime(), "yichuang", "YOUR_WX_APP_ID");
                BasicPostBean postBean = getRealPostBean(payBean);
                final Gson gson = new Gson();
                final String jsonBody = gson.toJson(postBean);
                LogUtil.d(TAG, "微信付款：" + jsonBody);
                OkHttpUtils
                        .postString()
                        .url(URL + "xypro/api/order/pay")
                        .content(AesUtilHttp.set3DesString(jsonBody))
                        .mediaType(MediaType.parse("application/json; charset=utf-8"))
                        .build()
                        .execute(new StringCallback() {
                                     @Override
                                     public void onError(Call call, Exception e) {
                                         LogUtil.d(TAG, "微信付款失败：" + e.getMessage());
                                         ToastUtil.err("微信付款失败：" + e.getMessage());
                                         e.printStackTrace();
                                     }

                                     @Override
                                     public void onResponse(String response) {
                                         if (!TextUtils.isEmpty(response)) {
                                             BasicResBean basicResBean = new Gson().fromJson(response, BasicResBean.class);
                                             if (basicResBean.getErrcode() == 1) {
                                                 //下单成功，调起微信支付
                                                 PayResBean payResBean = getRealResBean(response, PayResBean.class);
                                                 LogUtil.d(TAG, "本地付款微信签名成功：" + payResBean.getSign());
                                                 PayReq request = new PayReq();
                                                 request.appId = payResBean.getApp_id();
                                                 request.partnerId = payResBean.getParent_id();
                                                 request.prepayId = payResBean.getPrepay_id();
                                                 // The WeChat Pay open SDK expects this fixed package
                                                 // text for app payments.
                                                 request.packageValue = "Sign=WXPay";
                                                 request.nonceStr = payResBean.getNonce_str();
                                                 request.timeStamp = payResBean.getTime_stamp();
                                                 request.sign = payResBean.getSign();
                                                 // Sent through the API object held by YYPaySDK; the
                                                 // payment result arrives later through WeChat's own
                                                 // callback, not here.
                                                 YYPaySDK.getInstance().getApi().sendReq(request);
                                             } else {
                                                 //下单失败
                                                 LogUtil.d(TAG, "微信付款失败：" + basicResBean.getErrmsg());
                                                 ToastUtil.err(basicResBean.getErrmsg());
                                             }
                                         }
                                     }
                                 }

                        );
            }
        });

    }

    /**
     * Places an Alipay order after re-registration and returns the order string through the
     * listener for the caller to hand to the Alipay client.
     */
    public void zfbPay(String monthNum, String payMoney, String orderRemark, final OnBasicListener onBasicListener) {
        registAgain(new OnBasicListener() {
            @Override
            public void result(boolean isSucc, String msg) {
                // Uses its own id generator and the pay type "zfb", otherwise the same order
                // fields as wxPay.
                String orderID = YYPaySDK.createZfbPayID();
                PayBean payBean = new PayBean(orderID, orderRemark, orderRemark, "zfb", PhoneUtil.getIMEI(MyApp.getContext()), MyApp.getContext().getString(R.string.app_name), MyApp.getContext().getPackageName(), payMoney, monthNum, "会员等级" + monthNum, YYPaySDK.getCurrentTime(), "yichuang", "YOUR_ALIPAY_APP_ID");
                BasicPostBean postBean = getRealPostBean(payBean);
                final Gson gson = new Gson();
                final String jsonBody = gson.toJson(postBean);
                LogUtil.d(TAG, "支付宝付款：" + jsonBody);
                OkHttpUtils
                        .postString()
                        .url(URL + "xypro/api/order/pay")
                        .content(AesUtilHttp.set3DesString(jsonBody))
                        .mediaType(MediaType.parse("application/json; charset=utf-8"))
                        .build()
                        .execute(new StringCallback() {
                                     @Override
                                     public void onError(Call call, Exception e) {
                                         LogUtil.d(TAG, "支付宝付款失败：" + e.getMessage());
                                         ToastUtil.err("支付宝付款失败：" + e.getMessage());
                                         e.printStackTrace();
                                     }

                                     @Override
                                     public void onResponse(String response) {
                                         if (!TextUtils.isEmpty(response)) {
                                             LogUtil.d(TAG, "本地付款成功：" + response);
                                             // The reply is read straight into AliPayResBean,
                                             // whose data is the order info string, so
                                             // getRealResBean is not used here.
                                             AliPayResBean aliPayResBean = new Gson().fromJson(response, AliPayResBean.class);
                                             if (aliPayResBean.getErrcode() == 1) {
                                                 //下单成功，返回订单信息
                                                 String orderInfo = aliPayResBean.getData();
                                                 if (onBasicListener != null) {
                                                     // The order info travels in the message argument of
                                                     // the listener on success; on failure that argument
                                                     // holds the server's errmsg instead.
                                                     onBasicListener.result(true, orderInfo);
                                                 }
                                             } else {
                                                 //下单失败
                                                 ToastUtil.err("支付失败：" + aliPayResBean.getErrmsg());
                                                 if (onBasicListener != null) {
                                                     onBasicListener.result(false, aliPayResBean.getErrmsg());
                                                 }
                                             }
                                         }
                                     }
                                 }

                        );
            }
        });

    }


    /**
     * Maps a plain envelope to the listener: errcode 1 gives true, anything else false, each with
     * the server's errmsg; an empty reply calls nothing.
     */
    private void resloveBasicRes(String response, OnBasicListener onBasicListener) {
        if (!TextUtils.isEmpty(response)) {
            BasicResBean basicResBean = new Gson().fromJson(response, BasicResBean.class);
            if (basicResBean.getErrcode() == 1) {
                //请求成功
                if (onBasicListener != null) {
                    onBasicListener.result(true, basicResBean.getErrmsg());
                }
            } else {
                //请求失败
                if (onBasicListener != null) {
                    onBasicListener.result(false, basicResBean.getErrmsg());
                }
            }
        }
    }

    /**
     * Builds the request envelope every call sends: a head with a command code, a 32-character
     * random nonce, the time in milliseconds and a signature over those three, and a body whose
     * data is the given object.
     */
    private BasicPostBean getRealPostBean(Object object) {
        BasicPostBean postBean = new BasicPostBean();
        BasicPostBean.HeadBean headBean = new BasicPostBean.HeadBean();
        // Nonce and time are fresh per request, so two identical payloads still produce different
        // signatures.
        String randomStr = YYPaySDK.getRandomString(32);
        String time = System.currentTimeMillis() + "";
        headBean.setCmd(1001);
        // The sign is computed from the same code, nonce and time that are placed in the head, so
        // the server can recompute it.
        String sign = AesUtilHttp.getSign(1001, randomStr, time);
        headBean.setCmd(1001);
        headBean.setNoncestr(randomStr);
        headBean.setTimestamp(time);
        headBean.setSign(sign);
        postBean.setHead(headBean);
        BasicPostBean.BodyBean bodyBean = new BasicPostBean.BodyBean();
        // The body mirrors the reply format, with errcode 1 and an empty errmsg.
        bodyBean.setErrcode(1);
        bodyBean.setErrmsg("");
        bodyBean.setData(object);
        postBean.setBody(bodyBean);
        return postBean;
    }


    /**
     * Unwraps the data part of a reply into mClass by turning it back into JSON and parsing that
     * again, so one envelope class serves every reply shape.
     */
    public static <T> T getRealResBean(String response, Class<T> mClass) {
        try {
            Gson gson = new Gson();
            BasicResBean basicResBean = gson.fromJson(response, BasicResBean.class);
            // For example a data object of user fields becomes its JSON text here and is then read
            // as UserBean.
            String dataJsonStr = gson.toJson(basicResBean.getData());
            T bean = gson.fromJson(dataJsonStr, mClass);
            return bean;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any parse error yields null, so callers must expect a null bean.
        return null;
    }

    /**
     * Masks a user name for display: the app flag is removed and only the last four characters
     * stay, behind three asterisks.
     */
    public String getUserName(String userName) {
        // replaceAll treats ADSDK.appFlag as a regular expression, so special characters in it act
        // as pattern syntax.
        String s = userName.replaceAll(ADSDK.appFlag, "");
        // For example "abcd123456" gives "***3456", while "12" gives "***12".
        if (s.length() > 4) {
            return "***" + s.substring(s.length() - 4, s.length());
        } else {
            return "***" + s;
        }
    }



    /**
     * Callback that findUserBean uses to report that this device's session was replaced and the
     * user was logged out.
     */
    public interface OnOffLine {
        void result(boolean isOffLine);
    }

}
