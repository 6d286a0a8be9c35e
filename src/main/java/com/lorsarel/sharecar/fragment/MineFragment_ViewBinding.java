/*
 * Binds the views of MineFragment's layout to its fields and sends clicks on six LinearLayout rows
 * to the fragment's single onViewClicked, which tells them apart by the view passed in. The
 * constructor does every lookup once against the inflated source view, and unbind undoes it, so
 * each instance serves one bind/unbind cycle. It also keeps its own reference to each clickable
 * row, so it can still detach the listeners after the fragment's fields are cleared.
 */
package com.lorsarel.sharecar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsarel.sharecar.R;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null here as the sign that bindings were
   * already cleared.
   */
  protected T target;

  /**
   * Held apart from target.llWdcw so unbind can still reach the view to remove its listener; the
   * other five click-view fields follow the same rule.
   */
  private View llWdcwClickView;

  private View llSymxClickView;

  private View llWdtxClickView;

  private View llFwzxClickView;

  private View llYjfxClickView;

  private View llGfdhClickView;

  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout mismatch fails at bind time instead of leaving a null field.
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    View view;
    // Looked up once as a plain View and then cast, so the field and the listener share the same
    // instance.
    view = Utils.findRequiredView(source, R.id.ll_wdcw, "field 'llWdcw' and method 'onViewClicked'");
    target.llWdcw = Utils.castView(view, R.id.ll_wdcw, "field 'llWdcw'", LinearLayout.class);
    llWdcwClickView = view;
    // The debouncing listener drops a click that comes in before the main thread re-enables
    // clicking, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_symx, "field 'llSymx' and method 'onViewClicked'");
    target.llSymx = Utils.castView(view, R.id.ll_symx, "field 'llSymx'", LinearLayout.class);
    llSymxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wdtx, "field 'llWdtx' and method 'onViewClicked'");
    target.llWdtx = Utils.castView(view, R.id.ll_wdtx, "field 'llWdtx'", LinearLayout.class);
    llWdtxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fwzx, "field 'llFwzx' and method 'onViewClicked'");
    target.llFwzx = Utils.castView(view, R.id.ll_fwzx, "field 'llFwzx'", LinearLayout.class);
    llFwzxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yjfx, "field 'llYjfx' and method 'onViewClicked'");
    target.llYjfx = Utils.castView(view, R.id.ll_yjfx, "field 'llYjfx'", LinearLayout.class);
    llYjfxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gfdh, "field 'llGfdh' and method 'onViewClicked'");
    target.llGfdh = Utils.castView(view, R.id.ll_gfdh, "field 'llGfdh'", LinearLayout.class);
    llGfdhClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here rather than on the already-nulled click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTitle = null;
    target.tvMoney = null;
    target.llWdcw = null;
    target.llSymx = null;
    target.llWdtx = null;
    target.llFwzx = null;
    target.llYjfx = null;
    target.llGfdh = null;
    target.tv_name = null;
    target.tv_phone = null;

    // Removing the listeners stops the views, which may outlive this binding, from keeping the
    // anonymous listener and through it the fragment.
    llWdcwClickView.setOnClickListener(null);
    llWdcwClickView = null;
    llSymxClickView.setOnClickListener(null);
    llSymxClickView = null;
    llWdtxClickView.setOnClickListener(null);
    llWdtxClickView = null;
    llFwzxClickView.setOnClickListener(null);
    llFwzxClickView = null;
    llYjfxClickView.setOnClickListener(null);
    llYjfxClickView = null;
    llGfdhClickView.setOnClickListener(null);
    llGfdhClickView = null;

    // Cleared last so the guard above trips on any later call.
    this.target = null;
  }
}
