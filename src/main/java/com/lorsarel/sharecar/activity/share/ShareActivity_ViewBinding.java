/*
 * Binds and unbinds ShareActivity's views. The constructor looks up ll_gz in the source view and
 * stores it in target.llGz, and unbind nulls that field and then the target.
 */
package com.lorsarel.sharecar.activity.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsarel.sharecar.R;

/**
 * Binds the activity's views by id, written in the style of the generated bindings.
 */
public class ShareActivity_ViewBinding<T extends ShareActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShareActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType requires the view to exist in source and to be a LinearLayout.
    target.llGz = Utils.findRequiredViewAsType(source, R.id.ll_gz, "field 'llGz'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llGz = null;

    this.target = null;
  }
}
