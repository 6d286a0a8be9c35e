/*
 * Butter Knife binding that fills the activity's four view fields from the layout and clears them
 * again. The constructor throws if any id is missing from the layout or has a different view type.
 * unbind nulls the fields and the target, and may run only once.
 */
package com.lorsarel.sharecar.activity.addcount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsarel.sharecar.R;

public class AddCountActivity_ViewBinding<T extends AddCountActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddCountActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.llAddCount = Utils.findRequiredViewAsType(source, R.id.ll_add_count, "field 'llAddCount'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAddCount = null;
    target.etName = null;
    target.etPhone = null;
    target.btnCommit = null;
  }
}
