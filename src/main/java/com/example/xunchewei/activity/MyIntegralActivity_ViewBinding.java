/*
 * Fills MyIntegralActivity's eight view fields from a root view and sends clicks on layout_back
 * and layout_right to onViewClicked through DebouncingOnClickListener. Both clickable views are
 * also activity fields, so each is found once with findRequiredView, cast with castView, and kept
 * in a private field for listener removal. unbind nulls every field, detaches both listeners and
 * clears target, so a second call throws IllegalStateException.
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

public class MyIntegralActivity_ViewBinding<T extends MyIntegralActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can clear layout_back's listener after the activity field is nulled.
   */
  private View view2131296685;

  /**
   * Kept so unbind can clear layout_right's listener after the activity field is nulled.
   */
  private View view2131296703;

  @UiThread
  public MyIntegralActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    // Found untyped so the same instance serves as the layoutBack field and as the click source.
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
    // layout_right is both an activity field and a click target, so it follows the same
    // find-then-cast pattern as layout_back.
    view = Utils.findRequiredView(source, R.id.layout_right, "field 'layout_right' and method 'onViewClicked'");
    target.layout_right = Utils.castView(view, R.id.layout_right, "field 'layout_right'", LinearLayout.class);
    view2131296703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.right_tv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'right_tv'", TextView.class);
    target.my_integral_sum = Utils.findRequiredViewAsType(source, R.id.my_integral_sum, "field 'my_integral_sum'", TextView.class);
    target.my_integral_loading_layout = Utils.findRequiredViewAsType(source, R.id.my_integral_loading_layout, "field 'my_integral_loading_layout'", LoadingLayout.class);
    target.my_integral_recyclerview = Utils.findRequiredViewAsType(source, R.id.my_integral_recyclerview, "field 'my_integral_recyclerview'", XRecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a repeated call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.layoutBack = null;
    target.titleTv = null;
    target.layout_right = null;
    target.right_tv = null;
    target.my_integral_sum = null;
    target.my_integral_loading_layout = null;
    target.my_integral_recyclerview = null;

    // Uses the stored views, because the activity fields were cleared just above.
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
    view2131296703.setOnClickListener(null);
    view2131296703 = null;

    this.target = null;
  }
}
