/*
 * Provides a square TextView button whose side length mSize is stored in pixels. It starts at 36
 * dp and is converted during init. onMeasure always reports mSize for both dimensions. The
 * background is a pressed-or-normal selector built from SDK images, and the platform default is
 * kept if the images cannot be loaded. Before each draw, preDraw finds the first compound drawable
 * in the order left, top, right, bottom, and translates the canvas so the icon and text sit
 * together near the centre.
 */
package com.norbetor.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norbetor.android.FMDevice;
import com.norbetor.android.FMMapSDK;

/**
 * 图片按钮
 * <p> 可设置图片按钮图标和大小。 </p>
 */
public class FMTextButton extends TextView {

	/** 图片按钮尺寸：高度=宽度 **/
	protected int mSize = 36;  // 单位dp，初始化时转成px。

	/** 构造方法 **/
	public FMTextButton(Context context) {
		super(context);
		// All three constructors run the same init, so the size conversion and background setup do
		// not depend on how the view was inflated.
		init(context);
	}

	public FMTextButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public FMTextButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/***
	 * 初始化
	 */
	private void init(Context context) {
		setGravity(Gravity.CENTER);
		// 背景
		try
		{
			// If either lookup throws, the catch keeps the view's existing background.
			Drawable normalImg  = FMMapSDK.getFMResourceManager().getDrawable("pic/button_bg.9.png");
			Drawable pressedImg = FMMapSDK.getFMResourceManager().getDrawable("pic/button_press_bg.9.png");

			// The pressed image is passed for both the pressed and unable slots, and the normal
			// image for both the default and disable slots, so only two pictures appear.
			setBackgroundDrawable(newSelector(context, normalImg, pressedImg, pressedImg, normalImg));
			
		} catch (Exception e) {
			// 什么都不做，用户使用默认的。
		}

		// Converts the 36 dp default into pixels. At a density of 2 this gives 72 px. It runs only
		// once, so calling it again would scale an already converted value.
		mSize = (int) FMDevice.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mSize);
		// Sets a negative gap between icon and text: minus the device density, truncated, so -2 px
		// at density 2.
		setCompoundDrawablePadding((int) (FMDevice.getDeviceDensity() * -1f));

		updateSize();
	}

	/**
	 * set button size
	 * 
	 * @param sizeInPx_
	 */
	public void setSize(int sizeInPx_) {
		// The value is used as pixels with no conversion, unlike the two-argument overload.
		mSize = sizeInPx_;
		updateSize();
	}

	/**
	 * set button size
	 * 
	 * @param unit
	 *            size param in dip or px, check {@link TypedValue}
	 * @param value
	 */
	public void setSize(int unit, int value) {
		mSize = (int) FMDevice.applyDimension(unit, value);
		updateSize();
	}

	/** 获取icon大小(px) **/
	public int getSize() {
		return mSize;
	}

	/* 绘制方法 */
	@Override
	protected void onDraw(Canvas canvas) {
		preDraw(canvas);
		super.onDraw(canvas);
	}

	/* 自定义测量维度 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Ignores both measure specs and skips the superclass call, so the view is always mSize by
		// mSize whatever its parent allows.
		setMeasuredDimension(mSize, mSize);
	}

	/**
	 * call before TextView draw, center draw icon and text layout
	 * 
	 * @param c
	 * @param drawable
	 * @param gravity
	 *            css gravity
	 */
	private void onCenterDraw(Canvas c, Drawable drawable, int gravity) {
		int padding = getCompoundDrawablePadding();
		float contentWidth = 0;
		float contentHeight = 0;

		// For LEFT with width 72, text width 30, mSize 72, padding -2 and zero view padding:
		// 72/2.5 = 28.8 truncates to 28, so content is 56 and the canvas shifts right by (72-56)/2
		// = 8. RIGHT shifts left by 8.
		switch (gravity) {
		case Gravity.LEFT:
		case Gravity.RIGHT: {
			float textWidth = getPaint().measureText(getText().toString());
			contentWidth = textWidth + (int) (mSize / 2.5) + padding + getPaddingLeft()
					+ getPaddingRight();

			float transX = ((Gravity.LEFT == gravity) ? 1f : -1f)
					* (getWidth() - contentWidth) / 2;
			c.translate(transX, 0);
		}
			break;

		case Gravity.TOP:
		case Gravity.BOTTOM: {
			Paint.FontMetrics fm = getPaint().getFontMetrics();
			float textHeight = fm.descent - fm.ascent;
			contentHeight = textHeight + (int) (mSize / 2.5) + padding + getPaddingTop()
					+ getPaddingBottom();

			float transY = ((Gravity.TOP == gravity) ? 1f : -1f)
					* (getHeight() - contentHeight) / 2;
			c.translate(0, transY);
		}
			break;
		// Any other gravity leaves the canvas untouched.
		default:
			break;
		}
	}

	private void preDraw(Canvas canvas) {
		// The array holds the left, top, right and bottom drawables in that order, and each return
		// below means only the first non-null one is handled.
		Drawable[] dl = getCompoundDrawables();
		if (null == dl) {
			return;
		}
		if (null != dl[0]) {
			// Gravity is set during drawing so the text aligns against the side the translation
			// assumes.
			setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			onCenterDraw(canvas, dl[0], Gravity.LEFT);
			return;
		}
		if (null != dl[1]) {
			setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
			onCenterDraw(canvas, dl[1], Gravity.TOP);
			return;
		}
		if (null != dl[2]) {
			setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			onCenterDraw(canvas, dl[2], Gravity.RIGHT);
			return;
		}
		if (null != dl[3]) {
			setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			onCenterDraw(canvas, dl[3], Gravity.BOTTOM);
		}
	}

	private void updateSize() {
		// Set layout params
		ViewGroup.LayoutParams lp = getLayoutParams();
		// Before the view is attached there may be no layout params, so square ones are created
		// here. Otherwise the existing params are resized in place.
		if (null == lp) {
			lp = new ViewGroup.LayoutParams(mSize, mSize);
			setLayoutParams(lp);
		} else {
			lp.width = mSize;
			lp.height = mSize;
		}

		requestLayout();
	}
	
	/**
	 * 构建一个 StateListDrawable 对象
	 * @param context
	 */
	private static StateListDrawable newSelector(Context context, Drawable defImg, Drawable pressedImg, Drawable unableImg, Drawable disableImg){
        // A StateListDrawable uses the first state set that matches, so pressed and enabled must
        // come before plain enabled or the pressed image would never show.
        StateListDrawable bg = new StateListDrawable();
        
        Drawable normal = defImg;
        // The focused state reuses the image passed as unableImg.
        Drawable selected = unableImg;
        Drawable pressed = pressedImg;
        Drawable unable = unableImg;
        Drawable disable = disableImg;
        
        bg.addState(new int[]{android.R.attr.state_pressed,android.R.attr.state_enabled},pressed);
        bg.addState(new int[]{android.R.attr.state_enabled,android.R.attr.state_focused},selected);  
        bg.addState(new int[]{android.R.attr.state_enabled},normal);  
        bg.addState(new int[]{android.R.attr.state_focused},unable);  
        bg.addState(new int[]{android.R.attr.state_window_focused},disable);  
        // The empty state set matches any state and acts as the final fallback to the normal
        // image.
        bg.addState(new int[]{},normal);  
        return bg;
    }
}
