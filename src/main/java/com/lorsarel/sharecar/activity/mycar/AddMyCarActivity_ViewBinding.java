/*
 * Wires the views of an AddMyCarActivity into its fields and sends clicks on two of them to its
 * onViewClicked method. The constructor looks up each view by id in the given root, stores it on
 * the target, and attaches debouncing click listeners to the commit button and the right-hand
 * image. unbind later nulls every field and detaches both listeners. The constructor must run
 * before the target touches these fields, and unbind may run only once after it.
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

public class AddMyCarActivity_ViewBinding<T extends AddMyCarActivity> implements Unbinder {
  /**
   * Held so unbind can clear the same activity; unbind sets it to null at its end, which is how a
   * second call is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the commit button's click listener.
   */
  private View view2131492918;

  /**
   * Kept only so unbind can remove the right-hand image's click listener.
   */
  private View view2131493036;

  @UiThread
  public AddMyCarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, quoting the field name, if the id is missing from the layout or
    // the view has a different type.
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
    // Found as a plain View first because the same view is both stored in a field and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131492918 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap on commit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same method with the clicked view, which that method tells apart
        // by id.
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
    // A second unbind fails here rather than calling setOnClickListener on fields already set to
    // null.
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

    // Detaching the listeners drops the anonymous classes' hold on the target, so the activity can
    // be collected even if the views outlive it.
    view2131492918.setOnClickListener(null);
    view2131492918 = null;
    view2131493036.setOnClickListener(null);
    view2131493036 = null;

    this.target = null;
  }
}
