/*
 * Lists the logged-in user's orders of one type, requesting 12 per page from the server and
 * keeping only the returned orders whose type equals that type. onCreateView builds the view once,
 * starts the first request and registers an item click that opens MyOrderDetailsActivity with the
 * chosen order and the type. Refresh and load-more change mPage and call doRequest. Its callback
 * resets mDataList on a refresh, appends the matching orders, and passes the whole list to the
 * adapter. mPage and mOrderType are shared by the listeners, the request and the callback.
 */
package com.example.xunchewei.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.xunchewei.R;
import com.example.xunchewei.activity.BaseActivity;
import com.example.xunchewei.activity.MyOrderDetailsActivity;
import com.example.xunchewei.adapter.MyOrderAdapter;
import com.example.xunchewei.application.AppApplication;
import com.example.xunchewei.loadinglayout.LoadingLayout;
import com.example.xunchewei.model.GasOrder;
import com.example.xunchewei.model.GasOrderModel;
import com.example.xunchewei.okhttp.LoadingDialogCallback;
import com.example.xunchewei.utils.Api;
import com.example.xunchewei.utils.Constants;
import com.example.xunchewei.utils.FastJsonUtils;
import com.example.xunchewei.utils.Logger;
import com.example.xunchewei.utils.SpUtils;
import com.example.xunchewei.utils.ToastUtil;
import com.example.xunchewei.utils.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class MyOrderListFragment extends BaseFragment {

    XRecyclerView stationRecyclerview;
    LoadingLayout loadingLayout;

    /*data list*/
    private List<GasOrder> mDataList;
    private MyOrderAdapter mDataAdapter = null;

    /*记录用户要去的页数*/
    protected int mPage = 1;
    /**
     * Set only by the one-argument constructor and not kept in arguments, so it is 0 after
     * creation through the no-argument constructor. It is used for the adapter, the request, the
     * client-side filter and the detail screen.
     */
    private int mOrderType;

    public MyOrderListFragment() {
    }

    public MyOrderListFragment(int type) {
        mOrderType = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.d("xunchewei", "-->onCreateView");
        mActivity = (BaseActivity) getActivity();
        // The cached view prevents inflating again and refetching page 1 when onCreateView runs
        // again.
        if (mFragmentView == null) {
            mFragmentView = inflater.inflate(R.layout.fragment_list, container, false);
            stationRecyclerview = (XRecyclerView) mFragmentView.findViewById(R.id.station_recyclerview);
            loadingLayout = (LoadingLayout) mFragmentView.findViewById(R.id.loading_layout);
            initFragmentView();

            /*获取用户订单数据*/
            doRequest(mPage, true);
            mDataAdapter.setOnItemClickListener(new MyOrderAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, GasOrder data) {
                    Intent intent = new Intent(getActivity(), MyOrderDetailsActivity.class);
                    // The detail screen receives the tapped order under "info" and the list type
                    // under "mOrderType".
                    intent.putExtra("info", data);
                    intent.putExtra("mOrderType",mOrderType);
                    startActivity(intent);
                }
            });
        }
        return mFragmentView;
    }

    private void initFragmentView() {
        //set up adapter
        mDataAdapter = new MyOrderAdapter(mActivity,mOrderType);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        stationRecyclerview.setLayoutManager(layoutManager);
        Drawable drawable = ContextCompat.getDrawable(mActivity, R.drawable.divider_sample);
        stationRecyclerview.addItemDecoration(stationRecyclerview.new DividerItemDecoration(drawable));
        stationRecyclerview.setAdapter(mDataAdapter);
        stationRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                doRequest(mPage, true);
            }

            @Override
            public void onLoadMore() {
                // The page is advanced first; onError decrements it on a failed load-more so the
                // same page is retried.
                mPage += 1;
                doRequest(mPage, false);
            }
        });
    }

    private void doRequest(int page, boolean isRefresh) {
        // The member id is read through SpUtils with "" as the default, and the type is sent along
        // with the page number and a page size of 12.
        OkGo.<String>get(Api.GET_MY_ORDER_LIST)
                .tag(this)
                .params("memberId", String.valueOf(SpUtils.get(getContext().getApplicationContext(), "USER_LOGIN_USER_ID", "")))
                .params("type", mOrderType)
                .params("currentPage", page)
                .params("pageSize", 12)
                .execute(new LoadingDialogCallback(mActivity, Constants.LOADING_TXT) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Indicators are stopped before parsing so they end even when parsing
                        // throws. A refresh empties the list or creates it on first use.
                        if (isRefresh) {
                            if (mDataList != null) {
                                mDataList.clear();
                            } else {
                                mDataList = new ArrayList<>();
                            }
                            stationRecyclerview.refreshComplete();
                        } else {
                            stationRecyclerview.loadMoreComplete();
                        }

                        try {
                            GasOrderModel model =
                                    FastJsonUtils.parseObject(response.body(), GasOrderModel.class);
                            if (model != null) {
                                if (Api.SUCCESS_CODE2 == model.result && model.data != null) {
                                    int size = model.data.size();
                                    // The empty or content view is chosen from size, the
                                    // unfiltered count. For example, a refresh that returns 3
                                    // orders, none of the requested type, shows the content view
                                    // with no rows.
                                    if (isRefresh) {
                                        mDataList.clear();
                                        if (size == 0) {
                                            loadingLayout.showEmpty();
                                        } else {
                                            loadingLayout.showContent();
                                        }
                                    }
                                    // The server list is filtered again on the client. For
                                    // example, a page of 12 orders with 5 of the requested type
                                    // adds only those 5.
                                    for(GasOrder order:model.data){
                                        if (order.type==mOrderType){
                                            mDataList.add(order);
                                        }
                                    }

                                    // Paging also uses the unfiltered count, so the 12-with-5-kept
                                    // page above keeps load-more on. Only a server page under 12
                                    // ends it.
                                    if (size != 12) {
                                        stationRecyclerview.setNoMore(true);
                                    }

                                    mDataAdapter.setupData(mDataList);
                                } else {
                                    if (!Utils.isEmpty(model.msg)) {
                                        ToastUtil.show(mActivity, model.msg);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Logger.d("xunchewei", "-->order list parse failed: " + e);
                            // On a refresh, the adapter gets the already-cleared list and the
                            // empty view is shown. The error text comes from
                            // AppApplication.showResultToast.
                            if (isRefresh) {
                                mDataAdapter.setupData(mDataList);
                                loadingLayout.showEmpty();
                            }
                            AppApplication.showResultToast(mActivity, response);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Ends the indicator and, on a load-more, takes mPage back one page.
                        if (isRefresh) {
                            stationRecyclerview.refreshComplete();
                        } else {
                            stationRecyclerview.loadMoreComplete();
                            mPage -= 1;
                        }

                        AppApplication.showResultToast(mActivity, response);
                    }
                });
    }
}
