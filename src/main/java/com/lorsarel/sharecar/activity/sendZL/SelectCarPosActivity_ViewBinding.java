/*
 * Connects SelectCarPosActivity's fields to its layout's views and sends taps on the add button to
 * the activity's argument-free onViewClicked. Only the add button gets a listener, so only its
 * view is kept for unbind. unbind nulls every field, detaches that listener and drops the target,
 * and a second unbind throws.
 */
package com.lorsarel.sharecar.activity.sendZL;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsarel.sharecar.R;

public class SelectCarPosActivity_ViewBinding<T extends SelectCarPosActivity> implements Unbinder {
  protected T target;

  /**
   * Kept separately because unbind nulls the activity's btnAdd before removing the listener.
   */
  private View addClickView;

  @UiThread
  public SelectCarPosActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    target.rlCarPos = Utils.findRequiredViewAsType(source, R.id.rl_car_pos, "field 'rlCarPos'", RecyclerView.class);
    target.rlCarPos1 = Utils.findRequiredViewAsType(source, R.id.rl_car_pos1, "field 'rlCarPos1'", RecyclerView.class);
    target.ll_car_pos = Utils.findRequiredViewAsType(source, R.id.ll_car_pos, "field 'll_car_pos'", LinearLayout.class);
    target.tv_my_send = Utils.findRequiredViewAsType(source, R.id.tv_my_send, "field 'tv_my_send'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, since the bound method takes no arguments.
        target.onViewClicked();
      }
    });
    target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Throws if unbind has already run, since target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlCarPos = null;
    target.rlCarPos1 = null;
    target.ll_car_pos = null;
    target.tv_my_send = null;
    target.tv_content = null;
    target.btnAdd = null;
    target.swipe_refresh = null;

    addClickView.setOnClickListener(null);
    addClickView = null;

    this.target = null;
  }
}
