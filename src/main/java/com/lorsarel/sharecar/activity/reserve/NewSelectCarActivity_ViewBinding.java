/*
 * Looks up thirteen views in the given source hierarchy and stores them in fields of a
 * NewSelectCarActivity, and unbind sets those fields back to null. The constructor has to run on
 * the UI thread before the activity reads any of these fields. Unbind may be called only once: a
 * second call finds target already null and throws.
 */
package com.lorsarel.sharecar.activity.reserve;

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
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.lorsarel.sharecar.R;

public class NewSelectCarActivity_ViewBinding<T extends NewSelectCarActivity> implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; it is set to null at the end of unbind, which
   * marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public NewSelectCarActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required: the Butter Knife helper throws if the id is absent or the view is
    // not of the requested class, and the quoted field name appears in that error.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    // Fetched without a type, so it stays a plain View and no class check is done.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.ivYuyin = Utils.findRequiredViewAsType(source, R.id.iv_yuyin, "field 'ivYuyin'", ImageView.class);
    target.llYuyin = Utils.findRequiredViewAsType(source, R.id.ll_yuyin, "field 'llYuyin'", LinearLayout.class);
    target.keyWord = Utils.findRequiredViewAsType(source, R.id.keyWord, "field 'keyWord'", AutoCompleteTextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextView.class);
    target.rlBuju = Utils.findRequiredViewAsType(source, R.id.rl_buju, "field 'rlBuju'", RelativeLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mapView = null;
    target.ivSearch = null;
    target.llSearch = null;
    target.view = null;
    target.ivYuyin = null;
    target.llYuyin = null;
    target.keyWord = null;
    target.etName = null;
    target.rlBuju = null;
    target.tvNumber = null;
    target.emptyText = null;
    target.listView = null;
    target.llList = null;

    // Cleared only after every field is nulled, so the guard above stops any later call.
    this.target = null;
  }
}
