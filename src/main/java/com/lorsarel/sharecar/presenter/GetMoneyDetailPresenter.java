/*
 * Loads the user's cash-out records into a list that a RecyclerView adapter shares. Records can be
 * filtered by date range and by a payout channel chosen from a two-item bottom sheet. bottomDialog
 * sets pos and type, which later cashOutDetails calls read. initAdapter must run before
 * cashOutDetails, because its success callback refreshes getMoneyDetailAdapter.
 */
package com.lorsarel.sharecar.presenter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.CashOutDetails;
import com.talmevan.baselib.view.ActionSheetDialog;
import com.talmevan.baselib.weight.SpacesItemDecoration;
import com.lorsarel.sharecar.adapter.GetMoneyDetailAdapter;
import com.lorsarel.sharecar.contract.IGetMoneyDetailView;
import com.lorsarel.sharecar.utils.SpDataUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetMoneyDetailPresenter extends BasePresenter<IGetMoneyDetailView> {
    /**
     * Fixed labels for the sheet, filled in the constructor. Their order sets the type code sent
     * for each label.
     */
    public String[] selectPosList = new String[2];
    public int pos;
    public GetMoneyDetailAdapter getMoneyDetailAdapter;
    IGetMoneyDetailView iGetMoneyDetailView;
    /**
     * Empty until a channel is picked, so cashOutType is left out of the query until then.
     */
    private String type = "";

    public GetMoneyDetailPresenter(IGetMoneyDetailView iGetMoneyDetailView, Context context) {
        super(iGetMoneyDetailView, context);
        this.iGetMoneyDetailView = iGetMoneyDetailView;
        selectPosList[0] = "微信";
        selectPosList[1] = "支付宝";
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Backing list for getMoneyDetailAdapter, cleared and refilled in place on each load.
     */
    public List<CashOutDetails> data = new ArrayList<>();

    public void initAdapter(RecyclerView recyclerView) {
        getMoneyDetailAdapter = new GetMoneyDetailAdapter(data);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.addItemDecoration(new SpacesItemDecoration(4));
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(getMoneyDetailAdapter);
    }

    public void bottomDialog(String tail) {
        ActionSheetDialog dialog = new ActionSheetDialog(context,
                selectPosList, null);
        dialog.title(tail).titleTextSize_SP(14.5f).show();
        dialog.setOnOperItemClickL((parent, view, pos, id) -> {
            dialog.dismiss();
            // The lambda parameter shadows the field, hence the qualified assignment. Position 0
            // gives type "1" and position 1 gives type "2", and both stay in effect for later
            // loads.
            GetMoneyDetailPresenter.this.pos = pos;
            // cash-out type codes start at 1
            type = String.valueOf(pos + 1);
            iGetMoneyDetailView.selectPos(pos);
        });

    }

    public void cashOutDetails(String startTime, String endTime) {
        Map<String, String> map = new HashMap<>();
        // Only non-empty start, end and type values are sent, under startDate, endDate and
        // cashOutType.
        map.put("userId", SpDataUtils.getId());
        if (!TextUtils.isEmpty(startTime)) {
            map.put("startDate", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            map.put("endDate", endTime);
        }
        if (!TextUtils.isEmpty(type)) {
            map.put("cashOutType", type);
        }
        addDisposable(apiServer.cashOutDetails(map), new BaseObserver<BaseModel<List<CashOutDetails>>>(view, true) {
            @Override
            public void onSuccess(BaseModel<List<CashOutDetails>> baseModel) {
                // There is no empty-data check here, so an empty result clears the list and the
                // view receives an empty list.
                data.clear();
                data.addAll(baseModel.getData());
                getMoneyDetailAdapter.notifyDataSetChanged();
                iGetMoneyDetailView.sendSuccess(baseModel.getData());
            }

            @Override
            public void onError(String e) {
                iGetMoneyDetailView.error(e);
            }
        });
    }
}
