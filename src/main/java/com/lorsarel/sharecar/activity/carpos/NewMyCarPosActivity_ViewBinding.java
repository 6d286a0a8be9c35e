/*
 * Connects NewMyCarPosActivity's layout views to its fields and its add button to onViewClicked,
 * and undoes this on unbind. The constructor looks up each view by id in source and throws if one
 * is missing or has the wrong type. unbind clears the fields and the listener, and it may be
 * called only once.
 */
package com.lorsarel.sharecar.activity.carpos;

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

public class NewMyCarPosActivity_ViewBinding<T extends NewMyCarPosActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener after target.btnAdd has been cleared.
   */
  private View viewBtnAdd;

  @UiThread
  public NewMyCarPosActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rlCarPos = Utils.findRequiredViewAsType(source, R.id.rl_car_pos, "field 'rlCarPos'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    viewBtnAdd = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap opens the add screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
       }
    });
    target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rlCarPos = null;
    target.btnAdd = null;
    target.swipe_refresh = null;

    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;

    this.target = null;
  }
}
