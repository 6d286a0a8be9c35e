/*
 * Shows a map centred on the device's location and lets the user search for a destination by
 * typing or by voice, then opens GPSNaviTwoActivity with the current fix as start and the chosen
 * point as end. A location fix stores the start point, the city name and the user marker. Later
 * searches and navigation depend on it, and every navigation path returns early or reads
 * localLocation, so a fix must arrive first. A search result fills poiResult, the ten
 * endLatitude/endLongitude pairs and the list, which list taps, info-window taps and the spoken
 * selection stage all read. The voice flow is a chain: each synthesizer listener, once its prompt
 * finishes without error, starts a recognizer whose listener either acts or speaks the next
 * prompt.
 */
package com.example.xunchewei.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.example.xunchewei.R;
import com.example.xunchewei.adapter.GaoDeAdapter;
import com.example.xunchewei.gaode.GPSNaviTwoActivity;
import com.example.xunchewei.gaode.MyPoiOverlay;
import com.example.xunchewei.info.FourEvent;
import com.example.xunchewei.info.GaodeInfo;
import com.example.xunchewei.info.TwoEvent;
import com.example.xunchewei.receirve.MyButtonDialog;
import com.example.xunchewei.uitls.AMapUtil;
import com.example.xunchewei.utils.SpUtils;
import com.example.xunchewei.xunfeiyuyin.ApkInstaller;
import com.example.xunchewei.xunfeiyuyin.JsonParser;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.iflytek.sunflower.FlowerCollector;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own location source, location listener, POI-search listener, input-tip listener,
 * text watcher for the keyword box and map-click listener. The map and the search services call
 * back into the matching methods below.
 */
public class NavigationActivity extends BaseActivity implements LocationSource, AMapLocationListener,
	PoiSearch.OnPoiSearchListener, Inputtips.InputtipsListener, TextWatcher, AMap.OnMapClickListener{

	private TextView tv_title_name;
	private LinearLayout ll_title_go_back;
	private LinearLayout ll_title_right;
	private Context mContext;

	/**
	 * Needs every lifecycle call forwarded: onCreate, onResume, onPause, onSaveInstanceState and
	 * onDestroy each pass through to it.
	 */
	private MapView mapView;

	/**
	 * Obtained and configured once, on the first mapInit call. Later mapInit calls reuse it.
	 */
	private AMap aMap;
	
	/**
	 * Filled each time a location fix fails and a new error dialog is inflated.
	 */
	private TextView tv_content, tv_sex_man, tv_sex_woman;
	private AlertDialog alertDialog;

	/**
	 * Set by activate and cleared by deactivate. onLocationChanged ignores every callback while it
	 * is null.
	 */
	private OnLocationChangedListener mListener;
	/**
	 * Created only when activate finds none. deactivate destroys it and sets it to null, so a
	 * later activate builds a fresh one.
	 */
	private AMapLocationClient mlocationClient;
	private AMapLocationClientOption mLocationOption;
	
	/**
	 * Coordinates of the first ten POIs of the latest accepted search, suffix n holding list index
	 * n-1. A field is written only when the result has at least n items, so for n above the result
	 * size it keeps the value from an earlier search, or 0.0. The spoken selection stage reads
	 * these pairs.
	 */
	private double endLatitude_One, endLatitude_Two,endLatitude_3,endLatitude_4,endLatitude_5,
			endLatitude_6,endLatitude_7,endLatitude_8,endLatitude_9,endLatitude_10;
	private double endLongitude_One, endLongitude_Two,endLongitude_3,endLongitude_4,endLongitude_5,
			endLongitude_6,endLongitude_7,endLongitude_8,endLongitude_9,endLongitude_10;
	
	private LinearLayout ll_search;
	private TextView et_name;
	private ImageView iv_search, iv_yuyin;
	private ListView listView;
	/**
	 * Stays 0 in the shown code, so every query asks for the first page.
	 */
	private int currentPage = 0;//当前页面，从0开始计数
	/**
	 * Latest result that passed the query check in onPoiSearched. List taps and the spoken
	 * selection stage index into its POI list.
	 */
	private PoiResult poiResult; // poi返回的结果
	/**
	 * City of the last successful fix, used as the search area for POI queries and input tips. It
	 * is null until a fix arrives.
	 */
	private String cityName;
	private ImageView iv_refresh;
	
	private LinearLayout ll_yuyin;
	private AutoCompleteTextView searchText;//输入搜索关键字
	
	/**
	 * Start point for every navigation intent. It is null until the first successful fix, and list
	 * and info-window taps return early while it is null.
	 */
	private AMapLocation localLocation;//本地位置(用于语音)
	
	/**
	 * Marker tapped last. A tap on empty map hides its info window.
	 */
	private Marker currentMarker;
	
	
	//语音
	private SpeechSynthesizer mTts;//语音合成对象
	private RecognizerDialog iatDialog;// 语音听写UI
	private ApkInstaller mInstaller;
	private LinearLayout ll_list;
	private ArrayList<String> list = new ArrayList<String>();
	/**
	 * Replaced with a new list on every non-empty result. It backs the GaoDeAdapter in the same
	 * order as poiResult's POIs, so a list position is also a POI index.
	 */
	private ArrayList<GaodeInfo> list_Two = new ArrayList<GaodeInfo>();
	
	private SpeechRecognizer mIat;//语音听写对象
	/**
	 * Applied as the recognizer's engine type in setParam.
	 */
	private String mEngineType = "cloud";//引擎类型
	private String TAG = "语音";
	
	/**
	 * Prompts play only when this equals "Open". Any other stored value silences them. It is
	 * re-read from storage when a TwoEvent arrives.
	 */
	private String isOpen;//判断语音播报是否开启
	
	private RelativeLayout rl_buju;
	
	/**
	 * Last text heard by the first dictation stage. The confirm stage appends it to the boxes
	 * before searching.
	 */
	private String address;
	
	
	private MyButtonDialog dialog;
	
	
	/**
	 * Last successful fix. Both are 0.0 before the first fix, so the first mapInit places the user
	 * marker and centres the map at 0,0.
	 */
	private double Latitude,Longitude;
	/**
	 * User-position marker. mapInit creates it and onLocationChanged moves it to each successful
	 * fix.
	 */
	private Marker marker1;

	private PoiSearch poiSearch;
	/**
	 * Replaced on every doSearchQuery. onPoiSearched drops any response whose query does not equal
	 * it, so only the latest request is shown.
	 */
	private PoiSearch.Query query;// Poi查询条件类
	private PoiSearch.Query query1;// Poi查询条件类

	/**
	 * Sentence spoken after a search, built from nameOne and nameTwo.
	 */
	private String Name;
	/**
	 * Reset to null per result, so a one-item result speaks only the first name.
	 */
	private String nameTwo;
	private String nameOne;
	
	
	/**
	 * Order matters here. mapView.onCreate must run before mapInit calls getMap, and isOpen is
	 * read before the synthesizer exists, so its init callback can decide whether to play the
	 * opening prompt.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_navigation);

		//初始化
		mapView = (MapView) findViewById(R.id.map_view);
		// Passes the saved state so the map can restore itself.
		mapView.onCreate(savedInstanceState);

		initView();
		// Runs after initView because the FourEvent handler and the map callbacks use the views
		// set up there.
		mapInit();
		
		//获取本地数据中语音播放开关的状态
		isOpen = (String) SpUtils.get(this, "USER_LOGIN_IS_OPEN", "Open");
		
		//注册
		EventBus.getDefault().register(this);
		//语音
		//1.创建 SpeechSynthesizer 对象 , 第二个参数：本地合成时传 InitListener
		mTts = SpeechSynthesizer.createSynthesizer(this, mInitListener);
		//2.合成参数设置 
		set_mTts();
		
		//1.创建SpeechRecognizer对象，第二个参数：本地听写时传InitListener
		mIat = SpeechRecognizer.createRecognizer(this, mIatInitListener);
		mInstaller = new ApkInstaller(this);
	}
	
	/**
	 * Resets the screen to its starting state when a FourEvent arrives: it replays the opening
	 * prompt if enabled, empties both text views, hides the result list and clears the map. It
	 * then calls mapInit, which skips setup because aMap exists and only re-adds the user marker.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventBackground(FourEvent event){
		Log.e("FourEvent==","进来了吗？");

			if ("Open".equals(isOpen)) {
				mTts.startSpeaking("请说出您要去的地点", mTtsListener);
			}

		searchText.setText("");
		et_name.setText("");
		ll_list.setVisibility(View.GONE);
		// Removes every marker, including marker1, which is why mapInit runs next to add a new
		// one.
		aMap.clear();
		aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
		mapInit();
	}

	/**
	 * Looks up the views and wires every click, text and item handler. It must run before mapInit
	 * and before any callback touches these fields.
	 */
	private void initView() {
		tv_title_name = (TextView) findViewById(R.id.tv_title_name);
		tv_title_name.setText("地图导航");
		ll_title_go_back = (LinearLayout) findViewById(R.id.ll_title_go_back);
		ll_title_go_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		ll_title_right = (LinearLayout) findViewById(R.id.ll_title_right);
		ll_title_right.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Releases both speech engines before leaving for the parking list.
				destroy();
				Intent intent = new Intent(NavigationActivity.this, ParkingListActivity.class);
				startActivity(intent);
			}
		});
		ll_yuyin = (LinearLayout) findViewById(R.id.ll_yuyin);
		ll_search = (LinearLayout) findViewById(R.id.ll_search);
		et_name = (TextView) findViewById(R.id.et_name);
		iv_search = (ImageView) findViewById(R.id.iv_search);
		iv_yuyin = (ImageView) findViewById(R.id.iv_yuyin);
		ll_list = (LinearLayout) findViewById(R.id.ll_list);
		searchText = (AutoCompleteTextView) findViewById(R.id.keyWord);
		// Every edit of the keyword box goes to onTextChanged, which requests input tips.
		searchText.addTextChangedListener(this);
		listView = (ListView) findViewById(R.id.listView);
		iv_refresh = (ImageView) findViewById(R.id.iv_refresh);
		
		iv_refresh.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Recentres on the last stored fix, which is 0,0 before the first one.
				LatLng latLng = new LatLng(Latitude, Longitude);
				aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
			}
		});
		
		ll_yuyin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Sets recognizer parameters before the dialog opens. The dialog's results arrive
				// in recognizerDialogListener, which searches straight away.
				setParam();
				searchText.setVisibility(View.VISIBLE);
				searchText.setText("");
				showIatDialog();
				et_name.setText("");
				et_name.setVisibility(View.GONE);
				
				// Stops the synthesizer before the dialog starts listening.
				if(null != mTts){
					// 停止播报
					mTts.stopSpeaking();
				}
			}
		});
		ll_search.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				list.clear();
				// The raw text is passed to doSearchQuery, which reads the box again itself.
				String KeyWord = searchText.getText().toString();
				// A search with an empty or blank keyword is refused with a toast.
				if(KeyWord.trim().equals("")){
					Toast.makeText(NavigationActivity.this, "请输入关键字", Toast.LENGTH_SHORT).show();
				}else{
					//隐藏软键盘
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					// Hides the keyboard before the asynchronous search starts, so the results
					// list is not covered.
					imm.hideSoftInputFromWindow(searchText.getWindowToken(),0);
					doSearchQuery();
				}
			}
		});
		
		// Tapping the box silences any prompt that is playing.
		searchText.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(null != mTts){
					// 停止播报
					mTts.stopSpeaking();
				}
			}
		});
		
		// Fires after the box already holds the chosen suggestion, so the search uses that text.
		searchText.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				list.clear();
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(searchText.getWindowToken(),0);
				doSearchQuery();
			}
		});
		//ListView条目的点击事件
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes poiResult's POIs directly. This works because the adapter
				// was built from list_Two in the same order.
				PoiItem poiItem = poiResult.getPois().get(position);
				LatLonPoint latLonPoint = poiItem.getLatLonPoint();
				LatLng latLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
				// Without a fix there is no start point, so the tap does nothing.
				if (localLocation == null) {
					return;
				}
				Log.e("start==",localLocation.getLatitude() + " -" +localLocation.getLongitude());
				Log.e("end===",latLng.latitude + " -" +latLng.longitude);
				aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
				// Frees the speech engines before handing over to navigation.
				destroy();
				Intent intent = new Intent(NavigationActivity.this,GPSNaviTwoActivity.class);
				// Navigation receives four double extras: start latitude and longitude from the
				// fix, end latitude and longitude from the tapped POI.
				intent.putExtra("startLatitude", localLocation.getLatitude());
				intent.putExtra("startLongitude", localLocation.getLongitude());
				intent.putExtra("endLatitude", latLng.latitude);
				intent.putExtra("endLongitude", latLng.longitude);
				startActivity(intent);
			}
		});
		// The label shows the searched text. Tapping it swaps back to the editable box and forces
		// the soft keyboard open.
		et_name.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				et_name.setVisibility(View.GONE);
				searchText.setVisibility(View.VISIBLE);
				
				InputMethodManager inputMethodManager=(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
				inputMethodManager.showSoftInput(searchText, InputMethodManager.SHOW_FORCED);
				inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 
				InputMethodManager.HIDE_IMPLICIT_ONLY);
			}
		});
	}
	
	/**
	 * Re-reads the voice-prompt setting when a TwoEvent arrives, so a change elsewhere takes
	 * effect without restarting.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventBackground(TwoEvent event){
		isOpen = (String) SpUtils.get(this, "USER_LOGIN_IS_OPEN", "Open");
	}
	
	private ArrayList<GaodeInfo> getInfo() {
		return list_Two;
	}

	private ArrayList<String> getData() {
		return list;
	}
	
	/**
	 * 开始进行poi搜索
	 */
	protected void doSearchQuery() {
		
		// Passing cityName limits the search to the fix's city. Before any fix it is null.
		query = new PoiSearch.Query(searchText.getText().toString(), "",cityName);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域
		query.setPageSize(10);// 设置每页最多返回多少条poiitem
		query.setPageNum(currentPage);// 设置查第一页
	
		// A new PoiSearch per request. The response arrives asynchronously in onPoiSearched.
		poiSearch = new PoiSearch(this, query);
		poiSearch.setOnPoiSearchListener(this);
		poiSearch.searchPOIAsyn();
	}

	/**
	 * The first call configures aMap. Every call adds a new user marker at Latitude/Longitude,
	 * centres on it and re-registers the marker and info-window listeners.
	 */
	public void mapInit() {
		if (aMap == null) {
			aMap = mapView.getMap();
			// Makes the map call activate/deactivate on this class, which starts or stops the
			// location client.
			aMap.setLocationSource(this);//设置定位监听
			aMap.getUiSettings().setMyLocationButtonEnabled(false);//不显示默认的定位按钮
			aMap.setMyLocationEnabled(true);//显示定位层并可触发定位
			aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);//定位一次后，地图移动到定位点
			aMap.moveCamera(CameraUpdateFactory.zoomTo(15));//缩放级别
			aMap.setOnMapClickListener(this);
		}
		// Uses the stored fix, so on the first call this is 0,0 until onLocationChanged moves the
		// marker.
		LatLng latLng = new LatLng(Latitude, Longitude);
		marker1 = aMap.addMarker(new MarkerOptions().position(latLng).
				icon(BitmapDescriptorFactory.fromResource(R.mipmap.location2)));
		aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));

		// Remembers the tapped marker so onMapClick can hide its info window later. Returning
		// false leaves the map's default marker-click handling in place.
		aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
			@Override
			public boolean onMarkerClick(Marker marker) {
				marker.showInfoWindow();
				currentMarker = marker;
				Log.e("latitude===", marker.getPosition().latitude + "" );
				Log.e("longitude==", marker.getPosition().longitude + "" );
				return false;
			}
		});
		// Tapping a marker's info window navigates from the current fix to that marker's position.
		aMap.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
			@Override
			public void onInfoWindowClick(Marker marker) {
				// No fix yet means no start point, so nothing happens.
				if (localLocation == null) {
					return;
				}
				// Releases the speech engines before starting navigation.
				destroy();
				Intent intent = new Intent(NavigationActivity.this,GPSNaviTwoActivity.class);
				intent.putExtra("startLatitude", localLocation.getLatitude());
				intent.putExtra("startLongitude", localLocation.getLongitude());
				intent.putExtra("endLatitude", marker.getPosition().latitude);
				intent.putExtra("endLongitude", marker.getPosition().longitude);
				Log.e("start==",localLocation.getLatitude() + "       " +localLocation.getLongitude());
				startActivity(intent);
			}
		});
	}

	/***
	 * 定位结果回调
	 */
	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		// Fixes that arrive after deactivate (mListener null) are ignored.
		if (mListener != null && amapLocation != null) {
			// An error code of 0 is the only case treated as a successful fix.
			if (amapLocation != null && amapLocation.getErrorCode() == 0) {
				// Stores the fix as the navigation start point.
				localLocation = amapLocation;
				LatLng latlng = new LatLng(amapLocation.getLatitude(),amapLocation.getLongitude());
				// marker1 exists because mapInit ran in onCreate before any location callback.
				marker1.setPosition(latlng);
				amapLocation.getLocationType();//可在其中解析amapLocation获取相应内容。
				amapLocation.getLatitude();//获取纬度
				amapLocation.getLongitude();//获取经度
				amapLocation.getAccuracy();//获取精度信息
				amapLocation.getAddress();//地址
				amapLocation.getCountry();//国家信息
				amapLocation.getProvince();//省信息
				amapLocation.getCity();//城市信息
				amapLocation.getDistrict();//城区信息
				amapLocation.getStreet();//街道信息
				amapLocation.getStreetNum();//街道门牌号信息
				amapLocation.getCityCode();//城市编码
				amapLocation.getAdCode();//地区编码
				// Becomes the area for the following POI searches and input tips.
				cityName = amapLocation.getCity();
				String data = amapLocation.getAddress();
				Log.e("cityName===",cityName);
				Log.e("Address===",data);
				// Stored for the refresh button and later mapInit calls.
				Latitude = amapLocation.getLatitude();
				Longitude = amapLocation.getLongitude();
				Log.e("纬度333==",Latitude + "");
				Log.e("经度333==",Longitude + "");
				aMap.moveCamera(CameraUpdateFactory.changeLatLng(latlng));// 将地图的视角调整到指定的位置
			} else {
				// Any nonzero error code shows a non-cancelable dialog whose only button closes
				// this activity.
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				View view = View.inflate(this, R.layout.dialog_view, null);
				tv_content = (TextView) view.findViewById(R.id.tv_content);
				tv_content.setText("定位失败，未开启位置权限或者信号弱");

				tv_sex_woman = (TextView) view.findViewById(R.id.tv_sex_woman);
				tv_sex_woman.setText("确定");
				tv_sex_man = (TextView) view.findViewById(R.id.tv_sex_man);
				tv_sex_man.setText("取消");
				// Hides the second button, so the dialog offers just one choice.
				tv_sex_man.setVisibility(View.GONE);

				tv_sex_woman.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Closes the activity when the user acknowledges the failed fix.
						finish();
						alertDialog.dismiss();
					}
				});

				// Non-cancelable, so back or an outside tap cannot dismiss it. Only the button
				// can.
				builder.setCancelable(false);
				builder.setView(view);
				alertDialog = builder.show();
				Log.e("AmapErr","定位失败," + amapLocation.getErrorCode()+ ": " + amapLocation.getErrorInfo());
			}
		}

	}
	
	/**
	 * 激活定位 
	 */
	@Override
	public void activate(OnLocationChangedListener listener) {
		// The map calls this because the location layer is enabled. The listener is kept so
		// onLocationChanged knows the source is active.
		mListener = listener;
		if (mlocationClient == null) {
			mlocationClient = new AMapLocationClient(this);
			mLocationOption = new AMapLocationClientOption();
			//设置定位监听
			mlocationClient.setLocationListener(this);
			//设置为高精度定位模式
			mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
			//设置只定位一次
			mLocationOption.setOnceLocation(true);
			// Interval passed in milliseconds (50000 = 50 s). Because once-location is set, one
			// fix is requested per start.
			mLocationOption.setInterval(50000);
			//设置定位参数
			mlocationClient.setLocationOption(mLocationOption);
			// Starts the single-fix request. Its result comes back through onLocationChanged.
			mlocationClient.startLocation();
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	public void deactivate() {
		// Clearing the listener makes onLocationChanged ignore late fixes. Setting the client to
		// null lets activate create a fresh one.
		mListener = null;
		if (mlocationClient != null) {
			mlocationClient.stopLocation();
			mlocationClient.onDestroy();
		}
		mlocationClient = null;
	}

	@Override
	public void onPoiSearched(PoiResult result, int rCode) {
		// Only result code 1000 is handled. Any other code leaves the screen unchanged with no
		// message.
		if (rCode == 1000) {
			if (result != null && result.getQuery() != null) {// 搜索poi的结果
				// Drops responses to an older query, so a slow earlier search cannot overwrite a
				// newer one.
				if (result.getQuery().equals(query)) {// 是否是同一条
					poiResult = result;
					List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
					poiResult.getSearchSuggestionCitys();
					
			        Log.e("poiItems===",poiItems + "");
					// A null or empty POI list goes to the else branch, which asks the user to
					// speak again.
					if (poiItems != null && poiItems.size() > 0) {
						// Removes the previous markers, including marker1, before drawing the new
						// POIs.
						aMap.clear(true);// 清理之前的图标
						// Draws a marker for each POI and zooms the camera to fit them all.
						MyPoiOverlay poiOverlay = new MyPoiOverlay(aMap, poiItems);
						poiOverlay.removeFromMap();
						poiOverlay.addToMap();
						poiOverlay.zoomToSpan();
						
						nameTwo = null;
						// Cascade of independent checks. For example, 3 items fill the pairs One,
						// Two and 3, while pairs 4 to 10 keep their earlier values.
						if (poiItems.size() >= 1) {
							endLatitude_One = poiItems.get(0).getLatLonPoint().getLatitude();
							endLongitude_One = poiItems.get(0).getLatLonPoint().getLongitude();
							// Stored as the spoken name of destination 1, using the item's
							// toString.
							nameOne = poiItems.get(0).toString();
							Log.e("One==",endLatitude_One + "--"+ endLongitude_One);
						}
						if (poiItems.size() >= 2) {
							nameTwo = poiItems.get(1).toString();
							endLatitude_Two = poiItems.get(1).getLatLonPoint().getLatitude();
							endLongitude_Two = poiItems.get(1).getLatLonPoint().getLongitude();
						}
						if (poiItems.size() >= 3) {
							
							endLatitude_3 = poiItems.get(2).getLatLonPoint().getLatitude();
							endLongitude_3 = poiItems.get(2).getLatLonPoint().getLongitude();
						}
						if (poiItems.size() >= 4) {
							endLatitude_4 = poiItems.get(3).getLatLonPoint().getLatitude();
							endLongitude_4 = poiItems.get(3).getLatLonPoint().getLongitude();
						}
						if (poiItems.size() >= 5) {
							endLatitude_5 = poiItems.get(4).getLatLonPoint().getLatitude();
							endLongitude_5 = poiItems.get(4).getLatLonPoint().getLongitude();
						}
						if (poiItems.size() >= 6) {
							endLatitude_6 = poiItems.get(5).getLatLonPoint().getLatitude();
							endLongitude_6 = poiItems.get(5).getLatLonPoint().getLongitude();
						}
						if (poiItems.size() >= 7) {
							endLatitude_7 = poiItems.get(6).getLatLonPoint().getLatitude();
							endLongitude_7 = poiItems.get(6).getLatLonPoint().getLongitude();
						}
						if (poiItems.size() >= 8) {
							endLatitude_8 = poiItems.get(7).getLatLonPoint().getLatitude();
							endLongitude_8 = poiItems.get(7).getLatLonPoint().getLongitude();
						}
						if (poiItems.size() >= 9) {
							endLatitude_9 = poiItems.get(8).getLatLonPoint().getLatitude();
							endLongitude_9 = poiItems.get(8).getLatLonPoint().getLongitude();
						}
						if (poiItems.size() >= 10) {
							endLatitude_10 = poiItems.get(9).getLatLonPoint().getLatitude();
							endLongitude_10 = poiItems.get(9).getLatLonPoint().getLongitude();
						}

						// A fresh list per result, so the adapter never shows items from an
						// earlier search.
						list_Two = new ArrayList<GaodeInfo>();
						for (int i = 0; i < poiItems.size(); i++) {
							String name = poiItems.get(i).toString();
							// The displayed address joins city name, district name and snippet
							// with no separator.
							String address = poiItems.get(i).getCityName() + poiItems.get(i).getAdName() +
									poiItems.get(i).getSnippet();

							GaodeInfo info = new GaodeInfo();
							info.setName(name);
							info.setAddress(address);
							list_Two.add(info);

							Log.e("name==",name );
							Log.e("address==",address );
							
							// Runs once per item with identical text. For example, 3 results call
							// startSpeaking three times. When speech completes, mTtsListenerTwo
							// starts the selection stage.
							if ("Open".equals(isOpen)) {
								if (nameTwo != null) {
									Name  = new String("搜索到目的地1：" + nameOne + "，2：" + nameTwo + "，请选择");
									mTts.startSpeaking(Name, mTtsListenerTwo);
								} else {
									Name  = new String("搜索到目的地1："+ nameOne + "，请选择");
									mTts.startSpeaking(Name, mTtsListenerTwo);
								}
							}
						}
						// Safe to index 0 here because this branch requires at least one item.
						Log.i("Snippet",poiItems.get(0).getSnippet());
						Log.i("getAdName",poiItems.get(0).getAdName());
						// Built over list_Two, whose order matches poiResult's POIs, which the
						// list-tap handler relies on.
						GaoDeAdapter adapter = new GaoDeAdapter(NavigationActivity.this,getInfo());
						listView.setAdapter(adapter);
						ll_list.setVisibility(View.VISIBLE);
						// Swaps the edit box for the label showing the searched text.
						searchText.setVisibility(View.GONE);
						et_name.setVisibility(View.VISIBLE);
						et_name.setText(searchText.getText().toString());

					} else {
						// With no results, the user is asked to speak again, and mTtsListener
						// restarts dictation of a destination.
						if ("Open".equals(isOpen)) {
							mTts.startSpeaking("抱歉没有搜索到您所说的地点，请重新说", mTtsListener);
						}
						searchText.setVisibility(View.VISIBLE);
						et_name.setVisibility(View.GONE);
						ll_list.setVisibility(View.GONE);
					}
				}
			}
		}
	}
	
	/**
	 * Single-item lookups are never requested here, so this is left empty.
	 */
	@Override
	public void onPoiItemSearched(PoiItem item, int rCode) {
		
	}
	
	/***
	 * 输入提示结果的回调
	 */
	@Override
	public void onGetInputtips(List<Tip> tipList, int rCode) {
		// Other codes are ignored and the previous suggestions remain.
		if (rCode == 1000) {// 正确返回
			List<String> listString = new ArrayList<String>();
			for (int i = 0; i < tipList.size(); i++) {
				listString.add(tipList.get(i).getName());
			}
			// Builds a new adapter of tip names for every response. The latest response replaces
			// the suggestions.
			ArrayAdapter<String> aAdapter = new ArrayAdapter<String>(getApplicationContext(),R.layout.route_inputs, listString);
			searchText.setAdapter(aAdapter);
			aAdapter.notifyDataSetChanged();
		}
	}
	
	/***
	 * 输入框内容监听
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before,int count) {
		// Trimmed first. Whitespace-only text sends no request, so "  " triggers nothing.
		String newText = s.toString().trim();
		if (!AMapUtil.IsEmptyOrNullString(newText)) {
			// Each non-blank change starts a new asynchronous request in cityName, which is null
			// before the first fix.
			InputtipsQuery inputquery = new InputtipsQuery(newText, cityName);
			Inputtips inputTips = new Inputtips(this, inputquery);
			inputTips.setInputtipsListener(this);
			inputTips.requestInputtipsAsyn();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void onMapClick(LatLng latLng) {
		// Tapping anywhere on the map hides the info window opened by the last marker tap.
		if (currentMarker != null && currentMarker.isInfoWindowShown()) {
			currentMarker.hideInfoWindow();
		}
	}
	
	/**
	 * 语音合成参数
	 */
	private void set_mTts(){
		//设置发音人
		mTts.setParameter("voice_name","xiaoyan");
		//设置合成语速
		mTts.setParameter("speed", "50");
		// 设置合成音调
		mTts.setParameter("pitch", "50");
		// 设置合成音量
		mTts.setParameter("volume", "100");
		// 设置播放器音频流类型
		mTts.setParameter("stream_type", "3");
	}

	/**
	 * 听写初始化监听器
	 */
	private InitListener mIatInitListener = new InitListener() {

		@Override
		public void onInit(int code) {
			if (code != 0) {
				Log.e("ErrorCode==", "初始化失败,错误码：" + code);
			}
		}
	};

	/**
	 * 初始化监听器
	 */
	private InitListener mInitListener = new InitListener() {

		// This listener is given to the synthesizer. Its success plays the opening prompt.
		@Override
		public void onInit(int code) {
			// A code of 0 means success. Only then may the opening prompt play.
			Log.e("AAAAA", "SpeechRecognizer init() code = " + code);
			if (code != 0) {
				Log.e("ErrorCode==", "初始化失败,错误码：" + code);
			} else	{
				//初始化成功之后可以调用startSpeaking方法
				Log.e("isOpen_onCreate=",isOpen);
				// The opening prompt's completion goes to mTtsListener, which starts the first
				// dictation.
				if("Open".equals(isOpen)){
					mTts.startSpeaking("请说出您要去的地点",mTtsListener);
				}
			}
		}
	};
	
	/**
	 * 合成回调监听，播报完后开始听写目的地
	 */
	private SynthesizerListener mTtsListener = new SynthesizerListener() {
		public void onBufferProgress(int percent, int beginPos, int endPos, String info) {

		}

		@Override
		public void onSpeakBegin() {

		}

		@Override
		public void onSpeakPaused() {

		}

		@Override
		public void onSpeakResumed() {

		}

		@Override
		public void onSpeakProgress(int i, int i1, int i2) {

		}

		@Override
		public void onCompleted(SpeechError speechError) {
			// An error-free completion is required. If the prompt fails, no listening starts.
			if (null == speechError) {
				//开启语音
				startSpeechListener();
				// Clears earlier input so the new dictation starts from empty boxes.
				searchText.setText("");
				et_name.setText("");
				ll_list.setVisibility(View.GONE);
			}
		}

		@Override
		public void onEvent(int i, int i1, int i2, Bundle bundle) {

		}
	};
	/**
	 * 合成回调监听，播报完后开始听写目的地选择
	 */
	private SynthesizerListener mTtsListenerTwo = new SynthesizerListener() {
		public void onBufferProgress(int percent, int beginPos, int endPos, String info) {

		}

		@Override
		public void onSpeakBegin() {

		}

		@Override
		public void onSpeakPaused() {

		}

		@Override
		public void onSpeakResumed() {

		}

		@Override
		public void onSpeakProgress(int i, int i1, int i2) {

		}

		@Override
		public void onCompleted(SpeechError speechError) {
			// Only an error-free completion starts listening for a choice.
			if (null == speechError) {
				startSpeechListenerTwo();
			}
		}

		@Override
		public void onEvent(int i, int i1, int i2, Bundle bundle) {

		}
	};
	/**
	 * 语音听写对象第一次判断
	 */
	private RecognizerListener mRecognizerListener = new RecognizerListener() {

		@Override
		public void onBeginOfSpeech() {
			// 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入
			
		}

		@Override
		public void onError(SpeechError error) {
			// 错误码：10118(您没有说话)
			Log.e("error===",error.getErrorCode() + "");
			// Error 10118 replays the destination prompt. Other errors are only logged and the
			// chain stops.
			if (10118 == error.getErrorCode()) {
				mTts.startSpeaking("我什么也没听见请重新说",mTtsListener);
			}
		}

		@Override
		public void onEndOfSpeech() {
			// 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入
			
		}

		@Override
		public void onResult(final RecognizerResult results, boolean isLast) {
			
			// Parses the recognizer's JSON into plain text. address is overwritten by each partial
			// result.
			String text = JsonParser.parseIatResult(results.getResultString());
			address = text;
			// Only results flagged not-last are handled. The final callback does nothing.
			if (!isLast) {
				// The exact phrase "寻找车位" leaves for FindParkingActivity instead of being treated
				// as a destination.
				if ("寻找车位".equals(text)) {
					destroy();
					Intent intent = new Intent(NavigationActivity.this, FindParkingActivity.class);
					startActivity(intent);
				} else {
					// Appends to whatever the boxes hold. mTtsListener cleared them before this
					// stage began.
					searchText.append(text);
					et_name.append(text);
					searchText.setVisibility(View.GONE);
					et_name.setVisibility(View.VISIBLE);
					
					// Asks the user to say "确认" or "重说". Completion goes to mTtsListenerThree.
					mTts.startSpeaking("请讲确认或重说",mTtsListenerThree);
				}
			} 
		}

		@Override
		public void onVolumeChanged(int volume, byte[] data) {
			
		}

		@Override
		public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
			
		}
	};
	/**
	 * 合成回调监听，播报完后开始听写确认或重说
	 */
	private SynthesizerListener mTtsListenerThree = new SynthesizerListener() {
		public void onBufferProgress(int percent, int beginPos, int endPos, String info) {

		}

		@Override
		public void onSpeakBegin() {

		}

		@Override
		public void onSpeakPaused() {

		}

		@Override
		public void onSpeakResumed() {

		}

		@Override
		public void onSpeakProgress(int i, int i1, int i2) {

		}

		@Override
		public void onCompleted(SpeechError speechError) {
			if (null == speechError) {
				startSpeechListenerThree();
			}
		}

		@Override
		public void onEvent(int i, int i1, int i2, Bundle bundle) {

		}
	};
	/**
	 * 语音听写对象第二次判断
	 */
	private RecognizerListener mRecognizerListenerThree = new RecognizerListener() {

		@Override
		public void onBeginOfSpeech() {
			// 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入

		}

		@Override
		public void onError(SpeechError error) {
			Log.e("error===",error.getErrorCode() + "");
			// Error 10118 repeats the confirm prompt and keeps the user in this stage.
			if (10118 == error.getErrorCode()) {
				mTts.startSpeaking("请讲确认或重说",mTtsListenerThree);
			}
		}

		@Override
		public void onEndOfSpeech() {
			// 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入

		}

		@Override
		public void onResult(final RecognizerResult results, boolean isLast) {

			String text = JsonParser.parseIatResult(results.getResultString());
			if (!isLast) {
				// Appends the stage-one text held in address to both boxes, then searches with the
				// box's whole content.
				if ("确认".equals(text) || "是的".equals(text)) {
					searchText.append(address);
					et_name.append(address);
					doSearchQuery();
				} 
				// Restarting happens only while prompts are enabled. With them off, this branch
				// does nothing.
				if ("重说".equals(text) || "虫说".equals(text) || "从说".equals(text)) {
					if ("Open".equals(isOpen)) {
						mTts.startSpeaking("请说出您要去的地点", mTtsListener);
					}
				} 
				// The three checks cover disjoint words, so exactly one branch runs for any text.
				if(!"重说".equals(text) && !"确认".equals(text)  && !"是的".equals(text) && !"虫说".equals(text) && !"从说".equals(text)){
					if ("Open".equals(isOpen)) {
						mTts.startSpeaking("请讲确认或重说",mTtsListenerThree);
					}
				} 
			}
		}

		@Override
		public void onVolumeChanged(int volume, byte[] data) {

		}

		@Override
		public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

		}
	};
	
	/**
	 * 语音听写对象第三次判断
	 */
	private RecognizerListener mRecognizerListenerTwo = new RecognizerListener() {

		@Override
		public void onBeginOfSpeech() {
			// 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入
			
		}

		@Override
		public void onError(SpeechError error) {
			// 错误码：10118(您没有说话)
			Log.e("error===",error.getErrorCode() + "");
			// Error 10118 repeats "请选择" and stays in this stage.
			if (10118 == error.getErrorCode()) {
				mTts.startSpeaking("请选择",mTtsListenerTwo);
			}
		}

		@Override
		public void onEndOfSpeech() {
			// 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入
			
		}

		@Override
		public void onResult(final RecognizerResult results, boolean isLast) {
			
			String text = JsonParser.parseIatResult(results.getResultString());
			Log.e("text==",text);
			// Reads the result accepted in onPoiSearched. The block count checked below depends on
			// its size.
			PoiResult ss = poiResult;
			List<PoiItem> mm = ss.getPois();
			if (!isLast) {
				// The parking command works here as well, and returns before any choice is
				// checked.
				if ("寻找车位".equals(text)) {
					Intent intent = new Intent(NavigationActivity.this, FindParkingActivity.class);
					startActivity(intent);
					return;
				} 
				// Block n runs only when there are at least n results. It navigates on the words
				// for choice n. Its fallback speaks "请选择" when the text matches none of choices 1
				// through n. For example, with 3 results and an unknown word, the fallback fires
				// in all three blocks.
				if (mm.size() >= 1) {
					if ("目的地一".equals(text) || "一".equals(text)) {
						Log.e("One==",endLatitude_One + "--"+ endLongitude_One);
						destroy();
						Intent intent = new Intent(NavigationActivity.this,GPSNaviTwoActivity.class);
						intent.putExtra("startLatitude", localLocation.getLatitude());
						intent.putExtra("startLongitude", localLocation.getLongitude());
						intent.putExtra("endLatitude", endLatitude_One);
						intent.putExtra("endLongitude", endLongitude_One);
						startActivity(intent);
					} if (!"目的地一".equals(text.toString()) && !"一".equals(text.toString())) {
						mTts.startSpeaking("请选择",mTtsListenerTwo);
					}
				} 
				if(mm.size() >= 2) {
					// "啊" is also accepted as choice two.
					if ("目的地二".equals(text) ||"二".equals(text) || "啊".equals(text)) {
						destroy();
						Intent intent1 = new Intent(NavigationActivity.this,GPSNaviTwoActivity.class);
						intent1.putExtra("startLatitude", localLocation.getLatitude());
						intent1.putExtra("startLongitude", localLocation.getLongitude());
						intent1.putExtra("endLatitude", endLatitude_Two);
						intent1.putExtra("endLongitude", endLongitude_Two);
						startActivity(intent1);
					}	if (!"目的地一".equals(text.toString()) && !"一".equals(text.toString()) 
							&& !"目的地二".equals(text.toString()) && !"二".equals(text.toString())
							&& !"啊".equals(text.toString())) {
						mTts.startSpeaking("请选择",mTtsListenerTwo);
					}
				} 
				if (mm.size() >= 3) {
					if ("目的地三".equals(text) || "三".equals(text)) {
						destroy();
						Intent intent1 = new Intent(NavigationActivity.this,GPSNaviTwoActivity.class);
						intent1.putExtra("startLatitude", localLocation.getLatitude());
						intent1.putExtra("startLongitude", localLocation.getLongitude());
						intent1.putExtra("endLatitude", endLatitude_3);
						intent1.putExtra("endLongitude", endLongitude_3);
						startActivity(intent1);
					}	if (!"目的地一".equals(text.toString()) && !"一".equals(text.toString()) 
							&& !"目的地二".equals(text.toString()) && !"二".equals(text.toString()) 
							&& !"啊".equals(text.toString())&& !"目的地三".equals(text.toString())
							&& !"三".equals(text.toString())) {
						mTts.startSpeaking("请选择",mTtsListenerTwo);
					}
				} 
				if (mm.size() >= 4) {
					if ("目的地四".equals(text) || "四".equals(text)) {
						destroy();
						Intent intent1 = new Intent(NavigationActivity.this,GPSNaviTwoActivity.class);
						intent1.putExtra("startLatitude", localLocation.getLatitude());
						intent1.putExtra("startLongitude", localLocation.getLongitude());
						intent1.putExtra("endLatitude", endLatitude_4);
						intent1.putExtra("endLongitude", endLongitude_4);
						startActivity(intent1);
					}	if (!"目的地一".equals(text.toString()) && !"一".equals(text.toString()) 
							&& !"目的地二".equals(text.toString()) && !"二".equals(text.toString()) 
							&& !"啊".equals(text.toString())&& !"目的地三".equals(text.toString())
							&& !"三".equals(text.toString())&& !"目的地四".equals(text.toString())
							&& !"四".equals(text.toString())) {
						mTts.startSpeaking("请选择",mTtsListenerTwo);
					}
				} 
				if (mm.size() >= 5) {
					if ("目的地五".equals(text) || "五".equals(text)) {
						destroy();
						Intent intent1 = new Intent(NavigationActivity.this,GPSNaviTwoActivity.class);
						intent1.putExtra("startLatitude", localLocation.getLatitude());
						intent1.putExtra("startLongitude", localLocation.getLongitude());
						intent1.putExtra("endLatitude", endLatitude_5);
						intent1.putExtra("endLongitude", endLongitude_5);
						startActivity(intent1);
					}	if (!"目的地一".equals(text.toString()) && !"一".equals(text.toString()) 
							&& !"目的地二".equals(text.toString()) && !"二".equals(text.toString()) 
							&& !"啊".equals(text.toString())&& !"目的地三".equals(text.toString())
							&& !"三".equals(text.toString())&& !"目的地四".equals(text.toString())
							&& !"四".equals(text.toString())&& !"目的地五".equals(text.toString())
							&& !"五".equals(text.toString())) {
						mTts.startSpeaking("请选择",mTtsListenerTwo);
					}
				} 
				if (mm.size() >= 6) {
					if ("目的地六".equals(text) || "六".equals(text)) {
						destroy();
						Intent intent1 = new Intent(NavigationActivity.this,GPSNaviTwoActivity.class);
						intent1.putExtra("startLatitude", localLocation.getLatitude());
						intent1.putExtra("startLongitude", localLocation.getLongitude());
						intent1.putExtra("endLatitude", endLatitude_6);
						intent1.putExtra("endLongitude", endLongitude_6);
						startActivity(intent1);
					}	if (!"目的地一".equals(text.toString()) && !"一".equals(text.toString()) 
							&& !"目的地二".equals(text.toString()) && !"二".equals(text.toString()) 
							&& !"啊".equals(text.toString())&& !"目的地三".equals(text.toString())
							&& !"三".equals(text.toString())&& !"目的地四".equals(text.toString())
							&& !"四".equals(text.toString())&& !"目的地五".equals(text.toString())
							&& !"五".equals(text.toString())&& !"目的地六".equals(text.toString())
							&& !"六".equals(text.toString())) {
						mTts.startSpeaking("请选择",mTtsListenerTwo);
					}
				}
				if (mm.size() >= 7) {
					if ("目的地七".equals(text) || "七".equals(text)) {
						destroy();
						Intent intent1 = new Intent(NavigationActivity.this,GPSNaviTwoActivity.class);
						intent1.putExtra("startLatitude", localLocation.getLatitude());
						intent1.putExtra("startLongitude", localLocation.getLongitude());
						intent1.putExtra("endLatitude", endLatitude_7);
						intent1.putExtra("endLongitude", endLongitude_7);
						startActivity(intent1);
					}	if (!"目的地一".equals(text.toString()) && !"一".equals(text.toString()) 
							&& !"目的地二".equals(text.toString()) && !"二".equals(text.toString()) 
							&& !"啊".equals(text.toString())&& !"目的地三".equals(text.toString())
							&& !"三".equals(text.toString())&& !"目的地四".equals(text.toString())
							&& !"四".equals(text.toString())&& !"目的地五".equals(text.toString())
							&& !"五".equals(text.toString())&& !"目的地六".equals(text.toString())
							&& !"六".equals(text.toString())&& !"目的地七".equals(text.toString())
							&& !"七".equals(text.toString())) {
						mTts.startSpeaking("请选择",mTtsListenerTwo);
					}
				}
				if (mm.size() >= 8) {
					// "目的地吧" is also accepted as choice eight.
					if ("目的地八".equals(text) || "八".equals(text) || "目的地吧".equals(text)) {
						destroy();
						Intent intent1 = new Intent(NavigationActivity.this,GPSNaviTwoActivity.class);
						intent1.putExtra("startLatitude", localLocation.getLatitude());
						intent1.putExtra("startLongitude", localLocation.getLongitude());
						intent1.putExtra("endLatitude", endLatitude_8);
						intent1.putExtra("endLongitude", endLongitude_8);
						startActivity(intent1);
					}	if (!"目的地一".equals(text.toString()) && !"一".equals(text.toString()) 
							&& !"目的地二".equals(text.toString()) && !"二".equals(text.toString()) 
							&& !"啊".equals(text.toString())&& !"目的地三".equals(text.toString())
							&& !"三".equals(text.toString())&& !"目的地四".equals(text.toString())
							&& !"四".equals(text.toString())&& !"目的地五".equals(text.toString())
							&& !"五".equals(text.toString())&& !"目的地六".equals(text.toString())
							&& !"六".equals(text.toString())&& !"目的地七".equals(text.toString())
							&& !"七".equals(text.toString())&& !"目的地吧".equals(text.toString())
							&& !"目的地八".equals(text.toString())&& !"八".equals(text.toString())) {
						mTts.startSpeaking("请选择",mTtsListenerTwo);
					}
				} 
				if (mm.size() >= 9) {
					if ("目的地九".equals(text) || "九".equals(text)) {
						destroy();
						Intent intent1 = new Intent(NavigationActivity.this,GPSNaviTwoActivity.class);
						intent1.putExtra("startLatitude", localLocation.getLatitude());
						intent1.putExtra("startLongitude", localLocation.getLongitude());
						intent1.putExtra("endLatitude", endLatitude_9);
						intent1.putExtra("endLongitude", endLongitude_9);
						startActivity(intent1);
					}	if (!"目的地一".equals(text.toString()) && !"一".equals(text.toString()) 
							&& !"目的地二".equals(text.toString()) && !"二".equals(text.toString()) 
							&& !"啊".equals(text.toString())&& !"目的地三".equals(text.toString())
							&& !"三".equals(text.toString())&& !"目的地四".equals(text.toString())
							&& !"四".equals(text.toString())&& !"目的地五".equals(text.toString())
							&& !"五".equals(text.toString())&& !"目的地六".equals(text.toString())
							&& !"六".equals(text.toString())&& !"目的地七".equals(text.toString())
							&& !"七".equals(text.toString())&& !"目的地吧".equals(text.toString())
							&& !"目的地八".equals(text.toString())&& !"八".equals(text.toString())
							&& !"目的地九".equals(text.toString())&& !"九".equals(text.toString())) {
						mTts.startSpeaking("请选择",mTtsListenerTwo);
					}
				}
				if (mm.size() >= 10) {
					if ("目的地十".equals(text) || "十".equals(text)) {
						destroy();
						Intent intent1 = new Intent(NavigationActivity.this,GPSNaviTwoActivity.class);
						intent1.putExtra("startLatitude", localLocation.getLatitude());
						intent1.putExtra("startLongitude", localLocation.getLongitude());
						intent1.putExtra("endLatitude", endLatitude_10);
						intent1.putExtra("endLongitude", endLongitude_10);
						startActivity(intent1);
					}	if (!"目的地一".equals(text.toString()) && !"一".equals(text.toString()) 
							&& !"目的地二".equals(text.toString()) && !"二".equals(text.toString()) 
							&& !"啊".equals(text.toString())&& !"目的地三".equals(text.toString())
							&& !"三".equals(text.toString())&& !"目的地四".equals(text.toString())
							&& !"四".equals(text.toString())&& !"目的地五".equals(text.toString())
							&& !"五".equals(text.toString())&& !"目的地六".equals(text.toString())
							&& !"六".equals(text.toString())&& !"目的地七".equals(text.toString())
							&& !"七".equals(text.toString())&& !"目的地吧".equals(text.toString())
							&& !"目的地八".equals(text.toString())&& !"八".equals(text.toString())
							&& !"目的地九".equals(text.toString())&& !"九".equals(text.toString())
							&& !"目的地十".equals(text.toString()) && !"十".equals(text.toString())) {
						mTts.startSpeaking("请选择",mTtsListenerTwo);
					}
				} 
			}
		}

		@Override
		public void onVolumeChanged(int volume, byte[] data) {
			
		}

		@Override
		public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
			
		}
	};
	
	/**
	 * 开始听写目的地
	 */
	private void startSpeechListener(){
		// 设置语言
		mIat.setParameter("language", "zh_cn");
		// 设置语言区域
		mIat.setParameter("accent", "mandarin");
		// 设置听写参数
		setParam();
		// Results go to mRecognizerListener, the destination stage.
		mIat.startListening(mRecognizerListener);
	}
	
	/**
	 * 开始听写确认或重说
	 */
	private void startSpeechListenerThree(){
		// 设置语言
		mIat.setParameter("language", "zh_cn");
		// 设置语言区域
		mIat.setParameter("accent", "mandarin");
		// 设置听写参数
		setParam();
		// Results go to mRecognizerListenerThree, the confirm stage.
		mIat.startListening(mRecognizerListenerThree);
	}
	
	/**
	 * 开始听写目的地选择
	 */
	private void startSpeechListenerTwo(){
		// 设置语言
		mIat.setParameter("language", "zh_cn");
		// 设置语言区域
		mIat.setParameter("accent", "mandarin");
		// 设置听写参数
		setParam();
		// Results go to mRecognizerListenerTwo, the selection stage.
		mIat.startListening(mRecognizerListenerTwo);
	}
	
	/**
	 * Clears every recognizer parameter, then sets engine, JSON output, Mandarin Chinese, the
	 * start and end silence limits, no punctuation and an audio file under external storage.
	 * Callers run it before each listening session, so no setting carries over.
	 */
	public void setParam() {
		// 清空参数
		mIat.setParameter("params", null);
		// 设置听写引擎
		mIat.setParameter("engine_type", mEngineType);
		// 设置返回结果格式
		mIat.setParameter("result_type", "json");
		// 设置语言
		mIat.setParameter("language", "zh_cn");
		// 设置语言区域
		mIat.setParameter("accent", "mandarin");
		// 设置语音前端点:静音超时时间 
		mIat.setParameter("vad_bos", "4000");
		// 设置语音后端点:后端点静音检测时间 
		mIat.setParameter("vad_eos", "1000");
		// 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点 
		mIat.setParameter("asr_ptt", "0");
		// 设置音频保存路径
		mIat.setParameter("asr_audio_path",
				Environment.getExternalStorageDirectory() + "/iflytek/wavaudio.pcm");
	}
	/**
	 * The dialog is created on first use and reused. Its listener is set on every show.
	 */
	public void showIatDialog() {
		if(iatDialog == null) {
			// 初始化听写Dialog,  mInitListener为初始化监听器
			iatDialog = new RecognizerDialog(this, mIatInitListener);
		}

		iatDialog.setListener(recognizerDialogListener);
		iatDialog.show();
	}
	
	/***
	 * 听写UI监听器
	 */
	private RecognizerDialogListener recognizerDialogListener = new RecognizerDialogListener() {

		//返回结果
		public void onResult(RecognizerResult results, boolean isLast) {
			String text = JsonParser.parseIatResult(results.getResultString());//解析语音
			// Only not-last results are handled, as in the spoken stages.
			if (!isLast) {
				if ("寻找车位".equals(text)) {
					// Unlike the spoken stages, this path does not release the speech engines
					// before leaving.
					Intent intent = new Intent(NavigationActivity.this, FindParkingActivity.class);
					startActivity(intent);
				} else {
					searchText.append(text);
					et_name.append(text);
					doSearchQuery();
				}
			} 
			
		}
		
		/**
		 * 识别回调错误
		 */
		@Override
		public void onError(SpeechError error) {
			// Dialog errors are only logged and no prompt is replayed.
			Log.e("error==",error.getErrorCode() + "");
			
		}
	};
	
	@Override
	public void destroy() {
		mIat.cancel();
		mIat.destroy();
		if(null != mTts){
			mTts.stopSpeaking();
			// 退出时释放连接
			mTts.destroy();
		}
	}
	
	@Override
	protected void onResume() {
		// Forwards resume to the statistics collector and to the map view.
		FlowerCollector.onResume(this);
		mapView.onResume();
		Log.e("isOpen_onResume=",isOpen);
		super.onResume();
	}
	
	@Override
	public void onPause() {
		// Pauses the statistics collector and the map view before the activity pauses.
		FlowerCollector.onPause(this);
		mapView.onPause();
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		// Frees the map and both speech engines, then unregisters from EventBus to match the
		// register call in onCreate.
		mapView.onDestroy();
		mIat.cancel();
		mIat.destroy();
		super.onDestroy();
		if(null != mTts){
			mTts.stopSpeaking();
			// 退出时释放连接
			mTts.destroy();
		}
		EventBus.getDefault().unregister(this);
	}
}
