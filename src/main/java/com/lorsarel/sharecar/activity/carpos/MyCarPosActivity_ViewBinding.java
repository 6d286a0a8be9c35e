/*
 * Binds MyCarPosActivity's list, add button and refresh layout, forwarding add-button taps to the
 * no-argument onViewClicked. unbind clears them and the listener, once.
 */
package com.lorsarel.sharecar.activity.carpos;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsarel.sharecar.R;

public class MyCarPosActivity_ViewBinding<T extends MyCarPosActivity> implements Unbinder {
    protected T target;
    /**
     * Held so unbind can detach the add button's listener after target.btnAdd is cleared.
     */
    private View btn_add;

    @UiThread
    public MyCarPosActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.rlCarPos = Utils.findRequiredViewAsType(source, R.id.rl_car_pos, "field 'rlCarPos'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
        target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
        btn_add = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the parameterless overload, so the tapped view is not passed on.
                target.onViewClicked();
            }
        });
        target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws because this.target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rlCarPos = null;
        target.btnAdd = null;
        target.swipe_refresh = null;

        btn_add.setOnClickListener(null);
        btn_add = null;

        this.target = null;
    }
}
