/*
 * Shows a paged list of comments for one gas station, requested with fixed type 1 and status 2
 * filters and drawn in an XRecyclerView. The first onCreateView inflates the layout, sets up the
 * list and requests page 1 as a refresh. Pull-to-refresh restarts at page 1, and load-more
 * requests the next page. Each successful response either replaces or extends mDataList, which is
 * then handed to the adapter in full. The page counter is advanced before a load-more request and
 * stepped back when parsing throws or the request errors.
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
import com.example.xunchewei.adapter.GasStationCommentAdapter;
import com.example.xunchewei.application.AppApplication;
import com.example.xunchewei.loadinglayout.LoadingLayout;
import com.example.xunchewei.model.Comment;
import com.example.xunchewei.model.CommentModel;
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
public class StationCommentFragment extends BaseListPageFragment {

	XRecyclerView stationRecyclerview;
	LoadingLayout loadingLayout;
	private GasStationCommentAdapter mDataAdapter = null;
	/**
	 * Allocated by the first refresh response, and load-more appends to it, so the initial refresh
	 * must have completed first.
	 */
	private List<Comment> mDataList;

	public StationCommentFragment() {
		super();
	}

	public StationCommentFragment(GasStation gasStation) {
		super(gasStation);
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater,
			ViewGroup viewGroup, Bundle bundle) {
		Logger.d("xunchewei", "-->onCreateView");
		mActivity = (BaseActivity) getActivity();
		// The view is cached, so layout, listener setup and the first request run once per
		// fragment instance.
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
		mDataAdapter = new GasStationCommentAdapter(mActivity);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		stationRecyclerview.setLayoutManager(linearLayoutManager);
		Drawable dividerDrawable = ContextCompat.getDrawable(mActivity, R.drawable.divider_sample);
		stationRecyclerview.addItemDecoration(stationRecyclerview.new DividerItemDecoration(dividerDrawable));
		stationRecyclerview.setAdapter(mDataAdapter);
		stationRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
			@Override
			public void onRefresh() {
				mPage = 1;
				doRequest(mPage, true);
			}

			@Override
			public void onLoadMore() {
				// Pre-incremented, so a load-more from page 2 requests page 3, and a failure in
				// the callback restores 2.
				mPage ++;
				doRequest(mPage, false);
			}
		});
	}

	@SuppressWarnings("unchecked")
	private void doRequest(int page, final boolean isRefresh) {
		GetRequest<String> request = OkGo.<String>get(Api.GET_COMMENT_LIST)
				.tag(this);
		request.params("relaId", mGasStation.id);
		request.params("type", 1);
		request.params("status", 2);
		request.params("currentPage", page);
		request.params("pageSize", 12);
		request.execute(new LoadingDialogCallback(mActivity, Constants.LOADING_TXT) {
			@Override
			public void onSuccess(Response<String> response) {
				// Clearing here, before parsing, means a refresh whose body fails to parse still
				// ends with an empty list and the empty state.
				if (isRefresh) {
					if (mDataList != null) {
						mDataList.clear();
					} else {
						mDataList = new ArrayList<Comment>();
					}
					stationRecyclerview.refreshComplete();
				} else {
					stationRecyclerview.loadMoreComplete();
				}
				try {
					CommentModel commentModel = FastJsonUtils.parseObject(response.body(), CommentModel.class);
					if (commentModel != null) {
						if (Api.SUCCESS_CODE2 == commentModel.result && commentModel.data != null) {
							int resultsize = commentModel.data.size();
							if (isRefresh) {
								mDataList.clear();
								if (resultsize == 0) {
									loadingLayout.showEmpty();
								} else {
									loadingLayout.showContent();
								}
							}
							mDataList.addAll(commentModel.data);
							// 返回数量不足一页时表示没有更多数据
							if (resultsize != 12) {
								// pageSize is 12, so any shorter page, including 0 items, marks
								// the end, while a full page of 12 keeps load-more enabled.
								stationRecyclerview.setNoMore(true);
							}
							mDataAdapter.setupData(mDataList);
						} else if (!Utils.isEmpty(commentModel.msg)) {
							ToastUtil.show(mActivity, commentModel.msg);
						}
					}
				} catch (Exception e) {
					Logger.d("xunchewei", "-->comment list not loaded: " + e);
					if (!isRefresh) {
						mPage --;
					} else {
						mDataAdapter.setupData(mDataList);
						loadingLayout.showEmpty();
					}
					AppApplication.showResultToast(mActivity, response);
				}
			}

			@Override
			public void onError(Response<String> response) {
				// Only load-more steps the page back, since refresh always restarts at 1.
				super.onError(response);
				if (isRefresh) {
					stationRecyclerview.refreshComplete();
				} else {
					stationRecyclerview.loadMoreComplete();
					mPage --;
				}
				AppApplication.showResultToast(mActivity, response);
			}
		});
	}

}
