/*
 * Binds payout accounts: bindCount sends only its non-empty arguments to the server, shows a toast
 * with the outcome, and notifies the view only on success.
 */
package com.lorsarel.sharecar.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.utils.ToastUtils;
import com.lorsarel.sharecar.contract.IAddCountView;

import java.util.HashMap;
import java.util.Map;

/**
 * 账号绑定
 */
public class AddCountPresenter extends BasePresenter<IAddCountView> {
    IAddCountView iAddCountView;

    public AddCountPresenter(IAddCountView iAddCountView, Context context) {
        super(iAddCountView, context);
        this.iAddCountView = iAddCountView;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * 绑定账号
     */
    public void bindCount(String wechatAccount, String alipayAccount, String promise, String audit) {
        // If every argument is empty, the request is still sent with an empty map.
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(wechatAccount)) params.put("wechatAccount", wechatAccount);
        if (!TextUtils.isEmpty(alipayAccount)) params.put("alipayAccount", alipayAccount);
        // promise is sent as realnameWechat and audit as realnameAlipay.
        if (!TextUtils.isEmpty(promise)) params.put("realnameWechat", promise);
        if (!TextUtils.isEmpty(audit)) params.put("realnameAlipay", audit);

        addDisposable(apiServer.bindAccount(params), new BaseObserver<BaseModel>(view, true) {
            @Override
            public void onSuccess(BaseModel data) {
                ToastUtils.SingleToastUtil(context, "绑定成功");
                iAddCountView.success();
            }

            @Override
            public void onError(String msg) {
                // Failure only shows a toast; the view gets no callback and the server's message
                // is not shown.
                ToastUtils.SingleToastUtil(context, "绑定失败");
            }
        });
    }

}
