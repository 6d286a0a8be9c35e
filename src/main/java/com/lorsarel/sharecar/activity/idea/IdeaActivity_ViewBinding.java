/*
 * Connects IdeaActivity to its layout. The constructor looks up the input fields, the RecyclerView
 * and the commit button in source, and it routes the button's clicks to onViewClicked. unbind
 * undoes all of this and may run only once. A second call throws IllegalStateException because
 * target is already null.
 */
package com.lorsarel.sharecar.activity.idea;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsarel.sharecar.R;

public class IdeaActivity_ViewBinding<T extends IdeaActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the commit button so that unbind can still remove its click listener after the target's
   * fields have been nulled.
   */
  private View view7f0b0191;

  @UiThread
  public IdeaActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.rvSelectPic = Utils.findRequiredViewAsType(source, R.id.rv_select_pic, "field 'rvSelectPic'", RecyclerView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view7f0b0191 = view;
    // ButterKnife's DebouncingOnClickListener filters out rapid repeat taps, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etInput = null;
    target.rvSelectPic = null;
    target.etPhone = null;
    target.btnCommit = null;

    view7f0b0191.setOnClickListener(null);
    view7f0b0191 = null;

    this.target = null;
  }
}
