/*
 * Horizontal bar drawn as a full-width track plus a filled part proportional to the progress.
 */
package com.example.xunchewei.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 上传进度条，进度 0-100
 */
public class CustomProgressBar extends View {

    private int progress;
    private final Paint paint = new Paint();

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight((int) (6 * getResources().getDisplayMetrics().density));
    }

    public void setProgress(int percent) {
        // Clamped to 0-100, so 150 draws a full bar and -5 an empty one; invalidate makes the new
        // value visible.
        progress = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(0xffdddddd);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(0xff3f8efc);
        // Float division keeps partial widths: 37 percent of 300 px fills 111 px.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
