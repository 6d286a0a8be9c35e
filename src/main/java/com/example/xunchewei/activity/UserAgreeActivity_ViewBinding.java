/*
 * Wires the views of a UserAgreeActivity to its fields and sends taps on the back layout to the
 * activity's onViewClicked, then undoes both in unbind. The constructor must run on the UI thread
 * after the activity's layout is inflated, because each lookup is required and fails if its id is
 * missing from source. unbind may be called once; a second call finds target null and throws.
 */
package com.example.xunchewei.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xunchewei.R;

public class UserAgreeActivity_ViewBinding<T extends UserAgreeActivity> implements Unbinder {
  protected T target;

  private View view2131296685;

  @UiThread
  public UserAgreeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onViewClicked'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    // The back layout is also kept in view2131296685 because unbind nulls target.layoutBack before
    // it removes the listener, and it needs this reference to do that.
    view2131296685 = view;
    // DebouncingOnClickListener suppresses rapid repeated taps, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rightImageRed = Utils.findRequiredViewAsType(source, R.id.right_image_red, "field 'rightImageRed'", ImageView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.tvArgge = Utils.findRequiredViewAsType(source, R.id.tvArgge, "field 'tvArgge'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.layoutBack = null;
    target.titleTv = null;
    target.rightTv = null;
    target.rightImageRed = null;
    target.layoutRight = null;
    target.tvArgge = null;

    // Removing the listener drops the anonymous listener's hold on target, so the activity is not
    // kept alive by its own back button.
    view2131296685.setOnClickListener(null);
    view2131296685 = null;

    this.target = null;
  }
}
