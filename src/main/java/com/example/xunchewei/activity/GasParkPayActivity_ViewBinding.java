/*
 * Wires the parking payment activity to its layout: looks up each view by id, stores it in the
 * activity's fields and sends clicks on the back and right layouts to onViewClicked. The
 * constructor must run before the activity touches those fields. unbind undoes all of it once, and
 * the two kept View fields exist only so unbind can detach the listeners it added.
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

public class GasParkPayActivity_ViewBinding<T extends GasParkPayActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on the back layout.
   */
  private View view2131296685;

  private View view2131296703;

  @UiThread
  public GasParkPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    // A required lookup fails with an exception naming this field and method when the id is absent
    // from the layout, rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onViewClicked'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    view2131296685 = view;
    // ButterKnife's debouncing listener drops further clicks that arrive right after one is
    // handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.parkingNameTv = Utils.findRequiredViewAsType(source, R.id.parking_name, "field 'parkingNameTv'", TextView.class);
    target.oilPayByAlipayIv = Utils.findRequiredViewAsType(source, R.id.pay_by_alipay_iv, "field 'oilPayByAlipayIv'", ImageView.class);
    target.oilPayByWeixinIv = Utils.findRequiredViewAsType(source, R.id.pay_by_weixin_iv, "field 'oilPayByWeixinIv'", ImageView.class);
    target.oilPayByUnionPayIv = Utils.findRequiredViewAsType(source, R.id.pay_by_unionpay_iv, "field 'oilPayByUnionPayIv'", ImageView.class);
    // The right layout gets a listener but no field, so only its View is kept here for unbind.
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
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.layoutBack = null;
    target.titleTv = null;
    target.parkingNameTv = null;
    target.oilPayByAlipayIv = null;
    target.oilPayByWeixinIv = null;
    target.oilPayByUnionPayIv = null;

    // The listeners capture target, so removing them keeps the views from holding the activity
    // after unbind.
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
    view2131296703.setOnClickListener(null);
    view2131296703 = null;

    this.target = null;
  }
}
