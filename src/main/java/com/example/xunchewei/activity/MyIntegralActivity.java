/*
 * Shows the logged-in member's total points and a paged list of point records from
 * Api.INTEGRAL_MY_LIST, 12 per page. initView sets the title, shows the right-hand button, creates
 * the list and adapter, wires refresh and load-more, and requests page 1. Each successful response
 * carries one IntegralMember: its integral_sum fills the header, and its integralMemberList
 * replaces the rows on refresh or is appended on load-more. The right-hand button opens
 * WebFileActivity. onError steps mPage back after a failed load-more.
 */
package com.example.xunchewei.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.xunchewei.R;
import com.example.xunchewei.adapter.MyIntegralAdapter;
import com.example.xunchewei.application.AppApplication;
import com.example.xunchewei.loadinglayout.LoadingLayout;
import com.example.xunchewei.model.IntegralMember;
import com.example.xunchewei.model.IntegralMemberModel;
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

/**
 * 我的积分Activity
 */

public class MyIntegralActivity extends BaseActivity {

	@BindView(R.id.back_iv)
	ImageView backIv;
	@BindView(R.id.layout_back)
	LinearLayout layoutBack;
	@BindView(R.id.title_tv)
	TextView titleTv;
	@BindView(R.id.layout_right)
	LinearLayout layout_right;
	@BindView(R.id.right_tv)
	TextView right_tv;
	@BindView(R.id.my_integral_sum)
	TextView my_integral_sum;
	@BindView(R.id.my_integral_loading_layout)
	LoadingLayout my_integral_loading_layout;
	@BindView(R.id.my_integral_recyclerview)
	XRecyclerView my_integral_recyclerview;

	private MyIntegralAdapter mDataAdapter;
	private List<IntegralMember> mDataList;

	/**
	 * Last requested page: onLoadMore increments it before the request, and onError decrements it
	 * after a failed load-more.
	 */
	protected int mPage = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_integral);
		ButterKnife.bind(this);

		initView();
	}

	private void initView() {
		titleTv.setText("我的积分");
		layout_right.setVisibility(View.VISIBLE);
		right_tv.setText("积分说明");

		// Created here, so mDataList is already non-null when the first response arrives.
		mDataList = new ArrayList<>();
		mDataAdapter = new MyIntegralAdapter(this);
		LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
		my_integral_recyclerview.setLayoutManager(linearLayoutManager1);
		my_integral_recyclerview.setAdapter(mDataAdapter);
		// Item taps are accepted but have no effect.
		mDataAdapter.setOnItemClickListener(new MyIntegralAdapter.OnRecyclerViewItemClickListener() {
			@Override
			public void onItemClick(View view, IntegralMember item) {
			}
		});
		my_integral_recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
			@Override
			public void onRefresh() {
				mPage = 1;
				doRequest(mPage, true);
			}

			@Override
			public void onLoadMore() {
				mPage++;
				doRequest(mPage, false);
			}
		});

		doRequest(mPage, true);
	}

	@OnClick({R.id.layout_back, R.id.layout_right})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.layout_back:
				finish();
				break;
			case R.id.layout_right:
				startActivity(new Intent(this, WebFileActivity.class));
				break;
		}
	}

	/**
	 * The member key here is "member_id", read from SpUtils under USER_LOGIN_USER_ID with "" as
	 * default. The pagesize of 12 is what the end check below compares against.
	 */
	private void doRequest(final int page, final boolean isRefresh) {
		// 请求数据
		OkGo.<String>get(Api.INTEGRAL_MY_LIST)
				.tag(this)
				.params("member_id", String.valueOf(SpUtils.get(getApplicationContext(), "USER_LOGIN_USER_ID",
						"")))
				.params("page", page)
				.params("pagesize", 12)
				.execute(new LoadingDialogCallback(this, Constants.LOADING_TXT) {
					@Override
					public void onSuccess(Response<String> response) {
						// Refresh empties the list first, and both spinners are stopped before
						// parsing, so they stop whatever the parse does.
						if (isRefresh) {
							if (mDataList != null) {
								mDataList.clear();
							} else {
								mDataList = new ArrayList<>();
							}
							my_integral_recyclerview.refreshComplete();
						} else {
							my_integral_recyclerview.loadMoreComplete();
						}

						try {
							IntegralMemberModel integralMemberModel = FastJsonUtils.parseObject(response.body(),
									IntegralMemberModel.class);
							if (integralMemberModel != null) {
								// Only a result equal to Api.SUCCESS_CODE2 with non-null data is
								// used. Otherwise a non-empty msg is toasted, and the total and
								// rows stay unchanged.
								if (Api.SUCCESS_CODE2 == integralMemberModel.result && integralMemberModel.data != null) {
									IntegralMember integralMember = integralMemberModel.data;
									// The total is set before the record list is read, so it
									// updates even when reading the list then throws.
									my_integral_sum.setText("" + integralMember.integral_sum);
									// If integralMemberList is null, this line throws. The catch
									// below then drops the whole response; on a refresh it shows
									// the emptied list and the empty state.
									int size = integralMember.integralMemberList.size();
									if (isRefresh) {
										mDataList.clear();
										if (size == 0) {
											my_integral_loading_layout.showEmpty();
										} else {
											my_integral_loading_layout.showContent();
										}
									}
									mDataList.addAll(integralMember.integralMemberList);
									// A short page ends paging: 5 records call setNoMore(true),
									// while 12 keep load-more on.
									if (size != 12) {
										my_integral_recyclerview.setNoMore(true);
									}
									mDataAdapter.setupData(mDataList);
								} else {
									if (!Utils.isEmpty(integralMemberModel.msg)) {
										ToastUtil.show(MyIntegralActivity.this, integralMemberModel.msg);
									}
								}
							}
						} catch (Exception e) {
							// A failed load-more page is dropped with no toast, and the rows
							// already shown stay.
							if (isRefresh) {
								mDataAdapter.setupData(mDataList);
								my_integral_loading_layout.showEmpty();
							}
						}
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						if (isRefresh) {
							my_integral_recyclerview.refreshComplete();
						} else {
							// Undoes the increment made in onLoadMore.
							mPage--;
							my_integral_recyclerview.loadMoreComplete();
						}

						AppApplication.showResultToast(MyIntegralActivity.this, response);
					}
				});
	}
}
