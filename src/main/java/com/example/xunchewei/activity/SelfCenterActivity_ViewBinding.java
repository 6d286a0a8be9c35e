/*
 * Connects SelfCenterActivity's @BindView fields and its onViewClicked handler to the views under
 * a given root, and undoes that in unbind. The constructor looks up each view by id, casts it to
 * the field's type and stores it in the target. Each clickable view also gets a
 * DebouncingOnClickListener that forwards to target.onViewClicked, and the view is kept in its own
 * field so unbind can detach that listener. unbind nulls every target field, clears those
 * listeners and drops the target, so a second call throws.
 */
package com.example.xunchewei.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xunchewei.R;

public class SelfCenterActivity_ViewBinding<T extends SelfCenterActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Each of these eight fields holds one clickable view so that unbind can later remove its
   * listener; each is assigned once, in the constructor.
   */
  private View view2131296685;

  private View view2131296703;

  private View view2131296695;

  private View view2131296701;

  private View view2131296708;

  private View view2131296698;

  private View view2131296853;

  private View view2131296822;

  @UiThread
  public SelfCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every clickable view: the view is looked up, cast into the target field, kept in
    // its own field, then given a listener.
    View view;
    // findRequiredViewAsType throws with the given description if the id is missing from the
    // layout or the view has another type, so removing or retyping a view fails at bind time
    // rather than later.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onViewClicked'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    view2131296685 = view;
    // ButterKnife's debouncing listener drops a click that follows another one before the next
    // frame, which keeps a double tap from starting, for example, two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onViewClicked can switch on its id; all eight listeners share
        // that one method.
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding, such as these, get only a typed lookup and no listener field.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_right, "field 'layoutRight' and method 'onViewClicked'");
    target.layoutRight = Utils.castView(view, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    view2131296703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headImageIv = Utils.findRequiredViewAsType(source, R.id.head_image_iv, "field 'headImageIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_head_image, "field 'layoutHeadImage' and method 'onViewClicked'");
    target.layoutHeadImage = Utils.castView(view, R.id.layout_head_image, "field 'layoutHeadImage'", LinearLayout.class);
    view2131296695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nicknameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_nickname, "field 'layoutNickname' and method 'onViewClicked'");
    target.layoutNickname = Utils.castView(view, R.id.layout_nickname, "field 'layoutNickname'", LinearLayout.class);
    view2131296701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.telephoneTv = Utils.findRequiredViewAsType(source, R.id.telephone_tv, "field 'telephoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_telephone, "field 'layoutTelephone' and method 'onViewClicked'");
    target.layoutTelephone = Utils.castView(view, R.id.layout_telephone, "field 'layoutTelephone'", LinearLayout.class);
    view2131296708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.licensePlateTv = Utils.findRequiredViewAsType(source, R.id.license_plate_tv, "field 'licensePlateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_license_plate, "field 'layoutLicensePlate' and method 'onViewClicked'");
    target.layoutLicensePlate = Utils.castView(view, R.id.layout_license_plate, "field 'layoutLicensePlate'", LinearLayout.class);
    view2131296698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two buttons are fetched once as required views and then cast, because the same view
    // serves as both the bound field and the click source.
    view = Utils.findRequiredView(source, R.id.modify_password_btn, "field 'modifyPasswordBtn' and method 'onViewClicked'");
    target.modifyPasswordBtn = Utils.castView(view, R.id.modify_password_btn, "field 'modifyPasswordBtn'", TextView.class);
    view2131296853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_btn, "field 'logoutBtn' and method 'onViewClicked'");
    target.logoutBtn = Utils.castView(view, R.id.logout_btn, "field 'logoutBtn'", TextView.class);
    view2131296822 = view;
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
    // Guards against a second call, which would otherwise dereference the listener fields after
    // they were nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references into the view tree.
    target.backIv = null;
    target.layoutBack = null;
    target.titleTv = null;
    target.rightTv = null;
    target.layoutRight = null;
    target.headImageIv = null;
    target.layoutHeadImage = null;
    target.nicknameTv = null;
    target.layoutNickname = null;
    target.telephoneTv = null;
    target.layoutTelephone = null;
    target.licensePlateTv = null;
    target.layoutLicensePlate = null;
    target.modifyPasswordBtn = null;
    target.logoutBtn = null;

    // Removing the listeners stops the views from holding the target through the anonymous click
    // classes.
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
    view2131296703.setOnClickListener(null);
    view2131296703 = null;
    view2131296695.setOnClickListener(null);
    view2131296695 = null;
    view2131296701.setOnClickListener(null);
    view2131296701 = null;
    view2131296708.setOnClickListener(null);
    view2131296708 = null;
    view2131296698.setOnClickListener(null);
    view2131296698 = null;
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
    view2131296822.setOnClickListener(null);
    view2131296822 = null;

    // Cleared last; the guard at the top checks this value.
    this.target = null;
  }
}
