/*
 * Finds the activity's title views, search box and two clickable title layouts in the given root
 * view and stores them in the activity's fields. Clicks on both layouts go through debouncing
 * listeners to onViewClicked. unbind reverses all of this: it nulls every bound field, detaches
 * both listeners and drops the target, and calling it a second time throws.
 */
package com.example.xunchewei.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xunchewei.R;

/**
 * Binds the activity's view fields and sends clicks on the back and right title buttons to onViewClicked,
 * written by hand in the style of the generated bindings.
 */
public class NonMotorParkingActivity_ViewBinding<T extends NonMotorParkingActivity> implements Unbinder {
  /**
   * Held until unbind; null after that marks the binding as cleared.
   */
  protected T target;

  /**
   * Kept apart from target.layoutRight so unbind can still detach the listener after the
   * activity's field has been nulled.
   */
  private View layoutRightView;

  private View layoutBackView;

  @UiThread
  public NonMotorParkingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, and names the field in the message.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_right, "field 'layoutRight' and method 'onViewClicked'");
    target.layoutRight = Utils.castView(view, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    layoutRightView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the current one, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both layouts pass their own view to the same handler, so the handler must branch on the
        // view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onViewClicked'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchText = Utils.findRequiredViewAsType(source, R.id.keyWord, "field 'searchText'", AutoCompleteTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here at once instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.rightTv = null;
    target.layoutRight = null;
    target.layoutBack = null;
    target.searchText = null;

    // Removing the listeners means the views no longer hold a reference back to the activity.
    layoutRightView.setOnClickListener(null);
    layoutRightView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;

    this.target = null;
  }
}
