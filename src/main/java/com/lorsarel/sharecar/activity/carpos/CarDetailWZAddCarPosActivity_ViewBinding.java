/*
 * Binds the village search screen's six views into CarDetailWZAddCarPosActivity and sends taps on
 * the search button to its onViewClicked. unbind clears the fields and that one listener and may
 * be called only once.
 */
package com.lorsarel.sharecar.activity.carpos;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsarel.sharecar.R;

public class CarDetailWZAddCarPosActivity_ViewBinding<T extends CarDetailWZAddCarPosActivity> implements Unbinder {
    protected T target;
    /**
     * The search button, remembered so unbind can remove its listener after target.tvSerach has
     * been nulled.
     */
    private View tv_serach;

    @UiThread
    public CarDetailWZAddCarPosActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.tvSerachContent = Utils.findRequiredViewAsType(source, R.id.tv_serach_content, "field 'tvSerachContent'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.tv_serach, "field 'tvSerach' and method 'onViewClicked'");
        target.tvSerach = Utils.castView(view, R.id.tv_serach, "field 'tvSerach'", TextView.class);
        tv_serach = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view through so onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        target.rlSearchHistory = Utils.findRequiredViewAsType(source, R.id.rl_search_history, "field 'rlSearchHistory'", RecyclerView.class);
        target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
        target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target becomes null at the end of unbind, so a repeated call stops here with an
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgBack = null;
        target.tvSerachContent = null;
        target.tvSerach = null;
        target.rlSearchHistory = null;
        target.llHistory = null;
        target.rlList = null;

        tv_serach.setOnClickListener(null);
        tv_serach = null;

        this.target = null;
    }
}
