/*
 * Wraps the base library's loading dialog: showProgress opens it with a message, and
 * cancelProgress closes it only while it is showing, so a second cancel does nothing.
 */
package com.example.xunchewei.uitls;

import android.content.Context;

import com.talmevan.baselib.weight.ProgressDiglogUtils;

/**
 * 加载中的提示框
 */
public class ProgressView {

    private final ProgressDiglogUtils dialog;

    public ProgressView(Context context) {
        dialog = new ProgressDiglogUtils(context);
    }

    public void showProgress(String msg) {
        dialog.showLoadDialog(msg, true);
    }

    public void cancelProgress() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
