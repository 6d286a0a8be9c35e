/*
 * Connects `NewReserveCarPosActivity`'s fields to views in its layout and routes four views'
 * clicks to `onViewClicked`. The constructor looks up each view by id and stores it on the
 * activity, and clickable views also get a listener and a reference kept here. `unbind` nulls the
 * fields, detaches the listeners and clears `target`, so it works once and then throws.
 */
package com.lorsarel.sharecar.activity.reserve;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbetor.android.map.FMMapView;
import com.lorsarel.sharecar.R;

public class NewReserveCarPosActivity_ViewBinding<T extends NewReserveCarPosActivity> implements Unbinder {
  /**
   * The bound activity; it is nulled by `unbind`, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * Kept so `unbind` can remove this view's click listener after the activity field is cleared.
   */
  private View startTimeClickView;

  private View endTimeClickView;

  private View zlMethodClickView;

  private View serachClickView;

  @UiThread
  public NewReserveCarPosActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is looked up once, and the same instance is stored in the field and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    startTimeClickView = view;
    // Debouncing ignores repeat clicks until the main thread runs its queue, so a double tap opens
    // one picker.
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
    view = Utils.findRequiredView(source, R.id.tv_zl_method, "field 'tvZlMethod' and method 'onViewClicked'");
    target.tvZlMethod = Utils.castView(view, R.id.tv_zl_method, "field 'tvZlMethod'", TextView.class);
    zlMethodClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search box takes no click binding, only a field.
    target.tvSerachContent = Utils.findRequiredViewAsType(source, R.id.tv_serach_content, "field 'tvSerachContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_serach, "field 'tvSerach' and method 'onViewClicked'");
    target.tvSerach = Utils.castView(view, R.id.tv_serach, "field 'tvSerach'", TextView.class);
    serachClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Throws if the layout lacks this id or the view is not an `FMMapView`.
    target.fmapView = Utils.findRequiredViewAsType(source, R.id.fmapView, "field 'fmapView'", FMMapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here because `target` is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvZlMethod = null;
    target.tvSerachContent = null;
    target.tvSerach = null;
    target.fmapView = null;

    // Detaching the listeners releases the anonymous classes that hold the activity.
    startTimeClickView.setOnClickListener(null);
    startTimeClickView = null;
    endTimeClickView.setOnClickListener(null);
    endTimeClickView = null;
    zlMethodClickView.setOnClickListener(null);
    zlMethodClickView = null;
    serachClickView.setOnClickListener(null);
    serachClickView = null;

    this.target = null;
  }
}
