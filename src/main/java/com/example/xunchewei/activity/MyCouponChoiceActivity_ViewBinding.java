/*
 * Binds MyCouponChoiceActivity's view fields from a root view and sends clicks on layout_back and
 * layout_right to onViewClicked through DebouncingOnClickListener. Each lookup goes through
 * butterknife's Utils with a description string naming the field or method it serves. The two
 * clickable views are also kept in private fields, so unbind can detach their listeners after the
 * activity's fields are nulled. unbind clears target at the end, so a second call throws
 * IllegalStateException.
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
import com.example.xunchewei.loadinglayout.LoadingLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyCouponChoiceActivity_ViewBinding<T extends MyCouponChoiceActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the layout_back view so unbind can remove its click listener.
   */
  private View view2131296685;

  /**
   * Holds the layout_right view. Only its click is bound, because the activity has no field for
   * it.
   */
  private View view2131296703;

  @UiThread
  public MyCouponChoiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    // Looked up untyped first, so the same view serves as both the layoutBack field and the click
    // source.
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
    target.couponchoice_loading_layout = Utils.findRequiredViewAsType(source, R.id.couponchoice_loading_layout, "field 'couponchoice_loading_layout'", LoadingLayout.class);
    target.couponchoice_station_recyclerview = Utils.findRequiredViewAsType(source, R.id.couponchoice_station_recyclerview, "field 'couponchoice_station_recyclerview'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_right, "method 'onViewClicked'");
    view2131296703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a repeated call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.layoutBack = null;
    target.titleTv = null;
    target.couponchoice_loading_layout = null;
    target.couponchoice_station_recyclerview = null;

    // Listeners are removed through the stored views, because the activity fields were nulled just
    // above.
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
    view2131296703.setOnClickListener(null);
    view2131296703 = null;

    this.target = null;
  }
}
