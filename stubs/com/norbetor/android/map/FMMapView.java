package com.norbetor.android.map;

// Stand-in for the indoor map SDK's FMMapView: draws nothing; it owns the view's FMMap and hands
// it the taps made on the view.

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class FMMapView extends FrameLayout {

    private FMMap map;

    public FMMapView(Context context) {
        super(context);
    }

    public FMMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FMMap getFMMap() {
        if (map == null) {
            map = new FMMap(this);
        }
        return map;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            getFMMap().onTap(event.getX(), event.getY());
        }
        return true;
    }
}
