/*
 * Lists the user's parking spaces in a vertical RecyclerView and lets the view edit or delete one
 * through a two-item action sheet. The list is shared with the adapter and refreshed in place
 * after each load or delete. delete acts on the row at longClickPos, which the view must set
 * before calling. bottomDialog stores the picked index in pos and passes it to the view.
 */
package com.lorsarel.sharecar.presenter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.GetMyCarportBean;
import com.talmevan.baselib.model.GetMyCarportBeanModel;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.baselib.view.ActionSheetDialog;
import com.talmevan.baselib.weight.SpacesItemDecoration;
import com.lorsarel.sharecar.adapter.MyCarPosAdapter;
import com.lorsarel.sharecar.contract.IMyCarPosView;

import java.util.ArrayList;
import java.util.List;

public class MyCarPosPresenter extends BasePresenter<IMyCarPosView> {


    /**
     * Backing list shared with MyCarPosAdapter; it is cleared and refilled, never replaced.
     */
    public List<GetMyCarportBean> testSendCarPosList = new ArrayList<>();
    public MyCarPosAdapter selectCarPosAdapter;

    IMyCarPosView iSelectCarPosView;

    public MyCarPosPresenter(IMyCarPosView iSelectCarPosView, Context context) {
        super(iSelectCarPosView, context);
        this.iSelectCarPosView = iSelectCarPosView;
    }


    public void initAdapter(RecyclerView swipeRecyclerView) {
        // Must run before getMyCarport or delete, since both success paths notify this adapter.
        selectCarPosAdapter = new MyCarPosAdapter(testSendCarPosList);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(OrientationHelper.VERTICAL);
        swipeRecyclerView.addItemDecoration(new SpacesItemDecoration(4));
        //管理初始化
        swipeRecyclerView.setLayoutManager(manager);
        swipeRecyclerView.setAdapter(selectCarPosAdapter);
    }

    //获取车位列表

    public void getMyCarport() {
        addDisposable(apiServer.getMyCarport(), new BaseObserver<GetMyCarportBeanModel>(view, true) {
            @Override
            public void onSuccess(GetMyCarportBeanModel bean) {
                // An empty result clears the rows already shown and is reported as an error.
                if (ListUtil.isListEmpty(bean.getData())) {
                    testSendCarPosList.clear();
                    selectCarPosAdapter.notifyDataSetChanged();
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


    public void delete() {
        // The id is read when the request is built, but the row is removed by index in the
        // callback, so longClickPos must still point at the same row when the response arrives.
        addDisposable(apiServer.delete(String.valueOf(testSendCarPosList.get(longClickPos).getId())), new BaseObserver<BaseModel>(view, true) {
            @Override
            public void onSuccess(BaseModel bean) {
                // Removed only after the server confirms; on failure the row stays and the message
                // goes to the view.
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
            // pos keeps the choice: index 0 is edit and 1 is delete, following selectPosList2.
            pos = position;
            iSelectCarPosView.selectPos(position);

        });
    }

    /**
     * Row index set by the view before it calls delete.
     */
    public int longClickPos;
    public int pos;
    public String[] selectPosList2 = new String[]{"编辑", "删除"};

    @Override
    public void onDestroy() {

    }
}
