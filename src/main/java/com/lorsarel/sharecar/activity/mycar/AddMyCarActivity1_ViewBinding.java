/*
 * Attaches each annotated field of AddMyCarActivity1 to its view in the inflated layout. Taps on
 * the submit button and the chooser arrow both go to onViewClicked, which tells them apart by id.
 * Every lookup is required, so a missing id or wrong type throws during construction. unbind may
 * be called once; it nulls all sixteen fields and detaches both listeners.
 */
package com.lorsarel.sharecar.activity.mycar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsarel.sharecar.R;

public class AddMyCarActivity1_ViewBinding<T extends AddMyCarActivity1> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the submit button's listener; view2131493036 does the same for the
   * arrow.
   */
  private View view2131492918;

  private View view2131493036;

  @UiThread
  public AddMyCarActivity1_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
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
    // A view with a click method is first found as a plain view, so the same instance can be cast
    // for the field and also given the listener.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131492918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSend = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'llSend'", LinearLayout.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.ll_reson = Utils.findRequiredViewAsType(source, R.id.ll_reson, "field 'll_reson'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onViewClicked'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    view2131493036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_have_xq = Utils.findRequiredViewAsType(source, R.id.ll_have_xq, "field 'll_have_xq'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because target is nulled at the end of the first call.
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
    target.ll_reson = null;
    target.iv_right = null;
    target.ll_have_xq = null;

    // Both listeners are cleared so neither view keeps calling into the released activity.
    view2131492918.setOnClickListener(null);
    view2131492918 = null;
    view2131493036.setOnClickListener(null);
    view2131493036 = null;

    this.target = null;
  }
}
