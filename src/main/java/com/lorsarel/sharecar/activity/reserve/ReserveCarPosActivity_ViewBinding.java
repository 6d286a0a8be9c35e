/*
 * Connects ReserveCarPosActivity's layout views to its fields and sends clicks on the start time,
 * end time, lease method and search views to onViewClicked. The constructor looks up each required
 * view in source, casts it and assigns it to target. It keeps the four clickable views in private
 * fields so that unbind can remove their listeners. unbind clears the target's fields, then the
 * listeners, then target itself. A second unbind throws.
 */
package com.lorsarel.sharecar.activity.reserve;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbetor.android.map.FMMapView;
import com.lorsarel.sharecar.R;

public class ReserveCarPosActivity_ViewBinding<T extends ReserveCarPosActivity> implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
   */
  protected T target;

  /**
   * This and the next three fields hold the clickable views so that unbind can detach their
   * listeners.
   */
  private View view2131493404;

  private View view2131493327;

  private View view2131493430;

  private View view2131493396;

  @UiThread
  public ReserveCarPosActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the handler, so the failure for a missing
    // view says which binding broke.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view2131493404 = view;
    // A debouncing listener filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view2131493327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zl_method, "field 'tvZlMethod' and method 'onViewClicked'");
    target.tvZlMethod = Utils.castView(view, R.id.tv_zl_method, "field 'tvZlMethod'", TextView.class);
    view2131493430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlList and tvSerachContent have no click handler, so no view reference is kept for them.
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RecyclerView.class);
    target.tvSerachContent = Utils.findRequiredViewAsType(source, R.id.tv_serach_content, "field 'tvSerachContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_serach, "field 'tvSerach' and method 'onViewClicked'");
    target.tvSerach = Utils.castView(view, R.id.tv_serach, "field 'tvSerach'", TextView.class);
    view2131493396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.fmapView = Utils.findRequiredViewAsType(source, R.id.fmapView, "field 'fmapView'", FMMapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvZlMethod = null;
    target.rlList = null;
    target.tvSerachContent = null;
    target.tvSerach = null;
    target.rlNoData = null;
    target.fmapView = null;

    // Listeners are removed so that the views no longer hold anonymous listeners that reference
    // target.
    view2131493404.setOnClickListener(null);
    view2131493404 = null;
    view2131493327.setOnClickListener(null);
    view2131493327 = null;
    view2131493430.setOnClickListener(null);
    view2131493430 = null;
    view2131493396.setOnClickListener(null);
    view2131493396 = null;

    this.target = null;
  }
}
