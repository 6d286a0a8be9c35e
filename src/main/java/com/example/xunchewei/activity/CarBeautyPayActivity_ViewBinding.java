/*
 * Binds the activity's view fields by id and sends clicks from three views to the same
 * onViewClicked method. The constructor does the binding and unbind undoes it. unbind nulls every
 * field and click listener and may run only once, since a second call finds target null and
 * throws.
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
import com.louisgeek.dropdownviewlib.DropDownView;

public class CarBeautyPayActivity_ViewBinding<T extends CarBeautyPayActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; its null value is how unbind detects it was
     * already called.
     */
    protected T target;

    /**
     * Held only so unbind can remove the click listener from this view.
     */
    private View layoutBackView;

    private View layoutRightView;

    private View orderCancelView;

    @UiThread
    public CarBeautyPayActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The find-required helpers throw if the id is missing from the layout or the view has a
        // different type, so a layout change fails at bind time.
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onViewClicked'");
        target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
        layoutBackView = view;
        // A debouncing listener drops rapid repeat clicks, so one tap on back does not call finish
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.gasStationNameTv = Utils.findRequiredViewAsType(source, R.id.gas_station_name, "field 'gasStationNameTv'", TextView.class);
        target.gasAddrTv = Utils.findRequiredViewAsType(source, R.id.gas_station_addr_tv, "field 'gasAddrTv'", TextView.class);
        target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.order_total_money_tv, "field 'totalPriceTv'", EditText.class);
        target.totalDiscountPriceTv = Utils.findRequiredViewAsType(source, R.id.order_total_discount_tv, "field 'totalDiscountPriceTv'", TextView.class);
        target.payMoneyTv = Utils.findRequiredViewAsType(source, R.id.real_pay_count_tv, "field 'payMoneyTv'", TextView.class);
        target.categoryTv = Utils.findRequiredViewAsType(source, R.id.beauty_category_tv, "field 'categoryTv'", DropDownView.class);
        // The right header view only gets a click listener; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.layout_right, "method 'onViewClicked'");
        layoutRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_cancel_btn, "method 'onViewClicked'");
        orderCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backIv = null;
        target.layoutBack = null;
        target.titleTv = null;
        target.gasStationNameTv = null;
        target.gasAddrTv = null;
        target.totalPriceTv = null;
        target.totalDiscountPriceTv = null;
        target.payMoneyTv = null;
        target.categoryTv = null;

        // Listeners are removed before the references are dropped so the views no longer hold the
        // activity through these listeners.
        layoutBackView.setOnClickListener(null);
        layoutBackView = null;
        layoutRightView.setOnClickListener(null);
        layoutRightView = null;
        orderCancelView.setOnClickListener(null);
        orderCancelView = null;

        this.target = null;
    }
}
