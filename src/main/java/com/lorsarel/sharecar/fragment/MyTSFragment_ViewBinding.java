/*
 * Binds MyTSFragment's picker text view, text input and commit button to its fields, and routes
 * clicks on the picker and the button to onViewClicked. Binding happens entirely in the
 * constructor. unbind reverses it once and throws if called again.
 */
package com.lorsarel.sharecar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsarel.sharecar.R;

public class MyTSFragment_ViewBinding<T extends MyTSFragment> implements Unbinder {
  protected T target;

  /**
   * A separate reference lets unbind remove this listener after the fragment's field is nulled.
   */
  private View tvEndTimeClickView;

  private View btnCommitClickView;

  @UiThread
  public MyTSFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if R.id.tv_end_time is absent, so a layout without it fails at bind
    // time.
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeClickView = view;
    // A fast repeat tap is dropped by the debouncing listener until the main thread re-enables
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etInputYj = Utils.findRequiredViewAsType(source, R.id.et_input_yj, "field 'etInputYj'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvEndTime = null;
    target.etInputYj = null;
    target.btnCommit = null;

    // Removing listeners releases the fragment reference captured by each anonymous listener.
    tvEndTimeClickView.setOnClickListener(null);
    tvEndTimeClickView = null;
    btnCommitClickView.setOnClickListener(null);
    btnCommitClickView = null;

    this.target = null;
  }
}
