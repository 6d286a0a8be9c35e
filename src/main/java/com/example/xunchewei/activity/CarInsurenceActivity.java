/*
 * Shows the car insurance screen: a looping banner of images above a list of insurance companies.
 * onCreate binds the views, sets up the list through initView, then fires two independent GET
 * requests whose callbacks fill the screen. The banner request turns each returned entry into a
 * full image URL in networkImages and then calls initBanner, whose pager adapter reads that list.
 * The company request hands the parsed page to the list adapter; tapping a row opens the company's
 * website or shows a toast when there is none. Header taps go through onViewClicked.
 */
package com.example.xunchewei.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.xunchewei.R;
import com.example.xunchewei.adapter.CarInsurenceListAdapter;
import com.example.xunchewei.application.AppApplication;
import com.example.xunchewei.imageloader.ImageLoader;
import com.example.xunchewei.model.CarInsurence;
import com.example.xunchewei.model.CarInsurenceListModel;
import com.example.xunchewei.model.IndexBanner;
import com.example.xunchewei.model.IndexBannerListModel;
import com.example.xunchewei.okhttp.LoadingDialogCallback;
import com.example.xunchewei.utils.Api;
import com.example.xunchewei.utils.Constants;
import com.example.xunchewei.utils.FastJsonUtils;
import com.example.xunchewei.utils.Logger;
import com.example.xunchewei.utils.ToastUtil;
import com.example.xunchewei.utils.Utils;
import com.example.xunchewei.view.FullyLinearLayoutManager;
import com.example.xunchewei.view.ItemDivider;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 汽车保险
 */
public class CarInsurenceActivity extends BaseActivity {

	/**
	 * Log tag, used here when logging each banner image URL.
	 */
	private static final String TAG = "CarInsurenceActivity";
	@BindView(R.id.back_iv)
	ImageView backIv;
	@BindView(R.id.layout_back)
	LinearLayout layoutBack;
	@BindView(R.id.title_tv)
	TextView titleTv;
	@BindView(R.id.right_tv)
	TextView rightTv;
	@BindView(R.id.layout_right)
	LinearLayout layoutRight;
	@BindView(R.id.upload_tip_tv)
	TextView uploadTipTv;
	@BindView(R.id.layout_upload_insurence)
	LinearLayout layoutUploadInsurence;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.roll_view_pager)
	RollPagerView rollViewPager;

	/**
	 * Created in initView, which runs before either request starts, so the company callback always
	 * finds it set.
	 */
	private CarInsurenceListAdapter carInsurenceListAdapter;

	/**
	 * Full banner image URLs, rebuilt on each successful banner response; the pager adapter reads
	 * it on every getView and getRealCount call.
	 */
	private List<String> networkImages = new ArrayList<>();
	/**
	 * If parsing throws, this keeps whatever it held before (null on the first response), and the
	 * code below acts on that value.
	 */
	private IndexBannerListModel indexBannerListModel;
	private int lastPosition = 0;

	/**
	 * Sent as currentPage; onCreate asks for page 1.
	 */
	private int pageNum = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_car_insurence);
		// Binding must come before initView, which uses the bound views.
		ButterKnife.bind(this);
		initView();
		requestBannerList();
		requestCompanyList(pageNum, true);
	}

	private void initView() {
		titleTv.setText(R.string.title_chexian);
		// setFlags replaces the paint's whole flag set, leaving only the underline flag.
		uploadTipTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		recyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
		carInsurenceListAdapter = new CarInsurenceListAdapter(this);
		recyclerView.setAdapter(carInsurenceListAdapter);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		// Divider is 0.5 dp converted to pixels, in opaque light grey (0xffdddddd is alpha ff,
		// then dd for each of red, green and blue).
		recyclerView.addItemDecoration(new ItemDivider().setDividerWith(Utils.dip2px(this, 0.5f)).setDividerColor(0xffdddddd));
		carInsurenceListAdapter.setOnItemClickListener(new CarInsurenceListAdapter.OnRecyclerViewItemClickListener() {
			@Override
			public void onItemClick(View view, CarInsurence data) {
				// A row with no website shows a toast and stays on this screen; otherwise the
				// website and company name are passed to the browser screen.
				if (data != null) {
					String website = data.website;
					if (TextUtils.isEmpty(website)) {
						ToastUtil.show(CarInsurenceActivity.this, "正在合作洽谈中!");
						return;
					}
					AppBrowserActivity.startActivity(CarInsurenceActivity.this, website, data.companyName);
				}
			}

			// Taps on a row's image are ignored.
			@Override
			public void onImageClick(CarInsurence data) {

			}
		});
		recyclerView.setFocusable(false);
	}

	/**
	 * 获取车险公司列表
	 */
	private void requestCompanyList(int pageNum, boolean showLoading) {
		// Page size is fixed at 12. The tag ties the request to this activity, so OkGo can cancel
		// it by that tag.
		GetRequest<String> getRequest = OkGo.<String>get(Api.GET_INSURENCE_COMPANY_LIST)
				.tag(this)
				.params("currentPage", pageNum)
				.params("pageSize", 12);
		getRequest.execute(new LoadingDialogCallback(this, Constants.LOADING_TXT) {
			@Override
			public void onSuccess(Response<String> response) {
				CarInsurenceListModel carInsurenceListModel = null;
				try {
					// If parsing throws, the model stays null and a message is shown instead.
					carInsurenceListModel = FastJsonUtils.parseObject(response.body(), CarInsurenceListModel.class);
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtil.show(CarInsurenceActivity.this, "数据解析失败");
				}
				if (carInsurenceListModel != null) {
					// The company list compares against SUCCESS_CODE2, while the banner request
					// compares against SUCCESS_CODE. The list is updated only when both data
					// levels are non-null; otherwise it is left unchanged.
					if (Api.SUCCESS_CODE2 == carInsurenceListModel.result) {
						if (carInsurenceListModel.data != null) {
							if (carInsurenceListModel.data.data != null) {
								carInsurenceListAdapter.setAccessUrl(carInsurenceListModel.data.accessUrl);
								carInsurenceListAdapter.setItems(carInsurenceListModel.data.data);
							}
						}
					} else {
						// On a non-success result, the server's message is shown only if it is
						// non-empty; otherwise nothing is shown.
						if (!Utils.isEmpty(carInsurenceListModel.msg)) {
							ToastUtil.show(CarInsurenceActivity.this, carInsurenceListModel.msg);
						}
					}
				}
			}

			@Override
			public void onError(Response<String> response) {
				super.onError(response);
				// Network or HTTP errors are reported through the application-wide result toast.
				AppApplication.showResultToast(CarInsurenceActivity.this, response);
			}
		});
	}

	private void requestBannerList() {
		GetRequest<String> getRequest = OkGo.<String>get(Api.GET_INDEX_BANNNER_LIST)
				.tag(this);
		getRequest.execute(new LoadingDialogCallback(this, Constants.LOADING_TXT) {
			@Override
			public void onSuccess(Response<String> response) {
				try {
					indexBannerListModel = FastJsonUtils.parseObject(response.body(), IndexBannerListModel.class);
				} catch (Exception e) {
					// Unlike the company list, a banner parse failure is only printed, with no
					// toast.
					e.printStackTrace();
				}
				if (indexBannerListModel != null) {
					if (Api.SUCCESS_CODE == indexBannerListModel.result) {
						networkImages.clear();
						// Each banner's relative Url is appended to IMAGE_DOMAIN_URL, so a Url of
						// "x.jpg" becomes the domain followed by "x.jpg".
						for (IndexBanner indexBanner : indexBannerListModel.data) {
							String imageUrl = Api.IMAGE_DOMAIN_URL + indexBanner.Url;
							Logger.e(TAG, "imageUrl = " + imageUrl);
							networkImages.add(imageUrl);
						}
						// Runs on every successful banner response and installs a new adapter over
						// the refreshed list.
						initBanner();
					} else {
						if (!Utils.isEmpty(indexBannerListModel.msg)) {
							ToastUtil.show(CarInsurenceActivity.this, indexBannerListModel.msg);
						}
					}
				}
			}

			@Override
			public void onError(Response<String> response) {
				super.onError(response);
				AppApplication.showResultToast(CarInsurenceActivity.this, response);
			}
		});
	}

	/**
	 * 初始化banner
	 */
	private void initBanner() {
		// Page-turn animation lasts 500 ms.
		rollViewPager.setAnimationDurtion(500);
		rollViewPager.setAdapter(new LoopPagerAdapter(rollViewPager) {
			@Override
			public View getView(ViewGroup container, int position) {
				ImageView view = new ImageView(CarInsurenceActivity.this);
				view.setScaleType(ImageView.ScaleType.FIT_XY);
				// The placeholder shows until ImageLoader fills the view from the URL at this real
				// (non-looped) position.
				view.setImageResource(R.drawable.empty_photo);
				ImageLoader.getInstance().loadImage(CarInsurenceActivity.this, networkImages.get(position), view);
				return view;
			}

			@Override
			public int getRealCount() {
				// The loop adapter cycles over this many real pages.
				return networkImages.size();
			}
		});
		//颜色指示器
		rollViewPager.setHintView(new ColorPointHintView(this, getResources().getColor(R.color.point_focured), getResources().getColor(R.color.point_nomal)));

	}

	@OnClick({R.id.layout_back, R.id.layout_right, R.id.layout_upload_insurence})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.layout_back:
				finish();
				break;
			case R.id.layout_right:
				// The right header area is bound but does nothing when tapped.
				break;
			case R.id.layout_upload_insurence:
				CarInsurenceUploadActivity.startActivity(this);
				break;
		}
	}

	/**
	 * Launches this screen from any Context.
	 */
	public static void startActivity(Context context) {
		Intent intent = new Intent(context, CarInsurenceActivity.class);
		context.startActivity(intent);
	}
}
