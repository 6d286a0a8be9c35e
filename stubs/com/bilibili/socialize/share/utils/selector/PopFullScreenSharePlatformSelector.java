package com.bilibili.socialize.share.utils.selector;

// Stand-in for the share SDK's full-screen popup selector (com.bilibili.socialize.share): the
// targets along the bottom of a full-screen popup over the anchor's window.

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class PopFullScreenSharePlatformSelector extends BaseSharePlatformSelector {

    private final View anchor;
    private PopupWindow popup;

    public PopFullScreenSharePlatformSelector(Activity context, View anchor,
                                              OnShareSelectorDismissListener dismissListener,
                                              AdapterView.OnItemClickListener itemClickListener) {
        super(context, dismissListener, itemClickListener);
        this.anchor = anchor;
    }

    @Override
    public void show() {
        if (popup == null) {
            FrameLayout screen = new FrameLayout(context);
            screen.setBackgroundColor(0x80000000);
            screen.addView(createShareGrid(), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            popup = new PopupWindow(screen, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);
            screen.setOnClickListener(v -> popup.dismiss());
            popup.setOnDismissListener(this::onDismiss);
        }
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);
    }

    @Override
    public void dismiss() {
        if (popup != null) popup.dismiss();
    }
}
