/*
 * Shows a dialog that the user cannot close by touching outside it, and forwards a tap on the
 * tv_ty text to the INoPayOk callback supplied through setiNoPayOk. The dialog does not dismiss
 * itself on that tap.
 */
package com.lorsarel.sharecar.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.talmevan.baselib.base.dialog.BaseDialog;
import com.lorsarel.sharecar.R;

public class NoPayOrderDialog extends BaseDialog {

    /**
     * Must be set through setiNoPayOk before the user taps tv_ty, because the click handler calls
     * it with no null check.
     */
    private INoPayOk iNoPayOk;
    TextView textView;

    public NoPayOrderDialog(Context context) {
        super(context, R.style.dialogTheme);
    }

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState, R.layout.dialog_no_pay_order);
    }

    @Override
    public void initViews() {
        // Touches outside the window do not close the dialog.
        setCanceledOnTouchOutside(false);
        textView = findViewById(R.id.tv_ty);
        textView.setOnClickListener(view -> {
            iNoPayOk.noPayOk();
        });
    }

    @Override
    public void initBoots() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvents() {

    }

    public void setiNoPayOk(INoPayOk iNoPayOk) {
        this.iNoPayOk = iNoPayOk;
    }

    public interface INoPayOk{
        void noPayOk();
    }
}
