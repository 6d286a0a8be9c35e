/*
 * Fills the image, title and description fields of a CarInsurenceListAdapter.ViewHolder from its
 * row view and clears them in unbind. Each lookup fails if its id is absent from source. No click
 * listeners are set, so unbind only nulls fields, and a second unbind throws because target is
 * already null.
 */
package com.example.xunchewei.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.xunchewei.R;

public class CarInsurenceListAdapter$ViewHolder_ViewBinding<T extends CarInsurenceListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CarInsurenceListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imageIv = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'imageIv'", ImageView.class);
    target.titleIv = Utils.findRequiredViewAsType(source, R.id.title_iv, "field 'titleIv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageIv = null;
    target.titleIv = null;
    target.descTv = null;

    this.target = null;
  }
}
