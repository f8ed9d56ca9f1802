/*
 * Builds the picker flow for conditional actions. The user chooses the follow-up actions for the
 * "met" and "not met" cases, and the code stores them in a DetailBean. That DetailBean is
 * serialized with Gson into the ActionBean's detail, and the ActionBean is handed to the stored
 * OnChoseActionListener. The if-and-else path chains two choseSecondActon prompts, the second
 * posted through a Handler. ActionAdapter renders the candidate ItemActionBean rows, highlighting
 * the current search term, and forwards clicks to clickAction.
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

public class ChoseActionFourUtil {


    private Dialog mDialog;
    /**
     * Delivered once by addActionMethod and then cleared, so later completions in the same session
     * report nothing.
     */
    private OnChoseActionListener mOnChoseActionListener;
    /**
     * Written by ActionAdapter.setData. When it is non-empty, getView highlights each occurrence
     * of it in the row names.
     */
    private String mSearchName;


    /**
     * Scales by 1000 when FloatUtil.getAutoMs returns true and leaves the value unchanged
     * otherwise. For example, 3 becomes 3000 in the first case and 3 in the second.
     */
    private int getDelayTime(int time) {
        return time * (FloatUtil.getAutoMs(MyApp.getContext()) ? 1000 : 1);
    }

    public interface OnActionListener {
        void result(ActionBean bean);
    }

    /**
     * Only the else branch is chosen here. The picked action is stored as the else action and the
     * whole DetailBean is re-serialized before delivery, so any if action already set on
     * detailBean is kept.
     */
    private void choseElseAction(DetailBean detailBean, ActionBean actionBean, String title) {
        getInstance().choseSecondActon("选择条件都不满足后要执行的动作", new OnChoseActionListener() {
            @Override
            public void result(ActionBean bean) {
                try {
                    detailBean.setElseActionBean(bean);
                    actionBean.setDetail(new Gson().toJson(detailBean));
                    addActionMethod(actionBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The result goes straight to the caller's listener, not through addActionMethod. The dialog
     * is therefore not dismissed here and mOnChoseActionListener is left in place.
     */
    public void choseIfAction(OnActionListener onActionListener) {

        choseSecondActon("选择条件满足后要执行的动作", new OnChoseActionListener() {
            @Override
            public void result(ActionBean bean) {
                try {
                    onActionListener.result(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Created lazily on the thread that first receives an if result and reused after that.
     */
    private Handler mHandler;

    private void choseIfAndElseAction(DetailBean detailBean, ActionBean actionBean, String title) {
        choseSecondActon("选择条件满足后要执行的动作", new OnChoseActionListener() {
            @Override
            public void result(ActionBean bean) {
                detailBean.setIFActionBean(bean);
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                // Posting defers the second prompt to a later pass of the message loop, so it
                // opens only after the first result callback has returned.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        choseSecondActon("选择条件不满足后要执行的动作", new OnChoseActionListener() {
                            @Override
                            public void result(ActionBean bean) {
                                try {
//设置了if和else
                                    detailBean.setElseActionBean(bean);
                                    // Serialization happens only after both branches are set, so
                                    // the stored detail always holds both the if and the else
                                    // action.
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
     * Closes the dialog before notifying, then clears the listener so that a repeated call does
     * not deliver the same action twice.
     */
    private void addActionMethod(ActionBean actionBean) {
        mDialog.dismiss();
        if (mOnChoseActionListener != null) {
            mOnChoseActionListener.result(actionBean);
            mOnChoseActionListener = null;
        }
    }

    private class ActionAdapter extends BaseAdapter {

        List<ItemActionBean> list;

        public ActionAdapter(List<ItemActionBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so the list shows no rows rather than failing.
            return list == null ? 0 : list.size();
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
            // A fresh row is inflated on every call and the recycled convertView is ignored.
            convertView = View.inflate(MyApp.getContext(), R.layout.item_chose_action, null);
            ImageView iconView = convertView.findViewById(R.id.id_icon);
            ImageView imgView = convertView.findViewById(R.id.id_img);
            TextView nameView = convertView.findViewById(R.id.id_name);
            TextView detailView = convertView.findViewById(R.id.id_detail);

            final ItemActionBean itemActionBean = list.get(position);
            // A row shows either the app icon drawable or, when there is none, the action image
            // loaded through Glide, and hides the other view.
            if (itemActionBean.getAppIcon() == null) {
                iconView.setVisibility(View.GONE);
                imgView.setVisibility(View.VISIBLE);

                Glide.with(MyApp.getContext()).load(itemActionBean.getActionImg()).into(imgView);

            } else {
                iconView.setVisibility(View.VISIBLE);
                imgView.setVisibility(View.GONE);
                iconView.setImageDrawable(itemActionBean.getAppIcon());
            }
            if (TextUtils.isEmpty(mSearchName)) {
                nameView.setText(itemActionBean.getActionName());
            } else {
                // Every exact match of the search term is wrapped in a red font tag and rendered
                // as HTML. For example, searching "open" in "open app" gives "<font
                // color='#FF0000'>open</font> app".
                nameView.setText(Html.fromHtml(itemActionBean.getActionName().replace(mSearchName, "<font color='#FF0000'>" + mSearchName + "</font>")));
            }
            // The detail line collapses when it is empty, so short rows take no extra height.
            if (TextUtils.isEmpty(itemActionBean.getActionDetail())) {
                detailView.setVisibility(View.GONE);
            } else {
                detailView.setVisibility(View.VISIBLE);
                detailView.setText(itemActionBean.getActionDetail());
            }
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickAction((itemActionBean));
                }
            });
            return convertView;
        }

        /**
         * The search term is stored on the outer class because getView reads mSearchName, and the
         * refresh redraws every row with the new highlight.
         */
        public void setData(List<ItemActionBean> list, String name) {
            this.list = list;
            mSearchName = name;
            notifyDataSetChanged();
        }
    }

    public interface OnChoseActionListener {
        void result(ActionBean actionBean);
    }
}
