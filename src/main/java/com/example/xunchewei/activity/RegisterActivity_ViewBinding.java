/*
 * Binds the registration screen's views to RegisterActivity's fields and sends clicks from five
 * views to its single onViewClicked method. The constructor looks up each view in the source
 * hierarchy. Three of the clickable views become activity fields, while tvUserYS and tvUserAgree
 * are kept only in this class's own fields. unbind, called once, clears the activity's fields and
 * then detaches all five listeners through those kept references.
 */
package com.example.xunchewei.activity;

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

import com.example.xunchewei.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * The bound activity; unbind nulls it, which makes a second call throw.
   */
  protected T target;

  /**
   * Each of these five fields holds a clickable view so unbind can remove its listener; the
   * activity has no field at all for the last two.
   */
  private View view2131296793;

  private View view2131297321;

  private View view2131296361;

  private View view2131297155;

  private View view2131297154;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not found under source or the view is not an ImageView; the quoted text
    // names the field in the error message.
    target.ivResultReturn = Utils.findRequiredViewAsType(source, R.id.iv_result_return, "field 'ivResultReturn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_title_go_back, "field 'llTitleGoBack' and method 'onViewClicked'");
    target.llTitleGoBack = Utils.castView(view, R.id.ll_title_go_back, "field 'llTitleGoBack'", LinearLayout.class);
    view2131296793 = view;
    // Every listener forwards to onViewClicked, which switches on the view id; the debouncing base
    // class drops clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", EditText.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    target.etLoginPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_login_password_again, "field 'etLoginPasswordAgain'", EditText.class);
    target.etLoginYzm = Utils.findRequiredViewAsType(source, R.id.et_login_yzm, "field 'etLoginYzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_yzm, "field 'tvYzm' and method 'onViewClicked'");
    target.tvYzm = Utils.castView(view, R.id.tv_yzm, "field 'tvYzm'", TextView.class);
    view2131297321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRegisterYzm = Utils.findRequiredViewAsType(source, R.id.ll_register_yzm, "field 'llRegisterYzm'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No activity field is bound here; the view is looked up only to attach the click listener,
    // yet it is still required to exist.
    view = Utils.findRequiredView(source, R.id.tvUserYS, "method 'onViewClicked'");
    view2131297155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUserAgree, "method 'onViewClicked'");
    view2131297154 = view;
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
    // A second unbind fails here instead of dereferencing the view fields that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivResultReturn = null;
    target.llTitleGoBack = null;
    target.etLoginPhone = null;
    target.etLoginPassword = null;
    target.etLoginPasswordAgain = null;
    target.etLoginYzm = null;
    target.tvYzm = null;
    target.llRegisterYzm = null;
    target.btnOk = null;

    // Listeners are cleared after the fields, so the views stop holding listeners that capture
    // target.
    view2131296793.setOnClickListener(null);
    view2131296793 = null;
    view2131297321.setOnClickListener(null);
    view2131297321 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131297155.setOnClickListener(null);
    view2131297155 = null;
    view2131297154.setOnClickListener(null);
    view2131297154 = null;

    this.target = null;
  }
}
