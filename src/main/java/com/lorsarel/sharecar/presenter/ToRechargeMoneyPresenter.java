/*
 * Backs the recharge screen: it shows the same grid of six preset amounts and, on save, creates a
 * recharge order before paying for it. save's success handler takes the new order number. It then
 * chains to payWXReturn when type is "1" or to payReturn otherwise, so payment only starts after a
 * successful save. Both payment requests send type as payType with orderType "2", and all results
 * and errors go to the view.
 */
package com.lorsarel.sharecar.presenter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.model.GetOrderModel;
import com.talmevan.baselib.model.WXPayRespModel;
import com.lorsarel.sharecar.adapter.MoneyCountAdapter;
import com.lorsarel.sharecar.contract.IToRechargeMoneyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToRechargeMoneyPresenter extends BasePresenter<IToRechargeMoneyView> {
    public MoneyCountAdapter moneyCountAdapter;
    IToRechargeMoneyView iToGetMoneyView;
    /**
     * Defaults to "1", so unless a caller changes it, save pays through WeChat.
     */
    public String type = "1";

    public ToRechargeMoneyPresenter(IToRechargeMoneyView view, Context context) {
        super(view, context);
        this.iToGetMoneyView = view;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * 初始化adapter
     */
    public void initAdapter(RecyclerView recyclerView) {
        moneyCountAdapter = new MoneyCountAdapter(getMoneyCountList());
        // Three columns with vertical scrolling disabled; the six presets make two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(moneyCountAdapter);
    }

    /**
     * 模拟数据
     */
    public List<String> getMoneyCountList() {
        // Fixed presets from 50 to 300 in steps of 50, held as strings.
        List<String> data = new ArrayList<>();
        data.add("50");
        data.add("100");
        data.add("150");
        data.add("200");
        data.add("250");
        data.add("300");
        return data;
    }

    /**
     * 充值
     */
    public void save(String price) {
        Map<String, String> map = new HashMap<>();
        // The order's "type" key is fixed at 3 and does not follow the type field, which only
        // selects the payment route afterwards.
        map.put("type", String.valueOf(3));
        map.put("price", price);
        addDisposable(apiServer.save(map), new BaseObserver<GetOrderModel>(view, true) {
            @Override
            public void onSuccess(GetOrderModel data) {
                // type is read when the save response arrives; "1" goes to WeChat, and any other
                // value, for example "2", goes to the generic endpoint.
                if (type.equals("1")) {//微信
                    payWXReturn(data.getData().getOrderNumber());
                } else {
                    payReturn(data.getData().getOrderNumber());
                }
            }

            @Override
            public void onError(String e) {
                iToGetMoneyView.error(e);
            }
        });
    }

    /**
     * 支付
     */
    public void payReturn(String orderNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNumber", orderNumber);
        map.put("payType", type);
        map.put("orderType", "2");
        // Generic endpoint; its data string goes to payGood.
        addDisposable(apiServer.payReturn(map), new BaseObserver<BaseModel<String>>(view, true) {
            @Override
            public void onSuccess(BaseModel<String> data) {
                iToGetMoneyView.payGood(data.getData());
            }

            @Override
            public void onError(String e) {
                iToGetMoneyView.error(e);
            }
        });
    }

    /**
     * 微信支付
     */
    public void payWXReturn(String orderNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNumber", orderNumber);
        map.put("payType", type);
        map.put("orderType", "2");
        // WeChat endpoint; its WXPayRespModel payload goes to wxPayGood.
        addDisposable(apiServer.payWxReturn(map), new BaseObserver<WXPayRespModel>(view, true) {
            @Override
            public void onSuccess(WXPayRespModel data) {
                iToGetMoneyView.wxPayGood(data.getData());
            }

            @Override
            public void onError(String e) {
                iToGetMoneyView.error(e);
            }
        });
    }
}
