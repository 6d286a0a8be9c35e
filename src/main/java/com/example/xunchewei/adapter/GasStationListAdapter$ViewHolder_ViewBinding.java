/*
 * Binds the views of a GasStationListAdapter row to its holder's fields and clears them again. The
 * constructor looks up each field's view by id inside the row. unbind sets every field to null and
 * drops the holder.
 */
package com.example.xunchewei.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.xunchewei.R;

public class GasStationListAdapter$ViewHolder_ViewBinding<T extends GasStationListAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder being filled. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public GasStationListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType fails with an error naming the quoted field if the id
    // is missing from the row or the view is not of the given type. The layout must therefore
    // contain all ten ids.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.discountIv = Utils.findRequiredViewAsType(source, R.id.discount_iv, "field 'discountIv'", TextView.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.iolContainer = Utils.findRequiredViewAsType(source, R.id.oil_info_container, "field 'iolContainer'", LinearLayout.class);
    target.iolInfo0 = Utils.findRequiredViewAsType(source, R.id.oil_info_0, "field 'iolInfo0'", TextView.class);
    target.iolInfo1 = Utils.findRequiredViewAsType(source, R.id.oil_info_1, "field 'iolInfo1'", TextView.class);
    target.iolInfo2 = Utils.findRequiredViewAsType(source, R.id.oil_info_2, "field 'iolInfo2'", TextView.class);
    target.iolInfo3 = Utils.findRequiredViewAsType(source, R.id.oil_info_3, "field 'iolInfo3'", TextView.class);
    target.iolInfo4 = Utils.findRequiredViewAsType(source, R.id.oil_info_4, "field 'iolInfo4'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameTv = null;
    target.discountIv = null;
    target.distanceTv = null;
    target.addressTv = null;
    target.iolContainer = null;
    target.iolInfo0 = null;
    target.iolInfo1 = null;
    target.iolInfo2 = null;
    target.iolInfo3 = null;
    target.iolInfo4 = null;

    // Dropping the holder reference marks the binding as cleared for the check above.
    this.target = null;
  }
}
