/*
 * Drives booking a leased parking spot and paying for it. list(id) fetches the parking lots of a
 * community and shows them in an action sheet whose choice reaches the view as selectPos.
 * getCarportList saves an order from getLeaseMessageBean, ydCarPosBean and carportLeaseId, then
 * opens the payment sheet with the returned price and order number. The sheet's commit button
 * routes by payType to payWXReturn or payReturn. Results reach the view through payGood or
 * wxPayGood, or, for balance payment, through an EventBus post followed by closing the Activity.
 */
package com.lorsarel.sharecar.presenter;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.GetLeaseMessageBean;
import com.talmevan.baselib.bean.ParkingBean;
import com.talmevan.baselib.model.GetLeaseMessageModel;
import com.talmevan.baselib.model.GetOrderModel;
import com.talmevan.baselib.model.ParkingModel;
import com.talmevan.baselib.model.WXPayRespModel;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.baselib.utils.SPUtil;
import com.talmevan.baselib.utils.ToastUtils;
import com.talmevan.baselib.view.ActionSheetDialog;
import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.bean.PaySuccessBean;
import com.lorsarel.sharecar.bean.YDCarPosBean;
import com.lorsarel.sharecar.contract.INewReserveCarDetailView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NewReserveCarDetailPresenter extends BasePresenter<INewReserveCarDetailView> {
    INewReserveCarDetailView iReserveCarDetailView;
    public List<ParkingBean> data;
    /**
     * Holds the names of data in the same order, so a position picked from the sheet indexes data
     * directly.
     */
    public String[] selectPosList;
    public int pos;
    public GetLeaseMessageBean getLeaseMessageBean;

    public YDCarPosBean ydCarPosBean;
    public String carportLeaseId;
    private String payType = "2";//1微信 2支付宝 3用户余额
    /**
     * Created once in the constructor and reused; each bottomSZDMDialog call replaces its content
     * view.
     */
    BottomSheetDialog bottomSheetDialog;

    public NewReserveCarDetailPresenter(INewReserveCarDetailView iTestView, Context context) {
        super(iTestView, context);
        iReserveCarDetailView = iTestView;
        bottomSheetDialog = new BottomSheetDialog(context);
    }


    @Override
    public void onDestroy() {

    }

    /**
     * 获取车位租赁详细信息
     */
    public void getLeaseMessage(String id) {
        addDisposable(apiServer.getLeaseMessage(id), new BaseObserver<GetLeaseMessageModel>(view, true) {
            @Override
            public void onSuccess(GetLeaseMessageModel bean) {
                // A null payload is reported to the view as "暂无数据".
                if (bean.getData() == null) {
                    iReserveCarDetailView.error("暂无数据");
                    return;
                }

            }

            @Override
            public void onError(String msg) {
                iReserveCarDetailView.error(msg);
            }
        });
    }

    /**
     * Shared picker that shows any label array under a title and passes the zero-based position to
     * the view, also keeping it in pos.
     */
    public void bottomDialog(Context activity, final String[] qxOrmcanel, String titles) {
        ActionSheetDialog dialog = new ActionSheetDialog(activity, qxOrmcanel, null);
        dialog.title(titles).titleTextSize_SP(14.5f).show();
        dialog.setOnOperItemClickL((parent, view, position, id) -> {
            dialog.dismiss();
            pos = position;
            iReserveCarDetailView.selectPos(position);
        });
    }

    /**
     * 获取指定小区车场列表
     */
    public void list(String id) {
        Map<String, String> map = new HashMap<>();
        // An empty or null id leaves villageId out of the request map.
        if (!TextUtils.isEmpty(id)) {
            map.put("villageId", id);
        }
        addDisposable(apiServer.list(map), new BaseObserver<ParkingModel>(view, true) {
            @Override
            public void onSuccess(ParkingModel bean) {
                if (ListUtil.isListEmpty(bean.getData())) {
                    iReserveCarDetailView.error("暂无车场数据");
                    return;
                }
                data = bean.getData();
                // For example, three lots A, B and C give labels {A, B, C}, and picking position 1
                // refers to data.get(1).
                selectPosList = new String[data.size()];
                for (int i = 0; i < data.size(); i++) {
                    selectPosList[i] = data.get(i).getName();
                }
                bottomDialog(context, selectPosList, "请选择车场位置");
            }

            @Override
            public void onError(String msg) {
                iReserveCarDetailView.error(msg);
            }
        });
    }

    /**
     * 支付方式选择
     **/
    public void bottomSZDMDialog(String price, String orderNumber) {
        // Reset on every call so each new sheet starts with payType "2" whatever was chosen
        // before.
        payType = "2";
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_pay, null);
        final ImageView iv_close = view.findViewById(R.id.iv_close);
        final TextView tv_money = view.findViewById(R.id.tv_money);
        tv_money.setText("¥" + price);
        final LinearLayout ll_zfb = view.findViewById(R.id.ll_zfb);
        final ImageView iv_select_zfb = view.findViewById(R.id.iv_select_zfb);
        final LinearLayout ll_wx = view.findViewById(R.id.ll_wx);
        final ImageView iv_select_wx = view.findViewById(R.id.iv_select_wx);
        final LinearLayout ll_lq = view.findViewById(R.id.ll_lq);
        final ImageView iv_select_lq = view.findViewById(R.id.iv_select_lq);
        final Button btn_commit = view.findViewById(R.id.btn_commit);
        btn_commit.setOnClickListener(v -> {
            // Only "1" goes to payWXReturn; "3", "2" and any other value all go to payReturn,
            // which forwards payType.
            if (payType.equals("1")) {
                payWXReturn(orderNumber);
            } else if (payType.equals("3")) {
                payReturn(orderNumber);
            } else {
                payReturn(orderNumber);
            }
        });
        //选择支付宝
        ll_zfb.setOnClickListener(v -> {
            iv_select_wx.setVisibility(View.INVISIBLE);
            iv_select_zfb.setVisibility(View.VISIBLE);
            iv_select_lq.setVisibility(View.INVISIBLE);
            payType = "2";
        });
        //选择微信
        ll_wx.setOnClickListener(v -> {
            iv_select_wx.setVisibility(View.VISIBLE);
            iv_select_zfb.setVisibility(View.INVISIBLE);
            iv_select_lq.setVisibility(View.INVISIBLE);
            payType = "1";
        });
        //余额
        ll_lq.setOnClickListener(v -> {
            // The balance is read from stored preferences as a string. An empty value, or a price
            // above it, shows the toast and leaves payType unchanged, e.g. price "30" against a
            // balance of "25.5". A non-numeric price or balance makes parseDouble throw
            // NumberFormatException.
            String money = SPUtil.get("money", "").toString();
            if (TextUtils.isEmpty(money) || Double.parseDouble(price) > Double.parseDouble(money)) {
                ToastUtils.SingleToastUtil(context, "当前余额不足请选择其他方式支付！");
                return;
            }
            iv_select_wx.setVisibility(View.INVISIBLE);
            iv_select_zfb.setVisibility(View.INVISIBLE);
            iv_select_lq.setVisibility(View.VISIBLE);
            payType = "3";
        });
        iv_close.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
        });

        // The freshly inflated layout is set before show, so each call shows the new price and
        // listeners.
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    /**
     * 保存订单
     */
    public void getCarportList(String id) {
        Map<String, String> map = new HashMap<>();
        // ydCarPosBean and getLeaseMessageBean are dereferenced directly, so both, along with
        // carportLeaseId, must be set before this call; only communityId and carOwnerId are
        // skipped when empty.
        if (!TextUtils.isEmpty(ydCarPosBean.getCommunityId())) {
            map.put("communityId", ydCarPosBean.getCommunityId());
        }
        if (!TextUtils.isEmpty(id)) {
            map.put("carOwnerId", id);
        }
        map.put("carportOwnerId", String.valueOf(getLeaseMessageBean.getId()));
        map.put("type", String.valueOf(getLeaseMessageBean.getLeaseType()));
        map.put("price", String.valueOf(getLeaseMessageBean.getTotalPrice()));
        map.put("beginTime", getLeaseMessageBean.getBeginTime());
        map.put("endTime", getLeaseMessageBean.getEndTime());
        map.put("carportLeaseId", carportLeaseId);
        if (getLeaseMessageBean != null) {
            map.put("parkId",String.valueOf(getLeaseMessageBean.getParkId()));
        }
        addDisposable(apiServer.save(map), new BaseObserver<GetOrderModel>(view, true) {
            @Override
            public void onSuccess(GetOrderModel bean) {
                // The price shown and paid comes from the saved order returned by the server, not
                // from getLeaseMessageBean.
                bottomSZDMDialog(bean.getData().getPrice(), bean.getData().getOrderNumber());
            }

            @Override
            public void onError(String msg) {
                iReserveCarDetailView.error(msg);
            }
        });
    }

    /**
     * 支付宝或余额支付
     **/
    public void payReturn(String orderNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNumber", orderNumber);
        map.put("payType", payType);
        // Both payment calls send the same orderType "1".
        map.put("orderType", "1");
        addDisposable(apiServer.payReturn(map), new BaseObserver<BaseModel<String>>(view, true) {
            @Override
            public void onSuccess(BaseModel<String> bean) {

                // Balance payment finishes the flow here with a toast, a PaySuccessBean post and
                // finishing the host, so context must be an Activity. Other types pass the
                // returned string to payGood.
                if (payType.equals("3")) {//余额支付
                    ToastUtils.SingleToastUtil(context, "支付成功");
                    EventBus.getDefault().post(new PaySuccessBean("成功", 666));
                    ((Activity) context).finish();
                } else {
                    iReserveCarDetailView.payGood(bean.getData());
                }
            }

            @Override
            public void onError(String msg) {
                iReserveCarDetailView.error(msg);
            }
        });
    }

    /**
     * 微信支付
     **/
    public void payWXReturn(String orderNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNumber", orderNumber);
        map.put("payType", payType);
        map.put("orderType", "1");
        addDisposable(apiServer.payWxReturn(map), new BaseObserver<WXPayRespModel>(view, true) {
            @Override
            public void onSuccess(WXPayRespModel bean) {
                // The response payload goes to the view as it is; the payment itself is not
                // started by this presenter.
                iReserveCarDetailView.wxPayGood(bean.getData());
            }

            @Override
            public void onError(String msg) {
                iReserveCarDetailView.error(msg);
            }
        });
    }
}
