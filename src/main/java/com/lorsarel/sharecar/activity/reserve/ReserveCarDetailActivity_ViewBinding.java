/*
 * Binds fifteen view fields of ReserveCarDetailActivity from the source hierarchy and wires four
 * clickable views (back, select, tv_zl_method and rl_call_phone) to its single
 * onViewClicked(View), which chooses a branch by view id. Each clickable view is remembered in its
 * own field so unbind can remove its listener. Unbind then nulls the fields and target, and a
 * second call throws.
 */
package com.lorsarel.sharecar.activity.reserve;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsarel.sharecar.R;

public class ReserveCarDetailActivity_ViewBinding<T extends ReserveCarDetailActivity> implements Unbinder {
  protected T target;

  /**
   * These four views are held only so unbind can take their listeners off again.
   */
  private View btnBackClickView;

  private View btnSelectClickView;

  private View tvZlMethodClickView;

  private View rlCallPhoneClickView;

  @UiThread
  public ReserveCarDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing or the view has a different class, and the
    // quoted name appears in that error.
    target.ivMap = Utils.findRequiredViewAsType(source, R.id.iv_map, "field 'ivMap'", ImageView.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    target.tvStartTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_start_time_title, "field 'tvStartTimeTitle'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvNodes = Utils.findRequiredViewAsType(source, R.id.tv_nodes, "field 'tvNodes'", TextView.class);
    View view;
    // A view that is both a field and a click target is looked up once, then cast for the field.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackClickView = view;
    // The clicked view p0 is passed on so the id switch in onViewClicked picks the back branch.
    // Debouncing ignores repeat taps until the next main-loop pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select, "field 'btnSelect' and method 'onViewClicked'");
    target.btnSelect = Utils.castView(view, R.id.btn_select, "field 'btnSelect'", Button.class);
    btnSelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two are plain fields with no click handling.
    target.tvSelectCar = Utils.findRequiredViewAsType(source, R.id.tv_select_car, "field 'tvSelectCar'", TextView.class);
    target.llSelectCar = Utils.findRequiredViewAsType(source, R.id.ll_select_car, "field 'llSelectCar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_zl_method, "field 'tv_zl_method' and method 'onViewClicked'");
    target.tv_zl_method = Utils.castView(view, R.id.tv_zl_method, "field 'tv_zl_method'", TextView.class);
    tvZlMethodClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_call_phone has no field in the activity, so the only reference to it is
    // rlCallPhoneClickView.
    view = Utils.findRequiredView(source, R.id.rl_call_phone, "method 'onViewClicked'");
    rlCallPhoneClickView = view;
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
    // Rejects a second unbind, since the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivMap = null;
    target.tvCarNum = null;
    target.tvStartTimeTitle = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvPrice = null;
    target.tvAddress = null;
    target.ivPhone = null;
    target.tvPhone = null;
    target.tvNodes = null;
    target.btnBack = null;
    target.btnSelect = null;
    target.tvSelectCar = null;
    target.llSelectCar = null;
    target.tv_zl_method = null;

    // Listeners come off after the fields are cleared, so none of these views still points at the
    // activity.
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    btnSelectClickView.setOnClickListener(null);
    btnSelectClickView = null;
    tvZlMethodClickView.setOnClickListener(null);
    tvZlMethodClickView = null;
    rlCallPhoneClickView.setOnClickListener(null);
    rlCallPhoneClickView = null;

    // Cleared last, so the guard above rejects any later unbind.
    this.target = null;
  }
}
