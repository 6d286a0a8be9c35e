/*
 * Connects MainActivity's annotated fields to views in its layout and routes clicks on the four
 * tab radio buttons to onViewClicked. The constructor does every lookup and sets every listener in
 * one pass. It keeps each clickable view so that unbind can detach its listener later. unbind
 * undoes that work and can run only once per binding.
 */
package com.lorsarel.sharecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsarel.sharecar.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  private View rbChangeView;

  private View rbHomeView;

  private View rbShareView;

  private View rbMyView;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not a FrameLayout, so a
    // layout without fragment1 breaks binding.
    target.fragment1 = Utils.findRequiredViewAsType(source, R.id.fragment1, "field 'fragment1'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rb_change, "field 'rbChange' and method 'onViewClicked'");
    target.rbChange = Utils.castView(view, R.id.rb_change, "field 'rbChange'", RadioButton.class);
    rbChangeView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_home, "field 'rbHome' and method 'onViewClicked'");
    target.rbHome = Utils.castView(view, R.id.rb_home, "field 'rbHome'", RadioButton.class);
    rbHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_share, "field 'rbShare' and method 'onViewClicked'");
    target.rbShare = Utils.castView(view, R.id.rb_share, "field 'rbShare'", RadioButton.class);
    rbShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_my, "field 'rbMy' and method 'onViewClicked'");
    target.rbMy = Utils.castView(view, R.id.rb_my, "field 'rbMy'", RadioButton.class);
    rbMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // rg_index is bound only as a field; no listener is set on the group itself.
    target.rgIndex = Utils.findRequiredViewAsType(source, R.id.rg_index, "field 'rgIndex'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or any unbind after target was cleared, throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fragment1 = null;
    target.rbChange = null;
    target.rbHome = null;
    target.rbShare = null;
    target.rbMy = null;
    target.rgIndex = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // back into the activity.
    rbChangeView.setOnClickListener(null);
    rbChangeView = null;
    rbHomeView.setOnClickListener(null);
    rbHomeView = null;
    rbShareView.setOnClickListener(null);
    rbShareView = null;
    rbMyView.setOnClickListener(null);
    rbMyView = null;

    this.target = null;
  }
}
