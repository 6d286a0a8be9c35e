/*
 * Connects `NewReserveCarDetailActivity`'s fields to views in its layout and routes four views'
 * clicks to `onViewClicked`. The constructor finds each view by id and stores it on the activity.
 * For the clickable views it also keeps its own reference and attaches a listener. `unbind`
 * reverses all of this exactly once, and a second call throws `IllegalStateException`.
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

public class NewReserveCarDetailActivity_ViewBinding<T extends NewReserveCarDetailActivity> implements Unbinder {
  /**
   * The activity being bound; it is nulled at the end of `unbind`, which makes it the marker for
   * cleared bindings.
   */
  protected T target;

  /**
   * Clickable views are held here so `unbind` can detach their listeners even after the activity's
   * fields are nulled.
   */
  private View btnBackClickView;

  private View btnSelectClickView;

  private View zlMethodClickView;

  /**
   * `rl_call_phone` has no field in the activity, so this is its only stored reference.
   */
  private View callPhoneClickView;

  @UiThread
  public NewReserveCarDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has another type; the quoted text
    // names the field in that error.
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
    // Each clickable field is looked up once, then cast, stored and given a listener, so field and
    // listener share one view.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackClickView = view;
    // The debouncing listener ignores further clicks until the main thread has run its queue, so a
    // quick double tap calls `onViewClicked` once.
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
    target.tvSelectCar = Utils.findRequiredViewAsType(source, R.id.tv_select_car, "field 'tvSelectCar'", TextView.class);
    target.llSelectCar = Utils.findRequiredViewAsType(source, R.id.ll_select_car, "field 'llSelectCar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_zl_method, "field 'tv_zl_method' and method 'onViewClicked'");
    target.tv_zl_method = Utils.castView(view, R.id.tv_zl_method, "field 'tv_zl_method'", TextView.class);
    zlMethodClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This binding exists only for the click handler; no field receives this view.
    view = Utils.findRequiredView(source, R.id.rl_call_phone, "method 'onViewClicked'");
    callPhoneClickView = view;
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
    // A second `unbind` fails here because `target` was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views.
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

    // Removing the listeners drops the anonymous classes that hold `target`, so the views no
    // longer reach the activity.
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    btnSelectClickView.setOnClickListener(null);
    btnSelectClickView = null;
    zlMethodClickView.setOnClickListener(null);
    zlMethodClickView = null;
    callPhoneClickView.setOnClickListener(null);
    callPhoneClickView = null;

    this.target = null;
  }
}
