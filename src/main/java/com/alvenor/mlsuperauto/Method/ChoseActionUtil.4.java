/*
 * Keeps a static list of chosen actions and shows candidate actions in a list. Tapping a row
 * passes its ItemActionBean to clickAction. The If/Else helpers use ChoseActionSecondUtil to
 * prompt for the follow-up actions and store them in a DetailBean. That DetailBean is then stored
 * as Gson JSON in the ActionBean's detail, the ActionBean is appended to mActionList, and a
 * ResumeActivityBean(true) is posted on EventBus.
 */
package com.alvenor.mlsuperauto.Method;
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
import com.alvenor.mlsuperauto.Bean.ResumeActivityBean;
import com.alvenor.mlsuperauto.Bean.SQL.ActionBean;
import com.alvenor.mlsuperauto.R;
import com.alvenor.mlsuperauto.Util.DataUtil;
import com.yhao.floatwindow.FloatUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*<文件作用>
* 添加动作工具类
* */
public class ChoseActionUtil {
    /**
     * Written by ActionAdapter.setData and read by every getView, so the red highlight follows the
     * last search passed in.
     */
    private String mSearchName;
    private Handler mHandler;
    /**
     * Static, so every instance of this class and getSortNum share this one list.
     */
    public static List<ActionBean> mActionList = new ArrayList<>();


    /**
     * The input is scaled by 1000 when FloatUtil.getAutoMs is true and by 1 otherwise, so 3 gives
     * 3000 or 3.
     */
    private int getDelayTime(int delayTime) {
        int time = FloatUtil.getAutoMs(MyApp.getContext()) ? 1000 : 1;
        int trueDelayTime = delayTime * time;
        return trueDelayTime;
    }


    /*
    如果该动作添加到指定位置
    返回动作添加到指定位置
    */
    public static int getSortNum() {
        int sortNum;
        // A value of -1 means no insert position was chosen, so the new action goes after the last
        // one.
        if (DataUtil.mInsertNum == -1) {
            // 如果没有指定位置
            sortNum = mActionList.size();
        } else {
            // 如果指定了位置
            if (mActionList.size() > 0) {
                // This updates the beans in the shared list in place, so each call shifts them
                // again; call it once per added action.
                for (ActionBean bean : mActionList) {
                    int s = bean.getSortNum();
                    if (s >= DataUtil.mInsertNum) {
                        s += 1;
                        bean.setSortNum(s);
                    }
                }
                // With an empty list the insert position is ignored and 0 is returned instead.
                sortNum = DataUtil.mInsertNum + 1;
            } else {
                sortNum = 0;
            }

        }
        return sortNum;
    }


    private void AddActionMethod(ActionBean actionBean) {
        // Appends at the end of the list; the order is kept only through each bean's sortNum.
        mActionList.add(actionBean);
    }


    private class ActionAdapter extends BaseAdapter {
        List<ItemActionBean> list;

        @Override
        public Object getItem(int position) {
            // getItem and getItemId are not used here; rows get their data straight from list in
            // getView.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        public ActionAdapter(List<ItemActionBean> dataList) {
            this.list = dataList;
        }

        @Override
        public int getCount() {
            // A null list gives an empty view instead of a NullPointerException.
            return list == null ? 0 : list.size();
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call; the recycled view argument is never used.
            View v = View.inflate(MyApp.getContext(), R.layout.item_chose_action, null);
            ImageView iconImg = v.findViewById(R.id.id_icon);
            ImageView img = v.findViewById(R.id.id_img);
            TextView nameTx = v.findViewById(R.id.id_name);
            TextView detailTx = v.findViewById(R.id.id_detail);
            ItemActionBean dataBean = list.get(position);

            //设置图标
            Drawable drawable = dataBean.getAppIcon();
            // App entries supply a Drawable; other actions have no icon, so Glide loads their
            // action image into the second ImageView.
            if (drawable == null) {
                iconImg.setVisibility(View.GONE);
                img.setVisibility(View.VISIBLE);
                Glide.with(MyApp.getContext())
                        .load(dataBean.getActionImg())
                        .into(img);
            } else {
                iconImg.setVisibility(View.VISIBLE);
                img.setVisibility(View.GONE);
                //设置图标
                iconImg.setImageDrawable(drawable);
            }

            //显示名称和详情
            if (TextUtils.isEmpty(mSearchName)) {
                nameTx.setText(dataBean.getActionName());
            } else {
                // Every match of the search text is wrapped in a red font tag, which Html.fromHtml
                // turns into colour. The name must not be null, and HTML characters in the name
                // are parsed too.
                String name = dataBean.getActionName().replace(mSearchName, "<font color='#FF0000'>" + mSearchName + "</font>");
                nameTx.setText(Html.fromHtml(name));
            }

            //详情
            if (TextUtils.isEmpty(dataBean.getActionDetail())) {
                // If the detail is empty, its row is hidden so no blank line is left.
                detailTx.setVisibility(View.GONE);
            } else {
                detailTx.setVisibility(View.VISIBLE);
                detailTx.setText(dataBean.getActionDetail());
            }


            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each row's listener holds its own dataBean, so a tap always refers to the
                    // item that row was built for.
                    clickAction(dataBean);
                }
            });
            return v;
        }

        public void setData(List<ItemActionBean> dataList, String searchName) {
            this.list = dataList;
            mSearchName = searchName;
            notifyDataSetChanged();
        }
    }


    private void choseIfAndElseAction(DetailBean detailBeans, ActionBean actionBean, String nextTitle) {
        //选择If成功后继续选择Else动作
        ChoseActionSecondUtil.getInstance().choseSecondActon("(第一层)选择条件满足后要执行的动作", new ChoseActionSecondUtil.OnChoseActionListener() {
            @Override
            public void result(ActionBean bean) {
                detailBeans.setIFActionBean(bean);

                // The Handler is made lazily on the thread of the first callback and then reused.
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                // Posting starts the Else prompt only after the If callback has returned.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        //选择Else动作
                        ChoseActionSecondUtil.getInstance().choseSecondActon("(第一层)选择条件不满足后要执行的动作", new ChoseActionSecondUtil.OnChoseActionListener() {
                            @Override
                            public void result(ActionBean bean) {
                                detailBeans.setElseActionBean(bean);
                                // The JSON is written only after both branches are set, so the
                                // stored detail holds the If and Else actions.
                                actionBean.setDetail(new Gson().toJson(detailBeans));
                                // 把条件添加入队列
                                AddActionMethod(actionBean);
                                //返回功能界面
                                EventBus.getDefault().post(new ResumeActivityBean(true));
                            }
                        });
                    }
                });

            }
        });

    }

    /**
     * This handles the Else branch alone: it asks for a single action and saves, adds and posts in
     * the same way as the If/Else path.
     */
    private void choseElseAction(DetailBean detailBeans, ActionBean actionBean, String nextTitle) {
        //选择Else动作
        ChoseActionSecondUtil.getInstance().choseSecondActon("(第一层)选择条件不满足后要执行的动作", new ChoseActionSecondUtil.OnChoseActionListener() {
            @Override
            public void result(ActionBean bean) {
                detailBeans.setElseActionBean(bean);
                actionBean.setDetail(new Gson().toJson(detailBeans));
                // 把条件添加入队列
                AddActionMethod(actionBean);
                //返回功能界面
                EventBus.getDefault().post(new ResumeActivityBean(true));
            }
        });
    }
}
