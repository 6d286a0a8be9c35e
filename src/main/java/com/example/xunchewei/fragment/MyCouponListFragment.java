/*
 * Lists the logged-in user's coupons in one state, requesting 12 per page, with pull-to-refresh
 * and load-more. The state comes from the constructor's type argument and is used both by the
 * adapter and as the request's state parameter. The member id is read through SpUtils under
 * "USER_LOGIN_USER_ID". onCreateView builds the view once, initFragmentView attaches the adapter
 * and paging listeners, and doRequest fetches a page and either replaces or extends mDataList
 * before passing it to the adapter. This class extends BaseFragment rather than
 * BaseListPageFragment, so it keeps its own mPage counter.
 */
package com.example.xunchewei.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.xunchewei.R;
import com.example.xunchewei.activity.BaseActivity;
import com.example.xunchewei.adapter.MyCouponAdapter;
import com.example.xunchewei.application.AppApplication;
import com.example.xunchewei.loadinglayout.LoadingLayout;
import com.example.xunchewei.model.Coupon;
import com.example.xunchewei.model.CouponModel;
import com.example.xunchewei.okhttp.LoadingDialogCallback;
import com.example.xunchewei.utils.Api;
import com.example.xunchewei.utils.Constants;
import com.example.xunchewei.utils.FastJsonUtils;
import com.example.xunchewei.utils.SpUtils;
import com.example.xunchewei.utils.ToastUtil;
import com.example.xunchewei.utils.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class MyCouponListFragment extends BaseFragment {

    XRecyclerView stationRecyclerview;
    LoadingLayout loadingLayout;
    /**
     * Set only by the one-argument constructor and never saved in arguments, so it stays 0 when
     * the fragment is created through the no-argument constructor.
     */
    private int mOrderType;

    /*data list*/
    private List<Coupon> mDataList;
    private MyCouponAdapter mDataAdapter = null;

    /*记录用户要去的页数*/
    protected int mPage = 1;

    public MyCouponListFragment() {
    }

    public MyCouponListFragment(int type) {
        mOrderType = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = (BaseActivity) getActivity();
        // The view is inflated and the first page requested only once; later calls return the
        // cached mFragmentView with its current list.
        if (mFragmentView == null) {
            mFragmentView = inflater.inflate(R.layout.fragment_list, container, false);
            stationRecyclerview = (XRecyclerView) mFragmentView.findViewById(R.id.station_recyclerview);
            loadingLayout = (LoadingLayout) mFragmentView.findViewById(R.id.loading_layout);
            initFragmentView();

            /*获取用户优惠券数据*/
            doRequest(mPage, true);
            mDataAdapter.setOnItemClickListener(new MyCouponAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, Coupon data) {
                }
            });
        }
        return mFragmentView;
    }

    private void initFragmentView() {
        //set up adapter
        mDataAdapter = new MyCouponAdapter(mActivity,mOrderType);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        stationRecyclerview.setLayoutManager(layoutManager);
        stationRecyclerview.setAdapter(mDataAdapter);
        stationRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                doRequest(mPage, true);
            }

            @Override
            public void onLoadMore() {
                // mPage moves forward before the request; both failure paths in doRequest move it
                // back on a load-more, so the failed page is requested again next time.
                mPage += 1;
                doRequest(mPage, false);
            }
        });
    }

    private void doRequest(int page, boolean isRefresh) {
        OkGo.<String>get(Api.COUPONLIST)
                .tag(this)
                .params("memberid", String.valueOf(SpUtils.get(getContext().getApplicationContext(), "USER_LOGIN_USER_ID", "")))
                .params("state", mOrderType)
                .params("page", page)
                .params("pagesize", 12)
                .execute(new LoadingDialogCallback(mActivity, Constants.LOADING_TXT) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Indicators are stopped before parsing so they end whatever the outcome.
                        // A refresh empties the list here, or creates it on first use.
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
                            CouponModel model =
                                    FastJsonUtils.parseObject(response.body(), CouponModel.class);
                            if (model != null) {
                                // Only result == Api.SUCCESS_CODE2 with non-null data updates the
                                // list. Otherwise a non-empty server msg is toasted.
                                if (Api.SUCCESS_CODE2 == model.result && model.data != null) {
                                    int size = model.data.size();
                                    if (isRefresh) {
                                        mDataList.clear();
                                        if (size == 0) {
                                            loadingLayout.showEmpty();
                                        } else {
                                            loadingLayout.showContent();
                                        }
                                    }
                                    mDataList.addAll(model.data);

                                    // A page with fewer than 12 coupons turns load-more off. For
                                    // example, 12 + 12 + 5 rows stops paging after the third page.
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
                            // If parsing fails on a refresh, the cleared list is shown together
                            // with the empty view. On a load-more, mPage is rolled back so the
                            // same page is requested again.
                            if (isRefresh) {
                                mDataAdapter.setupData(mDataList);
                                loadingLayout.showEmpty();
                            } else {
                                mPage -= 1;
                            }
                            AppApplication.showResultToast(mActivity, response);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Ends the active indicator and, on a load-more, rolls back the page
                        // counter, just as the parse-failure path does.
                        super.onError(response);
                        if (isRefresh) {
                            stationRecyclerview.refreshComplete();
                        } else {
                            mPage -= 1;
                            stationRecyclerview.loadMoreComplete();
                        }

                        AppApplication.showResultToast(mActivity, response);
                    }
                });
    }
}
