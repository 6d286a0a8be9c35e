/*
 * OkGo string callback that shows a progress dialog in onStart and dismisses it in onFinish;
 * subclasses supply the response handling. The dialog is built only while the activity is not
 * finishing.
 */
package com.example.xunchewei.okhttp;

import android.app.Activity;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.base.Request;
import com.talmevan.baselib.weight.ProgressDiglogUtils;

/**
 * 请求期间显示加载框
 */
public abstract class LoadingDialogCallback extends StringCallback {

    private final Activity activity;
    private final String message;
    private ProgressDiglogUtils dialog;

    public LoadingDialogCallback(Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    public LoadingDialogCallback(Activity activity) {
        this(activity, "");
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        // Showing a dialog on a finishing activity can fail for lack of a window, so no dialog is
        // created then and dialog stays null.
        if (!activity.isFinishing()) {
            dialog = new ProgressDiglogUtils(activity);
            dialog.showLoadDialog(message, true);
        }
    }

    @Override
    public void onFinish() {
        // The null check covers the case where no dialog was created; isShowing skips a dialog
        // that is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
