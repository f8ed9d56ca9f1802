/*
 * Holds the state and helpers behind creating and editing an automation. gotAddActionActivity
 * loads a stored AutoBean into the public static fields, and addAction and the dialogs then change
 * that shared state. Other helpers read an AutoBean and turn it into display text: a first execute
 * type, an action name, a detail string, or a highlighted name. choseAuto opens a multi-select
 * dialog whose selection is kept in fields of the single AutoUtils instance. showAutoZxing
 * serializes a share descriptor with Gson into a QR code and can share a picture of it.
 */
package com.alvenor.mlsuperauto.Action.Method;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ZxindSDK.ZxingSdk;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.Action.DetailBean;
import com.alvenor.mlsuperauto.Action.Enum.ActionEnum;
import com.alvenor.mlsuperauto.Action.Enum.ExecuteType;
import com.alvenor.mlsuperauto.Action.Execute.ExecuteDetailBean;
import com.alvenor.mlsuperauto.Action.OnActionBeanListener;
import com.alvenor.mlsuperauto.Activity.AddAutoActivity;
import com.alvenor.mlsuperauto.Bean.ResumeActivityBean;
import com.alvenor.mlsuperauto.Bean.SQL.ActionBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBeanSqlUtil;
import com.alvenor.mlsuperauto.R;
import com.alvenor.mlsuperauto.Bean.ZxingBean;
import com.alvenor.mlsuperauto.Util.ImgUtil;
import com.alvenor.mlsuperauto.Util.LayoutDialogUtil;
import com.alvenor.mlsuperauto.Util.LogUtil;
import com.alvenor.mlsuperauto.Util.TimeUtils;
import com.alvenor.mlsuperauto.wxapi.PhoneUtil;
import com.syvolin.intentsdklibrary.Bean.PointBean;
import com.yhao.floatwindow.FloatUtil;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.MySearchView;
import com.youyi.yyviewsdklibrary.View.roundedimageview.RoundedImageView;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class AutoUtils {
    private static final String TAG = "AutoUtils";

    /**
     * Static editing state shared by every caller in the process. clearData resets it and
     * gotAddActionActivity fills it, so it describes one automation at a time.
     */
    public static List<ActionBean> mActionBeanList;
    public static List<ExecuteDetailBean> mExecuteList;
    public static String mAutoName;
    public static String mTitle;
    public static String mAutoID;
    public static boolean mIsEnable;
    public static int mRepeatTime;
    public static boolean mIsRandomRepeat;
    public static int mRandomMin;
    public static int mRandomMax;
    /**
     * Position after which addAction inserts. -1 means append to the end.
     */
    public static int insertNum = -1;


    private List<String> mCopyActionBeanJsonList;

    /**
     * Created eagerly when the class loads. The instance methods and the chooser fields below all
     * run on this one object.
     */
    private static final AutoUtils ourInstance = new AutoUtils();

    public static AutoUtils getInstance() {
        return ourInstance;
    }

    private AutoUtils() {
    }

    //初始化数据
    public static void clearData() {
        // Puts every static field back to the defaults for a new automation. The lists become null
        // until gotAddActionActivity replaces them with empty lists or stored ones.
        Log.d(TAG, "resumeAddActivity：clearData");
        mTitle = "新建自动化";
        mAutoID = null;
        mAutoName = null;
        mIsEnable = true;
        mRepeatTime = 1;
        mExecuteList = null;
        mActionBeanList = null;
        mIsRandomRepeat = false;
        mRandomMin = 1;
        mRandomMax = 1;
        insertNum = -1;
    }

    //恢复界面
    public static void resumeAddActivity(Context context) {
        // When the context is the application object rather than an activity, Android needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
        Intent intent = new Intent(context, AddAutoActivity.class);
        if (context instanceof MyApp) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    //跳转到自动化指令编辑界面
    public static void gotAddActionActivity(Context context, String mAutoID, String mAutoName) {
        // Clearing first stops fields from an earlier edit, such as a stale insertNum or action
        // list, from leaking into this one.
        clearData();
        Intent intent = new Intent(context, AddAutoActivity.class);
        if (context instanceof MyApp) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        AutoUtils.mAutoID = mAutoID;
        AutoUtils.mAutoName = mAutoName;

        //数据库查询
        AutoBean mAutoBean = AutoBeanSqlUtil.getInstance().searchByID(AutoUtils.mAutoID);
        // A null result means no stored automation has this ID, so the defaults from clearData
        // stay and the title stays the one for a new automation.
        if (mAutoBean != null) {
            mTitle = "编辑自动化";
            mRepeatTime = mAutoBean.getRepeatNum();
            mExecuteList = mAutoBean.getExecuteList();
            mActionBeanList = mAutoBean.getActionList();
            // The name passed in is used, not the name stored in the AutoBean. An empty argument
            // is then replaced by the default name below.
            AutoUtils.mAutoName = mAutoName;
            mIsRandomRepeat = mAutoBean.getIsRandomRepeat();
            mRandomMin = mAutoBean.getRandomMin();
            mRandomMax = mAutoBean.getRandomMax();
            mIsEnable = mAutoBean.getIsEnable();
        }


        // Checked after the database lookup, so an empty ID (as passed by choseAuto) gets a
        // freshly created ID for the new automation.
        if (TextUtils.isEmpty(AutoUtils.mAutoID)) {
            AutoUtils.mAutoID = TimeUtils.createID();
        }

        if (TextUtils.isEmpty(AutoUtils.mAutoName)) {
            AutoUtils.mAutoName = "新指令";
        }

        // Only negative bounds are reset: -3 becomes 1, while 0 is kept as it is.
        if (mRandomMin < 0) {
            mRandomMin = 1;
        }
        if (mRandomMax < 0) {
            mRandomMax = 1;
        }

        // After these two checks both lists are non-null, so addAction can add to mActionBeanList
        // directly.
        if (mExecuteList == null) {
            mExecuteList = new ArrayList<>();
        }
        if (mActionBeanList == null) {
            mActionBeanList = new ArrayList<>();
        }

        // Started only after all static fields are filled, so the state is complete when the
        // activity comes up.
        context.startActivity(intent);

    }

    //添加动作
    public static void addAction(ActionBean actionBean) {
        LogUtil.d(TAG, "添加动作=" + insertNum);
        // Example: with 5 actions and insertNum 2, the new action goes to index 3. If insertNum +
        // 1 is past the end of the list, add throws and the catch appends it instead.
        if (insertNum == -1) {
            mActionBeanList.add(actionBean);
        } else {
            try {
                mActionBeanList.add(insertNum + 1, actionBean);
            } catch (Exception e) {
                mActionBeanList.add(actionBean);
            }
        }
        // Renumbers every action 0..n-1 in list order, so sortList later restores this same order
        // from sortNum.
        for (int i = 0; i < mActionBeanList.size(); i++) {
            mActionBeanList.get(i).setSortNum(i);
        }
        // Posts a ResumeActivityBean(false) event to EventBus subscribers after each add.
        EventBus.getDefault().post(new ResumeActivityBean(false));
    }


    //排序
    public static void sortList(List<ActionBean> mActionBeanList) {
        try {
            // Sorts ascending by sortNum in place. Equal values compare as 0, and since
            // Collections.sort is stable, ties keep their current order.
            Collections.sort(mActionBeanList, new Comparator<ActionBean>() {
                @Override
                public int compare(ActionBean o1, ActionBean o2) {
                    if (o1.getSortNum() > o2.getSortNum()) return 1;
                    if (o1.getSortNum() == o2.getSortNum()) return 0;
                    return -1;
                }
            });
        } catch (Exception e) {
            // Any exception from the comparator, for example a null element, is only printed, and
            // the list may then be left partly sorted.
            e.printStackTrace();
        }
    }

    //获取悬浮窗位置
    public static PointBean getFloatViewXY() {
        // Both coordinates are read through FloatUtil under the "actionView" key and cast to int,
        // dropping any fraction.
        return new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.getFloatY(MyApp.getContext(), "actionView"));
    }

    //获取第一个执行方式
    public static ExecuteType getExecuteType(AutoBean mAutoBean) {
        List<ExecuteDetailBean> mExecuteList = mAutoBean.getExecuteList();
        // A missing or empty execute list falls back to ExecuteType.click, so callers never get a
        // null from the empty case.
        if (mExecuteList != null && mExecuteList.size() > 0) {
            return mExecuteList.get(0).getExecuteType();
        } else {
            return ExecuteType.click;
        }
    }

    public void showActionList() {
        ChoseDialog mChoseDialog = new ChoseDialog();
        // The listener adds the chosen action through addAction only when isNumAction is true.
        // Otherwise the result is ignored.
        mChoseDialog.choseAction(false, new OnActionBeanListener() {
            @Override
            public void onresult(boolean isNumAction, ActionBean mActionBean) {
                if (isNumAction) {
                    addAction(mActionBean);
                }
            }
        });
    }

    /**
     * The name as HTML text with each plain occurrence of searchName in red; the rest of the name
     * is escaped, so it shows as typed.
     */
    public static Spanned highlight(String name, String searchName) {
        // Pattern.quote makes regex characters in searchName match literally, and the -1 limit
        // keeps trailing empty parts. Example: "abcab" split on "ab" gives ["", "c", ""].
        String[] parts = name.split(Pattern.quote(searchName), -1);
        for (int k = 0; k < parts.length; k++) {
            // Escaping each piece separately keeps characters such as < or & in the name from
            // being read as HTML by Html.fromHtml.
            parts[k] = TextUtils.htmlEncode(parts[k]);
        }
        // The join puts the escaped search text in red between the pieces. For ["", "c", ""] the
        // result is red "ab", then "c", then red "ab". getView calls this only with a non-empty
        // search text.
        return Html.fromHtml(TextUtils.join("<font color='#FF0000'>" + TextUtils.htmlEncode(searchName) + "</font>", parts));
    }

    public static boolean hasAs(AutoBean autoBean) {
        boolean as = false;
        List<ActionBean> mActionBeanList = autoBean.getActionList();
        if (mActionBeanList != null && mActionBeanList.size() > 0) {
            // Returns true at the first action whose type reports isAs(). Actions with a null type
            // are skipped, and if no action matches the method returns false.
            for (ActionBean mActionBean : mActionBeanList) {
                ActionEnum mActionEnum = mActionBean.getActionType();
                if (mActionEnum != null && mActionEnum.isAs()) {
                    return true;
                }
            }
        }
        return as;
    }

    public String getActionName(ActionBean mActionBean) {
        // A null action type or an exception, such as a null mActionBean, ends at the fallback
        // text below.
        try {
            ActionEnum mActionEnum = mActionBean.getActionType();
            if (mActionEnum != null) {
                return mActionEnum.getName();
            }
        } catch (Exception e) {

        }
        return "未知动作";
    }

    //自动化选择
    private Set<String> mAutoSet;
    /**
     * Chooser state for choseAuto, held on the singleton. Opening a new chooser replaces mAutoSet,
     * mMaxNum, the adapter and the title view.
     */
    private MyAdapter mMyAdapter;
    private String mSearchName;
    private int mMaxNum;
    private TextView mTvTitle;

    /**
     * num is the most automations that can be picked. The listener gets true with the picked beans
     * on confirm, and false with null on cancel.
     */
    public void choseAuto(Context context, int num, OnAutoChoseListener onAutoChoseListener) {
        Dialog mDialog = LayoutDialogUtil.createBottomDailog(context, R.layout.dialog_action_chose_auto);
        MySearchView mMySearchView = (MySearchView) mDialog.findViewById(R.id.id_searchview);
        ListView mListView = (ListView) mDialog.findViewById(R.id.id_listivew);
        mTvTitle = (TextView) mDialog.findViewById(R.id.tv_title);
        TextView mTvSure = (TextView) mDialog.findViewById(R.id.tv_sure);
        TextView mTvCancel = (TextView) mDialog.findViewById(R.id.tv_cancel);

        List<AutoBean> mAutoBeanList = AutoBeanSqlUtil.getInstance().searchAll();
        // With no list from the database, the method shows an error toast, opens the editor for a
        // new automation, and returns without wiring the dialog's buttons.
        if (mAutoBeanList == null) {
            ToastUtil.err("没有自动化，请先创建自动化！");
            gotAddActionActivity(context, "", "");
            return;
        }
        mMaxNum = num;
        // Selection is held as a set of auto IDs, so picking the same automation twice counts
        // once. Iterating it later does not follow tap order.
        mAutoSet = new HashSet<>();
        mListView.setAdapter(mMyAdapter = new MyAdapter(context, mAutoBeanList));

        mMySearchView.setOnTextChangeListener(new MySearchView.OnTextChangeListener() {
            @Override
            public void change(String s) {
                mSearchName = s;
                // An empty search shows the full list again. Otherwise the list is rebuilt from
                // the full list on every change.
                if (TextUtils.isEmpty(mSearchName)) {
                    mMyAdapter.setData(mAutoBeanList);
                } else {
                    List<AutoBean> list = new ArrayList<>();
                    for (AutoBean mAutoBean : mAutoBeanList) {
                        String autoName = mAutoBean.getAutoName().toLowerCase();
                        String name = mSearchName.toLowerCase();
                        // Matching ignores case by lowercasing both sides. contains already covers
                        // the equals case, so "Ab" matches names "ab" and "cabin".
                        if (autoName.equals(name) || autoName.contains(name)) {
                            list.add(mAutoBean);
                        }
                    }
                    mMyAdapter.setData(list);
                }
            }

            @Override
            public void onclick(String s) {

            }
        });


        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the empty check, so with nothing picked the
                // warning shows after the dialog closes and the listener is not called.
                mDialog.dismiss();
                if (mAutoSet.size() == 0) {
                    ToastUtil.warning("请先选择自动化！");
                    return;
                }
                List<AutoBean> list = new ArrayList<>();
                for (String autoID : mAutoSet) {
                    // Each picked ID is looked up again in the database, and IDs with no stored
                    // automation are left out of the list passed to the listener.
                    AutoBean mAutoBean = AutoBeanSqlUtil.getInstance().searchByID(autoID);
                    if (mAutoBean != null) {
                        list.add(mAutoBean);
                    }
                }
                if (onAutoChoseListener != null) {
                    onAutoChoseListener.onChose(true, list);
                }
            }
        });

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling always reports false with a null list, whatever is currently
                // selected.
                mDialog.dismiss();
                if (onAutoChoseListener != null) {
                    onAutoChoseListener.onChose(false, null);
                }
            }
        });
    }


    /**
     * Rows read and change the outer mAutoSet, mMaxNum, mSearchName and mTvTitle. That is why this
     * is an inner class and not a static nested one.
     */
    private class MyAdapter extends BaseAdapter {

        private Context mContext;
        private List<AutoBean> mList;

        public MyAdapter(Context mContext, List<AutoBean> mList) {
            this.mContext = mContext;
            this.mList = mList;
        }

        @Override
        public int getCount() {
            return mList.size();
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
            // A new row view is inflated on every call and convertView is not reused, so each row
            // gets a click listener bound to its own AutoBean.
            View mView = View.inflate(mContext, R.layout.item_auto_chose, null);
            RoundedImageView mImageView = (RoundedImageView) mView.findViewById(R.id.id_img);
            TextView mTextViewName = (TextView) mView.findViewById(R.id.id_name);
            TextView mTextViewRepeat = (TextView) mView.findViewById(R.id.id_repeat);
            TextView mTextViewTime = (TextView) mView.findViewById(R.id.id_time);
            TextView mTextViewDetail = (TextView) mView.findViewById(R.id.id_detail);
            ImageView mImgAsType = (ImageView) mView.findViewById(R.id.id_as);
            ImageView mImageViewChose = (ImageView) mView.findViewById(R.id.id_chose);
            ImageView mImageViewUnChose = (ImageView) mView.findViewById(R.id.id_unchose);

            AutoBean mAutoBean = mList.get(position);
            // The id_as marker shows when any action of the automation has a type whose isAs() is
            // true.
            if (hasAs(mAutoBean)) {
                mImgAsType.setVisibility(View.VISIBLE);
            } else {
                mImgAsType.setVisibility(View.GONE);
            }
            // The icon comes from the first execute type, loaded with Glide, and is the click type
            // when the automation has none.
            ExecuteType mType = getExecuteType(mAutoBean);
            Glide.with(mContext).load(mType.getImg()).into(mImageView);

            String name = mAutoBean.getAutoName();
            if (TextUtils.isEmpty(mSearchName)) {
                mTextViewName.setText(name);
            } else {
                mTextViewName.setText(highlight(name, mSearchName));
            }

            // A stored repeat of 0 is shown as 1. -1 is shown with the R.string.wx text. Any other
            // value, for example 5, is shown as the number.
            int repeat = mAutoBean.getRepeatNum();
            if (repeat == 0) {
                repeat = 1;
            }
            String repeatStr = "" + repeat;
            if (repeat == -1) {
                repeatStr = mContext.getString(R.string.wx);
            }
            mTextViewRepeat.setText(mContext.getString(R.string.r_tt) + repeatStr + mContext.getString(R.string.ts));


            // A null action list is counted as 0 actions.
            List<ActionBean> mActionBeanList = mAutoBean.getActionList();
            if (mActionBeanList == null) {
                mActionBeanList = new ArrayList<>();
            }
            mTextViewDetail.setText(mContext.getString(R.string.ct) + mActionBeanList.size() + mContext.getString(R.string.ps));
            mTextViewTime.setText(mContext.getString(R.string.cr_t) + mAutoBean.getCreateTime());
            // The check marks come from mAutoSet, so rows rebuilt after a search or scroll keep
            // their selection.
            if (mAutoSet.contains(mAutoBean.getAutoID())) {
                mImageViewChose.setVisibility(View.VISIBLE);
                mImageViewUnChose.setVisibility(View.GONE);
            } else {
                mImageViewChose.setVisibility(View.GONE);
                mImageViewUnChose.setVisibility(View.VISIBLE);
            }


            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAutoSet.contains(mAutoBean.getAutoID())) {
                        mAutoSet.remove(mAutoBean.getAutoID());
                        mImageViewChose.setVisibility(View.GONE);
                        mImageViewUnChose.setVisibility(View.VISIBLE);
                    } else {
                        // Example: with num 3 and three already picked, tapping a fourth row shows
                        // the error toast and leaves the set and title at 3/3.
                        if (mAutoSet.size() >= mMaxNum) {
                            ToastUtil.err("最多只能选择" + mMaxNum + "个自动化！");
                        } else {
                            mAutoSet.add(mAutoBean.getAutoID());
                            mImageViewChose.setVisibility(View.VISIBLE);
                            mImageViewUnChose.setVisibility(View.GONE);
                        }
                    }
                    // The title shows the count against the limit, for example "2/3", and goes
                    // back to the prompt text when the set is empty.
                    if (mAutoSet.size() == 0) {
                        mTvTitle.setText("请选择自动化");
                    } else {
                        mTvTitle.setText("已选择：" + mAutoSet.size() + "/" + mMaxNum);
                    }
                }
            });
            return mView;
        }

        /**
         * Replaces the list shown without copying it, then redraws. The full list passed in
         * choseAuto stays the search source.
         */
        public void setData(List mList) {
            this.mList = mList;
            notifyDataSetChanged();
        }
    }

    //获取备注
    public String getMarkString(ActionBean mActionBean) {
        // This fallback text is returned when any step below throws, for example on a null
        // DetailBean or a null action type.
        String s = "未知错误";
        try {
            DetailBean mDetailBean = mActionBean.getDetailBean();
            // Switching on the enum reads getActionType(). A null type throws NullPointerException
            // here, which the catch turns into the fallback text.
            switch (mActionBean.getActionType()) {
                case Click_one:
                    s = "点击位置(" + mDetailBean.getClickX() + "," + mDetailBean.getClickY() + ")";
                    break;
                case Click_double:
                    s = "双击位置(" + mDetailBean.getClickX() + "," + mDetailBean.getClickY() + ")";
                    break;
                case Click_press:
                    s = "长按位置(" + mDetailBean.getClickX() + "," + mDetailBean.getClickY() + ")";
                    break;
                case Click_pro:
                    // A repeat of 0 is shown as the unlimited-count text. Any other value, for
                    // example 3, is shown as "3次".
                    s = "位置(" + mDetailBean.getClickX() + "," + mDetailBean.getClickY() + ")，按压时间：" + mDetailBean.getPressTime() + "毫秒，次数：" + (mDetailBean.getRepeat() == 0 ? "无限次" : mDetailBean.getRepeat() + "次");
                    break;
                case Swipe_left:
                case Swipe_right:
                case Swipe_up:
                case Swipe_down:
                    s = "点击备注";
                    break;
                case Swipe_plus:
                    // Only the first and last points are shown. For [(10,20),(30,40),(50,60)] this
                    // gives start (10,20) and end (50,60). An empty point list throws, and the
                    // fallback text is returned.
                    s = "起点(" + ((PointBean) mDetailBean.getPointBeanList().get(0)).x + "," + ((PointBean) mDetailBean.getPointBeanList().get(0)).y + ")，终点：(" + ((PointBean) mDetailBean.getPointBeanList().get(mDetailBean.getPointBeanList().size() - 1)).x + "," + ((PointBean) mDetailBean.getPointBeanList().get(mDetailBean.getPointBeanList().size() - 1)).y + ")";
                    break;
                case Text_click_one:
                case Text_click_double:
                case Text_click_one_all:
                    s = "目标文字：" + mDetailBean.getTextValue();
                    break;
                case Text_click_pro:
                    // With OCR the text stops after the method. Otherwise the index and wait time
                    // are added inside the ternary.
                    s = "目标文字：" + mDetailBean.getTextValue() + "，识别方式：" + (mDetailBean.isOcr() ? "OCR" : "原生文字，点击第：" + mDetailBean.getNum() + "个，等待：" + mDetailBean.getTimeout() + "毫秒");
                    break;
                case Text_click_twait:
                    s = "目标文字：" + mDetailBean.getTextValue() + "，等待时间：" + mDetailBean.getTimeout() + "毫秒";
                    break;
                case Text_input_xy:
                    s = "输入位置(" + mDetailBean.getClickX() + "," + mDetailBean.getClickY() + ")，内容：" + mDetailBean.getTextValue() + "(" + (mDetailBean.isCoverInput() ? "覆盖原内容" : "不覆盖原内容") + ")";
                    break;
                case Text_input_pro:
                    s = "第" + mDetailBean.getNum() + "个输入框输入：" + mDetailBean.getTextValue() + "(" + (mDetailBean.isCoverInput() ? "覆盖原内容" : "不覆盖原内容") + ")";
                    break;
                case Text_input_form:
                    s = "共有：" + mDetailBean.getStringList().size() + "条内容";
                    break;
                case Text_input_past:
                    s = "第" + mDetailBean.getNum() + "个输入框输入剪切板内容(" + (mDetailBean.isCoverInput() ? "覆盖原内容" : "不覆盖原内容") + ")";
                    break;
                case Text_all_wait:
                case Text_just_wait:
                case Text_list_wait_click:
                    s = "等待：" + mDetailBean.getStringList().size() + "个文字出现，等待时间：" + mDetailBean.getTimeout() + "毫秒";
                    break;
                case Text_copy_screen:
                    s = "提取方式：" + (mDetailBean.isOcr() ? "OCR" : "原生文字");
                    break;
                case Text_copy_rect:
                    s = "提取方式：" + (mDetailBean.isOcr() ? "OCR" : "原生文字") + ",区域Rect(" + mDetailBean.getRect().left + "," + mDetailBean.getRect().top + "," + mDetailBean.getRect().right + "," + mDetailBean.getRect().bottom + ")";
                    break;
                case Img_pick:
                    s = "相似度需大于：" + mDetailBean.getPicLike() + "%";
                    break;
                case Img_wait:
                    s = "相似度需大于：" + mDetailBean.getPicLike() + "%，等待时间：" + mDetailBean.getTimeout() + "毫秒";
                    break;
                case Img_click_pro:
                    // The X/Y offsets sit inside the non-zero branch, so with repeat 0 only the
                    // unlimited text is followed by the wait time.
                    s = "相似度需大于：" + mDetailBean.getPicLike() + "%，按压时间：" + mDetailBean.getPressTime() + "毫秒，次数：" + (mDetailBean.getRepeat() == 0 ? "无限次" : mDetailBean.getRepeat() + "次，偏移量：X=" + mDetailBean.getOffsetX() + "，Y=" + mDetailBean.getOffsetY()) + "，等待时间：" + mDetailBean.getTimeout() + "毫秒";
                    break;
                case Action_list:
                    s = "执行" + mDetailBean.getActionBeanList().size() + "个动作";
                    break;
                case Group_Wx_Msg:
                case Group_Wx_Video:
                case Group_Wx_Voice:
                case If_color_point:
                case If_color_screen:
                case If_color_rect:
                case If_color_more:
                case If_str_length:
                case If_str_contain:
                case If_str_start:
                case If_str_end:
                case If_num:
                case If_num_android:
                case If_logic:
                case If_text_full:
                case If_text_rect:
                case If_wait:
                case If_wait_img:
                case If_wait_text:
                case If_for:
                case If_while:
                case If_plus_goto:
                case If_time:
                case If_text_full_ocr:
                case If_text_rect_ocr:
                case If_img_full:
                case If_img_rect:
                case If_for_random:
                case If_for_plus:
                case If_for_break:
                case If_random_action:
                    s = "点击备注";
                    break;
                case System_set_volume:
                    s = "音量大小：" + mDetailBean.getProgress() + "%";
                    break;
                case System_set_screen:
                    s = "屏幕亮度：" + mDetailBean.getProgress() + "%";
                    break;
                case System_wifi_on:
                case System_wifi_off:
                case System_blue_on:
                case System_blue_off:
                case System_led_on:
                case System_led_off:
                case System_notic_open:
                case System_notic_close:
                case System_gprs_on:
                case System_gprs_off:
                case System_gps_on:
                case System_gps_off:
                case System_nfc_on:
                case System_nfc_off:
                case System_fly_on:
                case System_fly_off:
                case System_queit:
                case System_vibrate:
                case System_stander:
                case System_screen_on:
                case System_screen_off:
                case System_goto_setting:
                case System_goto_tif:
                case System_goto_wifi:
                case System_goto_app:
                case System_goto_as:
                case System_goto_fly:
                case System_goto_dev:
                case VIEW_ALL:
                case VIEW_CLICK:
                case VIEW_CLICK_OFFSET:
                case VIEW_CLICK_HAND:
                case VIEW_CLICK_ALL:
                case VIEW_W_A_C:
                case VIEW_CLICK_ALL_HAND:
                case VIEW_W_ACTIVITY:
                case VIEW_FIND_ID:
                case VIEW_FIND_ID_HAND:
                case VIEW_FIND_ID_WAIT_HAND:
                case VIEW_FIND_ID_WAIT:
                case VIEW_FIND_TEXT:
                case VIEW_FIND_TEXT_WAIT:
                case VIEW_FIND_DES:
                case VIEW_FIND_CHECK:
                case VIEW_FIND_PACKNAME:
                case VIEW_FIND_ACTIVITY:
                case VIEW_LONG_CLICK:
                case VIEW_INPUT:
                case VIEW_CHECKED:
                case VIEW_UNCHECKED:
                case VIEW_CLICK_NUM:
                case Group_UnLock:
                    s = "点击备注";
                    break;
                case Other_time:
                    s = "等待时间：" + mDetailBean.getIntValue() + "毫秒";
                    break;
                case Other_time_random:
                    s = "等待时间：" + mDetailBean.getMinNum() + "～" + mDetailBean.getMaxNum() + "毫秒";
                    break;
                case Other_phone_vibrate:
                    s = "振动时间：" + mDetailBean.getIntValue() + "毫秒";
                    break;
                case Other_phone_speak:
                    s = "播报内容：" + mDetailBean.getTextValue();
                    break;
                case Tool_wx_xiao:
                    s = "微信小程序：" + mDetailBean.getTextValue();
                    break;
                case Tool_web:
                    s = "网页：" + mDetailBean.getTextValue();
                    break;
                case Tool_url_scheme:
                    s = "url scheme：" + mDetailBean.getTextValue();
                    break;
                case Tool_call:
                    s = "呼叫号码：" + mDetailBean.getTextValue();
                    break;
                case APP_OPEN01:
                case APP_OPEN02:
                case APP_CLOSE:
                case APP_MANAGER:
                    s = "包名：" + mDetailBean.getPackName();
                    break;
                case Auto_open:
                    s = "点击备注";
                    break;
                // Types not listed fall back to the enum's own name.
                default:
                    String mark0 = mActionBean.getActionType().getName();
                    s = mark0;
                    break;
            }
        } catch (Exception e) {

        }
        return s;
    }


    //自动化分享
    public static void showAutoZxing(final Context context, String title, String detail, String downloadUrl, String downloadFileName) {
        // detail is not put into any view in this method. The title alone is set, and the QR
        // content comes from the other arguments.
        Dialog mDialog = LayoutDialogUtil.createDailog(context, R.layout.dialog_action_zxing_auto);
        ImageView mImageView = (ImageView) mDialog.findViewById(R.id.id_img);
        PercentLinearLayout mLayout = (PercentLinearLayout) mDialog.findViewById(R.id.id_code_layout);
        TextView mTvTitle = (TextView) mDialog.findViewById(R.id.tv_title);
        TextView mTvDetail = (TextView) mDialog.findViewById(R.id.tv_detail);
        TextView mTvSure = (TextView) mDialog.findViewById(R.id.tv_sure);
        TextView mTvCancel = (TextView) mDialog.findViewById(R.id.tv_cancel);
        mTvTitle.setText(title);
        // The share descriptor carries a fixed type tag, the download value and file name, and the
        // device brand, model and the value from PhoneUtil.getIMEI.
        ZxingBean mZxingBean = new ZxingBean();
        mZxingBean.setType("ZXING_TYPE_AUTO");
        mZxingBean.setDownType(downloadUrl);
        mZxingBean.setFileName(downloadFileName);
        mZxingBean.setUserBrand(PhoneUtil.getBrand());
        mZxingBean.setUserModel(PhoneUtil.getModel());
        mZxingBean.setUserID(PhoneUtil.getIMEI(MyApp.getContext()));
        Bitmap mBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon);
        // The descriptor's Gson JSON is encoded as a 500-pixel QR code with the app icon bitmap
        // passed in. A null result leaves the image view unchanged.
        Bitmap QRCode_Bitmap = ZxingSdk.createQRCode(new Gson().toJson(mZxingBean), 500, mBitmap);
        if (QRCode_Bitmap != null) {
            mImageView.setImageBitmap(QRCode_Bitmap);
        }
        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //二维码分享
                Bitmap mBitmap = ImgUtil.viewToBitmap(mLayout);
                // The rendered layout is saved as a PNG whose file name starts with the device
                // value and ends with ZxingCodeAuto, so each share overwrites the same name. That
                // path is then shared.
                String path = ImgUtil.saveBitmpToAPPFilePng(mBitmap, PhoneUtil.getIMEI(context) + "ZxingCodeAuto");
                ImgUtil.share(path);
                mDialog.dismiss();
            }
        });

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * Called once per chooser action: true with the picked beans that still exist on confirm,
     * false with null on cancel.
     */
    public interface OnAutoChoseListener {
        void onChose(boolean isChose, List<AutoBean> autoBeanList);
    }
}
