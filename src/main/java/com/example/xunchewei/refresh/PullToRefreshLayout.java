/*
 * Frame layout that turns vertical drags over its first child, a PullableListView, into refresh
 * and load-more callbacks. onInterceptTouchEvent takes over the gesture once pull reports a valid
 * drag. onTouchEvent decides when the finger is lifted: a downward drag past the threshold at the
 * list top refreshes, and an upward drag at the bottom loads more. loading blocks new callbacks
 * until refreshFinish is called, and loadmoreF and loadmoreFR turn load-more off and on.
 */
package com.example.xunchewei.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 包住一个 PullableListView：在顶部下拉一段距离松手刷新，在底部上拉一段距离松手加载更多
 */
public class PullToRefreshLayout extends FrameLayout {

    private OnRefreshListener listener;
    /**
     * Four touch slops: with a slop of 8 px, a drag must go beyond 32 px.
     */
    private final int pullDistance;
    private float downY;
    /**
     * Set when a callback fires; until refreshFinish clears it, every later release is ignored.
     */
    private boolean loading;
    private boolean canLoadMore = true;

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * 刷新或加载结束
     */
    public void refreshFinish(int refreshResult) {
        // refreshResult is not read; any value simply clears loading.
        loading = false;
    }

    /**
     * 没有更多数据了，不再上拉加载
     */
    public void loadmoreF() {
        canLoadMore = false;
    }

    /**
     * 重新刷新时恢复上拉加载
     */
    public void loadmoreFR() {
        canLoadMore = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            // Returning false on the down event lets the list handle taps and scrolls until a pull
            // is detected.
            return false;
        }
        // Intercepting hands this layout the rest of the gesture, including the up event handled
        // in onTouchEvent.
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pull(ev.getY() - downY) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && listener != null && !loading) {
            int pull = pull(ev.getY() - downY);
            if (pull > 0) {
                loading = true;
                listener.onRefresh(this);
            } else if (pull < 0) {
                loading = true;
                listener.onLoadMore(this);
            }
        }
        // Consumes every event it receives, so the matching up event arrives here.
        return true;
    }

    /**
     * 1 下拉刷新，-1 上拉加载，0 都不是
     */
    private int pull(float dy) {
        // Only the first child is checked; if it is any other type, no pull is reported.
        PullableListView list = getChildCount() > 0 && getChildAt(0) instanceof PullableListView ? (PullableListView) getChildAt(0) : null;
        if (list == null) {
            return 0;
        }
        // With a 32 px threshold, dy 50 at the top returns 1, dy -50 at the bottom with load-more
        // on returns -1, and dy 20 returns 0.
        if (dy > pullDistance && list.canPullDown()) {
            return 1;
        }
        if (dy < -pullDistance && canLoadMore && list.canPullUp()) {
            return -1;
        }
        return 0;
    }

    public interface OnRefreshListener {

        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }
}
