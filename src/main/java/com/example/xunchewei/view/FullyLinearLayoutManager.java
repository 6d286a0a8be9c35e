/*
 * Returns false from canScrollVertically so vertical drags pass to the enclosing scroll container;
 * the constructor adds nothing beyond LinearLayoutManager's.
 */
package com.example.xunchewei.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 嵌在 ScrollView 里的 RecyclerView 用：高度随全部条目展开，由外层滚动
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
