/*
 * Loads profit rows for the user with an optional date range and community, and lets the user pick
 * that community from a searched list in a bottom action sheet. getVillages fills the names array
 * and the parallel bean list. bottomDialog shows the names and, on a tap, stores the matching
 * community id in communityId, which the next profitDetails call adds to its query. initAdapter
 * must run before profitDetails, whose success callback refreshes earningAdapter.
 */
package com.lorsarel.sharecar.presenter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.GetVillagesBean;
import com.talmevan.baselib.bean.ProfitDetailsBean;
import com.talmevan.baselib.model.GetVillagesModel;
import com.talmevan.baselib.model.ProfitDetailsBeanModel;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.baselib.view.ActionSheetDialog;
import com.lorsarel.sharecar.adapter.EarningAdapter;
import com.lorsarel.sharecar.contract.IEarningView;
import com.lorsarel.sharecar.utils.SpDataUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EarningPresenter extends BasePresenter<IEarningView> {
    public List<ProfitDetailsBean> testEarningBeans = new ArrayList<>();

    public EarningAdapter earningAdapter;
    IEarningView iEarningView;
    /**
     * Village names in the same order as getVillagesBeanList, so one dialog position indexes both.
     */
    public String[] selectPosList;
    public List<GetVillagesBean> getVillagesBeanList;
    /**
     * Null until a village is chosen in bottomDialog. After that it stays set for every later
     * profitDetails call.
     */
    public String communityId;

    public EarningPresenter(IEarningView iEarningView, Context context) {
        super(iEarningView, context);
        this.iEarningView = iEarningView;
    }

    @Override
    public void onDestroy() {

    }

    public void initAdapter(RecyclerView recyclerView) {
        earningAdapter = new EarningAdapter(testEarningBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(earningAdapter);
    }

    public void profitDetails(String startDate, String endDate) {
        Map<String, String> map = new HashMap<>();
        // userId is always sent. The date and community filters are added only when non-empty, so
        // an empty string and null both mean no filter.
        map.put("userId", SpDataUtils.getId());
        if (!TextUtils.isEmpty(startDate)) {
            map.put("startDate", startDate);
        }
        if (!TextUtils.isEmpty(endDate)) {
            map.put("endDate", endDate);
        }

        if (!TextUtils.isEmpty(communityId)) {
            map.put("communityId", communityId);
        }
        addDisposable(apiServer.profitDetails(map), new BaseObserver<ProfitDetailsBeanModel>(view, true) {
            @Override
            public void onSuccess(ProfitDetailsBeanModel profitDetailsBeanModel) {
                // An empty result reports no data and returns before clearing, so the previous
                // rows remain in the adapter.
                if (ListUtil.isListEmpty(profitDetailsBeanModel.getData())) {
                    iEarningView.error("暂无数据");
                    return;
                }
                testEarningBeans.clear();
                testEarningBeans.addAll(profitDetailsBeanModel.getData());
                earningAdapter.notifyDataSetChanged();
                iEarningView.success();
            }

            @Override
            public void onError(String e) {
                iEarningView.error(e);
            }
        });
    }

    public void getVillages(String name) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(name)) {
            map.put("name", name);
        }
        addDisposable(apiServer.getVillages1(map), new BaseObserver<GetVillagesModel>(view, true) {
            @Override
            public void onSuccess(GetVillagesModel getVillagesModel) {
                if (ListUtil.isListEmpty(getVillagesModel.getData())) {
                    iEarningView.error("暂无数据");
                    return;
                }
                if (!ListUtil.isListEmpty(getVillagesBeanList)) {
                    getVillagesBeanList.clear();
                }

                // The array is rebuilt at the new size and then filled from the response. For
                // example, villages A and B give the names array A, B, and tapping position 1
                // later picks B's id.
                selectPosList = new String[getVillagesModel.getData().size()];
                getVillagesBeanList = getVillagesModel.getData();
                for (int i = 0; i < getVillagesBeanList.size(); i++) {
                    selectPosList[i] = getVillagesBeanList.get(i).getName();
                }
                iEarningView.searchSuccess();
            }

            @Override
            public void onError(String e) {
                iEarningView.error(e);
            }
        });
    }

    /**
     * Tapped positions are looked up in getVillagesBeanList, so the array passed in must list
     * names in that list's order, as the selectPosList field does after getVillages.
     */
    public void bottomDialog(Context context, String[] selectPosList, String tail) {
        ActionSheetDialog dialog = new ActionSheetDialog(context,
                selectPosList, null);
        dialog.title(tail).titleTextSize_SP(14.5f).show();
        dialog.setOnOperItemClickL((parent, view, position, id) -> {
            dialog.dismiss();
            communityId = String.valueOf(getVillagesBeanList.get(position).getId());
            iEarningView.selectItemPos(position);
        });

    }
}
