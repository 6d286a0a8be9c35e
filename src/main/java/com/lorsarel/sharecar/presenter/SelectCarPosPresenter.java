/*
 * Manages two fixed-height lists for the user: owned carports and carports published for lease.
 * Each list has its own adapter backed by a list object that the fetch methods clear and refill in
 * place. initAdapter and initAdapter1 must therefore run before getMyCarport and getPublishing. An
 * edit/delete action sheet reports the chosen option to the view. deleteLeaseMessage removes the
 * published entry at longClickPos, which the caller sets beforehand.
 */
package com.lorsarel.sharecar.presenter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.GetMyCarportBean;
import com.talmevan.baselib.bean.MyCarPosBean;
import com.talmevan.baselib.model.GetMyCarportBeanModel;
import com.talmevan.baselib.model.MyCarPosBeanModel;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.baselib.view.ActionSheetDialog;
import com.talmevan.baselib.weight.SpacesItemDecoration;
import com.lorsarel.sharecar.adapter.MySendZLCarPosAdapter;
import com.lorsarel.sharecar.adapter.SelectCarPosAdapter;
import com.lorsarel.sharecar.contract.ISelectCarPosView;

import java.util.ArrayList;
import java.util.List;

public class SelectCarPosPresenter extends BasePresenter<ISelectCarPosView> {

    ISelectCarPosView iSelectCarPosView;

    public SelectCarPosPresenter(ISelectCarPosView iSelectCarPosView, Context context) {
        super(iSelectCarPosView, context);
        this.iSelectCarPosView = iSelectCarPosView;
    }

    /**
     * The owned-carport list shared with selectCarPosAdapter. It is refreshed in place by
     * getMyCarport.
     */
    public List<GetMyCarportBean> testSendCarPosList = new ArrayList<>();
    public SelectCarPosAdapter selectCarPosAdapter;

    public void initAdapter(RecyclerView recyclerView) {
        selectCarPosAdapter = new SelectCarPosAdapter(testSendCarPosList);
        // Vertical scrolling is turned off in this layout manager, so the RecyclerView does not
        // scroll on its own.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Item decorations accumulate on a RecyclerView, so calling this again on the same view
        // adds a second spacing.
        recyclerView.addItemDecoration(new SpacesItemDecoration(4));
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(selectCarPosAdapter);
    }
    //我出租的车位

    public List<MyCarPosBean> testSendCarPosList1 = new ArrayList<>();
    public MySendZLCarPosAdapter mySendZLCarPosAdapter;

    /**
     * Same setup as initAdapter, but for the published list and its MySendZLCarPosAdapter.
     */
    public void initAdapter1(RecyclerView recyclerView) {
        mySendZLCarPosAdapter = new MySendZLCarPosAdapter(testSendCarPosList1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new SpacesItemDecoration(4));
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mySendZLCarPosAdapter);
    }

    //我已经发布的列表
    public void getPublishing() {
        // On an empty response it calls noPublish and leaves the previous published list
        // unchanged.
        addDisposable(apiServer.getPublishing(), new BaseObserver<MyCarPosBeanModel>(view, true) {
            @Override
            public void onSuccess(MyCarPosBeanModel model) {
                if (ListUtil.isListEmpty(model.getData())) {
                    iSelectCarPosView.noPublish();
                    return;
                }
                testSendCarPosList1.clear();
                testSendCarPosList1.addAll(model.getData());
                mySendZLCarPosAdapter.notifyDataSetChanged();
                iSelectCarPosView.publishSuccess();
            }

            @Override
            public void onError(String msg) {
                iSelectCarPosView.error(msg);
            }
        });
    }

    /**
     * On an empty response it calls noMyCarpot and leaves the previous owned list unchanged.
     */
    public void getMyCarport() {
        addDisposable(apiServer.getMyCarport(), new BaseObserver<GetMyCarportBeanModel>(view, true) {
            @Override
            public void onSuccess(GetMyCarportBeanModel model) {
                if (ListUtil.isListEmpty(model.getData())) {
                    iSelectCarPosView.noMyCarpot();
                    return;
                }
                testSendCarPosList.clear();
                testSendCarPosList.addAll(model.getData());
                selectCarPosAdapter.notifyDataSetChanged();
                iSelectCarPosView.myCarpotSuccess();
            }

            @Override
            public void onError(String msg) {
                iSelectCarPosView.error(msg);
            }
        });
    }

    /**
     * Index into testSendCarPosList1 for the entry to delete. The caller sets it before
     * deleteLeaseMessage runs.
     */
    public int longClickPos;

    public int pos;
    /**
     * Action-sheet labels; the position picked, 0 or 1, is stored in pos and passed to selectPos.
     */
    public String[] selectPosList2 = new String[]{"编辑", "删除"};

    public void bottomDialog(String title) {
        ActionSheetDialog dialog = new ActionSheetDialog(context, selectPosList2, null);
        dialog.title(title).titleTextSize_SP(14.5F)
                .show();
        dialog.setOnOperItemClickL((parent, view, position, id) -> {
            dialog.dismiss();
            pos = position;
            iSelectCarPosView.selectPos(pos);
        });
    }
    /**
     * Deletes the published entry at longClickPos using its carportLeaseId. On success it removes
     * the same index locally. longClickPos is read again when the response arrives, so it must not
     * change while the request is pending.
     */
    public void deleteLeaseMessage() {
        addDisposable(apiServer.deleteLeaseMessage(testSendCarPosList1.get(longClickPos).getCarportLeaseId()+""),new BaseObserver<BaseModel>(view,true) {
            @Override
            public void onSuccess(BaseModel model) {
                testSendCarPosList1.remove(longClickPos);
                mySendZLCarPosAdapter.notifyDataSetChanged();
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
