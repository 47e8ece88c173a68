package com.android.baselibrary.tool;

import android.app.Dialog;
import android.content.Context;

import com.android.baselibrary.R;

/**
 * One modal "加载中" dialog at a time, shown over the given screen until dismissLoading.
 */
public class CommLoading {
    private static Dialog dialog;

    public static void showLoading(Context context) {
        dismissLoading();
        dialog = new Dialog(context, R.style.comm_loading);
        dialog.setContentView(R.layout.comm_loading);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismissLoading() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // The screen that showed it has already closed.
            }
            dialog = null;
        }
    }
}
