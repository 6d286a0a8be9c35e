/*
 * Backs a residential-area search screen with two lists, each shown by its own WZAddCarPosAdapter.
 * The adapters wrap the presenter's data and dataHistory lists directly. Results reach the screen
 * when those lists are filled in place and the adapter is notified. getVillages fills data from
 * the server and signals success or error through IWZAddCarPosView.
 */
package com.lorsarel.sharecar.presenter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.GetVillagesBean;
import com.talmevan.baselib.model.GetVillagesModel;
import com.talmevan.baselib.utils.ListUtil;
import com.lorsarel.sharecar.adapter.WZAddCarPosAdapter;
import com.lorsarel.sharecar.contract.IWZAddCarPosView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class WZAddCarPosPresenter extends BasePresenter<IWZAddCarPosView> {

    public WZAddCarPosAdapter earningAdapter;
    public WZAddCarPosAdapter earningAdapter1;
    IWZAddCarPosView iwzAddCarPosView;
    /**
     * Shared by reference with earningAdapter; it must be changed in place, not reassigned, or the
     * adapter keeps showing the old list.
     */
    public List<GetVillagesBean> data = new ArrayList<>();
    public List<GetVillagesBean> dataHistory = new ArrayList<>();

    public WZAddCarPosPresenter(IWZAddCarPosView view, Context context) {
        super(view, context);
        this.iwzAddCarPosView = view;
    }

    /**
     * 设置adapter
     */
    public void initAdapter(RecyclerView mRvProject) {
        earningAdapter = new WZAddCarPosAdapter(data);
        // Type 0 marks the list over data; initAdapter1 uses 1 for the list over dataHistory.
        earningAdapter.setType(0);
        LinearLayoutManager earningLinearLayoutManager = new LinearLayoutManager(context);
        earningLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvProject.setLayoutManager(earningLinearLayoutManager);
        mRvProject.setAdapter(earningAdapter);
    }

    public void initAdapter1(RecyclerView mRvProject) {
        earningAdapter1 = new WZAddCarPosAdapter(dataHistory);
        earningAdapter1.setType(1);
        LinearLayoutManager earningLinearLayoutManager = new LinearLayoutManager(context);
        earningLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvProject.setLayoutManager(earningLinearLayoutManager);
        mRvProject.setAdapter(earningAdapter1);
    }


    /**
     * 搜索小区
     */
    public void getVillages(String name) {
        addDisposable(apiServer.getVillages(name), new BaseObserver<GetVillagesModel>(view, true) {
            @Override
            public void onSuccess(GetVillagesModel model) {
                // An empty result is reported through error and leaves the previous results on
                // screen.
                if (ListUtil.isListEmpty((List) model.getData())) {
                    iwzAddCarPosView.error("暂无数据");
                } else {
                    // Clearing and refilling the same list keeps the adapter's reference valid.
                    // earningAdapter must already exist, so initAdapter has to run before this
                    // call.
                    data.clear();
                    data.addAll((Collection) model.getData());
                    earningAdapter.notifyDataSetChanged();
                    iwzAddCarPosView.searchSuccess();
                }
            }

            @Override
            public void onError(String e) {
                iwzAddCarPosView.error(e);
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
