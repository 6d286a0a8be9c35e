/*
 * Binds MyTSFragment1's three form views to its fields and wires the picker text view and the
 * commit button to the fragment's shared onViewClicked. The constructor fills the fields and sets
 * the listeners. unbind clears the fields, detaches both listeners and marks the binding cleared,
 * so a second call throws.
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

public class MyTSFragment1_ViewBinding<T extends MyTSFragment1> implements Unbinder {
    protected T target;

    /**
     * Kept apart from target.tvEndTime so unbind can remove the listener without reading the
     * fragment's fields.
     */
    private View tvEndTimeClickView;

    private View btnCommitClickView;

    @UiThread
    public MyTSFragment1_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Fetched once as a View so the same instance gets both the cast field and the click
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
        target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        tvEndTimeClickView = view;
        // The debouncing listener ignores a click that arrives before the main thread re-enables
        // clicking.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The input box has no listener; it gets only a typed lookup, which throws if the id is
        // missing or has another type.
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
        // Null target means unbind already ran, so a repeat call stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvEndTime = null;
        target.etInputYj = null;
        target.btnCommit = null;

        // Detaching stops the views from holding the anonymous listener that references the
        // fragment.
        tvEndTimeClickView.setOnClickListener(null);
        tvEndTimeClickView = null;
        btnCommitClickView.setOnClickListener(null);
        btnCommitClickView = null;

        this.target = null;
    }
}
