/*
 * Connects SelfActivity's layout to its fields and its click handler. The constructor looks up
 * each id in the source view and casts it into the matching target field. For each clickable id it
 * installs a debouncing listener that forwards the tapped view to target.onViewClicked. Each
 * clickable view is also kept in a private field so unbind can later detach its listener. unbind
 * nulls the eighteen bound fields on the target, removes all thirteen listeners and drops the
 * target, after which a second call throws. Construction must follow setting the layout, since
 * every lookup requires its view to exist.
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

public class SelfActivity_ViewBinding<T extends SelfActivity> implements Unbinder {
  /**
   * The bound activity. It stays set until unbind so the listeners and unbind can reach it, and
   * afterwards it is null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Clickable views kept only so unbind can clear their listeners. Ids bound solely for clicks
   * appear here but have no field on the activity.
   */
  private View layoutBackView;
  private View layoutRightView;
  private View layoutSelfCenterView;
  private View layoutIntegralView;
  private View layoutCouponView;
  private View layoutParkingRecordView;
  private View layoutFeedbackView;
  private View layoutAboutXcwView;
  private View layoutSettingView;
  private View layoutMessageView;
  private View layoutFxView;
  private View layoutMyOrderView;
  private View layoutBusinessCooperationCouponView;

  /**
   * Must be called on the UI thread. target is final so each anonymous listener below can capture
   * it.
   */
  @UiThread
  public SelfActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the description string, when the id is missing from source,
    // and castView throws likewise when the view is not of the expected class. Renaming or
    // retyping any of these ids in the layout therefore fails at binding time rather than later as
    // a null field.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onViewClicked'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    layoutBackView = view;
    // DebouncingOnClickListener ignores a click that arrives before the re-enable it posted after
    // the previous click has run. A quick double tap on a row therefore opens one screen, or for
    // the coupon row sends one tips() request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = Utils.castView(view, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_right, "field 'layoutRight' and method 'onViewClicked'");
    target.layoutRight = Utils.castView(view, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    layoutRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_head_iv, "field 'userHeadIv'");
    target.userHeadIv = Utils.castView(view, R.id.user_head_iv, "field 'userHeadIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.nickname_tv, "field 'nicknameTv'");
    target.nicknameTv = Utils.castView(view, R.id.nickname_tv, "field 'nicknameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_self_center, "field 'layoutSelfCenter' and method 'onViewClicked'");
    target.layoutSelfCenter = Utils.castView(view, R.id.layout_self_center, "field 'layoutSelfCenter'", LinearLayout.class);
    layoutSelfCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_coupon, "field 'layoutCoupon' and method 'onViewClicked'");
    target.layoutCoupon = Utils.castView(view, R.id.layout_coupon, "field 'layoutCoupon'", LinearLayout.class);
    layoutCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The badge icons are plain fields with no listener. initView and tips() change their
    // visibility.
    view = Utils.findRequiredView(source, R.id.layout_coupon_remind, "field 'layout_coupon_remind'");
    target.layout_coupon_remind = Utils.castView(view, R.id.layout_coupon_remind, "field 'layout_coupon_remind'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_integral_remind, "field 'layout_integral_remind'");
    target.layout_integral_remind = Utils.castView(view, R.id.layout_integral_remind, "field 'layout_integral_remind'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_parking_record, "field 'layoutParkingRecord' and method 'onViewClicked'");
    target.layoutParkingRecord = Utils.castView(view, R.id.layout_parking_record, "field 'layoutParkingRecord'", LinearLayout.class);
    layoutParkingRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_feedback, "field 'layoutFeedback' and method 'onViewClicked'");
    target.layoutFeedback = Utils.castView(view, R.id.layout_feedback, "field 'layoutFeedback'", LinearLayout.class);
    layoutFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_about_xcw, "field 'layoutAboutXcw' and method 'onViewClicked'");
    target.layoutAboutXcw = Utils.castView(view, R.id.layout_about_xcw, "field 'layoutAboutXcw'", LinearLayout.class);
    layoutAboutXcwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setting, "field 'layoutSetting' and method 'onViewClicked'");
    target.layoutSetting = Utils.castView(view, R.id.layout_setting, "field 'layoutSetting'", LinearLayout.class);
    layoutSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_message, "field 'layoutMessage' and method 'onViewClicked'");
    target.layoutMessage = Utils.castView(view, R.id.layout_message, "field 'layoutMessage'", LinearLayout.class);
    layoutMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_fx, "field 'layout_fx' and method 'onViewClicked'");
    target.layout_fx = Utils.castView(view, R.id.layout_fx, "field 'layout_fx'", LinearLayout.class);
    layoutFxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_business_cooperation_coupon_remind, "field 'layout_business_cooperation_coupon_remind'");
    target.layout_business_cooperation_coupon_remind = Utils.castView(view, R.id.layout_business_cooperation_coupon_remind, "field 'layout_business_cooperation_coupon_remind'", ImageView.class);
    // These three ids have no field on the activity. They are looked up only to attach the click
    // forwarder, which is why their descriptions mention only the method.
    view = Utils.findRequiredView(source, R.id.layout_integral, "method 'onViewClicked'");
    layoutIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_my_order, "method 'onViewClicked'");
    layoutMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_business_cooperation_coupon, "method 'onViewClicked'");
    layoutBusinessCooperationCouponView = view;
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
    // target doubles as the bound-state flag. It is null only after an earlier unbind, so a second
    // call fails here instead of dereferencing the view fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields means the activity stops referencing its views after unbinding, and
    // any later access from the activity sees null.
    target.backIv = null;
    target.layoutBack = null;
    target.titleTv = null;
    target.rightTv = null;
    target.layoutRight = null;
    target.userHeadIv = null;
    target.nicknameTv = null;
    target.layoutSelfCenter = null;
    target.layoutCoupon = null;
    target.layout_coupon_remind = null;
    target.layout_integral_remind = null;
    target.layoutParkingRecord = null;
    target.layoutFeedback = null;
    target.layoutAboutXcw = null;
    target.layoutSetting = null;
    target.layoutMessage = null;
    target.layout_fx = null;
    target.layout_business_cooperation_coupon_remind = null;

    // Each listener captures target, so removing it cuts the link from the view back to the
    // activity. The holder field is then nulled so this object keeps no view either.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    layoutRightView.setOnClickListener(null);
    layoutRightView = null;
    layoutSelfCenterView.setOnClickListener(null);
    layoutSelfCenterView = null;
    layoutCouponView.setOnClickListener(null);
    layoutCouponView = null;
    layoutParkingRecordView.setOnClickListener(null);
    layoutParkingRecordView = null;
    layoutFeedbackView.setOnClickListener(null);
    layoutFeedbackView = null;
    layoutAboutXcwView.setOnClickListener(null);
    layoutAboutXcwView = null;
    layoutSettingView.setOnClickListener(null);
    layoutSettingView = null;
    layoutMessageView.setOnClickListener(null);
    layoutMessageView = null;
    layoutFxView.setOnClickListener(null);
    layoutFxView = null;
    layoutIntegralView.setOnClickListener(null);
    layoutIntegralView = null;
    layoutMyOrderView.setOnClickListener(null);
    layoutMyOrderView = null;
    layoutBusinessCooperationCouponView.setOnClickListener(null);
    layoutBusinessCooperationCouponView = null;

    // Cleared last, which marks the binding as released for the check at the top.
    this.target = null;
  }
}
