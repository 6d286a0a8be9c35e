/*
 * Shows an HTML string, given at construction, as formatted text in a scrolling view, with a
 * button that closes the dialog. initData renders the text and wires the button, so it needs the
 * views bound in initViews.
 */
package com.lorsarel.sharecar.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.talmevan.baselib.base.dialog.BaseDialog;
import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.utils.loadhtml.MyImageGetter;
import com.lorsarel.sharecar.weight.ScrollWebView;

public class ShareDialog extends BaseDialog {
    private TextView tvOk;
    private ScrollWebView tvContent;
    String data;

    public ShareDialog(Context context, String data) {
        super(context, R.style.dialogTheme);
        this.data = data;
    }

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState, R.layout.dialog_share);
    }

    @Override
    public void initViews() {
        tvOk = findViewById(R.id.tv_ok);
        tvContent = findViewById(R.id.tv_content);
    }

    @Override
    public void initBoots() {

    }

    @Override
    public void initData() {
        // Images in the HTML are loaded through MyImageGetter for this view. With no tag handler,
        // Html skips tags it does not know.
        tvContent.setText(Html.fromHtml(data, new MyImageGetter(getContext(), tvContent), null));
        tvOk.setOnClickListener(v -> dismiss());
    }

    @Override
    public void initEvents() {

    }
}
