/*
 * Connects GasOilPayActivity's annotated fields and click handler to the views under a given root
 * view, and later detaches them. The constructor looks each view up by id, failing if one is
 * missing or of the wrong type, and routes clicks on the back area, the right header item and the
 * cancel button to onViewClicked through debouncing listeners. The three clickable views are kept
 * in fields so unbind can remove their listeners; unbind may be called only once.
 */
package com.example.xunchewei.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xunchewei.R;
import com.willy.ratingbar.ScaleRatingBar;

public class GasOilPayActivity_ViewBinding<T extends GasOilPayActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * The clickable views are held only so unbind can clear their listeners.
   */
  private View view2131296685;

  private View view2131296703;

  private View view2131296926;

  @UiThread
  public GasOilPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw with the quoted field name when the id is absent, so a layout missing
    // any of these views fails at bind time rather than later.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    // The back area is both a field and a click target, so it is looked up once, cast for the
    // field, then given the listener.
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onViewClicked'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    view2131296685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.gasStationNameTv = Utils.findRequiredViewAsType(source, R.id.gas_station_name, "field 'gasStationNameTv'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.gas_station_star_rating, "field 'ratingBar'", ScaleRatingBar.class);
    target.stationStarTv = Utils.findRequiredViewAsType(source, R.id.gas_station_star_tv, "field 'stationStarTv'", TextView.class);
    target.gasAddrTv = Utils.findRequiredViewAsType(source, R.id.gas_station_addr_tv, "field 'gasAddrTv'", TextView.class);
    target.mOilNumRecycleView = Utils.findRequiredViewAsType(source, R.id.oil_num_recycleview, "field 'mOilNumRecycleView'", RecyclerView.class);
    target.oil_gun_recycleview_top = Utils.findRequiredViewAsType(source, R.id.oil_gun_recycleview_top, "field 'oil_gun_recycleview_top'", RecyclerView.class);
    target.mOilGunRecycleView = Utils.findRequiredViewAsType(source, R.id.oil_gun_recycleview, "field 'mOilGunRecycleView'", RecyclerView.class);
    target.discountPriceTv = Utils.findRequiredViewAsType(source, R.id.discount_price_tv, "field 'discountPriceTv'", TextView.class);
    target.oilCountEt = Utils.findRequiredViewAsType(source, R.id.oil_count_tv, "field 'oilCountEt'", TextView.class);
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.order_total_money_tv, "field 'totalPriceTv'", EditText.class);
    target.totalDiscountPriceTv = Utils.findRequiredViewAsType(source, R.id.order_total_discount_tv, "field 'totalDiscountPriceTv'", TextView.class);
    target.payMoneyTv = Utils.findRequiredViewAsType(source, R.id.real_pay_count_tv, "field 'payMoneyTv'", TextView.class);
    // The right header item and the cancel button are click targets only and have no field in the
    // activity.
    view = Utils.findRequiredView(source, R.id.layout_right, "method 'onViewClicked'");
    view2131296703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_cancel_btn, "method 'onViewClicked'");
    view2131296926 = view;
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
    // A second call fails fast instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to the views.
    target.backIv = null;
    target.layoutBack = null;
    target.titleTv = null;
    target.gasStationNameTv = null;
    target.ratingBar = null;
    target.stationStarTv = null;
    target.gasAddrTv = null;
    target.mOilNumRecycleView = null;
    target.oil_gun_recycleview_top = null;
    target.mOilGunRecycleView = null;
    target.discountPriceTv = null;
    target.oilCountEt = null;
    target.totalPriceTv = null;
    target.totalDiscountPriceTv = null;
    target.payMoneyTv = null;

    // Listeners are removed so the views no longer hold a reference back to the activity through
    // the click handlers.
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
    view2131296703.setOnClickListener(null);
    view2131296703 = null;
    view2131296926.setOnClickListener(null);
    view2131296926 = null;

    this.target = null;
  }
}
