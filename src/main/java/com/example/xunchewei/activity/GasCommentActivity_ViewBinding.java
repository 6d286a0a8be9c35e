/*
 * Wires GasCommentActivity's annotated fields to views in its inflated layout and sends clicks on
 * the back and right header areas to onViewClicked. The constructor looks up every view with the
 * required lookups, so a missing id or a view of the wrong type fails at bind time rather than
 * later. unbind undoes this by clearing the activity's fields, detaching both click listeners and
 * dropping the target. It can run only once.
 */
package com.example.xunchewei.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xunchewei.R;
import com.willy.ratingbar.ScaleRatingBar;

public class GasCommentActivity_ViewBinding<T extends GasCommentActivity> implements Unbinder {
    protected T target;

    /**
     * The two clickable views are held here only so that unbind can remove their listeners.
     */
    private View layoutBackView;

    private View layoutRightView;

    @UiThread
    public GasCommentActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        // One lookup serves both the layoutBack field and the click listener, so the id is
        // resolved once and then cast.
        View view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onViewClicked'");
        target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
        layoutBackView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so onViewClicked is not run twice for one tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.gasStationNameTv = Utils.findRequiredViewAsType(source, R.id.gas_station_name, "field 'gasStationNameTv'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.comment_star, "field 'ratingBar'", ScaleRatingBar.class);
        target.commentContentEt = Utils.findRequiredViewAsType(source, R.id.comment_content_et, "field 'commentContentEt'", EditText.class);
        // layout_right has no field on the activity. It is fetched only to attach the listener,
        // but it must still exist in the layout or binding fails.
        view = Utils.findRequiredView(source, R.id.layout_right, "method 'onViewClicked'");
        layoutRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backIv = null;
        target.layoutBack = null;
        target.titleTv = null;
        target.gasStationNameTv = null;
        target.ratingBar = null;
        target.commentContentEt = null;

        // Detaching the listeners stops the anonymous listeners, which capture target, from
        // keeping the activity reachable through the views.
        layoutBackView.setOnClickListener(null);
        layoutBackView = null;
        layoutRightView.setOnClickListener(null);
        layoutRightView = null;

        this.target = null;
    }
}
