package com.bilibili.socialize.share.utils.selector;

// Stand-in for the share SDK's wrap-size popup selector (com.bilibili.socialize.share): the targets
// in a popup below the anchor.

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

public class PopWrapSharePlatformSelector extends BaseSharePlatformSelector {

    private final View anchor;
    private PopupWindow popup;

    public PopWrapSharePlatformSelector(Activity context, View anchor, OnShareSelectorDismissListener dismissListener,
                                        AdapterView.OnItemClickListener itemClickListener) {
        super(context, dismissListener, itemClickListener);
        this.anchor = anchor;
    }

    @Override
    public void show() {
        if (popup == null) {
            popup = new PopupWindow(createShareGrid(), ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popup.setOnDismissListener(this::onDismiss);
        }
        popup.showAsDropDown(anchor);
    }

    @Override
    public void dismiss() {
        if (popup != null) popup.dismiss();
    }
}
