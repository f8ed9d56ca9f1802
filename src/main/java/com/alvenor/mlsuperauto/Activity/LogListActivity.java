/*
 * Shows stored log entries in a vertical list backed by LogBeanSqlUtil. The list is rebuilt from a
 * fresh query on every resume and after each delete. The title bar's menu button clears all logs
 * after a confirm dialog, and each row's delete icon removes one entry. Tapping a row opens a
 * dialog with the full log text and a button that copies it to the clipboard. All of these paths
 * call showListView, so it is the single refresh point and the list matches the table after each
 * change.
 */
package com.alvenor.mlsuperauto.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.Bean.SQL.LogBean;
import com.alvenor.mlsuperauto.Bean.SQL.LogBeanSqlUtil;
import com.alvenor.mlsuperauto.R;
import com.alvenor.mlsuperauto.Util.LayoutDialogUtil;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.MyItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class LogListActivity extends BaseActivity {

    private LmiotTitleBar mIdTitleBar;
    private LinearLayout mIdEmpty;
    private RecyclerView mIdRecycle;
    /**
     * Recreated on each refresh instead of being updated, so it never holds rows from a previous
     * query.
     */
    private CommonAdapter<LogBean> mCommonAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_list);
        initView();
        // The layout manager and spacing decoration are set once here; the adapter is attached
        // later by showListView, which onResume calls.
        mIdRecycle.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        mIdRecycle.addItemDecoration(new MyItemDecoration(10));
        setTitle();
    }

    private void setTitle() {
        mIdTitleBar.setOnItemClickListener(new LmiotTitleBar.onItemClickListener() {
            @Override
            public void onTitleClick(View view) {
            }

            @Override
            public void onBackClick(View view) {
                LogListActivity.this.finish();
            }

            @Override
            public void onMenuClick(View view) {
                // Clearing cannot be undone, so it sits behind a confirmation; only a true result
                // deletes all rows and refreshes.
                LayoutDialogUtil.showSureDialog(LogListActivity.this, true, "温馨提示", "清空后，将无法恢复哦！\n您确定要清空吗？", true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean result) {
                        if (result) {
                            LogBeanSqlUtil.getInstance().delAll();
                            showListView();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing in onResume reloads logs written while this screen was in the background.
        showListView();
    }

    public void showListView() {
        // Every call re-queries the whole table, with no paging.
        List<LogBean> logBeanList = LogBeanSqlUtil.getInstance().searchAll();
        // With no logs the empty view is shown and the old rows are taken away.
        if (logBeanList.size() == 0) {
            mIdEmpty.setVisibility(View.VISIBLE);
            mIdRecycle.setAdapter(null);
        } else {
            mIdEmpty.setVisibility(View.GONE);
            // A new adapter is built over each fresh list, so deletes need no notify calls on the
            // old one.
            mCommonAdapter = new CommonAdapter<LogBean>(this, R.layout.item_log, logBeanList) {
                @Override
                protected void convert(ViewHolder holder, final LogBean logBean, int position) {
                    ImageView mImageView = holder.getView(R.id.id_img);
                    TextView mIdName = holder.getView(R.id.id_name);
                    TextView mIdTime = holder.getView(R.id.id_time);
                    ImageView mIdDel = holder.getView(R.id.id_del);
                    mIdName.setText(logBean.getLogName());
                    mIdTime.setText(logBean.getLogTime());
                    // The log level picks one tint for both icon and text: 0, 1, 2 and 3 map to
                    // the four logcolor resources, and any other level leaves the colours the view
                    // already had.
                    switch (logBean.getLogLevel()) {
                        case 0:
                            mImageView.setColorFilter(MyApp.getContext().getResources().getColor(R.color.logcolor_v));
                            mIdName.setTextColor(MyApp.getContext().getResources().getColor(R.color.logcolor_v));
                            break;
                        case 1:
                            mImageView.setColorFilter(MyApp.getContext().getResources().getColor(R.color.logcolor_w));
                            mIdName.setTextColor(MyApp.getContext().getResources().getColor(R.color.logcolor_w));
                            break;
                        case 2:
                            mImageView.setColorFilter(MyApp.getContext().getResources().getColor(R.color.logcolor_e));
                            mIdName.setTextColor(MyApp.getContext().getResources().getColor(R.color.logcolor_e));
                            break;
                        case 3:
                            mImageView.setColorFilter(MyApp.getContext().getResources().getColor(R.color.logcolor_s));
                            mIdName.setTextColor(MyApp.getContext().getResources().getColor(R.color.logcolor_s));
                            break;
                    }
                    // Delete removes the entry by its ID at once, without a confirmation, and
                    // rebuilds the list.
                    mIdDel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LogBeanSqlUtil.getInstance().delByID(logBean.getLogID());
                            showListView();
                        }
                    });
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog shows the full log name as its body, and the positive
                            // button copies that same text.
                            LayoutDialogUtil.showSureDialog(LogListActivity.this, true, "日志内容", logBean.getLogName(), true, false, "返回", "复制到剪切板", new LayoutDialogUtil.OnResultClickListener() {
                                @Override
                                public void result(boolean result) {
                                    if (result) {
                                        setCopyText(LogListActivity.this, logBean.getLogName());
                                        ToastUtil.success("复制成功!");
                                    }
                                }
                            });
                        }
                    });
                }
            };
            mIdRecycle.setAdapter(mCommonAdapter);
        }
    }

    /**
     * 把文字复制到粘贴板
     */
    public void setCopyText(Context mContext, String text) {
        try {
            // A failure getting or writing the clipboard is caught and only printed, so the
            // caller's success toast still shows.
            ClipboardManager mClipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            mClipboardManager.setPrimaryClip(ClipData.newPlainText("Label", text));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        mIdTitleBar = (LmiotTitleBar) findViewById(R.id.id_title_bar);
        mIdEmpty = (LinearLayout) findViewById(R.id.id_empty);
        mIdRecycle = (RecyclerView) findViewById(R.id.id_recycle);
    }
}
