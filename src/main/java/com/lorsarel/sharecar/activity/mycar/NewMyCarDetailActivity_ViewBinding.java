/*
 * Connects a NewMyCarDetailActivity to its layout. The constructor looks up each view field of the
 * activity in source by id, casts it to its widget type and stores it on the target. Four views
 * (btn_commit, tv_tjbrcl, tv_tjqscl and iv_right) also get a debouncing click listener that
 * forwards to target.onViewClicked, and each of them is kept in a private view field. unbind
 * clears every target field, removes those four listeners and drops the target, and it may run
 * only once per binding.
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

public class NewMyCarDetailActivity_ViewBinding<T extends NewMyCarDetailActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields keep the clickable views so unbind can detach their listeners after the
   * target fields are nulled; iv_right is held only here, because the activity has no field for
   * it.
   */
  private View view2131493036;

  private View view2131493413;

  private View view2131493412;

  private View view2131492918;

  /**
   * Runs on the UI thread. An id missing from the layout, or bound to the wrong widget type, makes
   * the Utils lookups throw with the field named in the message.
   */
  @UiThread
  public NewMyCarDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAdds = Utils.findRequiredViewAsType(source, R.id.tv_adds, "field 'tvAdds'", TextView.class);
    target.etRelationAdds = Utils.findRequiredViewAsType(source, R.id.et_relation_adds, "field 'etRelationAdds'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etAddCl = Utils.findRequiredViewAsType(source, R.id.et_add_cl, "field 'etAddCl'", EditText.class);
    target.etCarPa = Utils.findRequiredViewAsType(source, R.id.et_car_pa, "field 'etCarPa'", EditText.class);
    // btn_commit needs both a field and a click hook, so it is found once with findRequiredView
    // and then cast, instead of using findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131492918 = view;
    // All four listeners call the same onViewClicked, which branches on the view id.
    // DebouncingOnClickListener ignores a tap that arrives before the previous tap has been
    // processed.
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
    view = Utils.findRequiredView(source, R.id.tv_tjbrcl, "field 'tvTjbrcl' and method 'onViewClicked'");
    target.tvTjbrcl = Utils.castView(view, R.id.tv_tjbrcl, "field 'tvTjbrcl'", TextView.class);
    view2131493412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tjqscl, "field 'tvTjqscl' and method 'onViewClicked'");
    target.tvTjqscl = Utils.castView(view, R.id.tv_tjqscl, "field 'tvTjqscl'", TextView.class);
    view2131493413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRightMust1 = Utils.findRequiredViewAsType(source, R.id.tv_right_must1, "field 'tvRightMust1'", TextView.class);
    target.tvRightMust2 = Utils.findRequiredViewAsType(source, R.id.tv_right_must2, "field 'tvRightMust2'", TextView.class);
    target.tvRightMust3 = Utils.findRequiredViewAsType(source, R.id.tv_right_must3, "field 'tvRightMust3'", TextView.class);
    target.tvRightMust4 = Utils.findRequiredViewAsType(source, R.id.tv_right_must4, "field 'tvRightMust4'", TextView.class);
    target.tvRightMust5 = Utils.findRequiredViewAsType(source, R.id.tv_right_must5, "field 'tvRightMust5'", TextView.class);
    target.tvRightMust6 = Utils.findRequiredViewAsType(source, R.id.tv_right_must6, "field 'tvRightMust6'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.etRelationType1 = Utils.findRequiredViewAsType(source, R.id.et_relation_type1, "field 'etRelationType1'", EditText.class);
    target.tvLeftMust1 = Utils.findRequiredViewAsType(source, R.id.tv_left_must1, "field 'tvLeftMust1'", TextView.class);
    target.etRelationName1 = Utils.findRequiredViewAsType(source, R.id.et_relation_name1, "field 'etRelationName1'", EditText.class);
    target.tvLeftMust2 = Utils.findRequiredViewAsType(source, R.id.tv_left_must2, "field 'tvLeftMust2'", TextView.class);
    target.etPhone1 = Utils.findRequiredViewAsType(source, R.id.et_phone1, "field 'etPhone1'", EditText.class);
    target.tvLeftMust3 = Utils.findRequiredViewAsType(source, R.id.tv_left_must3, "field 'tvLeftMust3'", TextView.class);
    target.etNumber1 = Utils.findRequiredViewAsType(source, R.id.et_number1, "field 'etNumber1'", EditText.class);
    target.tvLeftMust4 = Utils.findRequiredViewAsType(source, R.id.tv_left_must4, "field 'tvLeftMust4'", TextView.class);
    target.etAddCl1 = Utils.findRequiredViewAsType(source, R.id.et_add_cl1, "field 'etAddCl1'", EditText.class);
    target.tvLeftMust5 = Utils.findRequiredViewAsType(source, R.id.tv_left_must5, "field 'tvLeftMust5'", TextView.class);
    target.etCarPa1 = Utils.findRequiredViewAsType(source, R.id.et_car_pa1, "field 'etCarPa1'", EditText.class);
    target.tvLeftMust6 = Utils.findRequiredViewAsType(source, R.id.tv_left_must6, "field 'tvLeftMust6'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    // iv_right is bound for its click alone, so the description names only the method.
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
    // target is nulled at the end of unbind, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the activity's view fields are all null, so activity code must not use them once
    // the binding is undone.
    target.tvTitle = null;
    target.tvAdds = null;
    target.etRelationAdds = null;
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
    target.tvTjbrcl = null;
    target.tvTjqscl = null;
    target.tvRightMust1 = null;
    target.tvRightMust2 = null;
    target.tvRightMust3 = null;
    target.tvRightMust4 = null;
    target.tvRightMust5 = null;
    target.tvRightMust6 = null;
    target.llRight = null;
    target.etRelationType1 = null;
    target.tvLeftMust1 = null;
    target.etRelationName1 = null;
    target.tvLeftMust2 = null;
    target.etPhone1 = null;
    target.tvLeftMust3 = null;
    target.etNumber1 = null;
    target.tvLeftMust4 = null;
    target.etAddCl1 = null;
    target.tvLeftMust5 = null;
    target.etCarPa1 = null;
    target.tvLeftMust6 = null;
    target.llLeft = null;

    // Listeners are removed through the kept views because the matching target fields above are
    // already null.
    view2131492918.setOnClickListener(null);
    view2131492918 = null;
    view2131493412.setOnClickListener(null);
    view2131493412 = null;
    view2131493413.setOnClickListener(null);
    view2131493413 = null;
    view2131493036.setOnClickListener(null);
    view2131493036 = null;

    this.target = null;
  }
}
