/*
 * Backs a vehicle-selection list. initAdapter binds a vertical RecyclerView to an adapter built
 * over testSendCarPosList, and get_enable_cars fetches the cars for a platform id and refills that
 * list. initAdapter must run first, because the success path notifies selectCarPosAdapter.
 */
package com.lorsarel.sharecar.presenter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.GetEnableCarsBean;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.baselib.weight.SpacesItemDecoration;
import com.lorsarel.sharecar.adapter.NewSelectCarListAdapter;
import com.lorsarel.sharecar.contract.INewSelectCarListView;

import java.util.ArrayList;
import java.util.List;

public class NewSelectCarListPresenter extends BasePresenter<INewSelectCarListView> {

    INewSelectCarListView iSelectCarPosView;

    /**
     * Passed to the adapter in initAdapter and only ever refilled in place, never reassigned.
     */
    public List<GetEnableCarsBean> testSendCarPosList = new ArrayList<>();

    public NewSelectCarListAdapter selectCarPosAdapter;

    public NewSelectCarListPresenter(INewSelectCarListView iSelectCarPosView, Context context) {
        super(iSelectCarPosView, context);
        this.iSelectCarPosView = iSelectCarPosView;
    }


    public void initAdapter(RecyclerView recyclerView) {
        selectCarPosAdapter = new NewSelectCarListAdapter(testSendCarPosList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //RecyclerView 加上下间隔
        recyclerView.addItemDecoration(new SpacesItemDecoration(4));

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(selectCarPosAdapter);
    }

    //注册车辆数据
    public void get_enable_cars(String platformId) {
        addDisposable(apiServer.get_enable_cars(platformId), new BaseObserver<BaseModel<List<GetEnableCarsBean>>>(view, true) {
            @Override
            public void onSuccess(BaseModel<List<GetEnableCarsBean>> getEnableCarsBaseModel) {
                //更新数据
                if(ListUtil.isListEmpty(getEnableCarsBaseModel.getData())){
                    iSelectCarPosView.error("暂无数据");
                    return;
                }
                // Clearing and refilling keeps the same list object that was passed to the
                // adapter, then the adapter is told to redraw.
                testSendCarPosList.clear();
                testSendCarPosList.addAll(getEnableCarsBaseModel.getData());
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
