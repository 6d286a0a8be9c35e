/*
 * Dialog with two buttons. The constructor fills in the title, message and button texts, and wires
 * each button to the listener given through setClicklistener. Neither button closes the dialog
 * itself, so the listener's doOk or doCancel has to dismiss it.
 */
package com.example.xunchewei.receirve;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.xunchewei.R;

/**
 * 提示框：标题、内容、确定和取消，按钮交给 ClickListenerInterface，由调用者关闭
 */
public class MyButtonDialog extends Dialog {

    private ClickListenerInterface clickListenerInterface;

    public MyButtonDialog(Context context, String title, String message, String okText, String cancelText) {
        super(context);
        setTitle(title);
        setContentView(R.layout.dialog_view);
        ((TextView) findViewById(R.id.tv_content)).setText(message);
        // tv_sex_woman works as the OK button here, and tv_sex_man as Cancel.
        TextView ok = (TextView) findViewById(R.id.tv_sex_woman);
        TextView cancel = (TextView) findViewById(R.id.tv_sex_man);
        ok.setText(okText);
        cancel.setText(cancelText);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read only when the user clicks, so setClicklistener must be
                // called before the dialog is shown; otherwise this call meets a null listener.
                clickListenerInterface.doOk();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doCancel();
            }
        });
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public interface ClickListenerInterface {
        void doOk();

        void doCancel();
    }
}
