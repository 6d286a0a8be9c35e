/*
 * Butter Knife binding for TimeOutActivity. The constructor looks up each annotated view in the
 * source layout, assigns it to the activity's field, and wires the pay view's click to
 * onViewClicked. unbind reverses this by clearing every field and the click listener. It may run
 * only once, because a second call finds target null and throws IllegalStateException.
 */
package com.lorsarel.sharecar.activity.timeout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsarel.sharecar.R;

public class TimeOutActivity_ViewBinding<T extends TimeOutActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind can detach the click listener from the pay view.
     */
    private View payView;

    @UiThread
    public TimeOutActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvSxTime = Utils.findRequiredViewAsType(source, R.id.tv_sx_time, "field 'tvSxTime'", TextView.class);
        target.tvCsTime = Utils.findRequiredViewAsType(source, R.id.tv_cs_time, "field 'tvCsTime'", TextView.class);
        target.llZfsj = Utils.findRequiredViewAsType(source, R.id.ll_zfsj, "field 'llZfsj'", LinearLayout.class);
        target.rlSelectTime = Utils.findRequiredViewAsType(source, R.id.rl_select_time, "field 'rlSelectTime'", RecyclerView.class);
        View view;
        // Looked up once as a plain View so that the same reference serves both the typed field
        // and the click wiring.
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        payView = view;
        // DebouncingOnClickListener ignores quick repeat taps, so they do not call onViewClicked
        // again.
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
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.tvOrderNum = null;
        target.tvSxTime = null;
        target.tvCsTime = null;
        target.llZfsj = null;
        target.rlSelectTime = null;
        target.tvPay = null;

        payView.setOnClickListener(null);
        payView = null;

        this.target = null;
    }
}
