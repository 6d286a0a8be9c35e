/*
 * Lists the user's cars in a vertical RecyclerView and offers edit and delete through a two-item
 * action sheet. getCarList refills the list shared with the adapter. An empty result leaves the
 * current rows as they are and reports "暂无数据" through error. delete removes the row at
 * longClickPos, which the view sets beforehand, once the server confirms.
 */
package com.lorsarel.sharecar.presenter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.GetCarBean;
import com.talmevan.baselib.model.GetCarBeanModel;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.baselib.view.ActionSheetDialog;
import com.talmevan.baselib.weight.SpacesItemDecoration;
import com.lorsarel.sharecar.adapter.MyCarAdapter;
import com.lorsarel.sharecar.contract.IMyCarView;

import java.util.ArrayList;
import java.util.List;

public class MyCarPresenter extends BasePresenter<IMyCarView> {


    public List<GetCarBean> testSendCarPosList = new ArrayList<>();
    public MyCarAdapter selectCarPosAdapter;

    IMyCarView iSelectCarPosView;

    public MyCarPresenter(IMyCarView iSelectCarPosView, Context context) {
        super(iSelectCarPosView, context);
        this.iSelectCarPosView = iSelectCarPosView;
    }


    public void initAdapter(RecyclerView swipeRecyclerView) {
        // The adapter wraps the list field itself, so clearing and refilling it in place is what
        // updates the screen; this must be called before getCarList or delete.
        selectCarPosAdapter = new MyCarAdapter(testSendCarPosList);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(OrientationHelper.VERTICAL);
        swipeRecyclerView.addItemDecoration(new SpacesItemDecoration(4));
        //管理初始化
        swipeRecyclerView.setLayoutManager(manager);
        swipeRecyclerView.setAdapter(selectCarPosAdapter);
    }

    //获取车辆列表

    public void getCarList() {
        addDisposable(apiServer.getCarList(), new BaseObserver<GetCarBeanModel>(view, true) {
            @Override
            public void onSuccess(GetCarBeanModel bean) {
                // On an empty result the list is not cleared, so rows from a previous load stay
                // visible.
                if (ListUtil.isListEmpty(bean.getData())) {
                    iSelectCarPosView.error("暂无数据");
                } else {
                    testSendCarPosList.clear();
                    testSendCarPosList.addAll(bean.getData());
                    selectCarPosAdapter.notifyDataSetChanged();
                    iSelectCarPosView.success();

                }
            }

            @Override
            public void onError(String msg) {
                iSelectCarPosView.error(msg);
            }
        });
    }

    //删除车辆

    public void delete() {
        // carDelete is sent the id of the row at longClickPos, read when the request is built.
        addDisposable(apiServer.carDelete(String.valueOf(testSendCarPosList.get(longClickPos).getId())), new BaseObserver<BaseModel>(view, true) {
            @Override
            public void onSuccess(BaseModel bean) {
                // Removal is by index after success; the row stays if the request fails.
                testSendCarPosList.remove(longClickPos);
                selectCarPosAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg) {
                iSelectCarPosView.error(msg);
            }
        });
    }

    public void bottomDialog(String title) {

        ActionSheetDialog dialog = new ActionSheetDialog(context, selectPosList2, null);
        dialog.title(title).titleTextSize_SP(14.5f).show();
        dialog.setOnOperItemClickL((parent1, view, position, id) -> {
            dialog.dismiss();
            // The chosen index is kept in pos and forwarded; 0 is edit, 1 is delete.
            pos = position;
            iSelectCarPosView.selectPos(position);

        });
    }

    public int longClickPos;
    public int pos;
    public String[] selectPosList2 = new String[]{"编辑", "删除"};

    @Override
    public void onDestroy() {

    }
}
