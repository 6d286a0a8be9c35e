/*
 * Collects a name and an account string, stops with an error message if either is empty, and
 * passes both to the presenter's bindCount. When the presenter reports back through success, the
 * screen closes. The presenter is built with this activity passed as both of its arguments.
 */
package com.lorsarel.sharecar.activity.addcount;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.contract.IAddCountView;
import com.lorsarel.sharecar.presenter.AddCountPresenter;

public class AddCountActivity extends BaseMvpActivity<AddCountPresenter> implements IAddCountView {
    @BindView(R.id.ll_add_count)
    LinearLayout llAddCount;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_commit)
    Button btnCommit;


    @Override
    protected AddCountPresenter createPresenter() {
        return new AddCountPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_count;
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("添加账号");
        // The checks run in order and return at the first empty field, so only one error shows per
        // tap.
        btnCommit.setOnClickListener(view -> {
            if (TextUtils.isEmpty(getText(etName))) {
                showError("请输入真实姓名");
                return;
            }
            if (TextUtils.isEmpty(getText(etPhone))) {
                showError("请输入支付宝账号");
                return;
            }
            // Only the phone field and the name are sent; the first and third arguments are passed
            // as null.
            presenter.bindCount(null, getText(etPhone), null, getText(etName));

        });
    }

    @Override
    public void success() {
        finish();
    }
}
