/*
 * Connects PayActivity's annotated fields and click handler to the views inside a given root view.
 * The constructor looks up each view by id, stores it in the matching field of the activity, and
 * attaches debouncing click listeners to the four click targets. Each of those listeners forwards
 * to onViewClicked, which switches on the view id. unbind reverses this: it nulls the fields,
 * detaches the listeners and drops the target, and it can run only once.
 */
package com.example.xunchewei.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xunchewei.R;

public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
  /**
   * Nulled at the end of unbind; a null value is how a second unbind call is detected.
   */
  protected T target;

  /**
   * The click views are kept so unbind can remove their listeners.
   */
  private View layoutBackView;

  private View payIntegralExplainView;

  private View paySubmitView;

  private View payCouponLayoutView;

  @UiThread
  public PayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when an id is missing from the layout or has the wrong view type, and
    // the quoted text names the affected field or method in the error.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    // layout_back is both a field and a click target, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onViewClicked'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    layoutBackView = view;
    // Repeated rapid clicks are filtered before the view is forwarded to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.pay_money = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'pay_money'", TextView.class);
    target.pay_coupon = Utils.findRequiredViewAsType(source, R.id.pay_coupon, "field 'pay_coupon'", TextView.class);
    target.pay_integral = Utils.findRequiredViewAsType(source, R.id.pay_integral, "field 'pay_integral'", TextView.class);
    target.pay_recyclerview = Utils.findRequiredViewAsType(source, R.id.pay_recyclerview, "field 'pay_recyclerview'", RecyclerView.class);
    target.pay_integral_money = Utils.findRequiredViewAsType(source, R.id.pay_integral_money, "field 'pay_integral_money'", TextView.class);
    target.pay_money_actual = Utils.findRequiredViewAsType(source, R.id.pay_money_actual, "field 'pay_money_actual'", TextView.class);
    target.oilPayByAlipayIv = Utils.findRequiredViewAsType(source, R.id.pay_by_alipay, "field 'oilPayByAlipayIv'", ImageView.class);
    target.oilPayByWeixinIv = Utils.findRequiredViewAsType(source, R.id.pay_by_weixin, "field 'oilPayByWeixinIv'", ImageView.class);
    target.pay_money_actual1 = Utils.findRequiredViewAsType(source, R.id.pay_money_actual1, "field 'pay_money_actual1'", TextView.class);
    // These three views are click targets only and have no field in the activity.
    view = Utils.findRequiredView(source, R.id.pay_integral_explain, "method 'onViewClicked'");
    payIntegralExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_submit, "method 'onViewClicked'");
    paySubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_coupon_layout, "method 'onViewClicked'");
    payCouponLayoutView = view;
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
    // Calling unbind twice fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.layoutBack = null;
    target.titleTv = null;
    target.pay_money = null;
    target.pay_coupon = null;
    target.pay_integral = null;
    target.pay_recyclerview = null;
    target.pay_integral_money = null;
    target.pay_money_actual = null;
    target.oilPayByAlipayIv = null;
    target.oilPayByWeixinIv = null;
    target.pay_money_actual1 = null;

    // Removing the listeners drops the references to the activity that the anonymous listeners
    // hold.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    payIntegralExplainView.setOnClickListener(null);
    payIntegralExplainView = null;
    paySubmitView.setOnClickListener(null);
    paySubmitView = null;
    payCouponLayoutView.setOnClickListener(null);
    payCouponLayoutView = null;

    this.target = null;
  }
}
