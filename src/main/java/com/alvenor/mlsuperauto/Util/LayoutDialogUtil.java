package com.alvenor.mlsuperauto.Util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alvenor.mlsuperauto.Action.Method.AutoUtils;
import com.alvenor.mlsuperauto.Activity.SortAutoListActivity;
import com.alvenor.mlsuperauto.Bean.DoAutoBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBeanSqlUtil;
import com.alvenor.mlsuperauto.R;
import com.syvolin.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.syvolin.intentsdklibrary.SDK.SDK;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialogs over a layout: each create* method shows the dialog and returns it for the caller to
 * bind. A context that is no Activity (the application, a service) gets an overlay window.
 */
public class LayoutDialogUtil {

    public static Dialog createDailog(Context context, int layoutId) {
        return create(context, layoutId, Gravity.CENTER, false);
    }

    public static Dialog createCenterDialog(Context context, int layoutId) {
        return create(context, layoutId, Gravity.CENTER, false);
    }

    /** Shown above other apps where the overlay permission allows it. */
    public static Dialog createSysDailog(Context context, int layoutId) {
        return create(context, layoutId, Gravity.CENTER, true);
    }

    public static Dialog createBottomDailog(Context context, int layoutId) {
        return create(context, layoutId, Gravity.BOTTOM, false);
    }

    /** The bottom sheet over other apps (the action picker, also opened from the float ball). */
    public static Dialog createBottomDailogNew(Context context, int layoutId) {
        return create(context, layoutId, Gravity.BOTTOM, true);
    }

    static Dialog create(Context context, int layoutId, int gravity, boolean sys) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
        Window window = dialog.getWindow();
        window.setGravity(gravity);
        int width = context.getResources().getDisplayMetrics().widthPixels;
        window.setLayout(gravity == Gravity.BOTTOM ? width : width * 17 / 20, WindowManager.LayoutParams.WRAP_CONTENT);
        if (!(context instanceof Activity) || (sys && SDK.hasOp(context))) {
            window.setType(Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_PHONE);
        }
        try {
            dialog.show();
        } catch (Exception e) {
            //没有悬浮窗权限时无法显示
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * A message with a cancel and a sure button; the listener hears which was clicked.
     *
     * @param cancelable the back key and a touch outside close it (the listener hears nothing)
     * @param showCancel  false leaves only the sure button
     * @param centerMsg   false aligns the message left, for steps and long texts
     */
    public static void showSureDialog(Context context, boolean cancelable, String title, String msg, boolean showCancel,
                                      boolean centerMsg, String cancelText, String sureText,
                                      final OnResultClickListener listener) {
        final Dialog dialog = createDailog(context, R.layout.dialog_util_sure);
        if (!dialog.isShowing()) {
            //弹框无法显示时（无悬浮窗权限）至少提示内容
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        }
        dialog.setCancelable(cancelable);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(title);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        tvContent.setText(msg);
        tvContent.setGravity(centerMsg ? Gravity.CENTER : Gravity.START);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvSure = dialog.findViewById(R.id.tv_sure);
        tvCancel.setText(cancelText);
        tvSure.setText(sureText);
        tvCancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.result(false);
                }
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.result(true);
                }
            }
        });
    }

    /**
     * The accessibility service is off: explains it and opens the accessibility settings.
     */
    public static void showAsTipDialog(final Context context) {
        showSureDialog(context, true, context.getString(R.string.dlg_as_title), context.getString(R.string.dlg_as_msg),
                true, false, context.getString(R.string.dlg_cancel), context.getString(R.string.dlg_as_go),
                new OnResultClickListener() {
                    @Override
                    public void result(boolean sure) {
                        if (sure) {
                            Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    }
                });
    }

    /**
     * The automations chosen for the quick list (SortAutoListActivity, opened by the set button),
     * to pick one and run it as the list's run button does (from the notification, a shortcut, a
     * float binding).
     */
    public static void showAutoList(final Context context) {
        final List<AutoBean> list = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (AutoBean autoBean : AutoBeanSqlUtil.getInstance().searchAll()) {
            if (DataUtil.getShowAuto(context, autoBean.getAutoID())) {
                list.add(autoBean);
                names.add(autoBean.getAutoName());
            }
        }
        final Dialog dialog = createSysDailog(context, R.layout.dialog_util_list);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(list.isEmpty() ? R.string.dlg_auto_empty : R.string.dlg_auto_list);
        TextView set = dialog.findViewById(R.id.tv_sure);
        set.setText(R.string.dlg_auto_set);
        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                context.startActivity(new Intent(context, SortAutoListActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ListView listView = dialog.findViewById(R.id.id_listview);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                AutoBean autoBean = list.get(position);
                if (AutoUtils.hasAs(autoBean) && !ActionAsSDK.getInstance().checkAs(context)) {
                    showAsTipDialog(context);
                    return;
                }
                EventBus.getDefault().post(new DoAutoBean(Constants.DOAUTO_TYPE_START, autoBean, null, 0));
            }
        });
    }

    public interface OnResultClickListener {
        void result(boolean sure);
    }
}
