/*
 * Butter Knife binding for the account list screen. It assigns five view fields and routes clicks
 * on the add row and the commit button to onViewClicked. Those two views are kept in fields so
 * that unbind can detach their listeners. unbind then clears every view field and may run only
 * once.
 */
package com.lorsarel.sharecar.activity.addcount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsarel.sharecar.R;

public class CountListActivity_ViewBinding<T extends CountListActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the add row only so unbind can remove its click listener.
   */
  private View view2131493062;

  /**
   * Holds the commit button only so unbind can remove its click listener.
   */
  private View view2131492918;

  @UiThread
  public CountListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is found untyped first so that the same instance can be cast into the field,
    // remembered and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_add_count, "field 'llAddCount' and method 'onViewClicked'");
    target.llAddCount = Utils.castView(view, R.id.ll_add_count, "field 'llAddCount'", LinearLayout.class);
    view2131493062 = view;
    // DebouncingOnClickListener ignores a second click that arrives before it re-enables itself,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCountList = Utils.findRequiredViewAsType(source, R.id.rl_count_list, "field 'rlCountList'", RecyclerView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131492918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because this.target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAddCount = null;
    target.rlCountList = null;
    target.llData = null;
    target.btnCommit = null;
    target.llNoData = null;

    // The anonymous listeners hold a reference to target, so removing them stops the views from
    // keeping the activity alive.
    view2131493062.setOnClickListener(null);
    view2131493062 = null;
    view2131492918.setOnClickListener(null);
    view2131492918 = null;
  }
}
