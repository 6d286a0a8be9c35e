/*
 * Shows the service center phone and dials it. initData wires the call button, then asks the
 * presenter for the number. The number arrives through success and is written into tv_phone, which
 * the call button reads back.
 */
package com.lorsarel.sharecar.activity.serve;

import android.text.TextUtils;
import android.widget.TextView;

import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.contract.IServeView;
import com.lorsarel.sharecar.presenter.ServePresenter;
import com.lorsarel.sharecar.utils.CallPhoneUtils;

/**
 * 服务中心：按当前角色取服务中心电话，点击拨打
 */
public class ServeActivity extends BaseMvpActivity<ServePresenter> implements IServeView {
    TextView tvPhone;

    @Override
    protected ServePresenter createPresenter() {
        return new ServePresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_serve;
    }

    @Override
    public void initData() {
        setTitle("服务中心");
        tvPhone = findViewById(R.id.tv_phone);
        findViewById(R.id.btn_call).setOnClickListener(view -> {
            // Before the number arrives, or if it is empty, the button only shows a notice instead
            // of dialing.
            if (TextUtils.isEmpty(getText(tvPhone))) {
                showError("暂无服务中心电话");
                return;
            }
            CallPhoneUtils.callPhone(this, getText(tvPhone));
        });
        presenter.get_server_center();
    }

    @Override
    public void success(String wxPay) {
        // The received string becomes the text of tv_phone, which is exactly what the call button
        // dials.
        tvPhone.setText(wxPay);
    }

    @Override
    public void error(String msg) {
        showError(msg);
    }
}
