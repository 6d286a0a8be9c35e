/*
 * Runs the reserve-detail screen. It loads a parking-lot list and lets the user pick a lot from an
 * action sheet. It shows a bottom-sheet payment picker, then saves the reservation and requests
 * payment for the returned order number. The save step reads the public fields
 * getLeaseMessageBean, communityid and carportLeaseId, which callers set before the sheet's commit
 * button is tapped. The payType chosen in the sheet decides which of the two payment requests
 * follows. Each of the five network calls goes through addDisposable with a BaseObserver, and
 * every failure message is passed to the view's error method.
 */
package com.lorsarel.sharecar.presenter;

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
import com.talmevan.baselib.view.ActionSheetDialog;
import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.contract.IReserveCarDetailView;
import com.lorsarel.sharecar.utils.SpDataUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReserveCarDetailPresenter extends BasePresenter<IReserveCarDetailView> {

    IReserveCarDetailView iReserveCarDetailView;

    /**
     * Source of carportOwnerId, type, price, beginTime, endTime and parkId in the save request. It
     * is not assigned in this file, so callers fill it before the payment flow starts.
     */
    public GetLeaseMessageBean getLeaseMessageBean;

    public ReserveCarDetailPresenter(IReserveCarDetailView iView, Context context) {
        super(iView, context);
        this.iReserveCarDetailView = iView;
        // Created once and reused. Each bottomSZDMDialog call only replaces its content view, so
        // repeated openings share one dialog instance.
        bottomSheetDialog = new BottomSheetDialog(context);
    }

    /**
     * A response whose data is null reaches the view as an empty-data error. A network failure
     * passes its own message to error.
     */
    public void getLeaseMessage(String id) {
        addDisposable(apiServer.getLeaseMessage(id), new BaseObserver<GetLeaseMessageModel>(view, true) {
            @Override
            public void onSuccess(GetLeaseMessageModel model) {
                if (model.getData() == null) {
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
     * Last position picked in the action sheet. After list() fills it, it indexes both data and
     * selectPosList.
     */
    public int pos;
    public String[] selectPosList;

    /**
     * The item-click handler dismisses the sheet first, then records the position and forwards it
     * to selectPos.
     */
    public void bottomDialog(Context context, String[] list, String title) {
        ActionSheetDialog dialog = new ActionSheetDialog(context, list, null);
        dialog.title(title).titleTextSize_SP(14.5F)
                .show();
        dialog.setOnOperItemClickL((parent, view, position, id) -> {
            dialog.dismiss();
            pos = position;
            iReserveCarDetailView.selectPos(pos);
        });
    }

    //车场列表
    public List<ParkingBean> data;
    /**
     * Sent as communityId in the save request. It is not assigned here, so callers set it.
     */
    public String communityid;

    /**
     * A null or empty villageId is left out of the query, so an empty string sends an empty map
     * and no filter.
     */
    public void list(String villageId) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(villageId)) {
            map.put("villageId", villageId);
        }
        addDisposable(apiServer.list(map), new BaseObserver<ParkingModel>(view, true) {
            @Override
            public void onSuccess(ParkingModel model) {
                // On an empty list, data and selectPosList keep the values from any earlier call.
                if (ListUtil.isListEmpty(model.getData())) {
                    iReserveCarDetailView.error("暂无车场数据");
                    return;
                }
                data = model.getData();
                // The names array is built parallel to data, so a picked position p maps to
                // data.get(p). For example, three lots give three labels, and picking position 1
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
     * "1" sends the confirmed order through payWXReturn; any other value sends it through
     * payReturn. The value is also sent as payType in both payment requests, and it persists
     * between sheet openings.
     */
    private String payType = "2";
    BottomSheetDialog bottomSheetDialog;

    /**
     * Inflates a fresh layout on each call and shows the amount with a ¥ prefix. It wires the two
     * option rows to toggle payType and their check icons, then puts the view into the shared
     * bottomSheetDialog.
     */
    public void bottomSZDMDialog(String money, String carOwnerId) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_pay, null);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        TextView tvMoney = view.findViewById(R.id.tv_money);
        tvMoney.setText("¥" + money);
        LinearLayout llZFB = view.findViewById(R.id.ll_zfb);
        ImageView ivSelectZFB = view.findViewById(R.id.iv_select_zfb);
        LinearLayout llWX = view.findViewById(R.id.ll_wx);
        ImageView ivSelectWX = view.findViewById(R.id.iv_select_wx);
        // The icons follow the stored payType, so a reopened sheet shows the previous choice.
        // INVISIBLE keeps the icon's space in the layout.
        ivSelectWX.setVisibility(payType.equals("1") ? View.VISIBLE : View.INVISIBLE);
        ivSelectZFB.setVisibility(payType.equals("1") ? View.INVISIBLE : View.VISIBLE);
        Button btnCommit = view.findViewById(R.id.btn_commit);
        // Starts the save with whatever payType is set at the moment of the tap.
        btnCommit.setOnClickListener(view1 -> {
            getCarportList(carOwnerId);
        });
        llZFB.setOnClickListener(view1 -> {
            ivSelectWX.setVisibility(View.INVISIBLE);
            ivSelectZFB.setVisibility(View.VISIBLE);
            payType = "2";
        });
        llWX.setOnClickListener(view1 -> {
            ivSelectWX.setVisibility(View.VISIBLE);
            ivSelectZFB.setVisibility(View.INVISIBLE);
            payType = "1";
        });
        ivClose.setOnClickListener(view1 -> {
            bottomSheetDialog.dismiss();
        });
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    /**
     * Sent with the save request. It is not assigned in this file.
     */
    public String carportLeaseId;

    /**
     * Saves the reservation through apiServer.save. It combines communityid, carOwnerId, the lease
     * bean's fields and the stored user id. On success the new order number is handed to the
     * payment call that matches payType.
     */
    public void getCarportList(String carOwnerId) {//预约车位
        Map<String, String> map = new HashMap<>();
        map.put("communityId", communityid);
        map.put("carOwnerId", carOwnerId);
        // Non-string values are turned into strings by appending "", because the map holds only
        // String values.
        map.put("carportOwnerId", getLeaseMessageBean.getId() + "");
        map.put("type", getLeaseMessageBean.getLeaseType() + "");
        map.put("price", getLeaseMessageBean.getTotalPrice() + "");
        map.put("beginTime", getLeaseMessageBean.getBeginTime());
        map.put("endTime", getLeaseMessageBean.getEndTime());
        map.put("userId", SpDataUtils.getId());
        map.put("carportLeaseId", carportLeaseId);
        if (getLeaseMessageBean != null) {
            map.put("parkId", getLeaseMessageBean.getParkId() + "");
        }
        addDisposable(apiServer.save(map), new BaseObserver<GetOrderModel>(view, true) {
            @Override
            public void onSuccess(GetOrderModel model) {
                // payType is read when the response arrives, not when the request was sent.
                if (payType.equals("1")) {
                    payWXReturn(model.getData().getOrderNumber());
                } else {
                    payReturn(model.getData().getOrderNumber());
                }
            }

            @Override
            public void onError(String msg) {
                iReserveCarDetailView.error(msg);
            }
        });
    }

    /**
     * Sends orderNumber, the current payType and orderType "1", then hands the returned string
     * data to payGood.
     */
    public void payReturn(String orderNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNumber", orderNumber);
        map.put("payType", payType);
        map.put("orderType", "1");
        addDisposable(apiServer.payReturn(map), new BaseObserver<BaseModel<String>>(view, true) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                iReserveCarDetailView.payGood(model.getData());
            }

            @Override
            public void onError(String msg) {
                iReserveCarDetailView.error(msg);
            }
        });
    }

    /**
     * Same request body as payReturn, but it goes to payWxReturn and passes the response data to
     * wxPayGood.
     */
    public void payWXReturn(String orderNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNumber", orderNumber);
        map.put("payType", payType);
        map.put("orderType", "1");
        addDisposable(apiServer.payWxReturn(map), new BaseObserver<WXPayRespModel>(view, true) {
            @Override
            public void onSuccess(WXPayRespModel model) {
                iReserveCarDetailView.wxPayGood(model.getData());
            }

            @Override
            public void onError(String msg) {
                iReserveCarDetailView.error(msg);
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
