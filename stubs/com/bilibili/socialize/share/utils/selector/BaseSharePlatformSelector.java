package com.bilibili.socialize.share.utils.selector;

// Stand-in for the share SDK's platform selector base (com.bilibili.socialize.share): a grid of
// the share targets; a tap on one goes to the caller's item click listener, whose
// parent.getItemAtPosition(position) is the ShareTarget.

import android.app.Activity;
import android.graphics.Color;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.bilibili.socialize.share.core.SocializeMedia;

public abstract class BaseSharePlatformSelector {

    private static final ShareTarget[] TARGETS = {
            new ShareTarget(SocializeMedia.WEIXIN, "微信"),
            new ShareTarget(SocializeMedia.WEIXIN_MONMENT, "朋友圈"),
            new ShareTarget(SocializeMedia.SINA, "新浪微博"),
            new ShareTarget(SocializeMedia.COPY, "复制链接"),
            new ShareTarget(SocializeMedia.GENERIC, "更多"),
    };

    protected final Activity context;
    private final OnShareSelectorDismissListener dismissListener;
    private final AdapterView.OnItemClickListener itemClickListener;

    public BaseSharePlatformSelector(Activity context, OnShareSelectorDismissListener dismissListener,
                                     AdapterView.OnItemClickListener itemClickListener) {
        this.context = context;
        this.dismissListener = dismissListener;
        this.itemClickListener = itemClickListener;
    }

    public abstract void show();

    public abstract void dismiss();

    public void release() {
        dismiss();
    }

    protected GridView createShareGrid() {
        GridView grid = new GridView(context);
        grid.setNumColumns(TARGETS.length);
        grid.setBackgroundColor(Color.WHITE);
        // Cells are plain text rows showing each target's title through toString, without the
        // platform icon the SDK's panel draws for each target.
        grid.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, TARGETS));
        grid.setOnItemClickListener(itemClickListener);
        return grid;
    }

    protected void onDismiss() {
        if (dismissListener != null) dismissListener.onDismiss();
    }

    public static class ShareTarget {

        public final SocializeMedia media;
        public final String title;

        public ShareTarget(SocializeMedia media, String title) {
            this.media = media;
            this.title = title;
        }

        @Override
        public String toString() {
            return title;
        }
    }

    public interface OnShareSelectorDismissListener {

        void onDismiss();
    }
}
