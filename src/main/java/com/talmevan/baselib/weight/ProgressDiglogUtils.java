/*
 * Loading dialog built on the dialog style, filled in and shown by showLoadDialog and hidden by
 * closeLoadDialog.
 */
package com.talmevan.baselib.weight;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.talmevan.baselib.R;

public class ProgressDiglogUtils extends Dialog {
    public ProgressDiglogUtils(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    public void showLoadDialog(String loaddetail, boolean flag) {

        setTitle("");
        setContentView(R.layout.display_load_view);
        // A null or empty message hides the text view and leaves only the rest of the
        // display_load_view layout.
        if (loaddetail == null || loaddetail.length() == 0) {
            findViewById(R.id.message).setVisibility(View.GONE);
        } else {
            TextView view = (TextView) findViewById(R.id.message);
            view.setText(loaddetail);
        }
        // flag decides whether the user can cancel the dialog with back. The window is centred and
        // the content behind it is dimmed by 0.2.
        this.setCancelable(flag);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.dimAmount = 0.2f;
        getWindow().setAttributes(p);
        show();
    }

    public void closeLoadDialog() {
        dismiss();
    }
}
