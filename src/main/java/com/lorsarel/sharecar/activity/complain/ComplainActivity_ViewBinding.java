/*
 * Connects ComplainActivity's five view fields to the views found by id in source and sends clicks
 * on tvStartTime to onViewClicked. tvStartTime is both a bound field and the click source, so it
 * is looked up once and then cast. The constructor throws if a view is missing or has the wrong
 * type. unbind clears the fields and the listener, and it throws if called again.
 */
package com.lorsarel.sharecar.activity.complain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsarel.sharecar.R;

public class ComplainActivity_ViewBinding<T extends ComplainActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.tvStartTime so the listener can still be removed after the fields are
   * set to null.
   */
  private View viewTvStartTime;

  @UiThread
  public ComplainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    viewTvStartTime = view;
    // Clicks that come before the main thread re-enables the listener are ignored, so a double tap
    // opens one date picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
       }
    });
    target.tv_jsxyf = Utils.findRequiredViewAsType(source, R.id.tv_jsxyf, "field 'tv_jsxyf'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after a first unbind, so a second call fails here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvStartTime = null;
    target.tv_jsxyf = null;
    target.rvList = null;
    target.rlNoData = null;
    target.swipeRefresh = null;

    viewTvStartTime.setOnClickListener(null);
    viewTvStartTime = null;

    this.target = null;
  }
}
