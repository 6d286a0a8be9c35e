/*
 * Wires the views of MyOrderActivity for ButterKnife. The constructor looks up each annotated view
 * in source, casts it, stores it in the activity's field, and attaches debounced click listeners
 * to layout_back and layout_right that both forward to onViewClicked. unbind undoes this: it nulls
 * the fields, detaches both listeners and clears target, so calling it a second time throws
 * IllegalStateException.
 */
package com.example.xunchewei.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xunchewei.R;

public class MyOrderActivity_ViewBinding<T extends MyOrderActivity> implements Unbinder {
  /**
   * Stays non-null from construction until unbind, and unbind uses it as the flag for whether
   * bindings are still live.
   */
  protected T target;

  private View layoutBackView;

  private View layoutRightView;

  @UiThread
  public MyOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    // layout_back serves both as a field and as a click source, so it is fetched once as a plain
    // View and then cast separately for the field.
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onViewClicked'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    layoutBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    // layout_right has a method binding only and no field, so the view is kept in layoutRightView
    // just so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.layout_right, "method 'onViewClicked'");
    layoutRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.layoutBack = null;
    target.titleTv = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener classes after unbind.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    layoutRightView.setOnClickListener(null);
    layoutRightView = null;

    this.target = null;
  }
}
