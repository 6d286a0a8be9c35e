/*
 * Binds the title text and WebView of a WebFileActivity and sends taps on its back layout to
 * onViewClicked along with the tapped view, then clears all of this in unbind. Each lookup fails
 * if its id is missing from source, and a second unbind throws because target is already null.
 */
package com.example.xunchewei.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xunchewei.R;

public class WebFileActivity_ViewBinding<T extends WebFileActivity> implements Unbinder {
  protected T target;

  private View view2131296685;

  @UiThread
  public WebFileActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webfile_webView, "field 'webView'", WebView.class);
    // Only a click is bound for layout_back and no field holds it, so this is the one reference
    // unbind can use to remove the listener.
    view2131296685 = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    view2131296685.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the back layout itself, which is what the activity's id check expects.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.webView = null;

    view2131296685.setOnClickListener(null);
    view2131296685 = null;

    this.target = null;
  }
}
