/*
 * Shows checkout for an order passed in the intent and lets the user apply one points-exchange
 * item and one coupon. It shows the resulting amount and starts an Alipay or WeChat payment for
 * it. onCreate reads the order and sets the category id typid. getIntegral then loads the points
 * balance, the exchange options and a default coupon. Each change of selection reruns
 * setActualPayment, the one place where actualPayment is derived. goPay checks the chosen method
 * and the amount, and payOrder asks the server for signed payment data. Success ends in pinglun,
 * setResult(RESULT_OK) and finish, reached from mHandler for Alipay and from onNewIntent.
 */
package com.example.xunchewei.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.example.xunchewei.R;
import com.example.xunchewei.adapter.IntegralAdapter;
import com.example.xunchewei.application.AppApplication;
import com.example.xunchewei.model.BaseResponse;
import com.example.xunchewei.model.Coupon;
import com.example.xunchewei.model.GasOrder;
import com.example.xunchewei.model.GasStation;
import com.example.xunchewei.model.IntegralMember;
import com.example.xunchewei.model.IntegralMemberModel;
import com.example.xunchewei.model.PayResult;
import com.example.xunchewei.okhttp.LoadingDialogCallback;
import com.example.xunchewei.utils.Api;
import com.example.xunchewei.utils.AppUtil;
import com.example.xunchewei.utils.Constants;
import com.example.xunchewei.utils.FastJsonUtils;
import com.example.xunchewei.utils.Global;
import com.example.xunchewei.utils.Logger;
import com.example.xunchewei.utils.ToastUtil;
import com.example.xunchewei.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;

public class PayActivity extends BaseActivity {
	@BindView(R.id.back_iv)
	ImageView backIv;
	@BindView(R.id.layout_back)
	LinearLayout layoutBack;
	@BindView(R.id.title_tv)
	TextView titleTv;
	@BindView(R.id.pay_money)
	TextView pay_money;
	@BindView(R.id.pay_coupon)
	TextView pay_coupon;
	@BindView(R.id.pay_integral)
	TextView pay_integral;
	@BindView(R.id.pay_recyclerview)
	RecyclerView pay_recyclerview;
	@BindView(R.id.pay_integral_money)
	TextView pay_integral_money;
	@BindView(R.id.pay_money_actual)
	TextView pay_money_actual;
	@BindView(R.id.pay_by_alipay)
	ImageView oilPayByAlipayIv;
	@BindView(R.id.pay_by_weixin)
	ImageView oilPayByWeixinIv;
	@BindView(R.id.pay_money_actual1)
	TextView pay_money_actual1;
	/**
	 * Supplies the WeChat API object used both for the client version check and for sending the
	 * payment request.
	 */
	private AppApplication appApplication;
	/**
	 * Read from the "gasOrderDetail" extra; payMoney is the base amount and orderNo identifies the
	 * order to the server. onCreate finishes when it is missing, so later code treats it as
	 * non-null.
	 */
	private GasOrder mGasOrder;
	/**
	 * 1:洗车；2:加油；3:保养
	 */
	private int fromType;
	/**
	 * 实付款
	 */
	private double actualPayment = 0;
	/**
	 * Exchange options shown by the adapter; their isChoice flags mark the one selected item.
	 */
	private List<IntegralMember.Integral> mList;
	private IntegralAdapter adapter;
	/**
	 * Points balance from getIntegral; it stays 0 until that response arrives, so any item costing
	 * more than 0 points is rejected before then.
	 */
	private int integral_sum = 0;
	private IntegralMember.Integral choiceIntegral = null;
	/**
	 * Set either to the server's default coupon in getIntegral or to the picker's result in
	 * onActivityResult; null means no coupon discount.
	 */
	private Coupon choiceCoupon = null;
	/**
	 * 113, 112 or 114 for fromType 1, 2 or 3, and 0 for any other value; sent as typeid to the
	 * coupon picker and to both server calls.
	 */
	private int typid = 0;
	/**
	 * Optional; pinglun opens the comment screen only when this is non-null.
	 */
	private GasStation mGasStation = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay);
		ButterKnife.bind(this);
		appApplication = (AppApplication) getApplication();
		mGasOrder = (GasOrder) getIntent().getSerializableExtra("gasOrderDetail");
		// The station extra is optional, and any failure reading it is swallowed, leaving
		// mGasStation null.
		try{
			mGasStation = (GasStation) getIntent().getSerializableExtra("gasStationDetail");
		}catch (Exception e){
			
		}
		// Returning here also skips getIntegral, which reads mGasOrder.
		if (mGasOrder == null) {
			finish();
			return;
		}
		// With the default 0 the title keeps its layout text and typid stays 0.
		fromType = getIntent().getIntExtra("FROM_CAR_BEAUTY_OR_GAS_STATION", 0);
		if (fromType == 1) {
			titleTv.setText("洗车");
			typid =  113;
		} else if (fromType == 3) {
			titleTv.setText("保养");
			typid =  114;
		} else if (fromType == 2) {
			titleTv.setText(R.string.item_jiayou);
			typid =  112;

		}
		pay_money.setText("¥" + mGasOrder.payMoney);
		// No discount is chosen yet, so the shown amount starts as payMoney rounded to cents.
		setActualPayment();
		mList = new ArrayList<>();
		adapter = new IntegralAdapter(this);
		pay_recyclerview.setLayoutManager(new GridLayoutManager(this, 2));
		pay_recyclerview.setAdapter(adapter);
		//条目点击事件
		adapter.setOnItemClickListener(new IntegralAdapter.OnRecyclerViewItemClickListener() {
			@Override
			public void onItemClick(View view, IntegralMember.Integral integral) {
				// The item's point cost is checked against the balance; with a balance of 50 and a
				// cost of 100 the toast shows and the current selection is left unchanged.
				if (integral_sum < integral.integral) {
					Toast.makeText(PayActivity.this, "积分不够，不能使用", Toast.LENGTH_SHORT).show();
					return;
				}
				// Clears every flag first so that at most one item is marked as chosen.
				for (IntegralMember.Integral item : mList) {
					item.isChoice = false;
				}
				integral.isChoice = true;
				choiceIntegral = integral;
				// Passes the whole list back in so the adapter redraws the changed marks.
				adapter.setupData(mList);
				pay_integral_money.setVisibility(View.VISIBLE);
				pay_integral_money.setText("-¥" + choiceIntegral.exchangeamount);
				setActualPayment();
			}
		});
        // Runs after typid is set, because the request sends it.
        getIntegral();
	}

	/**
	 * Parses the view's tag as an int: 1 selects Alipay and 2 selects WeChat, and other numbers
	 * change nothing. The selected state of the two image views is the only record of the method,
	 * and goPay reads it.
	 */
	public void selectPay(View view) {
		String tag = (String) view.getTag();
		int payWay = Integer.parseInt(tag);
		switch (payWay) {
			case 1:
				oilPayByWeixinIv.setSelected(false);
				oilPayByAlipayIv.setSelected(true);
				break;
			case 2:
				oilPayByWeixinIv.setSelected(true);
				oilPayByAlipayIv.setSelected(false);
				break;
		}
	}

	@OnClick({R.id.layout_back, R.id.pay_integral_explain, R.id.pay_submit,R.id.pay_coupon_layout})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.layout_back:
				finish();
				break;
			case R.id.pay_coupon_layout://优惠券选择
				Intent mIntent = new Intent(PayActivity.this, MyCouponChoiceActivity.class);
				mIntent.putExtra("paymoney",mGasOrder.payMoney);
				mIntent.putExtra("typeid",typid);
				// Request code 1 is matched in onActivityResult. The picker gets the undiscounted
				// payMoney.
				startActivityForResult(mIntent,1);
				break;
			case R.id.pay_integral_explain://积分说明
				WebFileActivity.startActivity(this);
				break;
			case R.id.pay_submit://立即支付
				goPay();
				break;
		}
	}

	public void goPay() {
		if (!oilPayByAlipayIv.isSelected() && !oilPayByWeixinIv.isSelected()) {
			ToastUtil.show(PayActivity.this, "请选择支付方式");
			return;
		}
		// Checks the amount after discounts; for example, payMoney 20 with a coupon price of 20
		// gives 0 and is blocked.
		if (actualPayment <= 0) {
			ToastUtil.show(PayActivity.this, "支付金额小于0元不能支付");
			return;
		}
		// selectPay keeps at most one of the two views selected, so checking Alipay first decides
		// nothing.
		if (oilPayByAlipayIv.isSelected()) {//支付宝支付
			openAlipay();
		} else if (oilPayByWeixinIv.isSelected()) {//微信支付
			openWeixin();
		}
	}

	private void openAlipay() {
		if (!AppUtil.isInstalledApk(getApplicationContext(), "com.eg.android.AlipayGphone")) {//本地没有支付宝客户端
			ToastUtil.show(PayActivity.this, "请先安装支付宝客户端");
			return;
		}
		payOrder("支付宝");
	}

	private void openWeixin() {
		if (!AppUtil.isInstalledApk(getApplicationContext(), "com.tencent.mm")) {//本地没有微信客户端
			ToastUtil.show(PayActivity.this, "请先安装微信客户端");
			return;
		}
		int wxSdkVersion = appApplication.getWechatApi().getWXAppSupportAPI();
		// The client must report at least this API level to accept a payment request.
		if (wxSdkVersion < 570425345) {
			ToastUtil.show(PayActivity.this, "该微信客户端版本不支持支付功能");
			return;
		}
		payOrder("微信");
	}

	/**
	 * 调用服务端接口下单
	 */
	private void payOrder(final String payType) {
		HttpParams httpParams = new HttpParams();
		// Sends the discounted amount. couponid and integralid are added only when a choice
		// exists, so the server sees nothing for an unused discount.
		httpParams.put("money",actualPayment);
		httpParams.put("orderNo",mGasOrder.orderNo);
		httpParams.put("payType",payType);//String
		httpParams.put("typeid",typid);
		if(choiceCoupon!=null){
			httpParams.put("couponid",choiceCoupon.id);
		}
		if(choiceIntegral!=null){
			httpParams.put("integralid",choiceIntegral.id);
		}
		OkGo.<String>post(Api.PAY_ORDER)//
				.tag(this)//
				.headers("app_ip", getLocalIpAddress())//
				.params(httpParams)//
				.execute(new LoadingDialogCallback(this, Constants.LOADING_TXT) {
					@Override
					public void onSuccess(Response<String> response) {
						try {
							BaseResponse dto = FastJsonUtils.parseObject(response.body(), BaseResponse.class);
							if (dto != null) {
								// On success, the shape of data depends on payType: a map of
								// signed fields for WeChat and an order string for Alipay.
								if (Api.SUCCESS_CODE2 == dto.result) {
									if(payType.equals("微信")){
										// A response whose data is not a map fails the cast here
										// and lands in the catch that shows the failure toast.
										Map<String,String> data = (Map<String,String>)dto.data;
										PayReq req = new PayReq();
										req.appId			= data.get("appid");
										req.partnerId		= data.get("partnerid");
										req.prepayId		= data.get("prepayid");
										req.nonceStr		= data.get("noncestr");
										req.timeStamp		= data.get("timestamp");
										req.packageValue	= data.get("package");
										req.sign			= data.get("sign");
										req.extData			= "app data";
										appApplication.getWechatApi().sendReq(req);
									}else if(payType.equals("支付宝")){
										final String orderInfo = (String)dto.data;
										Log.i("msp--------", orderInfo);
										// The Alipay payV2 call blocks until the user finishes in
										// the Alipay client, so it runs on a new thread. Its
										// result map is posted to mHandler, which handles it on
										// the main thread.
										Runnable payRunnable = new Runnable() {
											@SuppressWarnings("unused")
											@Override
											public void run() {
												// 构造PayTask 对象
												PayTask alipay = new PayTask(PayActivity.this);
												// 调用支付接口，获取支付结果
												Map<String,String> result = alipay.payV2(orderInfo,true);
												Log.i("msp--------", result.toString());
												Message msg = new Message();
												msg.what = SDK_PAY_FLAG;
												msg.obj = result;
												mHandler.sendMessage(msg);
											}
										};
										Thread payThread = new Thread(payRunnable);
										payThread.start();
									}
								} else {
									// A non-success result shows the server's message and stays
									// silent if the message is empty.
									if (!Utils.isEmpty(dto.msg)) {
										ToastUtil.show(PayActivity.this, dto.msg);
									}
								}
							}
						} catch (Exception e) {
							ToastUtil.show(PayActivity.this, "支付失败");
							if (Logger.isDebugable()) {
								Logger.d("xunchewei", "requestGasStation error", e);
							}
						}
					}
				});
	}

	/**
	 * Returns an empty string when there is no connected network or when the network is neither
	 * mobile nor Wi-Fi. On mobile it returns the first non-loopback IPv4 address across all
	 * interfaces, and on Wi-Fi it formats the address that WifiInfo reports as an int.
	 */
	private String getLocalIpAddress() {
		String ipAddress = "";
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
		if (isConnected) {
			if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
				try {
					for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
						NetworkInterface nif = en.nextElement();
						for (Enumeration<InetAddress> enumIpAddr = nif.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
							InetAddress inetAddress = enumIpAddr.nextElement();
							if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
								return inetAddress.getHostAddress();
							}
						}
					}
				} catch (SocketException e) {
					e.printStackTrace();
				}
			} else if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
				WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
				WifiInfo wifiInfo = wifiManager.getConnectionInfo();
				int ipAddress1 = wifiInfo.getIpAddress();
				ipAddress = intIP2StringIP(ipAddress1);
			}
		}
		return ipAddress;
	}

	// 将获得的int类型的IP转换为String类型
	public static String intIP2StringIP(int ip) {
		return (ip & 0xFF) + "." +
				((ip >> 8) & 0xFF) + "." +
				((ip >> 16) & 0xFF) + "." +
				(ip >> 24 & 0xFF);
	}

	/**
	 * Message code linking the Alipay thread's result to mHandler.
	 */
	private static final int SDK_PAY_FLAG = 1;

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == SDK_PAY_FLAG) {
				@SuppressWarnings("unchecked")
				PayResult payResult = new PayResult((Map<String, String>) msg.obj);
				payResult.getResult();
				String resultStatus = payResult.getResultStatus();
				// 判断resultStatus 为9000则代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) {
					Toast.makeText(PayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
					// On success this opens the comment screen when a station is known, then
					// reports RESULT_OK to the caller and closes.
					pinglun();
					setResult(RESULT_OK);
					finish();
				} else {
					Toast.makeText(PayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
				}
			}
		}
	};

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A new intent delivered to this activity gets the same handling as an Alipay success.
		pinglun();
		setResult(RESULT_OK);
		finish();
	}


	/**
	 * 现金券优惠券账户信息
	 */
	private void getIntegral() {
		// Posts the member id, the base payMoney, typid and state 0. The reply fills the points
		// balance, the exchange options and a default coupon.
		OkGo.<String>post(Api.INTEGRAL_AND_MINE)//
				.tag(this)//
				.headers("app_ip", getLocalIpAddress())//
				.params("member_id", Global.user.Id)//
				.params("paymoney",mGasOrder.payMoney)//
				.params("typeid",typid)//
				.params("state",0)//
				.execute(new LoadingDialogCallback(this, Constants.LOADING_TXT) {
					@Override
					public void onSuccess(Response<String> response) {
						try {
							IntegralMemberModel dto = FastJsonUtils.parseObject(response.body(), IntegralMemberModel.class);
							if (dto != null) {
								if (Api.SUCCESS_CODE2 == dto.result) {
									IntegralMember member = dto.data;
									// The item-click check compares each item's cost against this
									// balance.
									integral_sum = member.integral_sum;
									pay_integral.setText(""+integral_sum);
									List<IntegralMember.Integral> members = member.integralList;
									if(members!=null&&members.size()>0){
										// The options are appended to mList, so each response adds
										// to the list rather than replacing it.
										mList.addAll(members);
										adapter.setupData(mList);
									}
                                    Coupon c = member.coupon;
                                    if(c!=null){
                                    	// The server's coupon becomes the default choice until the
                                    	// picker replaces it.
                                    	choiceCoupon = c;
										pay_coupon.setText("-¥"+choiceCoupon.price);
										setActualPayment();
									}
								}
							}
						} catch (Exception e) {
							if (Logger.isDebugable()) {
								Logger.d("xunchewei", "requestGasStation error", e);
							}
						}
					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker leaves the current coupon in place.
		if(resultCode!=RESULT_OK)return;
		switch (requestCode){
			case 1:
				// A coupon from the picker replaces any default coupon set by getIntegral.
				choiceCoupon = (Coupon) data.getSerializableExtra("coupon");
				pay_coupon.setText("-¥"+choiceCoupon.price);
				setActualPayment();
				break;
		}
	}

	/**
	 * Subtracts the exchange value and the coupon price from payMoney and rounds to cents. For
	 * example, 50.0 − 5.0 − 10.55 gives 34.45 after Math.round(3445.0…)/100.0, which removes
	 * floating-point residue. The result can be zero or negative, and goPay refuses it. Both
	 * amount labels get the same text.
	 */
	private void setActualPayment() {
		actualPayment = mGasOrder.payMoney;
		if(choiceIntegral!=null){
			actualPayment -= choiceIntegral.exchangeamount;
		}
		if(choiceCoupon!=null){
			actualPayment -= choiceCoupon.price;
		}
		actualPayment = Math.round(actualPayment * 100) / 100.0;
		pay_money_actual.setText("¥"+actualPayment);
		pay_money_actual1.setText("¥"+actualPayment);
	}

	/**
	 * Opens the comment screen with the station and the order, but only when a station extra was
	 * supplied.
	 */
	private void pinglun() {
		if(mGasStation!=null){
			Intent intent1 = new Intent(PayActivity.this,GasCommentActivity.class);
			intent1.putExtra("gasStationDetail",mGasStation);
			intent1.putExtra("gasOrderDetail",mGasOrder);
			startActivity(intent1);
		}
	}
}
