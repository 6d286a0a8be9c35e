/*
 * Wraps BiliShare sharing. Each instance initializes BiliShare with ShareFrescoImageDownloader,
 * then shows one platform selector at a time as a dialog, a full-screen popup or a wrapped popup.
 * Tapping a platform asks Callback for that platform's content and shares it, and start,
 * completion and selector dismissal are reported back to Callback. reset releases the selector and
 * clears the callback and activity.
 */
package com.lorsarel.sharecar.helper;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;

import com.bilibili.socialize.share.core.BiliShare;
import com.bilibili.socialize.share.core.BiliShareConfiguration;
import com.bilibili.socialize.share.core.SocializeListeners;
import com.bilibili.socialize.share.core.SocializeMedia;
import com.bilibili.socialize.share.core.shareparam.BaseShareParam;
import com.bilibili.socialize.share.utils.selector.BaseSharePlatformSelector;
import com.bilibili.socialize.share.utils.selector.DialogSharePlatformSelector;
import com.bilibili.socialize.share.utils.selector.PopFullScreenSharePlatformSelector;
import com.bilibili.socialize.share.utils.selector.PopWrapSharePlatformSelector;

/**
 * 分享：弹出平台选择，选中后向 Callback 取该平台的分享内容并分享，结果交回 Callback
 */
public final class ShareHelper {

    private FragmentActivity mContext;
    private Callback mCallback;
    /**
     * Holds at most one selector; show releases the previous one before storing the next.
     */
    private BaseSharePlatformSelector mPlatformSelector;

    private ShareHelper(FragmentActivity context, Callback callback) {
        mContext = context;
        mCallback = callback;
        // BiliShare.init is called on every construction, so each instance() call initializes the
        // library again.
        BiliShare.init(new BiliShareConfiguration.Builder(context)
                .imageDownloader(new ShareFrescoImageDownloader())
                .build());
    }

    public static ShareHelper instance(FragmentActivity context, Callback callback) {
        return new ShareHelper(context, callback);
    }

    public void showShareDialog() {
        show(new DialogSharePlatformSelector(mContext, this::onDismiss, mShareItemClick));
    }

    public void showShareFullScreenWindow(View anchor) {
        show(new PopFullScreenSharePlatformSelector(mContext, anchor, this::onDismiss, mShareItemClick));
    }

    public void showShareWarpWindow(View anchor) {
        show(new PopWrapSharePlatformSelector(mContext, anchor, this::onDismiss, mShareItemClick));
    }

    private void show(BaseSharePlatformSelector selector) {
        // Any selector already held is released before the new one replaces it, so only the latest
        // is kept.
        if (mPlatformSelector != null) {
            mPlatformSelector.release();
        }
        mPlatformSelector = selector;
        mPlatformSelector.show();
    }

    private void onDismiss() {
        if (mCallback != null) {
            mCallback.onDismiss(this);
        }
    }

    /**
     * Kept as a field so all three selector types share the same click handling.
     */
    private final AdapterView.OnItemClickListener mShareItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            BaseSharePlatformSelector.ShareTarget target = (BaseSharePlatformSelector.ShareTarget) parent.getItemAtPosition(position);
            // A null target or callback skips sharing; the selector is dismissed either way.
            if (target != null && mCallback != null) {
                share(target.media);
            }
            mPlatformSelector.dismiss();
        }
    };

    private void share(SocializeMedia media) {
        BaseShareParam param = mCallback.getShareContent(this, media);
        // The callback decides the content per platform, and returning null ends the share without
        // any callback.
        if (param == null) {
            return;
        }
        // The listener rechecks mCallback on each event, so a reset before the result arrives
        // means nothing is reported.
        BiliShare.share(mContext, media, param, new SocializeListeners.ShareListener() {
            @Override
            public void onStart(SocializeMedia type) {
                if (mCallback != null) {
                    mCallback.onShareStart(ShareHelper.this);
                }
            }

            @Override
            public void onComplete(SocializeMedia type, int code, Throwable error) {
                if (mCallback != null) {
                    mCallback.onShareComplete(ShareHelper.this, code);
                }
            }
        });
    }

    /**
     * Clears everything instance() set; until this runs the helper holds the activity.
     */
    public void reset() {
        if (mPlatformSelector != null) {
            mPlatformSelector.release();
            mPlatformSelector = null;
        }
        mCallback = null;
        mContext = null;
    }

    public interface Callback {

        BaseShareParam getShareContent(ShareHelper helper, SocializeMedia platform);

        void onShareStart(ShareHelper helper);

        /**
         * code：200 成功，201 取消，202 失败
         */
        void onShareComplete(ShareHelper helper, int code);

        void onDismiss(ShareHelper helper);
    }
}
