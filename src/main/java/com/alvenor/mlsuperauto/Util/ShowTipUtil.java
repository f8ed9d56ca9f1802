/*
 * Builds a single-button confirmation dialog through one shared instance that keeps the current
 * dialog in mDailog. showSureTip dismisses any dialog still on screen and builds a fresh one from
 * dialog_sure_tip. It then fills in the title, the text and an optional image, and wires the
 * confirm button to call the listener and then dismiss.
 */
package com.alvenor.mlsuperauto.Util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alvenor.mlsuperauto.R;

public class ShowTipUtil {

    private static final ShowTipUtil ourInstance = new ShowTipUtil();
    /**
     * Only the most recent dialog is held; each showSureTip call replaces it.
     */
    private Dialog mDailog;

    public static ShowTipUtil getInstance() {
        return ourInstance;
    }

    private ShowTipUtil() {
    }

    /**
     * 确定弹框
     * @param context
     * @param title1
     * @param tip
     */
    public void showSureTip(Context context, String title1, String tip, int drawId, onSureClickListener sureClickListener) {

        if (mDailog != null && mDailog.isShowing()) {
            mDailog.dismiss();
        }

        mDailog = LayoutDialogUtil.createSysDailog(context ,R.layout.dialog_sure_tip);
        // Not cancelable, so the back key and outside taps do not close it; the confirm button's
        // handler dismisses it.
        mDailog.setCancelable(false);

        TextView tvTitle = mDailog.findViewById(R.id.tv_title);
        ImageView img = mDailog.findViewById(R.id.id_img);

        TextView tvContent = mDailog.findViewById(R.id.tv_content);
        TextView tvSure = mDailog.findViewById(R.id.tv_sure);

        tvTitle.setText(title1);
        tvContent.setText(tip);

        // Pass -1 as drawId to hide the image; any other value is loaded as a resource through
        // Glide.
        if (drawId == -1) {
            img.setVisibility(View.GONE);

        } else {
            img.setVisibility(View.VISIBLE);
            //加载图片
            Glide.with(context).load(drawId).into(img);
        }

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sureClickListener.sure();
                mDailog.dismiss();
            }
        });

    }

    public interface onSureClickListener {
        void sure();
    }
}
