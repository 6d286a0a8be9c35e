/*
 * Backs a recharge-history screen. The user picks a payment channel from a two-item bottom dialog,
 * which sets the rechargeType filter, and cashOutDetails queries the recharge records for the
 * stored user id within an optional date range. Results refill the list passed to the adapter from
 * initAdapter and are also handed to the view. The chosen channel stays in type across queries
 * until another one is picked.
 */
package com.lorsarel.sharecar.presenter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.RechargeDetails;
import com.talmevan.baselib.view.ActionSheetDialog;
import com.talmevan.baselib.weight.SpacesItemDecoration;
import com.lorsarel.sharecar.adapter.RechargeMoneyDetailAdapter;
import com.lorsarel.sharecar.contract.IRechargeMoneyDetailView;
import com.lorsarel.sharecar.utils.SpDataUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargeMoneyDetailPresenter extends BasePresenter<IRechargeMoneyDetailView> {

    public RechargeMoneyDetailAdapter getMoneyDetailAdapter;
    IRechargeMoneyDetailView iGetMoneyDetailView;
    /**
     * Index last chosen in bottomDialog; 0 until a choice is made.
     */
    public int pos;
    /**
     * Fixed channel labels whose order defines the rechargeType codes built in bottomDialog.
     */
    public String[] selectPosList = new String[2];
    /**
     * Empty until a channel is picked, and while empty rechargeType is left out of the query.
     */
    private String type = "";
    public List<RechargeDetails> data = new ArrayList<>();

    public RechargeMoneyDetailPresenter(IRechargeMoneyDetailView iGetMoneyDetailView, Context context) {
        super(iGetMoneyDetailView, context);
        this.iGetMoneyDetailView = iGetMoneyDetailView;
        selectPosList[0] = "微信";
        selectPosList[1] = "支付宝";
    }


    public void initAdapter(RecyclerView recyclerView) {
        // data is passed to the adapter here and only refilled in place afterwards, never
        // reassigned.
        getMoneyDetailAdapter = new RechargeMoneyDetailAdapter(data);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //RecyclerView 加上下间隔
        recyclerView.addItemDecoration(new SpacesItemDecoration(4));

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(getMoneyDetailAdapter);
    }

    /**
     * 底部dialog
     */
    public void bottomDialog(String text) {
        //listView的点击事件
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(context, selectPosList, null);
        actionSheetDialog.title(text).titleTextSize_SP(14.5f)
                .show();
        actionSheetDialog.setOnOperItemClickL((parent, view, position, id) -> {
            actionSheetDialog.dismiss();
            pos = position;
            // Codes are one-based: position 0 (微信) sends rechargeType 1 and position 1 (支付宝) sends
            // 2.
            type = String.valueOf(position + 1);
            iGetMoneyDetailView.selectPos(position);
        });
    }


    public void cashOutDetails(String startTime, String endTime) {
        Map<String, String> map = new HashMap<>();
        // The user id from SpDataUtils is sent on every query; blank dates are omitted.
        map.put("userId", SpDataUtils.getId());
        if (!TextUtils.isEmpty(startTime)) {
            map.put("startDate",startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            map.put("endDate", endTime);
        }
        if (!TextUtils.isEmpty(type)) {
            map.put("rechargeType", type);
        }
        addDisposable(apiServer.rechargeDetails(map), new BaseObserver<BaseModel<List<RechargeDetails>>>(view, true) {
            @Override
            public void onSuccess(BaseModel<List<RechargeDetails>> rechargeDetailsModel) {
                // The list is replaced on every success, even by an empty result, and
                // getMoneyDetailAdapter must already exist, so initAdapter has to run first.
                data.clear();
                data.addAll(rechargeDetailsModel.getData());
                getMoneyDetailAdapter.notifyDataSetChanged();
                iGetMoneyDetailView.sendSuccess(rechargeDetailsModel.getData());
            }

            @Override
            public void onError(String msg) {
                iGetMoneyDetailView.error(msg);
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
