/*
 * Binds the map view of JKCarActivity from source and clears it in unbind. There is no click
 * listener, so unbind only nulls the field and the target, and a second call throws
 * IllegalStateException.
 */
package com.lorsarel.sharecar.activity.jk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbetor.android.map.FMMapView;
import com.lorsarel.sharecar.R;

public class JKCarActivity_ViewBinding<T extends JKCarActivity> implements Unbinder {
  protected T target;

  @UiThread
  public JKCarActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.fmapView = Utils.findRequiredViewAsType(source, R.id.fmapView, "field 'fmapView'", FMMapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fmapView = null;

    this.target = null;
  }
}
