/*
 * ListView that tells PullToRefreshLayout whether it is at its top edge or its bottom edge.
 */
package com.example.xunchewei.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 可以下拉刷新、上拉加载的列表
 */
public class PullableListView extends ListView {

    public PullableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 列表在最顶部时可以下拉
     */
    public boolean canPullDown() {
        // An empty list counts as being at the top; otherwise position 0 must be the first visible
        // row and must not be scrolled partly out of view.
        return getCount() == 0 || (getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= 0));
    }

    /**
     * 列表到了最后一行时可以上拉
     */
    public boolean canPullUp() {
        // An empty list never allows pull-up; otherwise the last item must be visible with its
        // bottom inside the view height.
        return getCount() > 0 && getLastVisiblePosition() == getCount() - 1
                && (getChildCount() == 0 || getChildAt(getChildCount() - 1).getBottom() <= getHeight());
    }
}
