/*
 * Grid layout manager with auto-measure on and vertical scrolling off, so the RecyclerView
 * measures to fit all rows and an outer scroll container does the scrolling.
 */
package com.example.xunchewei.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 放在滚动视图里的网格，全部展开、不自己滚动
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        setAutoMeasureEnabled(true);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
