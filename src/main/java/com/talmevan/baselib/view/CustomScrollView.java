/*
 * NestedScrollView that hands vertical drags to its parent once it has reached its top or bottom
 * edge. onTouchEvent records where the finger went down, and on each move decides whether this
 * view keeps the gesture or lets the parent intercept it. That decision lasts until the finger
 * lifts or the gesture is cancelled.
 */
package com.talmevan.baselib.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 解决滑动冲突
 */
public class CustomScrollView extends NestedScrollView{

    private boolean mCanScroll = true;

    private float mDownY;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int scrollY = getScrollY();//当前scrollvie滚动的距离
                // Example: a down at y=300 followed by a move to y=350 while scrollY is 0 is a
                // pull past the top, so mCanScroll becomes false. A push upward does the same when
                // the child's height equals scrollY plus this view's height.
                if ((scrollY == 0 && mDownY <= ev.getY()) || (getChildAt(0).getMeasuredHeight() == scrollY + getHeight() && mDownY >= ev.getY())) {
                    //滚动到顶部或底部,恢复触屏事件的拦截
                    mCanScroll = false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mCanScroll = true;
                break;
        }
        if (mCanScroll) {
            //scrollview滚动时,请求父布局不要拦截ScrollView的焦点.(requestDisallowInterceptTouchEvent设置为true后,父布局的onInterceoptTouchEvent方法返回为false,表示不拦截)
            getParent().requestDisallowInterceptTouchEvent(true);
            return super.onTouchEvent(ev);
        } else {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }


}
