/*
 * Shows a paged list of real-time orders for one gas station, fetched over HTTP and drawn in an
 * XRecyclerView. The first onCreateView inflates the layout, wires the list through
 * initFragmentView and requests page 1 as a refresh. After that, pull-to-refresh restarts at page
 * 1 and load-more asks for the next page. doRequest sends the station id and the page number, then
 * either replaces or extends mDataList and hands the whole list to the adapter. The page counter,
 * the list and the no-more flag are shared between the listener and the callback, and a failed
 * load-more steps the counter back.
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
import com.example.xunchewei.adapter.GasRealTimeOrderAdapter;
import com.example.xunchewei.application.AppApplication;
import com.example.xunchewei.loadinglayout.LoadingLayout;
import com.example.xunchewei.model.GasOrder;
import com.example.xunchewei.model.GasOrderModel;
import com.example.xunchewei.model.GasStation;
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
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class RealTimeOrderFragment extends BaseListPageFragment {

	XRecyclerView stationRecyclerview;
	LoadingLayout loadingLayout;
	private GasRealTimeOrderAdapter mDataAdapter = null;
	/**
	 * Created by the first refresh response, and load-more responses append to it, so the initial
	 * refresh must complete before any load-more.
	 */
	private List<GasOrder> mDataList;
	
	
	public RealTimeOrderFragment() {
		super();
	}

	public RealTimeOrderFragment(GasStation gasStation) {
		super(gasStation);
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater,
			ViewGroup viewGroup, Bundle bundle) {
		Logger.d("xunchewei", "-->onCreateView");
		mActivity = (BaseActivity) getActivity();
		// The view is cached across onCreateView calls, so inflation, list setup and the first
		// request happen once per fragment instance, not each time the view is recreated.
		if (mFragmentView == null) {
            /*根据布局文件fragment_list.xml生成view*/
			mFragmentView = layoutInflater.inflate(R.layout.fragment_list,
					viewGroup, false);
			stationRecyclerview = (XRecyclerView) mFragmentView.findViewById(R.id.station_recyclerview);
			loadingLayout = (LoadingLayout) mFragmentView.findViewById(R.id.loading_layout);
			/*对view中的组件进行操作*/
			initFragmentView();
			/*从服务器获取数据*/
			doRequest(mPage, true);
		}
		return mFragmentView;
	}

	private void initFragmentView() {
		mDataAdapter = new GasRealTimeOrderAdapter(mActivity);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		stationRecyclerview.setLayoutManager(linearLayoutManager);
		Drawable dividerDrawable = ContextCompat.getDrawable(mActivity, R.drawable.divider_sample);
		stationRecyclerview.addItemDecoration(stationRecyclerview.new DividerItemDecoration(dividerDrawable));
		stationRecyclerview.setAdapter(mDataAdapter);
		stationRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
			@Override
			public void onRefresh() {
				// Refresh always restarts at page 1, so its response replaces the list instead of
				// appending to it.
				mPage = 1;
				doRequest(mPage, true);
			}

			@Override
			public void onLoadMore() {
				// The counter is advanced before the request, and the callbacks decrement it on
				// failure so a retry asks for the same page: page 3 failing leaves mPage at 2.
				mPage ++;
				doRequest(mPage, false);
			}
		});
	}

	@SuppressWarnings("unchecked")
	private void doRequest(int page, final boolean isRefresh) {
		GetRequest<String> request = OkGo.<String>get(Api.GET_REALTIME_ORDER_LIST)
				.tag(this);
		request.params("relaId", mGasStation.id);
		request.params("type", 1);
		request.params("currentPage", page);
		request.params("pageSize", 12);
		request.execute(new LoadingDialogCallback(mActivity, Constants.LOADING_TXT) {
			@Override
			public void onSuccess(Response<String> response) {
				// The list is emptied and the pull indicator stopped before parsing, so even a
				// refresh whose body cannot be parsed leaves an empty list rather than stale rows.
				if (isRefresh) {
					if (mDataList != null) {
						mDataList.clear();
					} else {
						mDataList = new ArrayList<GasOrder>();
					}
					stationRecyclerview.refreshComplete();
				} else {
					stationRecyclerview.loadMoreComplete();
				}
				try {
					GasOrderModel orderModel = FastJsonUtils.parseObject(response.body(), GasOrderModel.class);
					if (orderModel != null) {
						if (Api.SUCCESS_CODE2 == orderModel.result && orderModel.data != null) {
							int resultsize = orderModel.data.size();
							if (isRefresh) {
								mDataList.clear();
								if (resultsize == 0) {
									loadingLayout.showEmpty();
								} else {
									loadingLayout.showContent();
								}
							}
							// Items are appended in both modes, but on refresh the list was just
							// cleared, so it then holds only page 1.
							mDataList.addAll(orderModel.data);
							// 返回数量不足一页时表示没有更多数据
							if (resultsize != 12) {
								// With pageSize 12, a page of 7 items (or 0) turns off further
								// load-more, while exactly 12 leaves it on, so a last full page
								// costs one more request that returns 0.
								stationRecyclerview.setNoMore(true);
							}
							mDataAdapter.setupData(mDataList);
						} else {
							if (!isRefresh) {
								// A non-success result code rolls back a load-more page and shows
								// the server's message if it has one.
								mPage--;
							}
							if (!Utils.isEmpty(orderModel.msg)) {
								ToastUtil.show(mActivity, orderModel.msg);
							}
						}
					} else if (!isRefresh) {
						mPage--;
					}
				} catch (Exception e) {
					// A parse error on refresh shows the empty state with the already-cleared
					// list, while on load-more only the page counter is rolled back.
					Logger.d("xunchewei", "order list parse failed: " + e);
					if (!isRefresh) {
						mPage--;
					} else {
						mDataAdapter.setupData(mDataList);
						loadingLayout.showEmpty();
					}
					AppApplication.showResultToast(mActivity, response);
				}
			}

			@Override
			public void onError(Response<String> response) {
				// Network or HTTP errors stop whichever indicator is running, and only load-more
				// rolls the page back because refresh always uses page 1.
				super.onError(response);
				if (isRefresh) {
					stationRecyclerview.refreshComplete();
				} else {
					stationRecyclerview.loadMoreComplete();
					mPage--;
				}
				AppApplication.showResultToast(mActivity, response);
			}
		});
	}

}
