/*
 * Binds rlCarPos, btnAdd and tv_content on SelectCarActivity and sends btnAdd clicks to the
 * no-argument onViewClicked. unbind clears the fields and the listener, and it may run only once.
 */
package com.lorsarel.sharecar.activity.reserve;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsarel.sharecar.R;

public class SelectCarActivity_ViewBinding<T extends SelectCarActivity> implements Unbinder {
  protected T target;

  /**
   * Holds btnAdd so that unbind can detach its listener.
   */
  private View view2131492915;

  @UiThread
  public SelectCarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rlCarPos = Utils.findRequiredViewAsType(source, R.id.rl_car_pos, "field 'rlCarPos'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    view2131492915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view, so p0 goes unused.
        target.onViewClicked();
      }
    });
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rlCarPos = null;
    target.btnAdd = null;
    target.tv_content = null;

    view2131492915.setOnClickListener(null);
    view2131492915 = null;

    this.target = null;
  }
}
