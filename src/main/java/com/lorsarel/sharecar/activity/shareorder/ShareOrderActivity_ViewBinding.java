/*
 * Fills ShareOrderActivity's six view fields from a root view when constructed and nulls them
 * again in unbind. Each instance is tied to one target, and unbind works only once per instance.
 */
package com.lorsarel.sharecar.activity.shareorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsarel.sharecar.R;

public class ShareOrderActivity_ViewBinding<T extends ShareOrderActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShareOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or, for the typed lookups, not of the expected class.
    // The quoted field name goes into that error.
    target.tvOrderInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_info, "field 'tvOrderInfo'", TextView.class);
    target.line1 = Utils.findRequiredView(source, R.id.line_1, "field 'line1'");
    target.tvTs = Utils.findRequiredViewAsType(source, R.id.tv_ts, "field 'tvTs'", TextView.class);
    target.line2 = Utils.findRequiredView(source, R.id.line_2, "field 'line2'");
    target.llStaticRiver = Utils.findRequiredViewAsType(source, R.id.ll_static_river, "field 'llStaticRiver'", LinearLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOrderInfo = null;
    target.line1 = null;
    target.tvTs = null;
    target.line2 = null;
    target.llStaticRiver = null;
    target.vp = null;

    // Clearing the target stops this binding from holding on to the activity.
    this.target = null;
  }
}
