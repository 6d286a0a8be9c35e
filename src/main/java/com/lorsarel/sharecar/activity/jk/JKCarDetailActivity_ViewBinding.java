/*
 * Connects JKCarDetailActivity to its layout. The constructor finds the nine TextViews and the
 * call button in source and casts each one to its declared type. It then attaches a debounced
 * listener that calls onViewClicked. unbind reverses this: it nulls the fields, removes the
 * listener and clears target, so a second unbind throws IllegalStateException.
 */
package com.lorsarel.sharecar.activity.jk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsarel.sharecar.R;

public class JKCarDetailActivity_ViewBinding<T extends JKCarDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the button apart from target.btnHjwz because unbind nulls that field before it detaches
   * the listener.
   */
  private View view7f0b0194;

  @UiThread
  public JKCarDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type, so a mismatch between layout and field fails at bind time.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvCph = Utils.findRequiredViewAsType(source, R.id.tv_cph, "field 'tvCph'", TextView.class);
    target.tvCw = Utils.findRequiredViewAsType(source, R.id.tv_cw, "field 'tvCw'", TextView.class);
    target.tvCc = Utils.findRequiredViewAsType(source, R.id.tv_cc, "field 'tvCc'", TextView.class);
    target.tvCcxm = Utils.findRequiredViewAsType(source, R.id.tv_ccxm, "field 'tvCcxm'", TextView.class);
    target.tvCzsjh = Utils.findRequiredViewAsType(source, R.id.tv_czsjh, "field 'tvCzsjh'", TextView.class);
    target.tvCx = Utils.findRequiredViewAsType(source, R.id.tv_cx, "field 'tvCx'", TextView.class);
    target.tvYs = Utils.findRequiredViewAsType(source, R.id.tv_ys, "field 'tvYs'", TextView.class);
    target.tvZlsj = Utils.findRequiredViewAsType(source, R.id.tv_zlsj, "field 'tvZlsj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_hjwz, "field 'btnHjwz' and method 'onViewClicked'");
    target.btnHjwz = Utils.castView(view, R.id.btn_hjwz, "field 'btnHjwz'", Button.class);
    view7f0b0194 = view;
    // The listener captures the final target parameter rather than the field, so it keeps calling
    // onViewClicked on that activity after this.target is cleared. Removing it in unbind stops
    // that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvStatus = null;
    target.tvCph = null;
    target.tvCw = null;
    target.tvCc = null;
    target.tvCcxm = null;
    target.tvCzsjh = null;
    target.tvCx = null;
    target.tvYs = null;
    target.tvZlsj = null;
    target.btnHjwz = null;

    view7f0b0194.setOnClickListener(null);
    view7f0b0194 = null;

    this.target = null;
  }
}
