/*
 * Acts on the text of a scanned QR code. Text that parses as a ZxingBean of type ZXING_TYPE_AUTO
 * triggers a download of the named file through ShareSDKPro, with a toast for the outcome. Any
 * other type, or text that is not such JSON, is shown in a dialog from which it can be copied.
 */
package com.alvenor.mlsuperauto.Share;

import android.content.Context;

import com.google.gson.Gson;
import com.alvenor.mlsuperauto.Bean.ZxingBean;
import com.alvenor.mlsuperauto.inteface.OnBasicListener;
import com.alvenor.mlsuperauto.Util.LayoutDialogUtil;
import com.syvolin.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

/**
 * 介绍:处理二维码
 */
public class ZxingUtils {


    public static ZxingUtils getInstance() {
        return ourInstance;
    }

    private ZxingUtils() {
    }

    private static final ZxingUtils ourInstance = new ZxingUtils();

    public void reslove(Context context, String result) {
        try {
            // Text that is not JSON makes Gson throw, and a null type makes the string switch
            // throw a NullPointerException; both land in the catch and show the raw text.
            ZxingBean zxingBean = new Gson().fromJson(result, ZxingBean.class);
            if (zxingBean != null) {
                switch (zxingBean.getType()) {
                    case "ZXING_TYPE_USER":
                        showZxingResult(context,result);
                        break;
                    case "ZXING_TYPE_AUTO":
                        ShareSDKPro.getInstance().downFile(context, zxingBean.getFileName(), null, new OnBasicListener() {
                            @Override
                            public void result(boolean success, String message) {
                                if (success) {
                                    ToastUtil.success("数据下载成功！");
                                } else {
                                    ToastUtil.err("数据下载失败！");
                                }
                            }
                        });
                        break;
                    default:
                        showZxingResult(context,result);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            showZxingResult(context,result);
        }
    }

    /**
     * Shows the raw scan text, and when the dialog reports sure, copies it with
     * ActionNormalSDK.setCopyText.
     */
    private void showZxingResult(Context context,String result) {
        LayoutDialogUtil.showSureDialog(context, true, "二维码结果", result, true, true, "返回", "复制结果", new LayoutDialogUtil.OnResultClickListener() {
            @Override
            public void result(boolean sure) {
                if (sure) {
                    ActionNormalSDK.getInstance().setCopyText(context,result);
                }
            }
        });
    }
}
