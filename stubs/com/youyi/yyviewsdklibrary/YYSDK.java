// Stands in for the view SDK's YYSDK: list menus, toasts, an app chooser and the signing check. This stand-in holds
// no signing key, so isRightSign refuses every build.
package com.youyi.yyviewsdklibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupMenu;

import com.youyi.yyviewsdklibrary.Bean.AppBean;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class YYSDK {
    private static final YYSDK INSTANCE = new YYSDK();
    public enum YToastEnum {
        info
    }

    public interface OnAppChoseListener {
        void result(boolean chosen, AppBean appBean);
    }

    public static YYSDK getInstance() {
        return INSTANCE;
    }

    /** Nothing to set up: the toasts find the running application themselves. */
    public void init(Context context) {
    }

    /** No key is held here, so no signature matches. */
    public boolean isRightSign(SignEnum signEnum) {
        return false;
    }

    public static void toast(YToastEnum type, String msg) {
        ToastUtil.info(msg);
    }

    /** A drop-down menu under anchor; icons are not drawn. */
    public void showPopup(Context context, String[] items, int[] icons, View anchor, OnSelectListener listener) {
        PopupMenu menu = new PopupMenu(context, anchor);
        for (int i = 0; i < items.length; i++) {
            menu.getMenu().add(0, i, i, items[i]);
        }
        menu.setOnMenuItemClickListener(item -> {
            listener.onSelect(item.getItemId(), items[item.getItemId()]);
            return true;
        });
        menu.show();
    }

    /** A list dialog at the bottom of the screen. */
    public void showBottomListMenu(Context context, String title, String[] items, OnSelectListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title)
                .setItems(items, (d, which) -> listener.onSelect(which, items[which])).create();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    /** Lists the launchable apps by name; the listener gets the picked one, or false when the list is dismissed. */
    public void choseAPP(Context context, String title, OnAppChoseListener listener) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> apps = new ArrayList<>(pm.queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0));
        Collections.sort(apps, new ResolveInfo.DisplayNameComparator(pm));
        String[] names = new String[apps.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(apps.get(i).loadLabel(pm));
        }
        final boolean[] chosen = {false};
        new AlertDialog.Builder(context).setTitle(title)
                .setItems(names, (d, which) -> {
                    chosen[0] = true;
                    listener.result(true, new AppBean(apps.get(which).activityInfo.packageName));
                })
                .setOnDismissListener(d -> {
                    if (!chosen[0]) {
                        listener.result(false, null);
                    }
                })
                .show();
    }
}
