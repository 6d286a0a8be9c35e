/*
 * Connects ShareOrderDetailFragment1's view fields to the views of an inflated layout. The
 * constructor looks up each id in the source view and stores it on the fragment; unbind sets the
 * same fields back to null, so the fragment must not touch them afterwards.
 */
package com.lorsarel.sharecar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsarel.sharecar.R;

public class ShareOrderDetailFragment1_ViewBinding<T extends ShareOrderDetailFragment1> implements Unbinder {
  protected T target;

  @UiThread
  public ShareOrderDetailFragment1_ViewBinding(T target, View source) {
    this.target = target;

    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.tvXq = Utils.findRequiredViewAsType(source, R.id.tv_xq, "field 'tvXq'", TextView.class);
    target.tvCc = Utils.findRequiredViewAsType(source, R.id.tv_cc, "field 'tvCc'", TextView.class);
    target.tvCwh = Utils.findRequiredViewAsType(source, R.id.tv_cwh, "field 'tvCwh'", TextView.class);
    target.tvDdlx = Utils.findRequiredViewAsType(source, R.id.tv_ddlx, "field 'tvDdlx'", TextView.class);
    target.tvXzsj = Utils.findRequiredViewAsType(source, R.id.tv_xzsj, "field 'tvXzsj'", TextView.class);
    target.tvXzjs = Utils.findRequiredViewAsType(source, R.id.tv_xzjs, "field 'tvXzjs'", TextView.class);
    target.tvCph = Utils.findRequiredViewAsType(source, R.id.tv_cph, "field 'tvCph'", TextView.class);
    target.tvClpp = Utils.findRequiredViewAsType(source, R.id.tv_clpp, "field 'tvClpp'", TextView.class);
    target.tvClys = Utils.findRequiredViewAsType(source, R.id.tv_clys, "field 'tvClys'", TextView.class);
    target.tvZlfs = Utils.findRequiredViewAsType(source, R.id.tv_zlfs, "field 'tvZlfs'", TextView.class);
    target.tvCwjcsj = Utils.findRequiredViewAsType(source, R.id.tv_cwjcsj, "field 'tvCwjcsj'", TextView.class);
    target.tvCwlcsj = Utils.findRequiredViewAsType(source, R.id.tv_cwlcsj, "field 'tvCwlcsj'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvCsje = Utils.findRequiredViewAsType(source, R.id.tv_csje, "field 'tvCsje'", TextView.class);
    target.tvIszf = Utils.findRequiredViewAsType(source, R.id.tv_iszf, "field 'tvIszf'", TextView.class);
    // llCsdd is the only field bound as a LinearLayout; every other field is a TextView.
    target.llCsdd = Utils.findRequiredViewAsType(source, R.id.ll_csdd, "field 'llCsdd'", LinearLayout.class);
    target.tvSjzf = Utils.findRequiredViewAsType(source, R.id.tv_sjzf, "field 'tvSjzf'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so a binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOrderNum = null;
    target.tvOrderTime = null;
    target.tvOrderMoney = null;
    target.tvXq = null;
    target.tvCc = null;
    target.tvCwh = null;
    target.tvDdlx = null;
    target.tvXzsj = null;
    target.tvXzjs = null;
    target.tvCph = null;
    target.tvClpp = null;
    target.tvClys = null;
    target.tvZlfs = null;
    target.tvCwjcsj = null;
    target.tvCwlcsj = null;
    target.tvStatus = null;
    target.tvCsje = null;
    target.tvIszf = null;
    target.llCsdd = null;
    target.tvSjzf = null;

    // Dropping the reference ends the link to the fragment and marks the binding as cleared for
    // the check above.
    this.target = null;
  }
}
