/*
 * Binds MsgActivity's list and swipe-refresh views on construction and clears both in unbind,
 * keeping the target until then. A second unbind throws because target is already null.
 */
package com.lorsarel.sharecar.activity.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsarel.sharecar.R;

public class MsgActivity_ViewBinding<T extends MsgActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MsgActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the layout or the view is of another
    // type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvList = null;
    target.swipeRefresh = null;

    this.target = null;
  }
}
