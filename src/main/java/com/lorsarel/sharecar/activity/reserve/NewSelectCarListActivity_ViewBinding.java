/*
 * Binds the RecyclerView, the add button and the content text of NewSelectCarListActivity, and
 * sends taps on the add button to its onViewClicked(). Unbind undoes both the field assignments
 * and the listener.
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

public class NewSelectCarListActivity_ViewBinding<T extends NewSelectCarListActivity> implements Unbinder {
  protected T target;

  /**
   * Remembered so unbind can detach the click listener after the activity's field has been
   * cleared.
   */
  private View btnAddClickView;

  @UiThread
  public NewSelectCarListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.rlCarPos = Utils.findRequiredViewAsType(source, R.id.rl_car_pos, "field 'rlCarPos'", RecyclerView.class);
    View view;
    // One lookup serves both the btnAdd field and the click target, and the error text names both
    // uses.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddClickView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the next
    // main-loop pass, so a double tap opens the add screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlCarPos = null;
    target.btnAdd = null;
    target.tv_content = null;

    // Removing the listener stops the button from keeping a reference to the activity after
    // unbind.
    btnAddClickView.setOnClickListener(null);
    btnAddClickView = null;

    this.target = null;
  }
}
