/*
 * Manages the user's list of parking spots: initAdapter binds a RecyclerView to
 * testSendCarPosList, getMyCarport refills that list from the server, and delete removes the entry
 * at longClickPos. bottomDialog offers edit or delete and reports the chosen index to the view.
 * initAdapter must run before getMyCarport or delete complete, because their callbacks notify
 * selectCarPosAdapter. The caller also sets longClickPos before calling delete.
 */
package com.lorsarel.sharecar.presenter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.GetMyCarportBean;
import com.talmevan.baselib.model.GetMyCarportBeanModel;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.baselib.view.ActionSheetDialog;
import com.talmevan.baselib.weight.SpacesItemDecoration;
import com.lorsarel.sharecar.adapter.NewMyCarPosAdapter;
import com.lorsarel.sharecar.contract.INewMyCarPosView;

import java.util.ArrayList;
import java.util.List;

public class NewMyCarPosPresenter extends BasePresenter<INewMyCarPosView> {
    INewMyCarPosView iSelectCarPosView;
    /**
     * The adapter is built on this same list instance, so it is changed in place (clear, addAll,
     * remove) and followed by notifyDataSetChanged instead of being replaced.
     */
    public List<GetMyCarportBean> testSendCarPosList = new ArrayList<>();
    public NewMyCarPosAdapter selectCarPosAdapter;
    /**
     * Index into testSendCarPosList that delete() uses both to build the request and to remove the
     * row on success.
     */
    public int longClickPos;
    public int pos;
    /**
     * Position 0 is edit and 1 is delete, as passed to selectPos.
     */
    public String[] selectPosList2 = new String[]{"编辑", "删除"};


    public NewMyCarPosPresenter(INewMyCarPosView iTestView, Context context) {
        super(iTestView, context);
        iSelectCarPosView = iTestView;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * 初始化适配器
     **/
    public void initAdapter(RecyclerView mRecyclerView) {
        selectCarPosAdapter = new NewMyCarPosAdapter(testSendCarPosList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Each call to initAdapter adds another spacing decoration to the same RecyclerView.
        mRecyclerView.addItemDecoration((new SpacesItemDecoration(4)));
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(selectCarPosAdapter);
    }

    /**
     * 获取车位列表
     **/
    public void getMyCarport() {
        addDisposable(apiServer.getMyCarport(), new BaseObserver<GetMyCarportBeanModel>(view, true) {
            @Override
            public void onSuccess(GetMyCarportBeanModel bean) {
                // A null or empty result clears the rows already shown and reports "暂无数据".
                if (ListUtil.isListEmpty(bean.getData())) {
                    testSendCarPosList.clear();
                    selectCarPosAdapter.notifyDataSetChanged();
                    iSelectCarPosView.error("暂无数据");
                    return;
                }
                // Clearing before addAll makes a refresh replace the rows instead of appending to
                // them.
                testSendCarPosList.clear();
                testSendCarPosList.addAll(bean.getData());
                selectCarPosAdapter.notifyDataSetChanged();
                iSelectCarPosView.success();
            }

            @Override
            public void onError(String msg) {
                iSelectCarPosView.error(msg);
            }
        });
    }

    /**
     * 删除车位
     **/
    public void delete() {
        // The id is taken now, but the removal on success reads longClickPos again, so it must not
        // change while the request is pending.
        addDisposable(apiServer.delete(String.valueOf(testSendCarPosList.get(longClickPos).getId())), new BaseObserver<BaseModel>(view, true) {
            @Override
            public void onSuccess(BaseModel bean) {
                testSendCarPosList.remove(longClickPos);
                selectCarPosAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg) {
                iSelectCarPosView.error(msg);
            }
        });
    }

    public void bottomDialog(final String qxOrmcanel) {
//        选择编辑或删除
        ActionSheetDialog dialog = new ActionSheetDialog(context, selectPosList2, null);
        dialog.title(qxOrmcanel).titleTextSize_SP(14.5f).show();
        dialog.setOnOperItemClickL((parent, view, position, id) -> {
            dialog.dismiss();
            pos = position;
            // Only the index is recorded here; the view decides what edit or delete does.
            iSelectCarPosView.selectPos(position);
        });
    }
}
