/*
 * Connects SendZLActivity's message text and empty-state layout to their views, and sends taps on
 * the text to the argument-free onViewClicked. unbind nulls both fields, detaches the one listener
 * through the stored view and clears the target. It throws if it has already run.
 */
package com.lorsarel.sharecar.activity.sendZL;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsarel.sharecar.R;

public class SendZLActivity_ViewBinding<T extends SendZLActivity> implements Unbinder {
  protected T target;

  /**
   * The tapped text view, kept so unbind can remove its listener after tvContent has been set to
   * null.
   */
  private View contentClickView;

  @UiThread
  public SendZLActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent' and method 'onViewClicked'");
    target.tvContent = Utils.castView(view, R.id.tv_content, "field 'tvContent'", TextView.class);
    contentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llNoSend = Utils.findRequiredViewAsType(source, R.id.ll_no_send, "field 'llNoSend'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so the call fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContent = null;
    target.llNoSend = null;

    contentClickView.setOnClickListener(null);
    contentClickView = null;

    this.target = null;
  }
}
