/*
 * Item decoration that reserves dividerWith pixels below every item and paints a rectangle of the
 * chosen color in that gap, inset by the RecyclerView's left and right padding. The setters return
 * this, so they can be chained before the decoration is added.
 */
package com.example.xunchewei.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 条目之间的分割线
 */
public class ItemDivider extends RecyclerView.ItemDecoration {

    private int dividerWith = 1;
    private final Paint paint = new Paint();

    public ItemDivider setDividerWith(int px) {
        dividerWith = px;
        return this;
    }

    public ItemDivider setDividerColor(int color) {
        paint.setColor(color);
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The offset is only at the bottom and applies to the last item too, so a divider is drawn
        // under it as well.
        outRect.set(0, 0, 0, dividerWith);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Uses the child's current bottom, so the line follows items as they scroll.
            c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + dividerWith, paint);
        }
    }
}
