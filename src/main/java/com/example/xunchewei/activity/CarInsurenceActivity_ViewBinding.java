/*
 * Connects CarInsurenceActivity's annotated fields to views found in a source view and routes taps
 * on three header layouts to the activity's onViewClicked. The constructor fills every field and
 * attaches a debounced listener to each clickable layout, keeping those layouts in its own fields.
 * unbind later uses them to detach the listeners, nulls all target fields, and clears the target,
 * so it can run only once.
 */
package com.example.xunchewei.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xunchewei.R;
import com.jude.rollviewpager.RollPagerView;

public class CarInsurenceActivity_ViewBinding<T extends CarInsurenceActivity> implements Unbinder {
	/**
	 * Non-null from construction until unbind; unbind uses null here to detect a second call.
	 */
	protected T target;

	/**
	 * Kept only so unbind can remove the click listeners.
	 */
	private View layoutBackView;
	private View layoutRightView;
	private View layoutUploadInsurenceView;

	@UiThread
	public CarInsurenceActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType fails with the given description if the id is missing or the view
		// has the wrong type.
		target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
		// Looked up once as a plain View, then cast, so the same instance gets both the field and
		// the listener.
		view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onViewClicked'");
		target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
		layoutBackView = view;
		// The debouncing listener drops repeated taps in quick succession before forwarding to
		// onViewClicked.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
		target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
		view = Utils.findRequiredView(source, R.id.layout_right, "field 'layoutRight' and method 'onViewClicked'");
		target.layoutRight = Utils.castView(view, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
		layoutRightView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.uploadTipTv = Utils.findRequiredViewAsType(source, R.id.upload_tip_tv, "field 'uploadTipTv'", TextView.class);
		view = Utils.findRequiredView(source, R.id.layout_upload_insurence, "field 'layoutUploadInsurence' and method 'onViewClicked'");
		target.layoutUploadInsurence = Utils.castView(view, R.id.layout_upload_insurence, "field 'layoutUploadInsurence'", LinearLayout.class);
		layoutUploadInsurenceView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.rollViewPager = Utils.findRequiredViewAsType(source, R.id.roll_view_pager, "field 'rollViewPager'", RollPagerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.backIv = null;
		target.layoutBack = null;
		target.titleTv = null;
		target.rightTv = null;
		target.layoutRight = null;
		target.uploadTipTv = null;
		target.layoutUploadInsurence = null;
		target.recyclerView = null;
		target.rollViewPager = null;

		// The listeners capture target, so removing them stops these views from holding on to the
		// activity.
		layoutBackView.setOnClickListener(null);
		layoutBackView = null;
		layoutRightView.setOnClickListener(null);
		layoutRightView = null;
		layoutUploadInsurenceView.setOnClickListener(null);
		layoutUploadInsurenceView = null;

		// Cleared last; this is what makes any later unbind call throw.
		this.target = null;
	}
}
