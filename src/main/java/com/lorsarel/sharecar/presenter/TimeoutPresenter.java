/*
 * Shows a bottom-sheet payment picker for an overtime order and sends the chosen payment to the
 * server. bottomSZDMDialog builds a fresh layout on each call, and its listeners write the shared
 * payType field. The confirm button routes to payWXReturn for WeChat and to payReturn for Alipay
 * and balance. Both requests carry orderType "3" plus the order number and timeout setting id, and
 * their results go back through ITimeOutView, except a balance payment, which finishes the host
 * Activity itself.
 */
package com.lorsarel.sharecar.presenter;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.model.WXPayRespModel;
import com.talmevan.baselib.utils.SPUtil;
import com.talmevan.baselib.utils.ToastUtils;
import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.bean.PaySuccessBean;
import com.lorsarel.sharecar.contract.ITimeOutView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TimeoutPresenter extends BasePresenter<ITimeOutView> {

    private ITimeOutView iTimeOutView;
    BottomSheetDialog bottomSheetDialog;
    /**
     * payType is shared by the picker listeners and both payment calls. Each opening resets it to
     * Alipay, the choice the fresh layout shows.
     */
    private String payType = "2";//1为微信支付，2为支付宝，3为零钱；

    /**
     * The dialog is created once here and reused by every bottomSZDMDialog call, which swaps in
     * new content each time.
     */
    public TimeoutPresenter(ITimeOutView view, Context context) {
        super(view, context);
        this.iTimeOutView = view;
        bottomSheetDialog = new BottomSheetDialog(context);
    }

    @Override
    public void onDestroy() {

    }

    /**
     * 底部弹出
     */
    public void bottomSZDMDialog(String money, String orderNumber, String id) {
        payType = "2";
        // A new view is inflated per opening, so the listeners below capture this call's money,
        // orderNumber and id rather than those of an earlier opening.
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_pay, null);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        TextView tv_money = view.findViewById(R.id.tv_money);
        tv_money.setText("¥" + money);
        LinearLayout ll_zfb = view.findViewById(R.id.ll_zfb);
        ImageView iv_select_zfb = view.findViewById(R.id.iv_select_zfb);
        LinearLayout ll_wx = view.findViewById(R.id.ll_wx);
        ImageView iv_select_wx = view.findViewById(R.id.iv_select_wx);
        LinearLayout ll_lq = view.findViewById(R.id.ll_lq);
        ImageView iv_select_lq = view.findViewById(R.id.iv_select_lq);
        Button btn_commit = view.findViewById(R.id.btn_commit);
        //确定
        btn_commit.setOnClickListener(v -> {
            // Only "1" takes the WeChat endpoint; "2" and "3" both use payReturn, which sends
            // payType along so the server can tell Alipay from balance.
            if (payType.equals("1")) {//微信
                payWXReturn(orderNumber, id);
            } else if (payType.equals("3")) {
                payReturn(orderNumber, id);
            } else {
                payReturn(orderNumber, id);
            }
        });
        //支付宝支付
        ll_zfb.setOnClickListener(v -> {
            iv_select_wx.setVisibility(View.INVISIBLE);
            iv_select_zfb.setVisibility(View.VISIBLE);
            iv_select_lq.setVisibility(View.INVISIBLE);
            payType = "2";
        });
        //微信支付
        ll_wx.setOnClickListener(v -> {
            iv_select_wx.setVisibility(View.VISIBLE);
            iv_select_zfb.setVisibility(View.INVISIBLE);
            iv_select_lq.setVisibility(View.INVISIBLE);
            payType = "1";
        });
        //零钱支付
        ll_lq.setOnClickListener(v -> {
            // The balance is read from SPUtil at tap time, so it reflects whatever was last stored
            // under "money".
            String money1 = SPUtil.get("money", "").toString();
            // The order amount is compared numerically with the stored balance. For an amount of
            // "12.5" and a balance of "10", the toast shows and payType keeps its previous value.
            // A balance of "12.5" passes, since only a strictly greater amount is refused. An
            // empty balance is refused before any parsing.
            if (money1.isEmpty() || Double.parseDouble(money) > Double.parseDouble(money1)) {
                ToastUtils.SingleToastUtil(context, "当前余额不足请选择其他方式支付！");
            } else {
                iv_select_wx.setVisibility(View.INVISIBLE);
                iv_select_zfb.setVisibility(View.INVISIBLE);
                iv_select_lq.setVisibility(View.VISIBLE);
                payType = "3";
            }
        });

        // Closing only dismisses the dialog.
        iv_close.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
        });
        // setContentView replaces whatever the previous opening left in the dialog.
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    /**
     * 支付
     */
    public void payReturn(String orderNumber, String timeOutSettingId) {
        // Request body for the generic pay endpoint; orderType is fixed at "3" for this screen.
        Map<String, String> map = new HashMap<>();
        map.put("orderNumber", orderNumber);
        map.put("payType", payType);
        map.put("orderType", "3");
        map.put("timeOutSettingId", timeOutSettingId);
        addDisposable(apiServer.payReturn(map), new BaseObserver<BaseModel<String>>(view, true) {
            @Override
            public void onSuccess(BaseModel<String> data) {
                // payType is read when the response arrives, not when the request was sent, so a
                // picker change in between decides which branch runs.
                if (payType.equals("3")) {
                    ToastUtils.SingleToastUtil(context, "支付成功，请在15分钟内离场！");
                    // A balance payment needs no further step, so success is broadcast on EventBus
                    // and the screen closes; the cast requires context to be an Activity.
                    EventBus.getDefault().post(new PaySuccessBean("成功", 666));
                    ((Activity) context).finish();
                } else {
                    // For Alipay the returned data string is handed to the view to continue the
                    // payment.
                    iTimeOutView.payGood(data.getData());
                }
            }

            @Override
            public void onError(String e) {
                iTimeOutView.error(e);
            }
        });
    }

    /**
     * 微信支付
     */
    public void payWXReturn(String orderNumber, String timeOutSettingId) {
        // Same body as payReturn, but posted to the WeChat endpoint, which answers with a
        // WXPayRespModel.
        Map<String, String> map = new HashMap<>();
        map.put("orderNumber", orderNumber);
        map.put("payType", payType);
        map.put("orderType", "3");
        map.put("timeOutSettingId", timeOutSettingId);
        addDisposable(apiServer.payWxReturn(map), new BaseObserver<WXPayRespModel>(view, true) {
            @Override
            public void onSuccess(WXPayRespModel data) {
                // The WeChat payload is passed to the view; this path does not finish the screen.
                iTimeOutView.wxPayGood(data.getData());
            }

            @Override
            public void onError(String e) {
                iTimeOutView.error(e);
            }
        });
    }
}
