/*
 * Butter Knife binding for the parking space form. The constructor looks up fifteen views by id
 * into the activity's fields and wires five of them (et_add, tvNumber, tvType, tvCc, btnCommit) to
 * onViewClicked through debounced listeners. Each lookup throws if its id is missing from the
 * layout or holds a different view type. unbind reverses this: it drops the target, nulls every
 * field and removes the five listeners, and a second call throws.
 */
package com.lorsarel.sharecar.activity.carpos;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsarel.sharecar.R;

public class AddCarPosActivity_ViewBinding<T extends AddCarPosActivity> implements Unbinder {
  /**
   * The activity being bound; it is null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * These five fields hold, in order, et_add, tvNumber, tvType, tvCc and btnCommit. They are kept
   * only so unbind can detach their listeners.
   */
  private View view2131492957;

  private View view2131493359;

  private View view2131493416;

  private View view2131493302;

  private View view2131492918;

  @UiThread
  public AddCarPosActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for each clickable lookup: it is found untyped, cast into the field,
    // remembered and then given a listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAdds = Utils.findRequiredViewAsType(source, R.id.tv_adds, "field 'tvAdds'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_add, "field 'et_add' and method 'onViewClicked'");
    // et_add is cast as TextView to match its field, so the layout view may be a TextView or any
    // subclass.
    target.et_add = Utils.castView(view, R.id.et_add, "field 'et_add'", TextView.class);
    view2131492957 = view;
    // Every listener passes the clicked view to onViewClicked, which tells the five apart by id.
    // Debouncing drops a repeat tap that arrives before it re-enables, so a quick double tap on
    // submit sends once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_type = Utils.findRequiredViewAsType(source, R.id.et_type, "field 'et_type'", EditText.class);
    target.et_car_pa = Utils.findRequiredViewAsType(source, R.id.et_car_pa, "field 'et_car_pa'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_number, "field 'tvNumber' and method 'onViewClicked'");
    target.tvNumber = Utils.castView(view, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view2131493359 = view;
    // Same wiring as et_add; the activity sets type to 0 for this view before opening the floor
    // picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    view2131493416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cc, "field 'tvCc' and method 'onViewClicked'");
    target.tvCc = Utils.castView(view, R.id.tv_cc, "field 'tvCc'", TextView.class);
    view2131493302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvSelectPic = Utils.findRequiredViewAsType(source, R.id.rv_select_pic, "field 'rvSelectPic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131492918 = view;
    // Debouncing matters most on the submit button, where a second click would call
    // publishLeaseMessage again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.ll_send = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'll_send'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call because the first one set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAdds = null;
    target.etName = null;
    target.etPhone = null;
    target.etNumber = null;
    target.et_add = null;
    target.et_type = null;
    target.et_car_pa = null;
    target.tvNumber = null;
    target.tvType = null;
    target.tvCc = null;
    target.rvSelectPic = null;
    target.btnCommit = null;
    target.tv_content = null;
    target.ll_send = null;

    // Removing the listeners drops their captured reference to target, so the views no longer keep
    // the activity alive.
    view2131492957.setOnClickListener(null);
    view2131492957 = null;
    view2131493359.setOnClickListener(null);
    view2131493359 = null;
    view2131493416.setOnClickListener(null);
    view2131493416 = null;
    view2131493302.setOnClickListener(null);
    view2131493302 = null;
    view2131492918.setOnClickListener(null);
    view2131492918 = null;
  }
}
