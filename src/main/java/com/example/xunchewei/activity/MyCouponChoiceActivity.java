/*
 * Lists the logged-in member's coupons from Api.COUPONLIST, 12 per page, filtered by the pay
 * amount and coupon type passed in the launching intent, and returns the one the user picks.
 * initView reads PAYMONEY and TYPEID from the extras, wires the adapter and the refresh and
 * load-more listeners, then requests page 1. doRequest replaces the shared list on refresh or
 * appends to it on load-more. onError steps mPage back after a failed load-more. A tapped coupon
 * is accepted only if the pay amount reaches its usageprice and its typeid matches; it is then put
 * into the launching intent, which is returned with RESULT_OK.
 */
package com.example.xunchewei.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.xunchewei.R;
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

/**
 * 我的优惠券Activity(选择)
 */

public class MyCouponChoiceActivity extends BaseActivity {

	/**
	 * Request code a caller can pass when starting this screen for a result; nothing in this class
	 * reads it.
	 */
	public static final int REQUESTCODE = 1;
	/**
	 * COUPON carries the chosen Coupon back in the result intent, while PAYMONEY and TYPEID are
	 * read from the launching intent's extras.
	 */
	public static final String COUPON = "coupon";
	public static final String PAYMONEY = "paymoney";
	public static final String TYPEID = "typeid";

	@BindView(R.id.back_iv)
	ImageView backIv;
	@BindView(R.id.layout_back)
	LinearLayout layoutBack;
	@BindView(R.id.title_tv)
	TextView titleTv;
	@BindView(R.id.couponchoice_loading_layout)
	LoadingLayout couponchoice_loading_layout;
	@BindView(R.id.couponchoice_station_recyclerview)
	XRecyclerView couponchoice_station_recyclerview;

	private MyCouponAdapter mDataAdapter = null;
	/**
	 * List shared across pages and handed to the adapter after each successful parse; it is first
	 * created on a refresh response.
	 */
	private List<Coupon> mDataList;
	private Intent intent;

	/**
	 * Number of the last requested page. onLoadMore increments it before requesting, and onError
	 * decrements it again so a failed page is asked for again.
	 */
	protected int mPage = 1;
	/**
	 * Sent as the "state" parameter and given to the adapter; it stays 0 here.
	 */
	private int mOrderType = 0;
	/**
	 * Order amount from the PAYMONEY extra, 0 when absent. It is sent with every request and
	 * compared with each coupon's usageprice on tap.
	 */
	private double paymoney = 0;
	/**
	 * Coupon type from the TYPEID extra, 0 when absent; a tapped coupon must carry the same
	 * typeid.
	 */
	private int typid = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_coupon_choice);
		ButterKnife.bind(this);

		initView();
	}

	private void initView() {
		titleTv.setText("我的券");

		intent = getIntent();
		// getExtras() is used without a check, so the launching intent must carry an extras
		// bundle.
		paymoney = intent.getExtras().getDouble(PAYMONEY, 0);
		typid = intent.getExtras().getInt(TYPEID, 0);

		mDataAdapter = new MyCouponAdapter(this, mOrderType);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayout.VERTICAL);
		couponchoice_station_recyclerview.setLayoutManager(linearLayoutManager);
		couponchoice_station_recyclerview.setAdapter(mDataAdapter);
		couponchoice_station_recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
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
		mDataAdapter.setOnItemClickListener(new MyCouponAdapter.OnRecyclerViewItemClickListener() {
			@Override
			public void onItemClick(View view, Coupon item) {
				// The comparison is strict: paymoney 50 against usageprice 100 is rejected with a
				// toast, and paymoney 100 against usageprice 100 passes.
				if (paymoney < item.usageprice) {
					Toast.makeText(MyCouponChoiceActivity.this, "未达到使用条件", Toast.LENGTH_SHORT).show();
				} else if (typid != item.typeid) {
					Toast.makeText(MyCouponChoiceActivity.this, "优惠券种类选择不正确", Toast.LENGTH_SHORT).show();
				} else {
					// The launching intent is reused as the result, so the caller also gets its
					// PAYMONEY and TYPEID extras back alongside the Coupon.
					intent.putExtra(COUPON, item);
					setResult(RESULT_OK, intent);
					finish();
				}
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
				break;
		}
	}

	/**
	 * Sends memberid from SpUtils under USER_LOGIN_USER_ID, or "" when absent. The pagesize of 12
	 * must match the end-of-list check in onSuccess.
	 */
	private void doRequest(final int page, final boolean isRefresh) {
		// 请求数据
		OkGo.<String>get(Api.COUPONLIST)
				.tag(this)
				.params("memberid", String.valueOf(SpUtils.get(getApplicationContext(), "USER_LOGIN_USER_ID", "")))
				.params("state", mOrderType)
				.params("paymoney", paymoney)
				.params("typeid", typid)
				.params("page", page)
				.params("pagesize", 12)
				.execute(new LoadingDialogCallback(this, Constants.LOADING_TXT) {
					@Override
					public void onSuccess(Response<String> response) {
						// Refresh and load-more spinners are stopped before parsing, so they stop
						// even if parsing throws.
						if (isRefresh) {
							if (mDataList != null) {
								mDataList.clear();
							} else {
								mDataList = new ArrayList<>();
							}
							couponchoice_station_recyclerview.refreshComplete();
						} else {
							couponchoice_station_recyclerview.loadMoreComplete();
						}

						try {
							CouponModel couponModel = FastJsonUtils.parseObject(response.body(), CouponModel.class);
							if (couponModel != null) {
								// A response counts only if its result equals Api.SUCCESS_CODE2
								// and data is non-null. Otherwise a non-empty msg is toasted and
								// the list stays as it was.
								if (Api.SUCCESS_CODE2 == couponModel.result && couponModel.data != null) {
									int size = couponModel.data.size();
									if (isRefresh) {
										mDataList.clear();
										if (size == 0) {
											couponchoice_loading_layout.showEmpty();
										} else {
											couponchoice_loading_layout.showContent();
										}
									}
									mDataList.addAll(couponModel.data);
									// A short page ends paging: 12 items keep load-more on, 7
									// items call setNoMore. If the last page holds exactly 12, the
									// next request returns 0 and turns paging off.
									if (size != 12) {
										couponchoice_station_recyclerview.setNoMore(true);
									}
									mDataAdapter.setupData(mDataList);
								} else {
									if (!Utils.isEmpty(couponModel.msg)) {
										ToastUtil.show(MyCouponChoiceActivity.this, couponModel.msg);
									}
								}
							}
						} catch (Exception e) {
							// On a parse failure the empty state is shown on refresh or when
							// nothing was ever loaded. A failed load-more keeps the rows already
							// shown.
							if (isRefresh || mDataList == null) {
								couponchoice_loading_layout.showEmpty();
							}
							ToastUtil.show(MyCouponChoiceActivity.this, "数据加载失败");
						}
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						if (isRefresh) {
							couponchoice_station_recyclerview.refreshComplete();
						} else {
							// Undoes the increment made in onLoadMore.
							mPage--;
							couponchoice_station_recyclerview.loadMoreComplete();
						}

						AppApplication.showResultToast(MyCouponChoiceActivity.this, response);
					}
				});
	}
}
