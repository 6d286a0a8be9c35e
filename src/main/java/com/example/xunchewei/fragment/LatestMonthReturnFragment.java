/*
 * Shows a paged list of month-return orders for the gas station given at construction, fetching 12
 * rows per request. onCreateView builds the view once, initFragmentView wires the adapter and the
 * paging listeners, and the first page is requested straight away. Pull-to-refresh resets mPage to
 * 1 and load-more advances it, and both go through doRequest. Its callback either rebuilds
 * mDataList (refresh) or appends to it (load-more), then passes the whole list to the adapter.
 * mPage, inherited from BaseListPageFragment, is the shared page counter, and mGasStation must be
 * set before any request because its id goes into every call.
 */
package com.example.xunchewei.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.xunchewei.R;
import com.example.xunchewei.activity.BaseActivity;
import com.example.xunchewei.adapter.GasMonthReturnAdapter;
import com.example.xunchewei.application.AppApplication;
import com.example.xunchewei.loadinglayout.LoadingLayout;
import com.example.xunchewei.model.GasStation;
import com.example.xunchewei.model.LatestMonthReturn;
import com.example.xunchewei.model.LatestMonthReturnModel;
import com.example.xunchewei.okhttp.LoadingDialogCallback;
import com.example.xunchewei.utils.Api;
import com.example.xunchewei.utils.Constants;
import com.example.xunchewei.utils.FastJsonUtils;
import com.example.xunchewei.utils.Logger;
import com.example.xunchewei.utils.ToastUtil;
import com.example.xunchewei.utils.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class LatestMonthReturnFragment extends BaseListPageFragment {

    XRecyclerView stationRecyclerview;
    LoadingLayout loadingLayout;
    /*data list*/
    private List<LatestMonthReturn> mDataList;
    /**
     * Created in initFragmentView and given the full accumulated mDataList on every successful
     * response, not only the newly loaded page.
     */
    private GasMonthReturnAdapter mDataAdapter = null;

    public LatestMonthReturnFragment() {
    }

    /**
     * Going through the parent stores the station in the fragment arguments, so onCreate can
     * restore mGasStation after the system re-creates the fragment.
     */
    public LatestMonthReturnFragment(GasStation station) {
        super(station);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.d("xunchewei", "-->onCreateView");
        mActivity = (BaseActivity) getActivity();
        // The inflated view is cached in mFragmentView, so later onCreateView calls reuse it with
        // its current list and do not request page 1 again.
        if (mFragmentView == null) {
            mFragmentView = inflater.inflate(R.layout.fragment_list, container, false);
            stationRecyclerview = (XRecyclerView) mFragmentView.findViewById(R.id.station_recyclerview);
            loadingLayout = (LoadingLayout) mFragmentView.findViewById(R.id.loading_layout);
            initFragmentView();

            /*获取月返订单列表数据*/
            doRequest(mPage, true);
        }
        return mFragmentView;
    }

    private void initFragmentView() {
        //set up adapter
        mDataAdapter = new GasMonthReturnAdapter(mActivity);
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
                // mPage is raised before the request is sent; onError lowers it again on a failed
                // load-more, so the next attempt asks for the same page.
                mPage += 1;
                doRequest(mPage, false);
            }
        });
    }

    private void doRequest(int page, boolean isRefresh) {
        // Sends relaId from the station id, a fixed type of 1, the page number and a page size of
        // 12; tag(this) attaches this fragment as the request's OkGo tag.
        OkGo.<String>get(Api.GET_MONTH_RETURN_ORDER_LIST)
                .tag(this)
                .params("relaId", mGasStation.id)
                .params("type",1)
                .params("currentPage", page)
                .params("pageSize", 12)
                .execute(new LoadingDialogCallback(mActivity, Constants.LOADING_TXT) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The refresh or load-more indicator is stopped before parsing, so it ends
                        // even if parsing throws. A refresh empties mDataList here, creating it on
                        // first use.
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
                            LatestMonthReturnModel model =
                                    FastJsonUtils.parseObject(response.body(), LatestMonthReturnModel.class);
                            if (model != null) {
                                // A response only counts as successful when its result equals
                                // Api.SUCCESS_CODE2 and data is present. Otherwise the server's
                                // msg is toasted if it is non-empty, and the list stays as it is.
                                if (Api.SUCCESS_CODE2 == model.result && model.data != null) {
                                    int size = model.data.size();
                                    if (isRefresh) {
                                        mDataList.clear();
                                        // The empty or content view is chosen only on a refresh,
                                        // so a load-more that returns nothing leaves the current
                                        // view in place.
                                        if (size == 0) {
                                            loadingLayout.showEmpty();
                                        } else {
                                            loadingLayout.showContent();
                                        }
                                    }
                                    mDataList.addAll(model.data);

                                    // A short page marks the end. For example, if page 3 returns 7
                                    // rows, 7 != 12 and load-more is turned off. A full page of
                                    // exactly 12 keeps it on, even if the next page turns out to
                                    // be empty.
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
                            Logger.d("xunchewei", "month return list: " + e);
                            // On a refresh, the list has already been cleared above, so the
                            // adapter is given the empty list and the empty view is shown.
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
                        // The indicator is stopped here as well, because onSuccess is not reached
                        // on an error.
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
