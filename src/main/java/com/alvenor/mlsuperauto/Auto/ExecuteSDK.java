/*
 * Shows a bottom sheet of the trigger types whose show flag is set, marks the type now in use, and
 * reports the user's pick together with its JSON settings. addExecuteMethod saves the current
 * type, JSON and context in the singleton and then builds the sheet. Clicking a row calls
 * choseExecuteType, which reuses the saved JSON only when the same type is picked again. A click
 * trigger answers at once; a time trigger first opens the timer list editor. The caller hears only
 * successful picks, and the sheet closes after every pick.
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
     * Set on each addExecuteMethod call and read later by the rows and the timer editor, so those
     * always use the most recent caller's context.
     */
    private Context mContext;
    /**
     * One shared instance holds all state below, so a second addExecuteMethod call overwrites the
     * first call's type, JSON, context and sheet.
     */
    private static final ExecuteSDK ourInstance = new ExecuteSDK();
    //正在使用的触发器类型
    private ExecuteTypeEnum mExecuteTypeEnumNow;
    //正在使用的json
    private String mExecuteJsonNow;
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
     * @param mExecuteTypeEnumNow
     * @param mExecuteJsonNow
     * @param onExecuteListener
     */
    public void addExecuteMethod(Context mContext, ExecuteTypeEnum mExecuteTypeEnumNow, String mExecuteJsonNow, OnExecuteListener onExecuteListener) {
        this.mExecuteTypeEnumNow = mExecuteTypeEnumNow;
        this.mExecuteJsonNow = mExecuteJsonNow;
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
        // Example: both constants have show set, so the list holds click and then time, in
        // declaration order; a constant with show false is left out.
        ExecuteTypeEnum[] values = ExecuteTypeEnum.values();
        List<ExecuteTypeEnum> mList = new ArrayList<>();
        for (ExecuteTypeEnum executeTypeEnum : values) {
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

        private List<ExecuteTypeEnum> mList;
        private OnExecuteListener mOnExecuteListener;

        public ExecutAdapter(List<ExecuteTypeEnum> mList, OnExecuteListener mOnExecuteListener) {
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
            final ExecuteTypeEnum executeTypeEnum = mList.get(i);
            mIdName.setText(executeTypeEnum.getName());
            mIdDetail.setText(executeTypeEnum.getDetail());
            Glide.with(mContext).load(executeTypeEnum.getImg()).into(mIdImg);
            // The chosen icon appears only on the row equal to the saved current type. When no
            // type is saved yet, every row shows the unchosen icon.
            if (mExecuteTypeEnumNow != null) {
                if (mExecuteTypeEnumNow.equals(executeTypeEnum)) {
                    mIdChose.setVisibility(View.VISIBLE);
                    mIdUnchose.setVisibility(View.GONE);
                } else {
                    mIdChose.setVisibility(View.GONE);
                    mIdUnchose.setVisibility(View.VISIBLE);
                }
            } else {
                mIdChose.setVisibility(View.GONE);
                mIdUnchose.setVisibility(View.VISIBLE);
            }
            mContentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only successful results go on to the caller's listener. The sheet stored in
                    // the field when the callback runs is dismissed whatever the outcome.
                    ExecuteSDK.getInstance().choseExecuteType(executeTypeEnum, new OnExecuteListener() {
                        @Override
                        public void result(boolean isSueecss, ExecuteTypeEnum executeTypeEnum, String json) {
                            if (isSueecss) {
                                mOnExecuteListener.result(true, executeTypeEnum, json);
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
    private void choseExecuteType(final ExecuteTypeEnum executeTypeEnum, final OnExecuteListener onExecuteListener) {
        // Example: the saved type is time with its timer JSON. Picking time again passes that JSON
        // on for editing, while picking click passes an empty string because the type changed;
        // with no saved type, every pick gets an empty string.
        String json = mExecuteJsonNow;
        if (!executeTypeEnum.equals(mExecuteTypeEnumNow)) {
            //第一次使用或者更改了类型
            json = "";
        }
        switch (executeTypeEnum) {
            case click:
                // A manual trigger needs no settings, so it reports success at once with the JSON
                // worked out above.
                onExecuteListener.result(true, executeTypeEnum, json);
                break;
            case time:
                //定时选择
                EditDialogUtil.getInstance().showTimeList(mContext, json, new EditDialogUtil.OnTimeListListener() {
                    @Override
                    public void result(List<TimerBean> mList) {
                        // A null timer list is swapped for an empty one before it is serialized
                        // with ArrayGson.
                        if (mList == null) {
                            mList = new ArrayList<>();
                        }
                        onExecuteListener.result(true, executeTypeEnum, new ArrayGson().toJson(mList));
                    }
                });
                break;
        }
    }

    /**
     * Used both by callers of addExecuteMethod and between the rows and choseExecuteType; json
     * carries the settings for the chosen type.
     */
    public interface OnExecuteListener {
        void result(boolean isSueecss, ExecuteTypeEnum executeTypeEnum, String json);
    }

}
