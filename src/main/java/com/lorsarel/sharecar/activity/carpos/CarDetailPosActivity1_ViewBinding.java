/*
 * Connects a CarDetailPosActivity1 instance to its inflated layout and later undoes that link. The
 * constructor looks up each required view in source by resource id and stores it in the matching
 * target field. For six clickable views it also attaches a debouncing listener that forwards the
 * tapped view to target.onViewClicked. unbind reverses this: it nulls every target field, removes
 * the six listeners and drops the target, so it may run only once per binding.
 */
package com.lorsarel.sharecar.activity.carpos;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsarel.sharecar.R;

/**
 * T lets the same binding serve any subclass of CarDetailPosActivity1, since only the fields and
 * onViewClicked of the base type are touched.
 */
public class CarDetailPosActivity1_ViewBinding<T extends CarDetailPosActivity1> implements Unbinder {
    protected T target;
    /**
     * Clickable views are held here as plain View references, apart from the target's typed
     * fields, so unbind can still detach their listeners after those fields are cleared.
     */
    private View et_add;
    private View tv_number;
    private View tv_type;
    private View tv_cc;
    private View btn_commit;
    private View iv_right;

    @UiThread
    public CarDetailPosActivity1_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvAdds = Utils.findRequiredViewAsType(source, R.id.tv_adds, "field 'tvAdds'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
        View view;
        // Each clickable view is fetched once as a View and then cast for the typed field, so the
        // same object receives both the field and the listener.
        view = Utils.findRequiredView(source, R.id.et_add, "field 'et_add' and method 'onViewClicked'");
        target.et_add = Utils.castView(view, R.id.et_add, "field 'et_add'", TextView.class);
        et_add = view;
        // All six listeners call the same onViewClicked, so the activity must tell them apart by
        // the view's id. The debouncing base swallows a rapid repeat tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.et_type = Utils.findRequiredViewAsType(source, R.id.et_type, "field 'et_type'", EditText.class);
        target.et_car_pa = Utils.findRequiredViewAsType(source, R.id.et_car_pa, "field 'et_car_pa'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_number, "field 'tvNumber' and method 'onViewClicked'");
        target.tvNumber = Utils.castView(view, R.id.tv_number, "field 'tvNumber'", TextView.class);
        tv_number = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
        target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
        tv_type = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cc, "field 'tvCc' and method 'onViewClicked'");
        target.tvCc = Utils.castView(view, R.id.tv_cc, "field 'tvCc'", TextView.class);
        tv_cc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvSelectPic = Utils.findRequiredViewAsType(source, R.id.rv_select_pic, "field 'rvSelectPic'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        btn_commit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.ll_send = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'll_send'", LinearLayout.class);
        target.tv_reson = Utils.findRequiredViewAsType(source, R.id.tv_reson, "field 'tv_reson'", TextView.class);
        target.ll_reson = Utils.findRequiredViewAsType(source, R.id.ll_reson, "field 'll_reson'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onViewClicked'");
        target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
        iv_right = view;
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
        // A null target means unbind already ran. Throwing here makes a second call fail loudly
        // instead of dereferencing the nulled listener fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.tvAdds = null;
        target.etName = null;
        target.etPhone = null;
        target.etNumber = null;
        target.et_add = null;
        target.et_type = null;
        target.et_car_pa = null;
        target.tvNumber = null;
        target.tvType = null;
        target.tvCc = null;
        target.rvSelectPic = null;
        target.btnCommit = null;
        target.tv_content = null;
        target.ll_send = null;
        target.tv_reson = null;
        target.ll_reson = null;
        target.iv_right = null;

        // Removing the listeners means the views no longer hold an anonymous class that captures
        // target, so the activity can be collected.
        et_add.setOnClickListener(null);
        et_add = null;
        tv_number.setOnClickListener(null);
        tv_number = null;
        tv_type.setOnClickListener(null);
        tv_type = null;
        tv_cc.setOnClickListener(null);
        tv_cc = null;
        btn_commit.setOnClickListener(null);
        btn_commit = null;
        iv_right.setOnClickListener(null);
        iv_right = null;

        // Cleared last so the null check at the top rejects any later call.
        this.target = null;
    }
}
