// Stands in for the loading dialog library's LmiotDialog: one spinner dialog, shown and hidden statically.
package com.example.yideng.loaddialoglibrary;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class LmiotDialog {
    private static Dialog sDialog;

    public static void show(Context context) {
        hidden();
        sDialog = new Dialog(context);
        sDialog.setContentView(new ProgressBar(context));
        sDialog.show();
    }

    public static void hidden() {
        if (sDialog != null) {
            try {
                sDialog.dismiss();
            } catch (Exception ignored) {
                // its window went with its activity
            }
            sDialog = null;
        }
    }
}
