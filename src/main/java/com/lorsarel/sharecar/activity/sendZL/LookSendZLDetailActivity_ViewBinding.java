/*
 * Connects LookSendZLDetailActivity's fields to the views of its layout and routes clicks to its
 * onViewClicked. The constructor looks up each required view by id and assigns it to the matching
 * field. For the seven clickable views it also keeps the view in a private field and installs a
 * debouncing listener that forwards the clicked view. unbind reverses all of this: it clears every
 * field of the activity, removes each listener and drops the target, so it can run only once.
 */
package com.lorsarel.sharecar.activity.sendZL;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsarel.sharecar.R;

public class LookSendZLDetailActivity_ViewBinding<T extends LookSendZLDetailActivity> implements Unbinder {
  /**
   * The bound activity. It is null once unbind has run, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Clickable views are kept here so unbind can detach their listeners, because the activity's own
   * fields are nulled before that happens.
   */
  private View carNumClickView;
  private View selectCarPosClickView;
  private View czMethodClickView;
  private View startTimeClickView;
  private View endTimeClickView;
  private View commitClickView;
  private View cancelClickView;

  @UiThread
  public LookSendZLDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout.
    // castView then checks the view's type before the assignment.
    view = Utils.findRequiredView(source, R.id.tv_car_num, "field 'tvCarNum' and method 'onViewClicked'");
    target.tvCarNum = Utils.castView(view, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    carNumClickView = view;
    // Each listener passes the clicked view on, so onViewClicked can switch on its id. The
    // debouncing base class drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_car_pos, "field 'tvSelectCarPos' and method 'onViewClicked'");
    target.tvSelectCarPos = Utils.castView(view, R.id.tv_select_car_pos, "field 'tvSelectCarPos'", TextView.class);
    selectCarPosClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cz_method, "field 'tvCzMethod' and method 'onViewClicked'");
    target.tvCzMethod = Utils.castView(view, R.id.tv_cz_method, "field 'tvCzMethod'", TextView.class);
    czMethodClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    startTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    endTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one call and need no stored
    // reference.
    target.tvPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_price_title, "field 'tvPriceTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'tvPrice'", EditText.class);
    target.tvMaxMoney = Utils.findRequiredViewAsType(source, R.id.tv_max_money, "field 'tvMaxMoney'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.rvSelectPic = Utils.findRequiredViewAsType(source, R.id.rv_select_pic, "field 'rvSelectPic'", RecyclerView.class);
    target.etBz = Utils.findRequiredViewAsType(source, R.id.et_bz, "field 'etBz'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPriceContent = Utils.findRequiredViewAsType(source, R.id.tv_price_content, "field 'tvPriceContent'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCarNum = null;
    target.tvSelectCarPos = null;
    target.tvCzMethod = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvPriceTitle = null;
    target.tvPrice = null;
    target.tvMaxMoney = null;
    target.etPhone = null;
    target.rvSelectPic = null;
    target.etBz = null;
    target.btnCommit = null;
    target.btnCancel = null;
    target.tvPriceContent = null;

    // Listeners are removed through the stored views, since the activity fields were already set
    // to null above.
    carNumClickView.setOnClickListener(null);
    carNumClickView = null;
    selectCarPosClickView.setOnClickListener(null);
    selectCarPosClickView = null;
    czMethodClickView.setOnClickListener(null);
    czMethodClickView = null;
    startTimeClickView.setOnClickListener(null);
    startTimeClickView = null;
    endTimeClickView.setOnClickListener(null);
    endTimeClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;

    this.target = null;
  }
}
