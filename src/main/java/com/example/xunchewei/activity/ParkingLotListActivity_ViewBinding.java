/*
 * Connects ParkingLotListActivity's annotated view fields to the views in a layout and sends
 * clicks on the back, right, province and city views to the activity's onViewClicked. The
 * constructor finds each view by id, failing if a required view is missing, and keeps the four
 * clickable views so unbind can remove their listeners. unbind clears every field and listener and
 * may run only once, because it nulls target and a second call throws.
 */
package com.example.xunchewei.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xunchewei.R;
import com.example.xunchewei.loadinglayout.LoadingLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ParkingLotListActivity_ViewBinding<T extends ParkingLotListActivity> implements Unbinder {
    /**
     * The activity whose fields are filled; it is held until unbind sets it to null.
     */
    protected T target;

    /**
     * The clickable views are kept only so unbind can remove their listeners later.
     */
    private View layoutBackView;
    private View layoutRightView;
    private View provinceTvView;
    private View cityTvView;

    @UiThread
    public ParkingLotListActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        View view;
        // One lookup serves both the field and the click listener; the message names both uses so
        // a missing view is reported for either.
        view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onViewClicked'");
        target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
        layoutBackView = view;
        // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked
        // with the tapped view, whose id selects the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_right, "field 'layoutRight' and method 'onViewClicked'");
        target.layoutRight = Utils.castView(view, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
        layoutRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.province_tv, "field 'provinceTv' and method 'onViewClicked'");
        target.provinceTv = Utils.castView(view, R.id.province_tv, "field 'provinceTv'", TextView.class);
        provinceTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.city_tv, "field 'cityTv' and method 'onViewClicked'");
        target.cityTv = Utils.castView(view, R.id.city_tv, "field 'cityTv'", TextView.class);
        cityTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.parkingRecyclerview = Utils.findRequiredViewAsType(source, R.id.parking_recyclerview, "field 'parkingRecyclerview'", XRecyclerView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call fails instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backIv = null;
        target.layoutBack = null;
        target.titleTv = null;
        target.rightTv = null;
        target.layoutRight = null;
        target.provinceTv = null;
        target.cityTv = null;
        target.parkingRecyclerview = null;
        target.loadingLayout = null;

        // Listeners are removed so the bound views no longer point back to the activity through
        // the anonymous listeners.
        layoutBackView.setOnClickListener(null);
        layoutBackView = null;
        layoutRightView.setOnClickListener(null);
        layoutRightView = null;
        provinceTvView.setOnClickListener(null);
        provinceTvView = null;
        cityTvView.setOnClickListener(null);
        cityTvView = null;

        this.target = null;
    }
}
