/*
 * Wires the views of MyOrderDetailsActivity for ButterKnife. The constructor looks up each of the
 * fifteen annotated views with findRequiredViewAsType, which throws an exception naming the field
 * when the id is absent or the view has the wrong type, and attaches a single debounced click
 * listener to layout_back that forwards to myClick. unbind nulls the same fifteen fields, detaches
 * that listener and clears target, and throws IllegalStateException if it is called again.
 */
package com.example.xunchewei.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xunchewei.R;

public class MyOrderDetailsActivity_ViewBinding<T extends MyOrderDetailsActivity> implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind treats null as bindings already cleared.
   */
  protected T target;

  /**
   * The activity has no field for layout_back, so this reference exists only so unbind can remove
   * the click listener.
   */
  private View layoutBackView;

  @UiThread
  public MyOrderDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted description is the text used in the exception if this lookup fails.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.myorderdetails_name = Utils.findRequiredViewAsType(source, R.id.myorderdetails_name, "field 'myorderdetails_name'", TextView.class);
    target.myorderdetails_leixing = Utils.findRequiredViewAsType(source, R.id.myorderdetails_leixing, "field 'myorderdetails_leixing'", TextView.class);
    target.myorderdetails_phone = Utils.findRequiredViewAsType(source, R.id.myorderdetails_phone, "field 'myorderdetails_phone'", TextView.class);
    target.myorderdetails_ordertime = Utils.findRequiredViewAsType(source, R.id.myorderdetails_ordertime, "field 'myorderdetails_ordertime'", TextView.class);
    target.myorderdetails_orderNo = Utils.findRequiredViewAsType(source, R.id.myorderdetails_orderNo, "field 'myorderdetails_orderNo'", TextView.class);
    target.myorderdetails_totalMoney = Utils.findRequiredViewAsType(source, R.id.myorderdetails_totalMoney, "field 'myorderdetails_totalMoney'", TextView.class);
    target.myorderdetails_youhui = Utils.findRequiredViewAsType(source, R.id.myorderdetails_youhui, "field 'myorderdetails_youhui'", TextView.class);
    // Layout ids are cast to LinearLayout, so the layout resource must declare these ids as
    // LinearLayout or a subclass, or binding fails here.
    target.myorderdetails_coupon_layout = Utils.findRequiredViewAsType(source, R.id.myorderdetails_coupon_layout, "field 'myorderdetails_coupon_layout'", LinearLayout.class);
    target.myorderdetails_coupon_tv = Utils.findRequiredViewAsType(source, R.id.myorderdetails_coupon_tv, "field 'myorderdetails_coupon_tv'", TextView.class);
    target.myorderdetails_integral_pay_layout = Utils.findRequiredViewAsType(source, R.id.myorderdetails_integral_pay_layout, "field 'myorderdetails_integral_pay_layout'", LinearLayout.class);
    target.myorderdetails_integral_pay_tv = Utils.findRequiredViewAsType(source, R.id.myorderdetails_integral_pay_tv, "field 'myorderdetails_integral_pay_tv'", TextView.class);
    target.myorderdetails_integral_give_layout = Utils.findRequiredViewAsType(source, R.id.myorderdetails_integral_give_layout, "field 'myorderdetails_integral_give_layout'", LinearLayout.class);
    target.myorderdetails_integral_give_tv = Utils.findRequiredViewAsType(source, R.id.myorderdetails_integral_give_tv, "field 'myorderdetails_integral_give_tv'", TextView.class);
    target.myorderdetails_xiaofei = Utils.findRequiredViewAsType(source, R.id.myorderdetails_xiaofei, "field 'myorderdetails_xiaofei'", TextView.class);
    // Bound for the method only, but findRequiredView still requires the id to be present in the
    // inflated layout.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'myClick'");
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, and myClick switches on its id.
        target.myClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against double unbinding, since target is nulled at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_tv = null;
    target.myorderdetails_name = null;
    target.myorderdetails_leixing = null;
    target.myorderdetails_phone = null;
    target.myorderdetails_ordertime = null;
    target.myorderdetails_orderNo = null;
    target.myorderdetails_totalMoney = null;
    target.myorderdetails_youhui = null;
    target.myorderdetails_coupon_layout = null;
    target.myorderdetails_coupon_tv = null;
    target.myorderdetails_integral_pay_layout = null;
    target.myorderdetails_integral_pay_tv = null;
    target.myorderdetails_integral_give_layout = null;
    target.myorderdetails_integral_give_tv = null;
    target.myorderdetails_xiaofei = null;

    // Detaching the listener first means the view no longer refers to the activity through the
    // anonymous listener.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;

    this.target = null;
  }
}
