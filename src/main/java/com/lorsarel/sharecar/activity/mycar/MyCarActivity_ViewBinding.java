/*
 * Binds a MyCarActivity's list, add button and refresh layout by id and sends add-button clicks to
 * its no-argument onViewClicked. The constructor fills the three fields and sets a debouncing
 * listener; unbind, allowed once, nulls the fields and removes that listener.
 */
package com.lorsarel.sharecar.activity.mycar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsarel.sharecar.R;

public class MyCarActivity_ViewBinding<T extends MyCarActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can take the listener off the add button.
   */
  private View view2131492915;

  @UiThread
  public MyCarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rlCarPos = Utils.findRequiredViewAsType(source, R.id.rl_car_pos, "field 'rlCarPos'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    view2131492915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target's handler takes no view, so the clicked view is dropped here.
        target.onViewClicked();
      }
    });
    target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlCarPos = null;
    target.btnAdd = null;
    target.swipe_refresh = null;

    view2131492915.setOnClickListener(null);
    view2131492915 = null;

    this.target = null;
  }
}
