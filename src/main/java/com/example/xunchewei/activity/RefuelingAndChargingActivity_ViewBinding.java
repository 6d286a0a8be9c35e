/*
 * Binds the refueling-and-charging screen's views to fields on a RefuelingAndChargingActivity and
 * routes clicks on the two header layouts to its onViewClicked method, using ButterKnife's
 * helpers. The constructor looks up every view in the source hierarchy once. unbind must later be
 * called exactly once to drop those references and detach the click listeners. The two View fields
 * keep the clickable views so unbind can still reach them after the activity's own fields are
 * cleared.
 */
package com.example.xunchewei.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.example.xunchewei.R;
import com.louisgeek.dropdownviewlib.DropDownView;

public class RefuelingAndChargingActivity_ViewBinding<T extends RefuelingAndChargingActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null at the end, and that null is how a second unbind
   * call is detected.
   */
  protected T target;

  /**
   * Holds the layout_back view only so its click listener can be removed in unbind.
   */
  private View view2131296685;

  /**
   * Holds the layout_right view for the same reason, since target.layoutRight is nulled before
   * listeners are detached.
   */
  private View view2131296703;

  @UiThread
  public RefuelingAndChargingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class; the quoted text names the field in that error message.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onViewClicked'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    view2131296685 = view;
    // Both header layouts share target.onViewClicked, so the activity has to tell them apart by
    // the clicked view's id; the debouncing listener drops clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_right, "field 'layoutRight' and method 'onViewClicked'");
    target.layoutRight = Utils.castView(view, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    view2131296703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.searchText = Utils.findRequiredViewAsType(source, R.id.keyWord, "field 'searchText'", AutoCompleteTextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextView.class);
    // Bound as a plain View, so there is no cast and no type check, only the presence check.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.ivYuyin = Utils.findRequiredViewAsType(source, R.id.iv_yuyin, "field 'ivYuyin'", ImageView.class);
    target.llYuyin = Utils.findRequiredViewAsType(source, R.id.ll_yuyin, "field 'llYuyin'", LinearLayout.class);
    target.rlBuju = Utils.findRequiredViewAsType(source, R.id.rl_buju, "field 'rlBuju'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.tvEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'tvEmptyText'", TextView.class);
    target.gasOilTypeTv = Utils.findRequiredViewAsType(source, R.id.gas_oil_type_tv, "field 'gasOilTypeTv'", DropDownView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here rather than dereferencing the already cleared view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.layoutBack = null;
    target.titleTv = null;
    target.rightTv = null;
    target.layoutRight = null;
    target.ivSearch = null;
    target.llSearch = null;
    target.searchText = null;
    target.etName = null;
    target.view = null;
    target.ivYuyin = null;
    target.llYuyin = null;
    target.rlBuju = null;
    target.listView = null;
    target.llList = null;
    target.tvNumber = null;
    target.mapView = null;
    target.tvEmptyText = null;
    target.gasOilTypeTv = null;

    // Detaching the listeners means the views no longer hold the anonymous listeners, which
    // capture target.
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
    view2131296703.setOnClickListener(null);
    view2131296703 = null;

    this.target = null;
  }
}
