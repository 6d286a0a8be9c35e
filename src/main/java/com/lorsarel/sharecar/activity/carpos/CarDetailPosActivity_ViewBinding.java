/*
 * Binds CarDetailPosActivity's layout views into its fields and routes taps on six of them to
 * onViewClicked, mirroring the binding for CarDetailPosActivity1 field for field. Construction
 * performs every lookup and listener attachment in one pass over source. unbind is the single
 * teardown step, clearing the activity's view fields, then the six listeners, then the stored
 * target. A binding is single-use: once unbind has run, calling it again throws.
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
 * The generic bound on CarDetailPosActivity lets subclasses reuse this binding, since every access
 * goes through fields and the onViewClicked method declared there.
 */
public class CarDetailPosActivity_ViewBinding<T extends CarDetailPosActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; its null state is what marks the binding as spent.
     */
    protected T target;
    /**
     * Kept only for teardown: each remembers a view that received a listener, because the target's
     * typed copy is nulled before the listeners are detached.
     */
    private View et_add;
    private View tv_number;
    private View tv_type;
    private View tv_cc;
    private View btn_commit;
    private View iv_right;

    @UiThread
    public CarDetailPosActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvAdds = Utils.findRequiredViewAsType(source, R.id.tv_adds, "field 'tvAdds'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
        // et_add is required as a clickable view and cast to TextView, so its layout element must
        // be a TextView or a subclass of it.
        View view = Utils.findRequiredView(source, R.id.et_add, "field 'et_add' and method 'onViewClicked'");
        target.et_add = Utils.castView(view, R.id.et_add, "field 'et_add'", TextView.class);
        et_add = view;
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
        // Each anonymous listener captures the final target parameter, which is why unbind must
        // remove them before the activity can be freed.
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
        // Bound without a click listener, so it gets no listener-removal entry in unbind.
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
        // Guards against a double unbind: the target is nulled on the first call, so a second call
        // reaches this throw.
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

        // Listener removal follows the field clearing and uses this binding's own View references,
        // which stay valid because only the target's fields were nulled.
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

        this.target = null;
    }
}
