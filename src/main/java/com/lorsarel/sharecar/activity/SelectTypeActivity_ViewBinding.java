/*
 * Binds SelectTypeActivity's title and its two choice views, and forwards clicks on tv_pos and
 * tv_car to onViewClicked. The clickable views are kept in fields so unbind can remove their
 * listeners. unbind clears the activity's fields and its own target, so each instance unbinds
 * exactly once.
 */
package com.lorsarel.sharecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsarel.sharecar.R;

public class SelectTypeActivity_ViewBinding<T extends SelectTypeActivity> implements Unbinder {
  protected T target;

  private View tvPosView;

  private View tvCarView;

  @UiThread
  public SelectTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // tv_title is looked up and typed as a TextView but gets no click handler.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_pos, "field 'tvPos' and method 'onViewClicked'");
    target.tvPos = Utils.castView(view, R.id.tv_pos, "field 'tvPos'", TextView.class);
    tvPosView = view;
    // Clicks go through DebouncingOnClickListener, so a rapid second tap that comes before the
    // first is handled is dropped, and the login type is not written twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car, "field 'tvCar' and method 'onViewClicked'");
    target.tvCar = Utils.castView(view, R.id.tv_car, "field 'tvCar'", TextView.class);
    tvCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvPos = null;
    target.tvCar = null;

    tvPosView.setOnClickListener(null);
    tvPosView = null;
    tvCarView.setOnClickListener(null);
    tvCarView = null;

    this.target = null;
  }
}
