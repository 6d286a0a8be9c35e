/*
 * Wires the gas and car-beauty payment activity to its layout: finds each view by id, assigns it
 * to the activity's fields and routes clicks on the back and right layouts to onViewClicked. Every
 * lookup is required, so the layout must hold both the gas and the car-beauty panels and their
 * texts, even though onCreate later hides one of them. unbind clears the fields and listeners and
 * can run only once.
 */
package com.example.xunchewei.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xunchewei.R;

public class GasPaySelectTypeActivity_ViewBinding<T extends GasPaySelectTypeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can take its click listener off the back layout.
   */
  private View view2131296685;

  /**
   * The right layout has no field in the activity; this reference exists just to clear its
   * listener on unbind.
   */
  private View view2131296703;

  @UiThread
  public GasPaySelectTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    // The back layout is found once as a plain View for the listener and then cast for the field,
    // so one required lookup serves both.
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onViewClicked'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    view2131296685 = view;
    // The debouncing listener ignores clicks that come right after a handled one, so a fast double
    // tap on back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.oilGunTv = Utils.findRequiredViewAsType(source, R.id.oil_gun_tv, "field 'oilGunTv'", TextView.class);
    target.oilTypeTv = Utils.findRequiredViewAsType(source, R.id.oil_type_num_tv, "field 'oilTypeTv'", TextView.class);
    target.oilPayMoneyTv = Utils.findRequiredViewAsType(source, R.id.order_pay_money_tv, "field 'oilPayMoneyTv'", TextView.class);
    target.beautyPayMoneyTv = Utils.findRequiredViewAsType(source, R.id.beauty_order_pay_money_tv, "field 'beautyPayMoneyTv'", TextView.class);
    target.beautyNameTv = Utils.findRequiredViewAsType(source, R.id.car_beauty_name_tv, "field 'beautyNameTv'", TextView.class);
    // Both panels are bound here whatever fromType says; onCreate picks which one is visible.
    target.payGasOilLL = Utils.findRequiredViewAsType(source, R.id.pay_by_gas_station_ll, "field 'payGasOilLL'", LinearLayout.class);
    target.payCarBeautyLL = Utils.findRequiredViewAsType(source, R.id.pay_by_car_beauty_ll, "field 'payCarBeautyLL'", LinearLayout.class);
    target.oilPayByAlipayIv = Utils.findRequiredViewAsType(source, R.id.pay_by_alipay_iv, "field 'oilPayByAlipayIv'", ImageView.class);
    target.oilPayByWeixinIv = Utils.findRequiredViewAsType(source, R.id.pay_by_weixin_iv, "field 'oilPayByWeixinIv'", ImageView.class);
    // This lookup names only the method in its message, since no field receives the view.
    view = Utils.findRequiredView(source, R.id.layout_right, "method 'onViewClicked'");
    view2131296703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.layoutBack = null;
    target.titleTv = null;
    target.oilGunTv = null;
    target.oilTypeTv = null;
    target.oilPayMoneyTv = null;
    target.beautyPayMoneyTv = null;
    target.beautyNameTv = null;
    target.payGasOilLL = null;
    target.payCarBeautyLL = null;
    target.oilPayByAlipayIv = null;
    target.oilPayByWeixinIv = null;

    // Removing the listeners drops their reference to target, so the views no longer keep the
    // activity reachable.
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
    view2131296703.setOnClickListener(null);
    view2131296703 = null;

    // Clearing target last marks the binding as used, which the guard at the top of unbind checks.
    this.target = null;
  }
}
