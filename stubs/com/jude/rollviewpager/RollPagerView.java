// Stand-in for RollPagerView: a ViewPager over a LoopPagerAdapter that turns to the next page every few seconds
// and loops, with a point hint view at the bottom showing the current page.
package com.jude.rollviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.jude.rollviewpager.hintview.ColorPointHintView;

import java.lang.reflect.Field;

public class RollPagerView extends FrameLayout {

    private static final int PLAY_DELAY = 3000;

    private final ViewPager pager;
    private LoopPagerAdapter adapter;
    private ColorPointHintView hintView;
    /**
     * The turn keeps firing every PLAY_DELAY even while the user drags the pager, whereas the
     * library pauses play while it is touched.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            postDelayed(this, PLAY_DELAY);
        }
    };

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (hintView != null) {
                    hintView.setCurrent(position % adapter.getRealCount());
                }
            }
        });
    }

    // The library's spelling. Sets how long the turn to another page takes, through the ViewPager's scroller.
    public void setAnimationDurtion(final int duration) {
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(pager, new Scroller(getContext(), new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            });
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setAdapter(LoopPagerAdapter adapter) {
        this.adapter = adapter;
        pager.setAdapter(adapter);
        int count = adapter.getRealCount();
        if (count > 0) {
            pager.setCurrentItem(adapter.getCount() / 2 / count * count, false);
        }
        showHint();
        removeCallbacks(next);
        if (count > 1) {
            postDelayed(next, PLAY_DELAY);
        }
    }

    public void setHintView(ColorPointHintView hintView) {
        if (this.hintView != null) {
            removeView(this.hintView);
        }
        this.hintView = hintView;
        addView(hintView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        showHint();
    }

    private void showHint() {
        if (hintView != null && adapter != null) {
            hintView.setCount(adapter.getRealCount());
            hintView.setCurrent(adapter.getRealCount() == 0 ? 0 : pager.getCurrentItem() % adapter.getRealCount());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
