/*
 * Connects a ToGetMoneyActivity to its layout. The constructor finds each view by id in source,
 * stores it in the matching activity field, and gives the three tappable views click listeners
 * that all call onViewClicked. unbind undoes this by nulling those fields, detaching the listeners
 * and dropping the target. After that, a second unbind throws.
 */
package com.lorsarel.sharecar.activity.getmoney;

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

public class ToGetMoneyActivity_ViewBinding<T extends ToGetMoneyActivity> implements Unbinder {
  protected T target;

  /**
   * Views that got listeners are kept here so unbind can detach them.
   */
  private View tvWxView;

  private View tvZfbView;

  private View btnCommitView;

  @UiThread
  public ToGetMoneyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The required lookups throw if the id is missing or the view has another type, and the
    // message names the field.
    target.tvGetMoney = Utils.findRequiredViewAsType(source, R.id.tv_get_money, "field 'tvGetMoney'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'onViewClicked'");
    target.tvWx = Utils.castView(view, R.id.tv_wx, "field 'tvWx'", TextView.class);
    tvWxView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zfb, "field 'tvZfb' and method 'onViewClicked'");
    target.tvZfb = Utils.castView(view, R.id.tv_zfb, "field 'tvZfb'", TextView.class);
    tvZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGetMoney = null;
    target.rvList = null;
    target.tvWx = null;
    target.tvZfb = null;
    target.btnCommit = null;

    // Listeners are removed before the view references are dropped, since afterwards there is
    // nothing left to reach them by.
    tvWxView.setOnClickListener(null);
    tvWxView = null;
    tvZfbView.setOnClickListener(null);
    tvZfbView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;

    // A null target marks the binding as cleared, which the check at the top of unbind relies on.
    this.target = null;
  }
}
