/*
 * Shows a list of actions for the user to pick from and hands the finished ActionBean to one
 * listener. For conditional actions it opens ChoseActionThreeUtil pickers for the branch actions
 * and stores each chosen branch on a DetailBean. It then writes that DetailBean as JSON into the
 * action's detail, dismisses the dialog and notifies the listener. The adapter sets mSearchName,
 * and getView reads it to highlight matches. The "if" branch is always chosen before the "else"
 * branch.
 */
package com.alvenor.mlsuperauto.Method;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.alvenor.mlsuperauto.ActionDetailBean.DetailBean;
import com.alvenor.mlsuperauto.App.MyApp;
import com.alvenor.mlsuperauto.Bean.ItemActionBean;
import com.alvenor.mlsuperauto.Bean.SQL.ActionBean;
import com.alvenor.mlsuperauto.R;
import com.yhao.floatwindow.FloatUtil;
import java.util.List;

public class ChoseActionSecondUtil {
    private Dialog mDialog;
    private Handler mHandler;
    /**
     * Cleared after the first result, so each selection reaches the caller at most once.
     */
    private OnChoseActionListener mOnChoseActionListener;
    /**
     * Written by ActionAdapter.setData and read by getView, so highlighting always follows the
     * most recent filter.
     */
    private String mSearchName;

    public interface OnChoseActionListener {
        void result(ActionBean actionBean);
    }

    /**
     * Converts the configured delay to milliseconds: when FloatUtil.getAutoMs is true, the value
     * is in seconds (3 becomes 3000); otherwise it is returned unchanged.
     */
    private int getDelayTime(int speadMs){
        return speadMs * (FloatUtil.getAutoMs(MyApp.getContext()) ? 1000 : 1);
    }

    /**
     * Used when only a fallback branch is needed. An exception from serialization or the listener
     * is printed and swallowed.
     */
    private void choseElseAction(DetailBean detailBean, ActionBean actionBean, String actionName){
        //判断条件都不满足的动作
        ChoseActionThreeUtil.getInstance().choseSecondActon("(第二层)选择条件都不满足后要执行的动作", new ChoseActionThreeUtil.OnChoseActionListener() {
            @Override
            public void result(ActionBean elseActionBean) {
                try {
                    detailBean.setElseActionBean(elseActionBean);
                    actionBean.setDetail(new Gson().toJson(detailBean));
                    addActionMethod(actionBean);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Chains two pickers: the chosen "if" action is stored first, and only then is the "else"
     * picker opened. The else callback finishes the action in the same way as choseElseAction.
     */
    private void choseIfAndElseAction(DetailBean detailBean, ActionBean actionBean, String actionName){
        //先选择执行的方法
        ChoseActionThreeUtil.getInstance().choseSecondActon("(第二层)选择条件满足后要执行的动作", new ChoseActionThreeUtil.OnChoseActionListener() {
            @Override
            public void result(ActionBean ifActionBean) {
                detailBean.setIFActionBean(ifActionBean);
                // Created lazily, so the Handler binds to the Looper of the thread running this
                // callback.
                if(mHandler == null){
                    mHandler = new Handler();
                }
                // Posting lets the first picker's callback return before the second picker is
                // shown, so the two dialogs do not overlap.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        //判断条件都不满足的动作
                        ChoseActionThreeUtil.getInstance().choseSecondActon("(第二层)选择条件不满足后要执行的动作", new ChoseActionThreeUtil.OnChoseActionListener() {
                            @Override
                            public void result(ActionBean elseActionBean) {
                                try {
                                    detailBean.setElseActionBean(elseActionBean);
                                    actionBean.setDetail(new Gson().toJson(detailBean));
                                    addActionMethod(actionBean);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    private void addActionMethod(ActionBean actionBean){
        // mDialog must already be assigned. The dialog is closed before the listener runs, so the
        // listener can open another UI.
        mDialog.dismiss();
        if(mOnChoseActionListener != null){
            mOnChoseActionListener.result(actionBean);
            mOnChoseActionListener = null;
        }
    }

    private class ActionAdapter extends BaseAdapter{

        List<ItemActionBean> list;

        public ActionAdapter(List<ItemActionBean> list){
            this.list = list;
        }

        /**
         * Updates the shared search text along with the list, so rows rebuilt by
         * notifyDataSetChanged highlight the new term.
         */
        public void setData(List<ItemActionBean> list, String searchName) {
            this.list = list;
            mSearchName = searchName;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list is shown as an empty list instead of throwing an exception.
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            // Rows read from list by position, and clicks are bound per row, so the item and id
            // are never needed.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call, and convertView is ignored.
            View view = View.inflate(MyApp.getContext(), R.layout.item_chose_action, null);
            ImageView imgIcon = view.findViewById(R.id.id_icon);
            ImageView img = view.findViewById(R.id.id_img);
            TextView tvName = view.findViewById(R.id.id_name);
            TextView tvDetail = view.findViewById(R.id.id_detail);

            ItemActionBean itemActionBean = list.get(position);
            Drawable appIcon = itemActionBean.getAppIcon();
            // Rows without an app icon load getActionImg through Glide into the second ImageView
            // instead.
            if(appIcon == null){
                imgIcon.setVisibility(View.GONE);
                img.setVisibility(View.VISIBLE);
                Glide.with(MyApp.getContext()).load(itemActionBean.getActionImg()).into(img);
            }else {
                imgIcon.setVisibility(View.VISIBLE);
                img.setVisibility(View.GONE);
                imgIcon.setImageDrawable(appIcon);
            }

            if(TextUtils.isEmpty(mSearchName)) {
                tvName.setText(itemActionBean.getActionName());
            }else {
                // Every literal occurrence is wrapped in red. With search "打开", the name "打开应用"
                // becomes "<font color='#FF0000'>打开</font>应用".
                String nameHtml = itemActionBean.getActionName()
                        .replace(mSearchName, "<font color='#FF0000'>" + mSearchName + "</font>");
                Spanned text = Html.fromHtml(nameHtml);
                tvName.setText(text);
            }
            if(TextUtils.isEmpty(itemActionBean.getActionDetail())){
                tvDetail.setVisibility(View.GONE);
            }else {
                tvDetail.setVisibility(View.VISIBLE);
                tvDetail.setText(itemActionBean.getActionDetail());
            }
            // The listener captures this row's item, so a click always refers to the row that was
            // tapped.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickAction(itemActionBean);
                }
            });
            return view;
        }
    }
}
