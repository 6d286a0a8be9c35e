/*
 * Connects WZAddCarPosActivity's six view fields to the views found by id in source. Clicks on the
 * search button go to onViewClicked with the clicked view, which lets that method switch on its
 * id. A lookup throws if a view is missing or has the wrong type. unbind clears every field and
 * the listener, and it throws if called a second time.
 */
package com.lorsarel.sharecar.activity.carpos;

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

public class WZAddCarPosActivity_ViewBinding<T extends WZAddCarPosActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can detach the listener from the search button after its field is cleared.
   */
  private View viewTvSerach;

  @UiThread
  public WZAddCarPosActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvSerachContent = Utils.findRequiredViewAsType(source, R.id.tv_serach_content, "field 'tvSerachContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_serach, "field 'tvSerach' and method 'onViewClicked'");
    target.tvSerach = Utils.castView(view, R.id.tv_serach, "field 'tvSerach'", TextView.class);
    viewTvSerach = view;
    // Repeat clicks are ignored until the main thread re-enables the listener, so a fast double
    // tap sends one search.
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
    // Guards against a second unbind, after which target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.imgBack = null;
    target.tvSerachContent = null;
    target.tvSerach = null;
    target.rlSearchHistory = null;
    target.llHistory = null;
    target.rlList = null;

    // Removing the listener stops a late click from calling into an activity whose fields are now
    // null.
    viewTvSerach.setOnClickListener(null);
    viewTvSerach = null;

    this.target = null;
  }
}
