/*
 * Drives the home screen: a four-column grid of entries whose clicks open other screens, plus four
 * independent background requests. Two of the requests report to the view (unread count and the
 * timeout-order prompt), and two write into shared preferences for other screens to read later.
 * Every request goes through addDisposable, so it runs on an IO thread, reports on the main thread
 * and is cancelled by detachView. The requests share no state and may be called in any order, but
 * the public adapter field stays null until initContentAdapter has run.
 */
package com.lorsarel.sharecar.presenter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.model.AccountBalanceBeanModel;
import com.talmevan.baselib.utils.SPUtil;
import com.lorsarel.sharecar.activity.addcount.CountListActivity;
import com.lorsarel.sharecar.activity.carpos.NewMyCarPosActivity;
import com.lorsarel.sharecar.activity.earning.EarningActivity;
import com.lorsarel.sharecar.activity.sendZL.SelectCarPosActivity;
import com.lorsarel.sharecar.adapter.NewCarContentAdapter;
import com.lorsarel.sharecar.bean.HomeContentBean;
import com.lorsarel.sharecar.contract.INewCarView;
import com.lorsarel.sharecar.utils.SpDataUtils;

import java.util.List;

/**
 * 首页：功能入口、未读消息数、超时订单检查、服务中心电话（存为 "customer"，客服热线拨打）、
 * 余额（存为 "money"，支付、提现时比较）和能否申请解锁（存为 "xyf"，投诉查看页读取）
 */
public class NewCarPresenter extends BasePresenter<INewCarView> {
    /**
     * Typed copy of the view. The inherited view field is set to null by detachView, but this
     * reference is not.
     */
    private INewCarView iNewCarView;
    /**
     * Public so the screen can reach the adapter, but it is null until initContentAdapter assigns
     * it.
     */
    public NewCarContentAdapter newCarContentAdapter;
    /**
     * The same list the adapter shows, kept so a click position can be mapped back to its item.
     */
    private List<HomeContentBean> newCarContentList;

    public NewCarPresenter(INewCarView iNewCarView, Context context) {
        super(iNewCarView, context);
        this.iNewCarView = iNewCarView;
    }

    public void initContentAdapter(RecyclerView recyclerView) {
        newCarContentList = HomeContentBean.getNewCarContentList();
        newCarContentAdapter = new NewCarContentAdapter(newCarContentList);
        // Four columns with vertical scrolling switched off, so eight items lay out as two rows of
        // four and the grid never scrolls by itself.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(newCarContentAdapter);
        newCarContentAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The entry is chosen by its title text, so renaming a title in HomeContentBean
            // without changing these comparisons leaves that entry opening nothing.
            String title = newCarContentList.get(position).getTitle();
            if (title.equals("发布租赁")) {
                doIntent(SelectCarPosActivity.class);
            } else if (title.equals("我的车位")) {
                doIntent(NewMyCarPosActivity.class);
            } else if (title.equals("收益明细")) {
                doIntent(EarningActivity.class);
            } else if (title.equals("我的提现")) {
                doIntent(CountListActivity.class);
            }
            // Runs for every click, including titles that match no branch, so any item can become
            // the selected one; notifyDataSetChanged redraws the whole grid so the previous
            // selection is cleared.
            newCarContentAdapter.setSelectPos(position);
            newCarContentAdapter.notifyDataSetChanged();
        });
    }

    public void getMessageCount() {
        // The saved login role is sent with the request, so the count depends on which role is
        // stored; when no role has been saved it is the empty string.
        addDisposable(apiServer.getMessageCount(SpDataUtils.getLoginType()), new BaseObserver<BaseModel<Integer>>(view, false) {
            @Override
            public void onSuccess(BaseModel<Integer> o) {
                iNewCarView.messageCount(o.getData());
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    public void isExistTimeoutOrder() {
        addDisposable(apiServer.isExistTimeoutOrder(), new BaseObserver<BaseModel<Boolean>>(view, false) {
            @Override
            public void onSuccess(BaseModel<Boolean> o) {
                // Boolean.TRUE.equals treats a null or false data value alike, so the view is told
                // only when the server answers true.
                if (Boolean.TRUE.equals(o.getData())) {
                    iNewCarView.timeoutOrder();
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    public void accountBalance() {
        addDisposable(apiServer.accountBalance(), new BaseObserver<AccountBalanceBeanModel>(view, false) {
            @Override
            public void onSuccess(AccountBalanceBeanModel o) {
                // Both values are stored as the strings the server returned; readers must convert
                // money before comparing amounts.
                SPUtil.put("money", o.getData().getMoney());
                SPUtil.put("xyf", o.getData().getXyf());
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    public void get_server_center() {
        addDisposable(apiServer.get_server_center(SpDataUtils.getLoginType()), new BaseObserver<BaseModel<String>>(view, false) {
            @Override
            public void onSuccess(BaseModel<String> o) {
                // The service-centre phone number is stored under "customer" and overwritten on
                // each successful call.
                SPUtil.put("customer", o.getData());
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
