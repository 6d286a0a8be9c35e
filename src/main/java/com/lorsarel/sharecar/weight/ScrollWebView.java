/*
 * A TextView that scrolls its own content when the text is taller than the view.
 */
package com.lorsarel.sharecar.weight;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 显示 Html 文本、内容长时可以滚动的文本框
 */
public class ScrollWebView extends TextView {

    /**
     * Only the constructor with attributes exists, so the view is meant to be created from layout
     * XML.
     */
    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ScrollingMovementMethod makes the TextView handle drag gestures by scrolling its text.
        setMovementMethod(ScrollingMovementMethod.getInstance());
    }
}
