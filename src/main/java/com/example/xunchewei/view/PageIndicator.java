/*
 * Draws one dot per ViewPager page, centred horizontally, with the selected page highlighted.
 * setViewPager must be called to attach the page listener; before that the count is zero and
 * nothing is drawn. The dot count is read from the adapter on every draw, so adapter changes show
 * on the next redraw.
 */
package com.example.xunchewei.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 页码圆点：每页一个点，当前页高亮，跟随 ViewPager 翻页
 */
public class PageIndicator extends View {

    private ViewPager viewPager;
    private int current;
    private final float radius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 4 * getResources().getDisplayMetrics().density;
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        current = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                invalidate();
            }
        });
        requestLayout();
    }

    private int count() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is fixed at four radii; width follows the parent's measure spec.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), (int) (radius * 4));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        // Dots are three radii apart, so the row spans (count-1)*3r; starting half of that left of
        // centre centres it, e.g. 3 dots with r = 8 start 24 px left of centre.
        float start = getWidth() / 2f - (count - 1) * radius * 1.5f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? 0xffff6600 : 0xffcccccc);
            canvas.drawCircle(start + i * radius * 3, getHeight() / 2f, radius, paint);
        }
    }
}
