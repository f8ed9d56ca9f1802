/*
 * Shows a bottom dialog listing the condition types a user can add to an automation. It then
 * collects that condition's parameters through follow-up prompts and passes the finished IfBean to
 * a listener. One shared instance holds the dialog, the row list and the listener, so each
 * showChoseDialog call replaces the previous dialog and its callback. The flow is showChoseDialog,
 * then ifActionList fills the rows, then a row click reaches clickAction. The text input, and the
 * region picker where needed, follow before the result is delivered.
 */
package com.alvenor.mlsuperauto.Method;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alvenor.mlsuperauto.Activity.AddAutoActivity;
import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.Bean.IfBean;
import com.alvenor.mlsuperauto.Bean.ItemActionBean;
import com.alvenor.mlsuperauto.R;
import com.alvenor.mlsuperauto.Util.Constants;
import com.alvenor.mlsuperauto.Util.EditDialogUtil;
import com.alvenor.mlsuperauto.Util.LayoutDialogUtil;
import com.alvenor.mlsuperauto.Util.LoopUtils;
import com.alvenor.mlsuperauto.wxapi.PhoneUtil;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ChoseActionIFUtil {
    private static final ChoseActionIFUtil ourInstance = new ChoseActionIFUtil();

    public static ChoseActionIFUtil getInstance() {
        return ourInstance;
    }

    private Dialog mDialog;
    private ActionAdapter mActionAdapter;
    private List<ItemActionBean> mItemActionBeanList;
    private Intent mIntent;

    private ChoseActionIFUtil() {
    }

    /**
     * The listener is stored in a static field before the dialog is built. Callbacks from an
     * older, unfinished flow will therefore go to the newest listener.
     */
    public void showChoseDialog(String title, OnChoseIfBeanListener listener) {
        mOnChoseIfBeanListener = listener;
        // Any open dialog is dismissed first, so the previous window is not left on screen when
        // the field is overwritten.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // The dialog is built on the application context and not an Activity, which is why later
        // Activity launches need NEW_TASK.
        mDialog = LayoutDialogUtil.createBottomDailogNew(MyApp.getContext(), R.layout.dv_chose_action_if, true);
        TextView mTV_Title = (TextView) mDialog.findViewById(R.id.id_title);
        mTV_Title.setText(title);
        ListView listView = mDialog.findViewById(R.id.id_listview);
        TextView mSave = mDialog.findViewById(R.id.id_save);
        ifActionList(listView);
        mSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIntent = new Intent(MyApp.getContext(), AddAutoActivity.class);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApp.getContext().startActivity(mIntent);
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });
    }

    /**
     * The list is rebuilt on every call. The screen-time condition is only offered when the app
     * version string starts with "YT". The three text conditions are always listed, in this order.
     */
    private void ifActionList(ListView listView) {
        mItemActionBeanList = new ArrayList<>();
        if (PhoneUtil.getAPPVersion().startsWith("YT")) {
            mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_screen_time));
        }
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_text_full));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_wait_text));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_text_rect));
        mActionAdapter = new ActionAdapter(mItemActionBeanList);
        listView.setAdapter(mActionAdapter);
    }

    private class ActionAdapter extends BaseAdapter {
        List<ItemActionBean> list;

        public ActionAdapter(List<ItemActionBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        /**
         * A new row view is inflated for every position instead of reusing the passed-in view.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            view = View.inflate(MyApp.getContext(), R.layout.item_chose_action, null);
            ImageView mImageView = view.findViewById(R.id.id_icon);
            ImageView mId_img = view.findViewById(R.id.id_img);
            TextView mTextView = view.findViewById(R.id.id_name);
            TextView mTV_Detail = view.findViewById(R.id.id_detail);
            ItemActionBean itemActionBean = list.get(i);
            Drawable appIcon = itemActionBean.getAppIcon();
            // A row with no app icon shows the action's image through Glide in the second
            // ImageView. A row with an icon shows the drawable and hides that ImageView, so only
            // one of the two is ever visible.
            if (appIcon == null) {
                mImageView.setVisibility(View.GONE);
                mId_img.setVisibility(View.VISIBLE);
                Glide.with(MyApp.getContext()).load(itemActionBean.getActionImg()).into(mId_img);
            } else {
                mImageView.setVisibility(View.VISIBLE);
                mId_img.setVisibility(View.GONE);
                mImageView.setImageDrawable(appIcon);
            }
            mTextView.setText(itemActionBean.getActionName());
            if (TextUtils.isEmpty(itemActionBean.getActionDetail())) {
                mTV_Detail.setVisibility(View.GONE);
            } else {
                mTV_Detail.setVisibility(View.VISIBLE);
                mTV_Detail.setText(itemActionBean.getActionDetail());
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickAction(itemActionBean);
                }
            });
            return view;
        }
    }

    /**
     * Builds a list row from one ActionEnum constant, copying its type, image, name, detail and
     * VIP flag, with null for the app icon.
     */
    public ItemActionBean getItemByEume(Constants.TypeGroup typeGroup, Constants.ActionEnum actionEnum) {
        ItemActionBean bean = new ItemActionBean(typeGroup, actionEnum.getType(), null, actionEnum.getImg(), actionEnum.getName(), actionEnum.getDetail(), actionEnum.isVip());
        return bean;
    }

    /**
     * The IfBean gets its type here. Only the full-screen text and region text types have a case
     * below. Clicking any other row creates a bean and does nothing more, and the dialog stays
     * open.
     */
    private void clickAction(ItemActionBean actionBeanAction) {
        //这里是每种不同的任务对应的不同类型
        IfBean ifBean = new IfBean();
        ifBean.setType(actionBeanAction.getActionType());
        switch (actionBeanAction.getActionType()) {
            case "if_action_text":
                // The chooser is closed before the text prompt opens, so the two dialogs never
                // overlap.
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "检测的文字", "请输入文字", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String value) {
                        ifBean.setText(value);
                        ifBean.setIfName("检测全屏文字：" + ifBean.getText());
                        if (mOnChoseIfBeanListener != null) {
                            mOnChoseIfBeanListener.result(ifBean);
                        }
                    }
                }, true);
                break;
            case "if_action_text_rect":
                // For the region variant, the user first picks a rectangle, and only then is asked
                // for the text. The bean carries both when it reaches the listener.
                mDialog.dismiss();
                ToastUtil.info("请选择要文字所在区域！");
                LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                    @Override
                    public void result(boolean isSuccess, Rect rect) {
                        // The rect is stored only when the selection succeeded.
                        if (!isSuccess) {
                            return;
                        }
                        ifBean.setRect(rect);
                        //重新弹一个是否包含有什么文字，保存，再回调
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "要检测的文字", "请输入文字", "", new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String value) {
                                ifBean.setText(value);
                                ifBean.setIfName("检测区域文字(" + ifBean.getText() + ")");
                                if (mOnChoseIfBeanListener != null) {
                                    mOnChoseIfBeanListener.result(ifBean);
                                }
                            }
                        }, true);
                    }
                });
                break;
        }
    }

    public interface OnChoseIfBeanListener {
        void result(IfBean ifBean);
    }

    /**
     * Static, so every caller of showChoseDialog shares one callback slot, and the last
     * registration wins.
     */
    public static OnChoseIfBeanListener mOnChoseIfBeanListener;

    Handler postHandler = new Handler();
}
