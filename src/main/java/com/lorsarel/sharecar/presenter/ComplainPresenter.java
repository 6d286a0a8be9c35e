/*
 * Loads complaint records from the server into a list that a RecyclerView adapter shares, and can
 * send a reply request. initAdapter must run before getComplain, because the success callback
 * refreshes complainAdapter, which initAdapter creates. Load results reach the view through
 * success() or error(). replay only shows a fixed toast on success and reports failures through
 * error().
 */
package com.lorsarel.sharecar.presenter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.GetComplainBean;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.baselib.utils.ToastUtils;
import com.talmevan.baselib.weight.SpacesItemDecoration;
import com.lorsarel.sharecar.adapter.ComplainAdapter;
import com.lorsarel.sharecar.contract.IComplainView;

import java.util.ArrayList;
import java.util.List;

public class ComplainPresenter extends BasePresenter<IComplainView> {
    /**
     * Backing list handed to ComplainAdapter by reference. It is cleared and refilled in place, so
     * the adapter sees new rows without being rebuilt.
     */
    public List<GetComplainBean> getComplainBeanList = new ArrayList<>();

    public ComplainAdapter complainAdapter;
    IComplainView iComplainView;

    public ComplainPresenter(IComplainView iComplainView, Context context) {
        super(iComplainView, context);
        this.iComplainView = iComplainView;
    }

    @Override
    public void onDestroy() {

    }

    public void initAdapter(RecyclerView recyclerView) {
        complainAdapter = new ComplainAdapter(getComplainBeanList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // A new SpacesItemDecoration is added on each call, so calling initAdapter twice on one
        // RecyclerView stacks two decorations.
        recyclerView.addItemDecoration(new SpacesItemDecoration(4));
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(complainAdapter);
    }

    public void getComplain() {
        addDisposable(apiServer.getComplain(), new BaseObserver<BaseModel<List<GetComplainBean>>>(view, true) {
            @Override
            public void onSuccess(BaseModel<List<GetComplainBean>> getComplainBeanList) {
                // An empty data list reports a no-data message and returns before clearing, so
                // rows from an earlier load stay in the list.
                if (ListUtil.isListEmpty(getComplainBeanList.getData())) {
                    iComplainView.error("暂无数据");
                    return;
                }
                // The callback parameter shadows the field of the same name, so the outer instance
                // is named explicitly here and on the next line.
                ComplainPresenter.this.getComplainBeanList.clear();
                ComplainPresenter.this.getComplainBeanList.addAll(getComplainBeanList.getData());
                complainAdapter.notifyDataSetChanged();
                iComplainView.success();
            }

            @Override
            public void onError(String e) {
                iComplainView.error(e);
            }
        });
    }

    public void replay() {
        addDisposable(apiServer.replay(), new BaseObserver<BaseModel>(view, true) {
            @Override
            public void onSuccess(BaseModel s) {
                ToastUtils.SingleToastUtil(context, "请等待平台解锁或者联系客服");
            }

            @Override
            public void onError(String e) {
                iComplainView.error(e);
            }
        });
    }
}
