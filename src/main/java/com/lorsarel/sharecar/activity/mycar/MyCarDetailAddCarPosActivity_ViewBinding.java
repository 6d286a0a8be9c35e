/*
 * Connects a MyCarDetailAddCarPosActivity to its layout. The constructor finds six views in source
 * by id, casts each to its widget type and stores it in the target's fields, and hooks tv_serach
 * so a tap calls target.onViewClicked. unbind reverses all of this and may run only once.
 */
package com.lorsarel.sharecar.activity.mycar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsarel.sharecar.R;

public class MyCarDetailAddCarPosActivity_ViewBinding<T extends MyCarDetailAddCarPosActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the tv_serach view after the target's field is cleared, so unbind can still detach its
   * listener.
   */
  private View view2131493396;

  @UiThread
  public MyCarDetailAddCarPosActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvSerachContent = Utils.findRequiredViewAsType(source, R.id.tv_serach_content, "field 'tvSerachContent'", EditText.class);
    // findRequiredView throws, naming the field and method from this description, if the layout
    // lacks tv_serach, so a renamed id breaks binding at once.
    view = Utils.findRequiredView(source, R.id.tv_serach, "field 'tvSerach' and method 'onViewClicked'");
    target.tvSerach = Utils.castView(view, R.id.tv_serach, "field 'tvSerach'", TextView.class);
    view2131493396 = view;
    // The debouncing listener drops a tap that arrives before the previous tap has been handled,
    // so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlSearchHistory = Utils.findRequiredViewAsType(source, R.id.rl_search_history, "field 'rlSearchHistory'", RecyclerView.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBack = null;
    target.tvSerachContent = null;
    target.tvSerach = null;
    target.rlSearchHistory = null;
    target.llHistory = null;
    target.rlList = null;

    view2131493396.setOnClickListener(null);
    view2131493396 = null;

    this.target = null;
  }
}
