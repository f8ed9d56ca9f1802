/*
 * Shows a bottom sheet of the trigger types whose show flag is set and reports the user's pick as
 * an ExecuteDetailBean. addExecuteMethod saves the context in the singleton and then builds the
 * sheet. Clicking a row calls choseExecuteType: a click trigger answers at once, a time trigger
 * first opens the timer editor (chosTime), a notic trigger first asks for its text. The caller
 * hears only successful picks, and the sheet closes after every pick.
 */
package com.alvenor.mlsuperauto.Auto;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alvenor.mlsuperauto.Action.Enum.ExecuteType;
import com.alvenor.mlsuperauto.Action.Execute.ExecuteDetailBean;
import com.alvenor.mlsuperauto.Bean.TimerBean;
import com.alvenor.mlsuperauto.R;
import com.alvenor.mlsuperauto.Util.EditDialogUtil;
import com.alvenor.mlsuperauto.Util.LayoutDialogUtil;
import com.youyi.yyviewsdklibrary.ArrayGson;
import com.youyi.yyviewsdklibrary.View.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:触发器SDK
 */
public class ExecuteSDK {

    /**
     * Set on each addExecuteMethod call and read later by the rows and the editors, so those
     * always use the most recent caller's context.
     */
    private Context mContext;
    /**
     * One shared instance holds all state below, so a second addExecuteMethod call overwrites the
     * first call's context and sheet.
     */
    private static final ExecuteSDK ourInstance = new ExecuteSDK();
    //选择弹窗
    private Dialog mDialogButtom;

    public static ExecuteSDK getInstance() {
        return ourInstance;
    }

    private ExecuteSDK() {
    }

    /**
     * 添加触发器
     *
     * @param mContext
     * @param onExecuteListener
     */
    public void addExecuteMethod(Context mContext, OnExecuteListener onExecuteListener) {
        this.mContext = mContext;
        //弹窗选择
        if (mDialogButtom != null) {
            // An older sheet that is still on screen is closed before the field is replaced, so
            // only one sheet is tracked at a time.
            if (mDialogButtom.isShowing()) {
                mDialogButtom.dismiss();
            }
            mDialogButtom = null;
        }
        mDialogButtom = LayoutDialogUtil.createBottomDailog(mContext, R.layout.taskdg_chose_execute);
        ImageView mIdCancel = mDialogButtom.findViewById(R.id.id_cancel);
        ListView mIdListview = mDialogButtom.findViewById(R.id.id_listview);
        //取消
        mIdCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogButtom.dismiss();
            }
        });
        // Example: all three constants have show set, so the list holds click, time and notic, in
        // declaration order; a constant with show false is left out.
        ExecuteType[] values = ExecuteType.values();
        List<ExecuteType> mList = new ArrayList<>();
        for (ExecuteType executeTypeEnum : values) {
            if (executeTypeEnum.isShow()) {
                mList.add(executeTypeEnum);
            }
        }
        //适配器
        mIdListview.setAdapter(new ExecutAdapter(mList, onExecuteListener));
    }

    /**
     * 适配器
     */
    private class ExecutAdapter extends BaseAdapter {

        private List<ExecuteType> mList;
        private OnExecuteListener mOnExecuteListener;

        public ExecutAdapter(List<ExecuteType> mList, OnExecuteListener mOnExecuteListener) {
            this.mList = mList;
            this.mOnExecuteListener = mOnExecuteListener;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View mContentView = View.inflate(mContext, R.layout.taskem_execute, null);
            TextView mIdName = mContentView.findViewById(R.id.id_name);
            TextView mIdDetail = mContentView.findViewById(R.id.id_detail);
            RoundedImageView mIdImg = mContentView.findViewById(R.id.id_img);
            ImageView mIdChose = mContentView.findViewById(R.id.id_chose);
            ImageView mIdUnchose = mContentView.findViewById(R.id.id_unchose);
            final ExecuteType executeTypeEnum = mList.get(i);
            mIdName.setText(executeTypeEnum.getName());
            mIdDetail.setText(executeTypeEnum.getDetail());
            Glide.with(mContext).load(executeTypeEnum.getImg()).into(mIdImg);
            // Every pick adds a new trigger, so no row is marked as the one in use.
            mIdChose.setVisibility(View.GONE);
            mIdUnchose.setVisibility(View.VISIBLE);
            mContentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only successful results go on to the caller's listener. The sheet stored in
                    // the field when the callback runs is dismissed whatever the outcome.
                    ExecuteSDK.getInstance().choseExecuteType(executeTypeEnum, new OnExecuteListener() {
                        @Override
                        public void result(boolean isSueecss, ExecuteDetailBean executeDetailBean) {
                            if (isSueecss) {
                                mOnExecuteListener.result(true, executeDetailBean);
                            }
                            mDialogButtom.dismiss();
                        }
                    });
                }
            });
            return mContentView;
        }
    }

    /**
     * 选择类型的跳转
     *
     * @param executeTypeEnum
     * @param onExecuteListener
     */
    private void choseExecuteType(final ExecuteType executeTypeEnum, final OnExecuteListener onExecuteListener) {
        final ExecuteDetailBean executeDetailBean = new ExecuteDetailBean();
        executeDetailBean.setExecuteType(executeTypeEnum);
        switch (executeTypeEnum) {
            case click:
                // A manual trigger needs no settings, so it reports success at once.
                onExecuteListener.result(true, executeDetailBean);
                break;
            case time:
                //定时选择
                chosTime(mContext, executeDetailBean, onExecuteListener);
                break;
            case notic:
                EditDialogUtil.getInstance().edit(mContext, 1, "通知栏触发", "请输入要触发的文字", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String actionval) {
                        executeDetailBean.setNoticText(actionval);
                        onExecuteListener.result(true, executeDetailBean);
                    }
                });
                break;
        }
    }

    /**
     * Opens the timer editor on the time and week of executeDetailBean (none for a new one) and
     * writes the first timer the user keeps back into it; with no timer kept the pick fails.
     */
    public void chosTime(Context context, final ExecuteDetailBean executeDetailBean, final OnExecuteListener onExecuteListener) {
        List<TimerBean> timerList = new ArrayList<>();
        if (executeDetailBean.getTime() != null) {
            TimerBean timerBean = new TimerBean();
            timerBean.setTime(executeDetailBean.getTime());
            timerBean.setWeek(executeDetailBean.getWeek());
            timerList.add(timerBean);
        }
        EditDialogUtil.getInstance().showTimeList(context, new ArrayGson().toJson(timerList), new EditDialogUtil.OnTimeListListener() {
            @Override
            public void result(List<TimerBean> mList) {
                if (mList == null || mList.isEmpty()) {
                    onExecuteListener.result(false, executeDetailBean);
                    return;
                }
                executeDetailBean.setTime(mList.get(0).getTime());
                executeDetailBean.setWeek(mList.get(0).getWeek());
                onExecuteListener.result(true, executeDetailBean);
            }
        });
    }

    /**
     * Used both by callers of addExecuteMethod and chosTime and between the rows and
     * choseExecuteType; the bean carries the chosen type and its settings.
     */
    public interface OnExecuteListener {
        void result(boolean isSueecss, ExecuteDetailBean executeDetailBean);
    }

}
