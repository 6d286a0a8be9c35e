/*
 * Receives the WeChat SDK's result intent, passes it to onResp and closes itself right after
 * onCreate. A successful pay response brings PayActivity forward, a cancel or failure only shows a
 * toast, and responses of any other type are ignored.
 */
package com.example.xunchewei.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.xunchewei.activity.PayActivity;
import com.example.xunchewei.application.AppApplication;
import com.example.xunchewei.utils.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信支付结果：支付成功回到支付界面（其 onNewIntent 即支付完成），否则提示后关闭
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppApplication.getWechatApi().handleIntent(getIntent(), this);
        // Finishing right after handling means this screen never stays visible.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        AppApplication.getWechatApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            Intent intent = new Intent(this, PayActivity.class);
            // With CLEAR_TOP and SINGLE_TOP, a PayActivity already in the task is reused through
            // onNewIntent and the screens above it are finished.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } else {
            ToastUtil.show(this, resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "支付已取消" : "支付失败");
        }
    }
}
