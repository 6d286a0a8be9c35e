/*
 * Android Handler subclass that only stores the Context passed to its constructor and overrides no
 * message handling.
 */
package com.example.xunchewei.banner;

import android.content.Context;
import android.os.Handler;

/**
 * 无限轮播Handler
 *
 * 
 */
public class CycleViewPagerHandler extends Handler {

	Context context;

	public CycleViewPagerHandler(Context context) {
		this.context = context;
	}

}
