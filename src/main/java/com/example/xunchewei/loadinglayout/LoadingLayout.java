/*
 * Frame layout that switches between its own children and an empty-message TextView it adds
 * itself. showEmpty sets the text, shows that TextView and hides every other child; showContent
 * does the reverse. The TextView is created the first time showEmpty, showContent or
 * setEmptyClickListener needs it.
 */
package com.example.xunchewei.loadinglayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 包住列表：有数据时显示列表，没有数据时显示提示文字
 */
public class LoadingLayout extends FrameLayout {

    private TextView emptyView;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showEmpty() {
        showEmpty("亲，暂无数据");
    }

    public void showEmpty(String text) {
        empty().setText(text);
        show(true);
    }

    public void showContent() {
        show(false);
    }

    public void setEmptyClickListener(View.OnClickListener listener) {
        empty().setOnClickListener(listener);
    }

    /**
     * Created on first use and added as the last child, filling the frame. It starts as GONE, so
     * adding it does not cover the list before showEmpty is called.
     */
    private TextView empty() {
        if (emptyView == null) {
            emptyView = new TextView(getContext());
            emptyView.setGravity(Gravity.CENTER);
            emptyView.setVisibility(GONE);
            addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return emptyView;
    }

    private void show(boolean showEmpty) {
        // Makes sure emptyView is already a child, so the loop below also sets its visibility.
        empty();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // When showEmpty is true, emptyView becomes VISIBLE and every other child GONE; when
            // false, emptyView becomes GONE and every other child VISIBLE.
            child.setVisibility((child == emptyView) == showEmpty ? VISIBLE : GONE);
        }
    }
}
