/*
 * Binds a MyCarDetailActivity's form views by id and sends taps on the commit button and the
 * right-hand image to its onViewClicked(View). The constructor assigns fifteen fields and two
 * debouncing listeners; unbind, permitted once, nulls those fields and removes both listeners. The
 * image is not stored in any target field and serves only as a click source.
 */
package com.lorsarel.sharecar.activity.mycar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsarel.sharecar.R;

public class MyCarDetailActivity_ViewBinding<T extends MyCarDetailActivity> implements Unbinder {
  /**
   * Nulled at the end of unbind, which lets the check there catch a repeat call.
   */
  protected T target;

  /**
   * Holds the commit button so its listener can be removed in unbind.
   */
  private View view2131492918;

  /**
   * Holds the right-hand image for the same reason; it is the only reference to that view, since
   * the target has no field for it.
   */
  private View view2131493036;

  @UiThread
  public MyCarDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes these lookups throw, naming the field in the
    // message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAdds = Utils.findRequiredViewAsType(source, R.id.tv_adds, "field 'tvAdds'", TextView.class);
    target.etRelationPerson = Utils.findRequiredViewAsType(source, R.id.et_relation_person, "field 'etRelationPerson'", EditText.class);
    target.etRelationAdds = Utils.findRequiredViewAsType(source, R.id.et_relation_adds, "field 'etRelationAdds'", EditText.class);
    target.etRelationType = Utils.findRequiredViewAsType(source, R.id.et_relation_type, "field 'etRelationType'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etAddCl = Utils.findRequiredViewAsType(source, R.id.et_add_cl, "field 'etAddCl'", EditText.class);
    target.etCarPa = Utils.findRequiredViewAsType(source, R.id.et_car_pa, "field 'etCarPa'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131492918 = view;
    // Debouncing drops a tap that comes before the previous one is handled, which keeps a double
    // tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSend = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'llSend'", LinearLayout.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_reson = Utils.findRequiredViewAsType(source, R.id.tv_reson, "field 'tv_reson'", TextView.class);
    target.ll_reson = Utils.findRequiredViewAsType(source, R.id.ll_reson, "field 'll_reson'", LinearLayout.class);
    // The description names only the method because this view is looked up just to attach the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    view2131493036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvAdds = null;
    target.etRelationPerson = null;
    target.etRelationAdds = null;
    target.etRelationType = null;
    target.etName = null;
    target.etPhone = null;
    target.etNumber = null;
    target.etAddCl = null;
    target.etCarPa = null;
    target.btnCommit = null;
    target.llSend = null;
    target.tv_content = null;
    target.tv_reson = null;
    target.ll_reson = null;

    // Removing the listeners frees the anonymous classes' reference to the target activity.
    view2131492918.setOnClickListener(null);
    view2131492918 = null;
    view2131493036.setOnClickListener(null);
    view2131493036 = null;

    this.target = null;
  }
}
