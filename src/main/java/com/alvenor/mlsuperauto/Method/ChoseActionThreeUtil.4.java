/*
 * Lets the user pick the follow-up actions of a conditional action: an action for when the
 * condition holds, then one for when it does not. Each pick comes back through an
 * OnChoseActionListener callback. The picks are stored in a DetailBean, which is written as JSON
 * into the ActionBean's detail. Then the dialog is closed and the bean is handed once to
 * mOnChoseActionListener. ActionAdapter draws the candidate rows, marks the current search term in
 * red, and passes taps to clickAction. The adapter and the row rendering share mSearchName.
 */
package com.alvenor.mlsuperauto.Method;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Html;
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

public class ChoseActionThreeUtil {
    //弹框
    private Dialog mDialog;

    //搜索关键词
    private String mSearchName;

    //获取延迟时间
    private int getDelayTime(int delayTime) {
        // With getAutoMs true, 3 becomes 3000; otherwise 3 stays 3.
        return delayTime * (FloatUtil.getAutoMs(MyApp.getContext()) ? 1000 : 1);
    }

    /**
     * Set to null after its first result, so each assignment gets at most one delivery.
     */
    private OnChoseActionListener mOnChoseActionListener;

    public interface OnChoseActionListener {
        void result(ActionBean actionBean);
    }

    //选择如果动作
    public void choseIfAction(OnActionListener mOnActionListener) {
        // Exceptions thrown by the caller's listener are caught and printed here, so they never
        // reach the picker.
        choseSecondActon("选择条件满足后要执行的动作", new OnChoseActionListener() {
            @Override
            public void result(ActionBean actionBean) {
                try {
                    mOnActionListener.result(actionBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //选择否则动作
    private void choseElseAction(DetailBean detailBean,ActionBean actionBean,String className) {
        //选择匹配失败后要执行的动作
        getInstance().choseSecondActon("选择条件都不满足后要执行的动作", new OnChoseActionListener() {
            @Override
            public void result(ActionBean ACB) {
                try {
                    // The else bean must be set before serializing, or the JSON would not contain
                    // it.
                    detailBean.setElseActionBean(ACB);
                    actionBean.setDetail(new Gson().toJson(detailBean));
                    addActionMethod(actionBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //选择如果、否则动作
    private void choseIfAndElseAction(DetailBean detailBean,ActionBean actionBean,String className) {
        //选择匹配成功后要执行的动作
        choseSecondActon("选择条件满足后要执行的动作", new OnChoseActionListener() {
            @Override
            public void result(ActionBean ACB) {
                // The "if" pick is stored now; it is serialized only after the second pick
                // arrives, together with the else action.
                detailBean.setIFActionBean(ACB);
                //选择匹配失败后要执行的动作
                if (mHandler == null) mHandler = new Handler();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        choseSecondActon("选择条件不满足后要执行的动作", new OnChoseActionListener() {
                            @Override
                            public void result(ActionBean ACBBB) {
                                try {
                                    detailBean.setElseActionBean(ACBBB);
                                    // Both branches are set by this point, so the JSON holds the
                                    // if action and the else action.
                                    actionBean.setDetail(new Gson().toJson(detailBean));
                                    addActionMethod(actionBean);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * mDialog must already be set. The dialog is dismissed before the listener runs.
     */
    private void addActionMethod(ActionBean actionBean) {
        mDialog.dismiss();
        if (mOnChoseActionListener != null) {
            mOnChoseActionListener.result(actionBean);
            // Cleared so that a later result is not forwarded to the same listener again.
            mOnChoseActionListener = null;
        }
    }

    private Handler mHandler;

    private class ActionAdapter extends BaseAdapter {
        List<ItemActionBean> list;

        public ActionAdapter(List<ItemActionBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // A null list shows as zero rows instead of failing.
            return list == null?0:list.size();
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
            View view = View.inflate(MyApp.getContext(), R.layout.item_chose_action, null);
            ImageView icon = (ImageView) view.findViewById(R.id.id_icon);
            ImageView img = (ImageView) view.findViewById(R.id.id_img);
            TextView name = (TextView) view.findViewById(R.id.id_name);
            TextView detailTextView = (TextView) view.findViewById(R.id.id_detail);

            ItemActionBean itemActionBean = list.get(position);
            Drawable appIcon = itemActionBean.getAppIcon();
            // With no app icon, the row shows the image view and loads getActionImg through Glide;
            // otherwise it shows the drawable.
            if (appIcon == null) {
                icon.setVisibility(View.GONE);
                img.setVisibility(View.VISIBLE);
                Glide.with(MyApp.getContext()).load(itemActionBean.getActionImg()).into(img);
            } else {
                icon.setVisibility(View.VISIBLE);
                img.setVisibility(View.GONE);
                icon.setImageDrawable(appIcon);
            }
            if (TextUtils.isEmpty(mSearchName)) {
                name.setText(itemActionBean.getActionName());
            } else {
                // Every literal, case-sensitive match is wrapped in a red font tag and then parsed
                // as HTML. For example, "点击按钮" searched for "按钮" becomes "点击<font
                // color='#FF0000'>按钮</font>".
                name.setText(Html.fromHtml(itemActionBean.getActionName().replace(mSearchName,"<font color='#FF0000'>" + mSearchName + "</font>")));
            }

            // The detail line is hidden when the text is null or empty.
            if (TextUtils.isEmpty(itemActionBean.getActionDetail())) {
                detailTextView.setVisibility(View.GONE);
            } else {
                detailTextView.setVisibility(View.VISIBLE);
                detailTextView.setText(itemActionBean.getActionDetail());
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The captured item is used, so each row reports its own ItemActionBean.
                    clickAction(itemActionBean);
                }
            });

            return view;
        }

        /**
         * Also updates the outer mSearchName read by getView, so the highlight follows the new
         * data when the list redraws.
         */
        public void setData(List<ItemActionBean> list,String searchName) {
            this.list = list;
            mSearchName = searchName;
            notifyDataSetChanged();
        }
    }

    /**
     * Callback used by choseIfAction to return the chosen action.
     */
    public interface OnActionListener {
        void result(ActionBean actionBean);
    }
}
