/*
 * Lets the user pick a car from a server list and then pay for a lease. getCarList fills the list
 * shown by the adapter from initAdapter. bottomSZDMDialog opens a bottom sheet whose commit button
 * submits the order through getCarportList; on success that call passes the returned order number
 * to payReturn, which fetches payment data for the view. The pay choice made in the sheet is kept
 * in payType and read by payReturn, so it applies to the next order sent. Callers set communityid
 * and getLeaseMessageBean before committing, since both are read when the order is built.
 */
package com.lorsarel.sharecar.presenter;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.GetCarBean;
import com.talmevan.baselib.bean.GetLeaseMessageBean;
import com.talmevan.baselib.model.GetCarBeanModel;
import com.talmevan.baselib.model.GetOrderModel;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.baselib.weight.SpacesItemDecoration;
import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.adapter.SelectCarAdapter;
import com.lorsarel.sharecar.contract.ISelectCarView;
import com.lorsarel.sharecar.utils.SpDataUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectCarPresenter extends BasePresenter<ISelectCarView> {
    ISelectCarView iSelectCarPosView;
    public SelectCarAdapter selectCarPosAdapter;
    /**
     * Backs the adapter built in initAdapter; getCarList refills this same list in place (clear
     * then addAll), so the adapter keeps pointing at the current data.
     */
    public List<GetCarBean> testSendCarPosList = new ArrayList<>();
    public String communityid;
    /**
     * Created once with the presenter and reused; each call to bottomSZDMDialog only replaces its
     * content view before showing it.
     */
    BottomSheetDialog bottomSheetDialog;
    /**
     * Pay type sent by payReturn. It starts as "2", the value the ll_zfb row sets, and the ll_wx
     * row sets "1"; it is kept across dialog openings.
     */
    private String payType = "2";
    public GetLeaseMessageBean getLeaseMessageBean;

    public SelectCarPresenter(ISelectCarView iSelectCarPosView, Context context) {
        super(iSelectCarPosView, context);
        this.bottomSheetDialog = new BottomSheetDialog(context);
        this.iSelectCarPosView = iSelectCarPosView;
    }

    /**
     * Must run before getCarList returns data, because its success path calls notifyDataSetChanged
     * on the adapter created here.
     */
    public void initAdapter(RecyclerView selectCarRecyclerView) {
        selectCarPosAdapter = new SelectCarAdapter(testSendCarPosList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        selectCarRecyclerView.addItemDecoration(new SpacesItemDecoration(4));
        selectCarRecyclerView.setLayoutManager(layoutManager);
        selectCarRecyclerView.setAdapter(selectCarPosAdapter);
    }

    /**
     * price is only displayed after a ¥ sign; the amount sent with the order comes from
     * getLeaseMessageBean, not from this argument.
     */
    public void bottomSZDMDialog(String price,String carOwnId) {
        View sheetView = LayoutInflater.from(context).inflate(R.layout.item_select_pay, null);
        ImageView iv_close = sheetView.findViewById(R.id.iv_close);
        TextView tv_money = sheetView.findViewById(R.id.tv_money);
        tv_money.setText("¥" + price);
        LinearLayout ll_zfb = sheetView.findViewById(R.id.ll_zfb);
        ImageView iv_select_zfb = sheetView.findViewById(R.id.iv_select_zfb);
        LinearLayout ll_wx = sheetView.findViewById(R.id.ll_wx);
        ImageView iv_select_wx = sheetView.findViewById(R.id.iv_select_wx);
        Button btn_commit = sheetView.findViewById(R.id.btn_commit);
        // Commit leaves the sheet open and starts the submit-then-pay chain for this car owner.
        btn_commit.setOnClickListener(v -> {

            getCarportList(carOwnId);
        });

        // Each row shows its own tick, hides the other one and records the matching payType.
        ll_zfb.setOnClickListener(v -> {
            iv_select_wx.setVisibility(View.INVISIBLE);
            iv_select_zfb.setVisibility(View.VISIBLE);
            payType = "2";
        });
        ll_wx.setOnClickListener(v -> {
            iv_select_wx.setVisibility(View.VISIBLE);
            iv_select_zfb.setVisibility(View.INVISIBLE);
            payType = "1";
        });
        iv_close.setOnClickListener(v -> bottomSheetDialog.dismiss());
        bottomSheetDialog.setContentView(sheetView);
        bottomSheetDialog.show();
    }


    //提交订单，成功后发起支付
    public void getCarportList(String carOwnId) {
        Map<String, String> map = new HashMap<>();
        map.put("communityId", communityid);
        map.put("carOwnerId", carOwnId);
        map.put("userId", SpDataUtils.getId());
        // Without a lease bean only communityId, carOwnerId and userId are sent; the six lease
        // fields are added together or not at all.
        if(getLeaseMessageBean!=null){
            map.put("carportOwnerId", String.valueOf(getLeaseMessageBean.getId()));
            map.put("type", String.valueOf(getLeaseMessageBean.getLeaseType()));
            map.put("price", String.valueOf(getLeaseMessageBean.getTotalPrice()));
            map.put("beginTime", getLeaseMessageBean.getBeginTime());
            map.put("endTime", getLeaseMessageBean.getEndTime());
            map.put("parkId", String.valueOf(getLeaseMessageBean.getParkId()));
        }

        addDisposable(apiServer.save(map), new BaseObserver<GetOrderModel>(view, true) {
            @Override
            public void onSuccess(GetOrderModel publishSuccessModel) {
                // Only the order number from the save response is passed on; payReturn then pairs
                // it with whatever payType holds at that moment.
                payReturn(publishSuccessModel.getData().getOrderNumber());
            }

            @Override
            public void onError(String msg) {
                iSelectCarPosView.error(msg);
            }
        });
    }

    //获取支付信息
    public void payReturn(String orderNum) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNumber", orderNum);
        map.put("payType", payType);
        map.put("orderType", "1");
        addDisposable(apiServer.payReturn(map), new BaseObserver<BaseModel<String>>(view, true) {
            @Override
            public void onSuccess(BaseModel<String> publishSuccessModel) {
                iSelectCarPosView.payGood(publishSuccessModel.getData());
            }

            @Override
            public void onError(String msg) {
                iSelectCarPosView.error(msg);
            }
        });
    }


    public void getCarList() {
        addDisposable(apiServer.getCarList(), new BaseObserver<GetCarBeanModel>(view, true) {
            @Override
            public void onSuccess(GetCarBeanModel getCarBeanModel) {
                // An empty or missing list is reported as an error with a fixed no-data message,
                // and the rows already shown stay on screen.
                if (ListUtil.isListEmpty(getCarBeanModel.getData())) {
                    iSelectCarPosView.error("暂无数据");
                    return;
                }
                testSendCarPosList.clear();
                testSendCarPosList.addAll(getCarBeanModel.getData());
                selectCarPosAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg) {
                iSelectCarPosView.error(msg);
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
