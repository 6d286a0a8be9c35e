/*
 * Binds ShareOrderFragment's eight view fields and routes clicks on the rental-method, start-time
 * and end-time views to its onViewClicked. Each clickable view is also kept in a field of this
 * class so that unbind can remove its listener. unbind then clears the fragment's fields and the
 * target, and throws if called twice.
 */
package com.lorsarel.sharecar.fragment;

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

public class ShareOrderFragment_ViewBinding<T extends ShareOrderFragment> implements Unbinder {
  protected T target;

  /**
   * These three views are held only so unbind can detach the listeners set on them.
   */
  private View view2131493431;

  private View view2131493404;

  private View view2131493327;

  @UiThread
  public ShareOrderFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvLoginType = Utils.findRequiredViewAsType(source, R.id.tv_login_type, "field 'tvLoginType'", TextView.class);
    // The lookup and the cast are split because the untyped View is also needed for the listener.
    // The error text names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_zl_type, "field 'tvZlType' and method 'onViewClicked'");
    target.tvZlType = Utils.castView(view, R.id.tv_zl_type, "field 'tvZlType'", TextView.class);
    view2131493431 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been reset,
    // so a fast double tap opens one picker, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view2131493404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view2131493327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNoDataTitle = Utils.findRequiredViewAsType(source, R.id.tv_no_data_title, "field 'tvNoDataTitle'", TextView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RecyclerView.class);
    target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLoginType = null;
    target.tvZlType = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvNoDataTitle = null;
    target.rlNoData = null;
    target.rlList = null;
    target.swipe_refresh = null;

    // The listeners capture target, so they are removed to stop the views calling into the
    // fragment after unbind.
    view2131493431.setOnClickListener(null);
    view2131493431 = null;
    view2131493404.setOnClickListener(null);
    view2131493404 = null;
    view2131493327.setOnClickListener(null);
    view2131493327 = null;

    this.target = null;
  }
}
