package com.bilibili.socialize.share.utils.selector;

// Stand-in for the share SDK's dialog selector (com.bilibili.socialize.share): the targets in a dialog.

import android.app.Activity;
import android.app.Dialog;
import android.widget.AdapterView;

public class DialogSharePlatformSelector extends BaseSharePlatformSelector {

    private Dialog dialog;

    public DialogSharePlatformSelector(Activity context, OnShareSelectorDismissListener dismissListener,
                                       AdapterView.OnItemClickListener itemClickListener) {
        super(context, dismissListener, itemClickListener);
    }

    @Override
    public void show() {
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.setTitle("分享到");
            dialog.setContentView(createShareGrid());
            dialog.setOnDismissListener(d -> onDismiss());
        }
        dialog.show();
    }

    @Override
    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
