/*
 * Backs the withdrawal screen: it fills a grid of preset amounts and sends cash-out or
 * order-payment requests, reporting results through IToGetMoneyView. The public type field is
 * shared by all three requests. It is sent as "type" for cash-out and as "payType" for payments,
 * so callers set it before calling. Payments use orderType "2", and the endpoint is chosen by
 * which method is called, not by type.
 */
package com.lorsarel.sharecar.presenter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.model.WXPayRespModel;
import com.talmevan.baselib.utils.ToastUtils;
import com.lorsarel.sharecar.adapter.MoneyCountAdapter;
import com.lorsarel.sharecar.contract.IToGetMoneyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToGetMoneyPresenter extends BasePresenter<IToGetMoneyView> {
    public MoneyCountAdapter moneyCountAdapter;
    IToGetMoneyView iToGetMoneyView;
    /**
     * Defaults to "2"; nothing in this class changes it.
     */
    public String type = "2";

    public ToGetMoneyPresenter(IToGetMoneyView view, Context context) {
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
        // The adapter is rebuilt over a new list on each call, replacing any earlier one.
        moneyCountAdapter = new MoneyCountAdapter(getMoneyCountList());
        // Three columns with vertical scrolling turned off, so the six presets lay out as two
        // fixed rows of three.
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
        // Preset amounts run from 50 to 300 in steps of 50, as strings passed unchanged to the
        // adapter.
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
     * 提现
     */
    public void cashOut(String money) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("money", money);
        // On success the screen is closed directly; the cast means context must be an Activity.
        addDisposable(apiServer.cashOut(map), new BaseObserver<BaseModel>(view, true) {
            @Override
            public void onSuccess(BaseModel model) {
                ToastUtils.SingleToastUtil(context, "提现成功");
                ((Activity) context).finish();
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
        // type is sent under the key "payType" here, unlike cashOut, which sends it as "type".
        map.put("payType", type);
        map.put("orderType", "2");
        addDisposable(apiServer.payReturn(map), new BaseObserver<BaseModel<String>>(view, true) {
            @Override
            public void onSuccess(BaseModel<String> data) {
                // Only the data string from the response reaches the view.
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
        // Answers with a WXPayRespModel whose data goes to wxPayGood.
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
