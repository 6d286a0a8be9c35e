/*
 * Lists nearby car beauty shops on an AMap map and in a ListView, and lets the user pick one by
 * tap, keyword search or voice. Location fixes set the start point; requestCarBeauty fetches a
 * page of shops around it, or around searchLatitude/searchLongitude when fromType is 1, and
 * checkData draws numbered markers, fills the list and caches the first ten coordinates for voice
 * picks. A keyword or voice search runs an AMap POI search, and choosing a POI calls
 * handleSelectedPoi, which reruns the shop request around it. A picked shop goes to isPay, and
 * onRestart opens the pay screen when the user returns near it.
 */
package com.example.xunchewei.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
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
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.xunchewei.R;
import com.example.xunchewei.adapter.CarBeautyAdapter;
import com.example.xunchewei.adapter.GaoDeAdapter;
import com.example.xunchewei.application.AppApplication;
import com.example.xunchewei.application.MyStringRequest;
import com.example.xunchewei.dialog.ButtomChoiceMapDialog;
import com.example.xunchewei.gaode.GPSNaviActivity;
import com.example.xunchewei.gaode.MyPoiOverlay;
import com.example.xunchewei.info.GaodeInfo;
import com.example.xunchewei.info.ThreeEvent;
import com.example.xunchewei.info.TwoEvent;
import com.example.xunchewei.model.BaseResponse;
import com.lorsarel.sharecar.bean.CarBeauty;
import com.example.xunchewei.model.CarBeautyListModel;
import com.example.xunchewei.okhttp.LoadingDialogCallback;
import com.example.xunchewei.result.ParkResult;
import com.example.xunchewei.uitls.AMapUtil;
import com.example.xunchewei.utils.Api;
import com.example.xunchewei.utils.Constants;
import com.example.xunchewei.utils.FastJsonUtils;
import com.example.xunchewei.utils.FormatDistance;
import com.example.xunchewei.utils.Global;
import com.example.xunchewei.utils.Logger;
import com.example.xunchewei.utils.SpUtils;
import com.example.xunchewei.utils.ToastUtil;
import com.example.xunchewei.utils.Utils;
import com.example.xunchewei.xunfeiyuyin.ApkInstaller;
import com.example.xunchewei.xunfeiyuyin.JsonParser;
import com.google.gson.Gson;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.iflytek.sunflower.FlowerCollector;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is its own location source, location listener, map click listener, info window
 * adapter, POI search listener, input tips listener and search-box text watcher. All these
 * callbacks read and write the same fields below, so a change to one field, such as info or
 * fromType, affects several paths at once.
 */
public class CarBeautyActivity extends BaseActivity implements AMapLocationListener, LocationSource, AMap.OnMapClickListener, AMap.InfoWindowAdapter, PoiSearch.OnPoiSearchListener, Inputtips.InputtipsListener, TextWatcher {

    /**
     * Every view field here is injected by ButterKnife.bind in onCreate, so none of them may be
     * touched before setContentView and bind have run.
     */
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.layout_right)
    LinearLayout layoutRight;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.rl_buju)
    RelativeLayout rlBuju;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.et_name)
    TextView etName;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.layout_back)
    LinearLayout layoutBack;
    /**
     * onCreate also looks this view up again by id, and both lookups use R.id.map_view. The
     * MapView must receive onCreate, onResume, onPause, onSaveInstanceState and onDestroy in step
     * with the activity, which the lifecycle methods below forward.
     */
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.empty_text)
    TextView tvEmptyText;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.iv_yuyin)
    ImageView ivYuyin;
    @BindView(R.id.ll_yuyin)
    LinearLayout llYuyin;
    @BindView(R.id.back_iv)
    ImageView backIv;
    /**
     * Editable keyword box. etName is a read-only label shown in its place once a name is known,
     * and the click handlers and search callbacks swap the visibility of the two when entering and
     * leaving search.
     */
    @BindView(R.id.keyWord)
    AutoCompleteTextView searchText;

    /**
     * Obtained once in mapInit from mapView; all markers, overlays and camera moves in this class
     * go through it.
     */
    private AMap aMap;
    /**
     * Fixed marker that mapInit adds at a constant point. The only thing in this class that
     * removes it is aMap.clear in onPoiSearched.
     */
    private Marker marker1;
    private MarkerOptions markerOption;
    /**
     * Last marker the user tapped. onMapClick uses it to close that marker's info window.
     */
    private Marker currentMarker;
    private Context mContext;
    /**
     * Callback the map hands over in activate. It is non-null only between activate and
     * deactivate, and onLocationChanged ignores every fix while it is null.
     */
    private OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Most recent successful fix, seeded from Global.localAmapLocation. While it is null, list
     * taps do nothing, and the first fix then re-requests the shop list unless fromType is 1.
     */
    private AMapLocation localLocation;
    /**
     * A value of 1 centres the shop request on searchLatitude/searchLongitude instead of the
     * device position. It comes from the launch intent or is set by handleSelectedPoi; any other
     * value, including the default 0, uses the start point.
     */
    private int fromType;
    /**
     * City of the latest fix. It limits both POI search and input tips, and it stays null until
     * the first successful fix arrives.
     */
    private String cityName;
    /**
     * Centre of the shop request when fromType is 1. When the launch extras are missing, the
     * defaults read in onCreate are 31 and 110.
     */
    private double searchLatitude;
    private double searchLongitude;
    private Gson gson;
    private CarBeautyAdapter adapter;
    /**
     * Cached coordinates of entries one to ten, keyed by spoken number: _One is entry 0, _Two
     * entry 1, and _3 to _10 are entries 2 to 9. checkData fills them from shops and onPoiSearched
     * from POIs, so whichever ran last owns them. Entries beyond the current list size keep older
     * values, but the shop voice handler checks info.size() before reading any slot.
     */
    private double startLongitude, endLongitude, startLatitude, endLatitude, endLatitude_One, endLongitude_One, endLatitude_3, endLongitude_3,
            endLatitude_4, endLongitude_4, endLatitude_5, endLongitude_5, endLatitude_6, endLongitude_6, endLatitude_7,
            endLongitude_7, endLatitude_8, endLongitude_8, endLatitude_9, endLongitude_9, endLatitude_10, endLongitude_10,
            endLatitude_Two, endLongitude_Two;
    /**
     * Titles of the first ten POIs, written by onPoiSearched. Only the first two are used, to
     * build the Name prompt.
     */
    private String endName_One, endName_Two, endName3, endName4, endName5, endName6, endName7, endName8, endName9, endName10;
    private TextView tv_content, tv_sex_woman, tv_sex_man;
    /**
     * Voice switch read from shared preferences with "Open" as the default. It is refreshed on
     * every TwoEvent, and several branches compare it to "Open".
     */
    private String isOpen;
    /**
     * Dialog built by the park-result listener. Its continue button closes it through this field.
     */
    private AlertDialog alertDialog;
    /**
     * Name shown in etName. It starts empty, so a launch without the extra shows the editable
     * search box.
     */
    private String endName = "";
    /**
     * Shops of the latest successful request. List positions, marker order and voice numbers all
     * index into it. checkData replaces the reference rather than appending, so only the latest
     * page is held.
     */
    private List<CarBeauty> info = new ArrayList<>();

    /**
     * Markers drawn for the current shops, in list order. addMarkersToMap removes them before it
     * draws the next set.
     */
    private ArrayList<Marker> mShowMarkers = new ArrayList<>();
    /**
     * 语音
     */
    private ApkInstaller mInstaller;
    // 语音听写对象
    private SpeechRecognizer mIat;
    // 引擎类型
    private String mEngineType = "cloud";
    private String TAG = "RefuelingAndChargingActivity";
    private SpeechSynthesizer mTts;
    /**
     * Nothing in this class changes it, so every shop request asks for page 1 with 12 entries per
     * page.
     */
    private int pageNum = 1;
    /**
     * checkData builds Address from the first two shop names, and onPoiSearched builds Name as the
     * POI prompt when voice is on. onLocationChanged declares a local Address that hides this
     * field inside that method.
     */
    private String Name, Address, Address_One, Address_Two;
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Name and address rows for GaoDeAdapter. Each non-empty POI result rebuilds it as a new list,
     * and getInfo returns it.
     */
    private ArrayList<GaodeInfo> list_Two = new ArrayList<>();
    /**
     * True until a POI is chosen. While it is true, an empty shop result only hides the list
     * panel; after that, an empty result shows the zero-count empty view.
     */
    private boolean firstQuesh = true;

    /**
     * Lets onLocationChanged move the camera only on the first successful fix, so fixes arriving
     * every 5 seconds afterwards do not pull the map back while the user pans.
     */
    private boolean isFirst = true;
    /**
     * Bottom dialog that receives the chosen shop in isPay. It is created at the very end of
     * onCreate, so a shop can only be handed to it after onCreate has finished.
     */
    private ButtomChoiceMapDialog buttomChoiceMapDialog;
    /**
     * Last parsed response of requestCarBeauty. The shops themselves are taken into info by
     * checkData.
     */
    private BaseResponse<CarBeautyListModel> carBeautyListModel;
    /**
     * Latest accepted POI result. mRecognizerListenerTwo reads its POIs when matching spoken
     * numbers, so it is only meaningful after a search has completed.
     */
    private PoiResult poiResult;
    private PoiSearch poiSearch;
    /**
     * Request of the latest doSearchQuery. onPoiSearched ignores any reply whose query is not
     * equal to this one, so a slow earlier search cannot overwrite a newer one.
     */
    private PoiSearch.Query query;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_beauty);
        ButterKnife.bind(this);
        fromType = getIntent().getIntExtra("fromType", 0);
        if (fromType == 1) {
            endName = getIntent().getStringExtra("endName");
            searchLatitude = getIntent().getDoubleExtra("searchLatitude", 31f);
            searchLongitude = getIntent().getDoubleExtra("searchLongitude", 110f);
        }
        // Reuses a fix taken elsewhere in the app so that the first request can be centred right
        // away.
        localLocation = Global.localAmapLocation;
        mapView = (MapView) findViewById(R.id.map_view);
        mapView.onCreate(savedInstanceState);
        initView();
        mapInit();
        // The "Open" default turns the voice branches on when the preference has never been saved.
        isOpen = (String) SpUtils.get(this, "USER_LOGIN_IS_OPEN", "Open");
        EventBus.getDefault().register(this);
        // This read happens for every fromType, after initView has already filled etName from the
        // value read above.
        endName = getIntent().getStringExtra("endName");
        // Without a cached fix, the start coordinates keep their default 0.0 for the first
        // request.
        if (localLocation != null) {
            startLatitude = localLocation.getLatitude();
            startLongitude = localLocation.getLongitude();
        }
        Logger.d(TAG, "start==" + startLatitude + startLongitude);
        Logger.d(TAG, "end==" + endLatitude + endLongitude);
        firstQuesh = true;
        //初始化合成对象
        mTts = SpeechSynthesizer.createSynthesizer(this, mInitListener);
        //设置合成参数
        set_mTts();
        //初始化识别对象
        mIat = SpeechRecognizer.createRecognizer(this, mInitListener);
        //初始化语音
        mInstaller = new ApkInstaller(this);
        // The request is sent here. If no start point was known yet, the first fix sends it again.
        requestCarBeauty(pageNum, true);
        // Created last, after the first shop request has already been sent.
        buttomChoiceMapDialog = new ButtomChoiceMapDialog(this, true, true);
    }


    /**
     * Sets the title and the right-side icon, hides the right button and the voice entry, and
     * wires up the search box, its suggestions, the label and the list. Listeners installed here
     * read fields at click time, so they see later changes to info and localLocation.
     */
    private void initView() {
        titleTv.setText(R.string.title_car_beauty);
        // Bounds must be set because setCompoundDrawables, unlike the intrinsic-bounds variant,
        // needs drawables that already have bounds.
        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_refueling_white);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        rightTv.setCompoundDrawablePadding(5);
        rightTv.setCompoundDrawables(drawable, null, null, null);
        // INVISIBLE hides the button but keeps its space in the title bar.
        layoutRight.setVisibility(View.INVISIBLE);
        //输入框赋值
        etName.setText(endName);
        // The activity itself handles text changes. onTextChanged asks AMap for input tips on
        // every edit.
        searchText.addTextChangedListener(this);

        llYuyin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the recognizer parameters and clears the box before the dictation dialog
                // opens. Any text that recognizerDialogListener later appends then makes up the
                // whole query it searches.
                setParam();
                searchText.setVisibility(View.VISIBLE);
                searchText.setText("");
                llList.setVisibility(View.GONE);
                showIatDialog();
                etName.setText("");
                etName.setVisibility(View.GONE);
                stopTts();

            }
        });
        // Both the divider view and the voice entry start hidden.
        view.setVisibility(View.GONE);
        llYuyin.setVisibility(View.GONE);

        // Search button: empty or blank input only shows a toast. Otherwise the keyboard is hidden
        // and the POI search starts with the current text of the box.
        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                list.clear();
                // An empty or blank field is rejected.
                if (searchText.getText().toString().trim().equals("")) {
                    ToastUtil.show(CarBeautyActivity.this, "请输入关键字");
                } else {
                    InputMethodManager inputMethodManager = (InputMethodManager) CarBeautyActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
                    doSearchQuery();
                }
            }
        });

        // A passed name appears as the fixed label; without one, the editable box is shown for
        // typing.
        if (!TextUtils.isEmpty(endName)) {
            etName.setText(endName);
            etName.setVisibility(View.VISIBLE);
            searchText.setVisibility(View.GONE);
        } else {
            etName.setVisibility(View.GONE);
            searchText.setVisibility(View.VISIBLE);
        }

        etName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the label turns it back into the editable box and raises the keyboard.
                // destroy then releases the recognizer and the synthesizer.
                etName.setVisibility(View.GONE);
                searchText.setVisibility(View.VISIBLE);
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(searchText, 2);
                inputManager.toggleSoftInput(2, 1);
                destroy();
            }
        });

        searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                destroy();
            }
        });

        // When a suggestion is chosen, AutoCompleteTextView has already put the tip's name into
        // the box, so doSearchQuery searches for that name.
        searchText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                list.clear();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
                doSearchQuery();
            }
        });

        // This listener only applies until checkData installs its own. A tap before the first
        // fix does nothing.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (localLocation == null) {
                    return;
                }
                double endLatitude = Double.parseDouble(info.get(position).latitude);
                double endLongitude = Double.parseDouble(info.get(position).longitude);
                Logger.d(TAG, "end==" + endLatitude + "-" + endLongitude);
                isPay(localLocation.getLatitude(), localLocation.getLongitude(), endLatitude, endLongitude, info.get(position));
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBackground(TwoEvent event) {
        isOpen = (String) SpUtils.get(this, "USER_LOGIN_IS_OPEN", "Open");
    }

    /**
     * 初始化AMap对象
     */
    public void mapInit() {
        // The null check only guards the one-time map setup. The fixed marker, the camera move and
        // both click listeners below run on every call.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setLocationSource(this);// 设置定位监听
            aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
            // setLocationSource is called before setMyLocationEnabled(true). Enabling the layer
            // makes the map call activate on this class, and activate starts the location client.
            aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
            // 设置定位的类型为定位模式 ，可以由定位、跟随或地图根据面向方向旋转几种
            aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
            // Fixed zoom level. Later camera moves only change the centre, so this zoom holds
            // until a POI overlay zooms to its span.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
            aMap.setOnMapClickListener(this);
            aMap.setInfoWindowAdapter(this);
        }
        // Constant starting centre, shown until the first successful fix moves the camera there,
        // or to the search point when fromType is 1.
        LatLng centerpoint = new LatLng(30.272582, 120.135109);
        marker1 = aMap.addMarker(new MarkerOptions().
                position(centerpoint)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.location2)));
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(centerpoint));

        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Remembers the tapped marker for onMapClick and returns false, so the map still
                // applies its default handling of the click.
                marker.showInfoWindow();
                currentMarker = marker;

                Logger.e(TAG, "latitude===" + marker.getPosition().latitude);
                Logger.e(TAG, "longitude==" + marker.getPosition().longitude);
                return false;
            }
        });
        aMap.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
            }
        });
    }


    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(amapLocation);
                // Captured before localLocation is overwritten. localLocation is never set back to
                // null, so the catch-up request below runs at most once.
                boolean noStartPoint = localLocation == null;
                localLocation = amapLocation;
                startLatitude = localLocation.getLatitude();
                startLongitude = localLocation.getLongitude();

                LatLng latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()); //要移动的点
                // With fromType 1, the first camera move goes to the searched point instead of the
                // fix, matching the centre requestCarBeauty uses.
                if (fromType == 1) {
                    latLng = new LatLng(searchLatitude, searchLongitude);
                }
                amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                amapLocation.getLatitude();//获取纬度
                amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                amapLocation.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果
                amapLocation.getCountry();//国家信息
                amapLocation.getProvince();//省信息
                amapLocation.getCity();//城市信息
                amapLocation.getDistrict();//城区信息
                amapLocation.getStreet();//街道信息
                amapLocation.getStreetNum();//街道门牌号信息
                amapLocation.getCityCode();//城市编码
                amapLocation.getAdCode();//地区编码

                // doSearchQuery and onTextChanged read cityName, so searches made before the first
                // fix pass a null city.
                cityName = amapLocation.getCity();
                String Address = amapLocation.getAddress();
                Logger.d(TAG, "cityName===" + cityName);
                Logger.d(TAG, "Address===" + Address);
                double endLatitude = amapLocation.getLatitude();
                double endLongitude = amapLocation.getLongitude();
                Logger.d(TAG, "纬度==-----------------" + endLatitude);
                Logger.d(TAG, "经度==-----------------" + endLongitude);

                if (isFirst) {
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                    isFirst = false;
                }
                // With fromType 1 the request is centred on the search point, which a fix does not
                // change, so no new request is needed then.
                if (noStartPoint && fromType != 1) {
                    requestCarBeauty(pageNum, false);
                }

                // Written on every successful fix, not only the first.
                SpUtils.put(getApplicationContext(), "LOCATION_LATITUDE", startLatitude);
                SpUtils.put(getApplicationContext(), "LOCATION_LONTITUDE", startLongitude);
                Global.LOCATION_SUCCESS_TAG = true;

            } else {
                // The outer check has already made sure amapLocation is not null, so only its
                // error code and message are logged here.
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Logger.d(TAG, "AmapErr" + errText);
            }
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mLocationOption.setInterval(5000);
            mlocationClient.setLocationOption(mLocationOption);
            // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
            // 注意设置合适的定位时间的间隔（最小间隔支持为2000ms），并且在合适时间调用stopLocation()方法来取消定位请求
            // 在定位结束后，在合适的生命周期调用onDestroy()方法
            // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除

            mlocationClient.startLocation();
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The MapView needs this state forwarded. It gets it back through
        // mapView.onCreate(savedInstanceState) in onCreate.
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 销毁定位服务
     */
    @Override
    public void deactivate() {
        // Clearing mListener first turns any late fix into a no-op. Nulling the client lets a
        // later activate build a fresh one.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Tapping empty map closes the open info window. isInfoWindowShown skips the hide call
        // when the window is already closed.
        if (currentMarker != null && currentMarker.isInfoWindowShown()) {
            currentMarker.hideInfoWindow();
        }
    }


    /**
     * 语音初始化监听器。
     */
    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            Logger.d(TAG, "AAAAA SpeechRecognizer init() code = " + code);
            if (code != ErrorCode.SUCCESS) {
                Logger.e(TAG, "ErrorCode==初始化失败,错误码：" + code);
            } else {
                Logger.e(TAG, "isOpen_onCreate=" + isOpen);
            }
        }
    };

    /**
     * Listener for the "cannot recognise" prompt. When the prompt finishes without error,
     * onCompleted starts listening again, so an unmatched answer leads to prompt, listen, prompt,
     * and so on until a command matches.
     */
    private SynthesizerListener mTtsListener = new SynthesizerListener() {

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
        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
            // 合成进度
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            // 播放进度
        }

        @Override
        public void onCompleted(SpeechError error) {
            if (error == null) {
                //语音播报完毕 开启 语音识别
                startSpeechListener();
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    private void set_mTts() {
        // The synthesizer takes voice, speed, pitch and volume as strings. These values apply to
        // every later startSpeaking call.
        mTts.setParameter("voice_name", "xiaoyan");
        mTts.setParameter("speed", "50");
        mTts.setParameter("pitch", "50");
        mTts.setParameter("volume", "100");
        mTts.setParameter("stream_type", "3");//设置播放器音频流类型
    }

    /**
     * setParam first clears all parameters with PARAMS null and then sets language and accent
     * itself, so the two values set just before it are overwritten and setParam alone decides the
     * final settings.
     */
    private void startSpeechListener() {
        mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
        mIat.setParameter(SpeechConstant.ACCENT, "mandarin");
        setParam();
        mIat.startListening(mRecognizerListener);
    }

    /**
     * 听写监听器。
     */
    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
            // 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入
        }

        @Override
        public void onError(SpeechError error) {
            Logger.e(TAG, "error===" + error.getErrorCode());
        }

        @Override
        public void onEndOfSpeech() {
            // 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            // Only results with isLast false are acted on; the final callback of a session is
            // ignored.
            String text = JsonParser.parseIatResult(results.getResultString());
            Logger.e(TAG, "text===" + text);
            if (!isLast) {
                //重新选择目的地
                if ("寻找车位".equals(text) || "返回".equals(text)) {
                    Intent intent = new Intent(CarBeautyActivity.this, NavigationActivity.class);
                    startActivity(intent);
                    finish();
                }
                //按序号选择列表中的汽车美容店
                if (info.size() >= 1) {
                    if ("目的地一".equals(text) || "一".equals(text)) {
                        Logger.e(TAG, "One==" + endLatitude_One + "--" + endLongitude_One);
                        isPay(localLocation.getLatitude(), localLocation.getLongitude(), endLatitude_One, endLongitude_One, info.get(0));
                        return;
                    } else if (!"目的地一".equals(text.toString()) && "一".equals(text.toString())) {
                    }
                }

                if (info.size() >= 2) {
                    // 啊 is also accepted for item two, in addition to the plain and prefixed
                    // forms.
                    if ("目的地二".equals(text) || "二".equals(text) || "啊".equals(text)) {
                        isPay(localLocation.getLatitude(), localLocation.getLongitude(), endLatitude_Two, endLongitude_Two, info.get(1));
                        return;
                    } else if (!"目的地一".equals(text.toString()) && !"一".equals(text.toString()) &&
                            !"目的地二".equals(text.toString()) && "二".equals(text.toString()) && "啊".equals(text.toString())) {
                    }
                }

                if (info.size() >= 3) {
                    if ("目的地三".equals(text) || "三".equals(text)) {
                        isPay(localLocation.getLatitude(), localLocation.getLongitude(), endLatitude_3, endLongitude_3, info.get(2));
                        return;
                    } else if (!"目的地一".equals(text.toString()) && !"一".equals(text.toString()) &&
                            !"目的地二".equals(text.toString()) && !"二".equals(text.toString()) &&
                            !"啊".equals(text.toString()) && !"目的地三".equals(text.toString()) && "三".equals(text.toString())) {
                    }
                }
                if (info.size() >= 4) {
                    if ("目的地四".equals(text) || "四".equals(text)) {
                        isPay(localLocation.getLatitude(), localLocation.getLongitude(), endLatitude_4, endLongitude_4, info.get(3));
                        return;
                    } else if (!"目的地一".equals(text.toString()) && !"一".equals(text.toString()) &&
                            !"目的地二".equals(text.toString()) && !"二".equals(text.toString()) &&
                            !"啊".equals(text.toString()) && !"目的地三".equals(text.toString()) &&
                            !"三".equals(text.toString()) && !"目的地四".equals(text.toString()) && "四".equals(text.toString())) {
                    }
                }
                if (info.size() >= 5) {
                    if ("目的地五".equals(text) || "五".equals(text)) {
                        isPay(localLocation.getLatitude(), localLocation.getLongitude(), endLatitude_5, endLongitude_5, info.get(4));
                        return;
                    } else if (!"目的地一".equals(text.toString()) && !"一".equals(text.toString()) &&
                            !"目的地二".equals(text.toString()) && !"二".equals(text.toString()) &&
                            !"啊".equals(text.toString()) && !"目的地三".equals(text.toString()) &&
                            !"三".equals(text.toString()) && !"目的地四".equals(text.toString()) &&
                            !"四".equals(text.toString()) && !"目的地五".equals(text.toString()) && "五".equals(text.toString())) {
                    }
                }

                if (info.size() >= 6) {
                    if ("目的地六".equals(text) || "六".equals(text)) {
                        isPay(localLocation.getLatitude(), localLocation.getLongitude(), endLatitude_6, endLongitude_6, info.get(5));
                        return;
                    } else if (!"目的地一".equals(text.toString()) && !"一".equals(text.toString()) &&
                            !"目的地二".equals(text.toString()) && !"二".equals(text.toString()) &&
                            !"啊".equals(text.toString()) && !"目的地三".equals(text.toString()) &&
                            !"三".equals(text.toString()) && !"目的地四".equals(text.toString()) &&
                            !"四".equals(text.toString()) && !"目的地五".equals(text.toString()) &&
                            !"五".equals(text.toString()) && !"目的地六".equals(text.toString()) && "六".equals(text.toString())) {
                    }
                }

                if (info.size() >= 7) {
                    if ("目的地七".equals(text) || "七".equals(text)) {
                        isPay(localLocation.getLatitude(), localLocation.getLongitude(), endLatitude_7, endLongitude_7, info.get(6));
                        return;
                    } else if (!"目的地一".equals(text.toString()) && !"一".equals(text.toString()) &&
                            !"目的地二".equals(text.toString()) && !"二".equals(text.toString()) &&
                            !"啊".equals(text.toString()) && !"目的地三".equals(text.toString()) &&
                            !"三".equals(text.toString()) && !"目的地四".equals(text.toString()) &&
                            !"四".equals(text.toString()) && !"目的地五".equals(text.toString()) &&
                            !"五".equals(text.toString()) && !"目的地六".equals(text.toString()) &&
                            !"六".equals(text.toString()) && !"目的地七".equals(text.toString()) && "七".equals(text.toString())) {
                    }
                }

                if (info.size() >= 8) {
                    // 目的地吧 is also accepted for item eight.
                    if ("目的地八".equals(text) || "八".equals(text) || "目的地吧".equals(text)) {
                        isPay(localLocation.getLatitude(), localLocation.getLongitude(), endLatitude_8, endLongitude_8, info.get(7));
                        return;
                    } else if (!"目的地一".equals(text.toString()) && !"一".equals(text.toString()) &&
                            !"目的地二".equals(text.toString()) && !"二".equals(text.toString()) &&
                            !"啊".equals(text.toString()) && !"目的地三".equals(text.toString()) &&
                            !"三".equals(text.toString()) && !"目的地四".equals(text.toString()) &&
                            !"四".equals(text.toString()) && !"目的地五".equals(text.toString()) &&
                            !"五".equals(text.toString()) && !"目的地六".equals(text.toString()) &&
                            !"六".equals(text.toString()) && !"目的地七".equals(text.toString()) &&
                            !"七".equals(text.toString()) && !"目的地八".equals(text.toString()) &&
                            !"目的地吧".equals(text.toString()) && "八".equals(text.toString())) {
                    }
                }

                if (info.size() >= 9) {
                    if ("目的地九".equals(text) || "九".equals(text)) {
                        isPay(localLocation.getLatitude(), localLocation.getLongitude(), endLatitude_9, endLongitude_9, info.get(8));
                        return;
                    } else if (!"目的地一".equals(text.toString()) && !"一".equals(text.toString()) &&
                            !"目的地二".equals(text.toString()) && !"二".equals(text.toString()) &&
                            !"啊".equals(text.toString()) && !"目的地三".equals(text.toString()) &&
                            !"三".equals(text.toString()) && !"目的地四".equals(text.toString()) &&
                            !"四".equals(text.toString()) && !"目的地五".equals(text.toString()) &&
                            !"五".equals(text.toString()) && !"目的地六".equals(text.toString()) &&
                            !"六".equals(text.toString()) && !"目的地七".equals(text.toString()) &&
                            !"七".equals(text.toString()) && !"目的地八".equals(text.toString())
                            && !"目的地吧".equals(text.toString()) &&
                            !"八".equals(text.toString()) && !"目的地九".equals(text.toString()) && "九".equals(text.toString())) {
                    }
                }

                if (info.size() >= 10) {
                    if ("目的地十".equals(text) || "十".equals(text)) {
                        isPay(localLocation.getLatitude(), localLocation.getLongitude(), endLatitude_10, endLongitude_10, info.get(9));
                        return;
                    } else if (!"目的地一".equals(text.toString()) && !"一".equals(text.toString()) &&
                            !"目的地二".equals(text.toString()) && !"二".equals(text.toString()) &&
                            !"啊".equals(text.toString()) && !"目的地三".equals(text.toString()) &&
                            !"三".equals(text.toString()) && !"目的地四".equals(text.toString()) &&
                            !"四".equals(text.toString()) && !"目的地五".equals(text.toString()) &&
                            !"五".equals(text.toString()) && !"目的地六".equals(text.toString()) &&
                            !"六".equals(text.toString()) && !"目的地七".equals(text.toString()) &&
                            !"七".equals(text.toString()) && !"目的地八".equals(text.toString()) &&
                            !"目的地吧".equals(text.toString()) &&
                            !"八".equals(text.toString()) && !"目的地九".equals(text.toString()) &&
                            !"九".equals(text.toString()) && !"目的地十".equals(text.toString()) && "十".equals(text.toString())) {
                    }

                }
                // Reached only when no command returned above. When the prompt finishes,
                // mTtsListener restarts listening.
                mTts.startSpeaking("您说的无法识别请重新选择", mTtsListener);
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
     * 参数设置
     */
    public void setParam() {
        // 清空参数
        mIat.setParameter(SpeechConstant.PARAMS, null);
        // 设置听写引擎
        mIat.setParameter(SpeechConstant.ENGINE_TYPE, mEngineType);
        // 设置返回结果格式
        mIat.setParameter(SpeechConstant.RESULT_TYPE, "json");

        mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
        mIat.setParameter(SpeechConstant.ACCENT, "mandarin");
        // VAD_BOS ends the session after 4000 ms without speech at the start, and VAD_EOS ends it
        // after 1000 ms of silence following speech.
        mIat.setParameter(SpeechConstant.VAD_BOS, "4000");
        mIat.setParameter(SpeechConstant.VAD_EOS, "1000");
        // 设置听写结果是否结果动态修正，为“1”则在听写过程中动态递增地返回结果，否则只在听写结束之后返回最终结果
        // 注：该参数暂时只对在线听写有效
        mIat.setParameter(SpeechConstant.ASR_PTT, "0");
        // 设置音频保存路径，保存音频格式支持pcm、wav，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
        mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, Environment.getExternalStorageDirectory() + "/iflytek/wavaudio.pcm");
    }




    @Override
    public void destroy() {
        if (null != mIat) {
            // 退出时释放连接
            mIat.cancel();
            mIat.destroy();
        }
        stopTts();
    }

    @Override
    protected void onResume() {
        // Resume goes to the analytics collector and to the map view so they stay in step with the
        // activity.
        FlowerCollector.onResume(this);
        Logger.e(TAG, "isOpen_onResume=" + isOpen);
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        // The map pauses first, and then destroy releases both speech engines while the screen is
        // not in the foreground.
        FlowerCollector.onPause(this);
        mapView.onPause();
        destroy();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Tears down the map, the recognizer and the synthesizer, then unregisters from EventBus
        // to match the registration in onCreate.
        mapView.onDestroy();
        mIat.cancel();
        mIat.destroy();
        super.onDestroy();
        //Activity销毁时停止播放，释放资源。
        stopTts();

        EventBus.getDefault().unregister(this);
    }

    /**
     * 网络请求 获取附近汽车美容店
     */
    private void requestCarBeauty(int pageNum, boolean isLoadingShow) {
        double lng = startLongitude;
        double lat = startLatitude;
        if (fromType == 1) {
            lng = searchLongitude;
            lat = searchLatitude;
        }
        // Tagging the request with the activity groups it under this screen in OkGo.
        OkGo.<String>get(Api.GET_CAR_BEAUTY_LIST).tag(this).params("longitude", lng).params("latitude", lat).
                params("currentPage", pageNum).params("pageSize", 12).execute(new LoadingDialogCallback(this, Constants.LOADING_TXT) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                try {
                    System.err.println("------------" + response.body());
                    // Parsing and checkData both run inside the try block. A malformed body or a
                    // coordinate string that cannot be parsed is therefore caught, and it is
                    // logged only when Logger.isDebugable() is true.
                    carBeautyListModel = FastJsonUtils.parseObject(response.body(), new TypeReference<BaseResponse<CarBeautyListModel>>() {
                    });
                    if (carBeautyListModel != null) {
                        // Only a result equal to Api.SUCCESS_CODE2 shows shops. Any other result
                        // shows the server message when it is not empty, and a null parse shows
                        // nothing.
                        if (Api.SUCCESS_CODE2 == carBeautyListModel.result) {
                            checkData(carBeautyListModel.data);
                        } else {
                            if (!Utils.isEmpty(carBeautyListModel.msg)) {
                                ToastUtil.show(CarBeautyActivity.this, carBeautyListModel.msg);
                            }
                        }
                    }
                } catch (Exception e) {
                    if (Logger.isDebugable()) {
                        Logger.d(TAG, "requestCarBeauty error", e);
                    }
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                // Network or HTTP failures show a toast that AppApplication builds from the
                // response.
                AppApplication.showResultToast(CarBeautyActivity.this, response);
            }
        });
    }

    /**
     * Takes the page as info. When it is non-empty, it redraws the markers, rebuilds the adapter
     * and the list listener, caches coordinates of the first ten shops for voice picks and shows
     * the count. Example with 3 shops: markers 1 to 3 are drawn, _One, _Two and _3 are set,
     * Address becomes 一，name0二，name1, and the count reads 3.
     */
    private void checkData(CarBeautyListModel carBeautyListModel) {
        info = carBeautyListModel.data;
        if (info != null && info.size() > 0) {
            addMarkersToMap(info);
            // A new adapter is built for each response because info is itself a new list object.
            adapter = new CarBeautyAdapter(this, info);
            listView.setAdapter(adapter);
            llList.setVisibility(View.VISIBLE);
            tvEmptyText.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            // Replaces the listener registered in initView. It behaves the same but reads the new
            // info list. A tap before the first fix does nothing.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                    if (localLocation == null) {
                        return;
                    }
                    double endLatitude = Double.parseDouble(info.get(position).latitude);
                    double endLongitude = Double.parseDouble(info.get(position).longitude);
                    Logger.d(TAG, "end==" + endLatitude + "-" + endLongitude);
                    // isPay receives the shop itself, and the destination it hands to the dialog
                    // is parsed again from the shop's strings.
                    isPay(localLocation.getLatitude(), localLocation.getLongitude(), endLatitude, endLongitude, info.get(position));
                }
            });

            Logger.e(TAG, "info.size" + info.size());
            // There are only ten slots. With a page of 12, shops 11 and 12 appear in the list and
            // can be tapped, but they get no marker and no voice number.
            if (info.size() >= 1) {
                endLatitude_One = Double.parseDouble(info.get(0).latitude);
                endLongitude_One = Double.parseDouble(info.get(0).longitude);
                Logger.e(TAG, "endLatitude==" + endLatitude_One + "-" + endLongitude_One);
                Address_One = info.get(0).beautyName;
            }
            if (info.size() >= 2) {
                endLatitude_Two = Double.parseDouble(info.get(1).latitude);
                endLongitude_Two = Double.parseDouble(info.get(1).longitude);
                Logger.e(TAG, "endLatitude==" + endLatitude_Two + "-" + endLongitude_Two);
                Address_Two = info.get(1).beautyName;
            }
            if (info.size() >= 3) {
                endLatitude_3 = Double.parseDouble(info.get(2).latitude);
                endLongitude_3 = Double.parseDouble(info.get(2).longitude);
            }
            if (info.size() >= 4) {
                endLatitude_4 = Double.parseDouble(info.get(3).latitude);
                endLongitude_4 = Double.parseDouble(info.get(3).longitude);
            }
            if (info.size() >= 5) {
                endLatitude_5 = Double.parseDouble(info.get(4).latitude);
                endLongitude_5 = Double.parseDouble(info.get(4).longitude);
            }
            if (info.size() >= 6) {
                endLatitude_6 = Double.parseDouble(info.get(5).latitude);
                endLongitude_6 = Double.parseDouble(info.get(5).longitude);
            }
            if (info.size() >= 7) {
                endLatitude_7 = Double.parseDouble(info.get(6).latitude);
                endLongitude_7 = Double.parseDouble(info.get(6).longitude);
            }
            if (info.size() >= 8) {
                endLatitude_8 = Double.parseDouble(info.get(7).latitude);
                endLongitude_8 = Double.parseDouble(info.get(7).longitude);
            }
            if (info.size() >= 9) {
                endLatitude_9 = Double.parseDouble(info.get(8).latitude);
                endLongitude_9 = Double.parseDouble(info.get(8).longitude);
            }
            if (info.size() >= 10) {
                endLatitude_10 = Double.parseDouble(info.get(9).latitude);
                endLongitude_10 = Double.parseDouble(info.get(9).longitude);
            }

            // Address joins the first one or two names, each after a spoken-number label. With one
            // shop it reads 一，name0.
            if (Address_Two != null) {
                Address = "一，" + Address_One + "二，" + Address_Two;
            } else {
                Address = "一，" + Address_One;
            }

            if ("Open".equals(isOpen)) {
                if (firstQuesh) {
                }
            }

            // The count shows the full page size, so it can exceed the ten shops that have
            // markers.
            tvNumber.setVisibility(View.VISIBLE);
            tvNumber.setText("为您推荐" + info.size() + "个特权汽车美容店");

        } else {
            // firstQuesh is still true for the launch request, so an empty first page just hides
            // the panel instead of showing the empty view.
            if (!firstQuesh) {
                showEmptyView();
            } else {
                llList.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds a GET URL that sends the start point twice, as lat/long and as mylat/mylong, and
     * queues it on the app's Volley queue. getParams returns an empty map, so everything travels
     * in the query string. listener handles the reply.
     */
    public void initNet() {

        String url = Api.GETCARPORT + "?lat=" + startLatitude + "&long=" + startLongitude + "&mylat=" + startLatitude + "&mylong=" + startLongitude;
        MyStringRequest myStringRequest = new MyStringRequest(Request.Method.GET, url, listener, errorListener) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //这里设置参数
                Map<String, String> map = new HashMap<String, String>();
                Logger.e(TAG, "Params = " + map.toString());
                return map;

            }
        };
        AppApplication.getInstance().addToRequestQueue(myStringRequest);
    }

    /**
     * Removes the previous markers, then builds up to ten MarkerOptions whose icons marker_1 to
     * marker_10 match the list position. It adds them in one call and ties each marker to its
     * shop. For example, 4 shops get icons 1 to 4, and a page of 12 shops still gets only 10
     * markers.
     */
    private void addMarkersToMap(List<CarBeauty> list) {
        if (mShowMarkers != null) {
            for (Marker marker : mShowMarkers) {
                marker.remove();
            }
            mShowMarkers.clear();
        }
        if (list != null && !list.isEmpty()) {
            ArrayList<MarkerOptions> markerOptionsList = new ArrayList<>();
            if (list.size() >= 1) {
                Double latitude = Double.parseDouble(list.get(0).latitude);
                Double longitude = Double.parseDouble(list.get(0).longitude);
                LatLng latLng = new LatLng(latitude, longitude);
                markerOptionsList.add(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_1))
                        .position(latLng).title(list.get(0).beautyName).snippet(list.get(0).address).draggable(true));
            }
            if (list.size() >= 2) {
                Double latitude = Double.parseDouble(list.get(1).latitude);
                Double longitude = Double.parseDouble(list.get(1).longitude);
                LatLng latLng = new LatLng(latitude, longitude);
                markerOptionsList.add(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_2))
                        .position(latLng).title(list.get(1).beautyName).snippet(list.get(1).address).draggable(true));
            }
            if (list.size() >= 3) {
                Double latitude = Double.parseDouble(list.get(2).latitude);
                Double longitude = Double.parseDouble(list.get(2).longitude);
                LatLng latLng = new LatLng(latitude, longitude);
                markerOptionsList.add(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_3))
                        .position(latLng).title(list.get(2).beautyName).snippet(list.get(2).address).draggable(true));
            }
            if (list.size() >= 4) {
                Double latitude = Double.parseDouble(list.get(3).latitude);
                Double longitude = Double.parseDouble(list.get(3).longitude);
                LatLng latLng = new LatLng(latitude, longitude);
                markerOptionsList.add(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_4))
                        .position(latLng).title(list.get(3).beautyName).snippet(list.get(3).address).draggable(true));
            }
            if (list.size() >= 5) {
                Double latitude = Double.parseDouble(list.get(4).latitude);
                Double longitude = Double.parseDouble(list.get(4).longitude);
                LatLng latLng = new LatLng(latitude, longitude);
                markerOptionsList.add(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_5))
                        .position(latLng).title(list.get(4).beautyName).snippet(list.get(4).address).draggable(true));
            }
            if (list.size() >= 6) {
                Double latitude = Double.parseDouble(list.get(5).latitude);
                Double longitude = Double.parseDouble(list.get(5).longitude);
                LatLng latLng = new LatLng(latitude, longitude);
                markerOptionsList.add(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_6))
                        .position(latLng).title(list.get(5).beautyName).snippet(list.get(5).address).draggable(true));
            }
            if (list.size() >= 7) {
                Double latitude = Double.parseDouble(list.get(6).latitude);
                Double longitude = Double.parseDouble(list.get(6).longitude);
                LatLng latLng = new LatLng(latitude, longitude);
                markerOptionsList.add(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_7))
                        .position(latLng).title(list.get(6).beautyName).snippet(list.get(6).address).draggable(true));
            }
            if (list.size() >= 8) {
                Double latitude = Double.parseDouble(list.get(7).latitude);
                Double longitude = Double.parseDouble(list.get(7).longitude);
                LatLng latLng = new LatLng(latitude, longitude);
                markerOptionsList.add(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_8))
                        .position(latLng).title(list.get(7).beautyName).snippet(list.get(7).address).draggable(true));
            }
            if (list.size() >= 9) {
                Double latitude = Double.parseDouble(list.get(8).latitude);
                Double longitude = Double.parseDouble(list.get(8).longitude);
                LatLng latLng = new LatLng(latitude, longitude);
                markerOptionsList.add(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_9))
                        .position(latLng).title(list.get(8).beautyName).snippet(list.get(8).address).draggable(true));
            }
            if (list.size() >= 10) {
                Double latitude = Double.parseDouble(list.get(9).latitude);
                Double longitude = Double.parseDouble(list.get(9).longitude);
                LatLng latLng = new LatLng(latitude, longitude);
                markerOptionsList.add(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_10))
                        .position(latLng).title(list.get(9).beautyName).snippet(list.get(9).address).draggable(true));
            }
            // The second argument, true, moves the camera so that the new markers are centred in
            // view.
            mShowMarkers = aMap.addMarkers(markerOptionsList, true);
            // 每个标记绑定对应的汽车美容店
            for (Marker marker : mShowMarkers) {
                // The code takes the returned markers to be in the same order as
                // markerOptionsList, which follows the list from index 0, so marker k gets
                // list.get(k).
                marker.setObject(list.get(mShowMarkers.indexOf(marker)));
            }
        }
    }


    /**
     * Handles the Volley reply as a ParkResult. Result 1 does nothing. Result 0 hides the list
     * and, when voice is not "Open", shows a dialog offering to continue to GPS navigation or to
     * go back.
     */
    Response.Listener<String> listener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            Logger.e(TAG, "text" + response);
            gson = new Gson();
            ParkResult parkResult = gson.fromJson(response, ParkResult.class);
            if (parkResult.getResult() == 1) {
            } else if (parkResult.getResult() == 0) {
                llList.setVisibility(View.GONE);

                //语音播报
                if ("Open".equals(isOpen)) {
                    Logger.e(TAG, "yuyin==1111");

                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(CarBeautyActivity.this);
                    View view = View.inflate(CarBeautyActivity.this, R.layout.dialog_view, null);
                    tv_content = (TextView) view.findViewById(R.id.tv_content);
                    tv_content.setText("抱歉没有找到附近汽车美容,是否继续导航");
                    tv_sex_woman = (TextView) view.findViewById(R.id.tv_sex_woman);
                    tv_sex_woman.setText("继续");
                    tv_sex_man = (TextView) view.findViewById(R.id.tv_sex_man);
                    tv_sex_man.setText("返回");

                    tv_sex_woman.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Continue starts GPS navigation from the current fix to the
                            // endLatitude/endLongitude fields, and only then closes the dialog.
                            Intent intent = new Intent(CarBeautyActivity.this, GPSNaviActivity.class);
                            intent.putExtra("startLatitude", localLocation.getLatitude());
                            intent.putExtra("startLongitude", localLocation.getLongitude());
                            intent.putExtra("endLatitude", endLatitude);
                            intent.putExtra("endLongitude", endLongitude);
                            // 启动导航
                            startActivity(intent);

                            alertDialog.dismiss();
                        }
                    });

                    tv_sex_man.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Back finishes and posts ThreeEvent, just as the hardware back key
                            // does in onKeyDown.
                            finish();
                            EventBus.getDefault().post(new ThreeEvent("ThreeEvent"));
                        }
                    });
                    // The dialog cannot be cancelled, so only one of its two buttons closes it.
                    builder.setCancelable(false);
                    builder.setView(view);
                    alertDialog = builder.show();
                }
                String msg = parkResult.getMsg();
            }
        }
    };

    Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            // Retries by calling initNet again on every Volley error, with no delay and no counter
            // in this class.
            initNet();
        }
    };


    /**
     * Prompt listener whose completion starts its own nested recognizer. The
     * launchSpeechListenerTwo and mRecognizerListenerTwo declared inside this anonymous class hide
     * the activity members of the same name, so this prompt leads to the continue/back commands
     * below, not to numbered POI picks.
     */
    private SynthesizerListener mTtsListenerTwo = new SynthesizerListener() {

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
        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
            // 合成进度
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            // 播放进度
        }

        @Override
        public void onCompleted(SpeechError error) {
            if (error == null) {
                //语音播报完毕 开启 语音识别
                launchSpeechListenerTwo();
                Logger.e(TAG, "yuyin==2222");
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }




        private void launchSpeechListenerTwo() {
            mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
            mIat.setParameter(SpeechConstant.ACCENT, "mandarin");
            setParam();
            mIat.startListening(mRecognizerListenerTwo);

        }
        /**
         * 听写监听器。
         */
        private RecognizerListener mRecognizerListenerTwo = new RecognizerListener() {

            @Override
            public void onBeginOfSpeech() {
            }

            @Override
            public void onError(SpeechError error) {
                Logger.e(TAG, "error===" + error.getErrorCode());
                if (error.getErrorCode() == 10118) {
                    Logger.e(TAG, "yuyin==3333");
                }
            }

            @Override
            public void onEndOfSpeech() {
                // 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入
            }

            @Override
            public void onResult(RecognizerResult results, boolean isLast) {
                String text = JsonParser.parseIatResult(results.getResultString());
                Logger.e(TAG, "text===" + text);
                Logger.e(TAG, "yuyin==4444");
                if (!isLast) {
                    if ("返回".equals(text.toString()) || "反回".equals(text.toString()) || "访回".equals(text.toString())) {
                        finish();
                        EventBus.getDefault().post(new ThreeEvent("ThreeEvent"));
                    }

                    if ("继续".equals(text.toString())) {
                        destroy();
                        Intent intent = new Intent(CarBeautyActivity.this, GPSNaviActivity.class);
                        intent.putExtra("startLatitude", localLocation.getLatitude());
                        intent.putExtra("startLongitude", localLocation.getLongitude());
                        intent.putExtra("endLatitude", endLatitude);
                        intent.putExtra("endLongitude", endLongitude);
                        // 启动导航
                        startActivity(intent);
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


    };
    /**
     * 显示听写dialog
     */
    private RecognizerDialog iatDialog;

    /**
     * Creates the dictation dialog once and reuses it. The listener is set on every show, so it
     * always points at recognizerDialogListener.
     */
    public void showIatDialog() {
        if (null == iatDialog) {
            iatDialog = new RecognizerDialog(this, mInitListener);
        }

        iatDialog.setListener(recognizerDialogListener);
        iatDialog.show();
    }


    private RecognizerDialogListener recognizerDialogListener = new RecognizerDialogListener() {

        // For each non-final result, 地图导航 opens NavigationActivity. Any other text is appended to
        // both the box and the label and searched at once. Starting from the box that llYuyin
        // cleared, saying X searches for X.
        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            String text = JsonParser.parseIatResult(results.getResultString());
            if (!isLast) {
                if ("地图导航".equals(text)) {
                    Intent intent = new Intent(CarBeautyActivity.this, NavigationActivity.class);
                    startActivity(intent);
                } else {
                    searchText.append(text);
                    etName.append(text);
                    doSearchQuery();
                }
            }
        }

        /**
         * 识别回调错误.
         */
        @Override
        public void onError(SpeechError error) {
            Logger.d(TAG, "error==" + error.getErrorCode());
        }

    };

    /**
     * Stops playback before destroying the synthesizer, because this is reached from pause and
     * teardown while a prompt may still be speaking.
     */
    private void stopTts() {
        if (null != mTts) {
            mTts.stopSpeaking();
            // 退出时释放连接
            mTts.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            EventBus.getDefault().post(new ThreeEvent("ThreeEvent"));
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.layout_back, R.id.layout_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.layout_right:
                GasStationListActivity.startActivity(this);
                break;
        }
    }

    /**
     * Launches without extras, so fromType is 0 and the list follows the device position.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CarBeautyActivity.class);
        context.startActivity(intent);
    }

    /**
     * Starts an asynchronous AMap POI search for the box's text in cityName, asking for the first
     * page of up to 10 items, with this activity as the listener. The new query replaces the
     * field, and onPoiSearched uses that field to drop replies to older searches.
     */
    protected void doSearchQuery() {
        // 第一个参数表示搜索字符串，第二个参数表示POI搜索类型
        //第三个参数表示POI搜索区域（空字符串代表全国）
        query = new PoiSearch.Query(searchText.getText().toString(), "", cityName);
        query.setPageSize(10);// 设置每页最多返回多少条poiItem
        query.setPageNum(0);// 设置查第一页
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }


    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        if (rcode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // Comparing against the stored query drops replies to searches that a newer
                // doSearchQuery has replaced.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    poiResult.getSearchSuggestionCitys();
                    if (poiItems != null && !poiItems.isEmpty()) {
                        tvEmptyText.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                    } else {
                        tvEmptyText.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                    Logger.d(TAG, "onPoiSearched | poiItems===" + poiItems);
                    if (poiItems != null && poiItems.size() > 0) {
                        // clear(true) removes every marker and overlay, including the shop markers
                        // and the fixed marker, but keeps the my-location layer.
                        aMap.clear(true);// 清理之前的图标
                        MyPoiOverlay poiOverlay = new MyPoiOverlay(aMap, poiItems);
                        poiOverlay.removeFromMap();
                        poiOverlay.addToMap();
                        // Moves the camera so that every POI of the overlay is in view.
                        poiOverlay.zoomToSpan();

                        // These fields are shared with checkData, so after a search they hold POI
                        // positions until the next shop response overwrites them.
                        if (poiItems.size() >= 1) {
                            endLatitude_One = poiItems.get(0).getLatLonPoint().getLatitude();
                            endLongitude_One = poiItems.get(0).getLatLonPoint().getLongitude();
                            endName_One = poiItems.get(0).toString();

                            Logger.d(TAG, "onPoiSearched | One==" + endLatitude_One + "--" + endLongitude_One);

                        }
                        if (poiItems.size() >= 2) {
                            endName_Two = poiItems.get(1).toString();
                            endLatitude_Two = poiItems.get(1).getLatLonPoint().getLatitude();
                            endLongitude_Two = poiItems.get(1).getLatLonPoint().getLongitude();
                        }
                        if (poiItems.size() >= 3) {
                            endName3 = poiItems.get(2).toString();
                            endLatitude_3 = poiItems.get(2).getLatLonPoint().getLatitude();
                            endLongitude_3 = poiItems.get(2).getLatLonPoint().getLongitude();
                        }
                        if (poiItems.size() >= 4) {
                            endName4 = poiItems.get(3).toString();
                            endLatitude_4 = poiItems.get(3).getLatLonPoint().getLatitude();
                            endLongitude_4 = poiItems.get(3).getLatLonPoint().getLongitude();
                        }
                        if (poiItems.size() >= 5) {
                            endName5 = poiItems.get(4).toString();
                            endLatitude_5 = poiItems.get(4).getLatLonPoint().getLatitude();
                            endLongitude_5 = poiItems.get(4).getLatLonPoint().getLongitude();
                        }
                        if (poiItems.size() >= 6) {
                            endName6 = poiItems.get(5).toString();
                            endLatitude_6 = poiItems.get(5).getLatLonPoint().getLatitude();
                            endLongitude_6 = poiItems.get(5).getLatLonPoint().getLongitude();

                        }
                        if (poiItems.size() >= 7) {
                            endName7 = poiItems.get(6).toString();
                            endLatitude_7 = poiItems.get(6).getLatLonPoint().getLatitude();
                            endLongitude_7 = poiItems.get(6).getLatLonPoint().getLongitude();

                        }
                        if (poiItems.size() >= 8) {
                            endName8 = poiItems.get(7).toString();
                            endLatitude_8 = poiItems.get(7).getLatLonPoint().getLatitude();
                            endLongitude_8 = poiItems.get(7).getLatLonPoint().getLongitude();

                        }
                        if (poiItems.size() >= 9) {
                            endName9 = poiItems.get(8).toString();
                            endLatitude_9 = poiItems.get(8).getLatLonPoint().getLatitude();
                            endLongitude_9 = poiItems.get(8).getLatLonPoint().getLongitude();
                        }
                        if (poiItems.size() >= 10) {
                            endName10 = poiItems.get(9).toString();
                            endLatitude_10 = poiItems.get(9).getLatLonPoint().getLatitude();
                            endLongitude_10 = poiItems.get(9).getLatLonPoint().getLongitude();
                        }

                        list_Two = new ArrayList<>();
                        for (int i = 0; i < poiItems.size(); i++) {
                            String title_Two = poiItems.get(i).toString();
                            // The address line is city, district and snippet joined with no
                            // separators; city A, district B and snippet C give ABC.
                            String Snippet = poiItems.get(i).getCityName() + poiItems.get(i).getAdName() + poiItems.get(i).getSnippet();
                            GaodeInfo gaodeInfo = new GaodeInfo();
                            gaodeInfo.setName(title_Two);
                            gaodeInfo.setAddress(Snippet);
                            list_Two.add(gaodeInfo);

                            if (Logger.isDebugable())
                                Logger.d(TAG, "onPoiSearched | name==" + title_Two + ", address== " + Snippet);
                            if ("Open".equals(isOpen)) {

                                // This assignment repeats on each loop pass with the same result,
                                // because it uses only the first two titles.
                                if (endName_Two != null) {
                                    Name = "搜索到 1：" + endName_One + ", 2：" + endName_Two + "，请选择。";
                                } else {
                                    Name = "搜索到 1：" + endName_One + "，请选择。";
                                }
                            }
                        }
                        if (Logger.isDebugable()) {
                            Logger.i(TAG, "onPoiSearched | Snippet = " + poiItems.get(0).getSnippet());
                            Logger.i(TAG, "onPoiSearched | getAdName + " + poiItems.get(0).getAdName());
                        }
                        // getInfo returns list_Two itself, so the adapter shares the list just
                        // built.
                        GaoDeAdapter gaoDeAdapter = new GaoDeAdapter(this, getInfo());
                        listView.setAdapter(gaoDeAdapter);
                        tvEmptyText.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        llList.setVisibility(View.VISIBLE);
                        tvNumber.setVisibility(View.GONE);
                        searchText.setVisibility(View.GONE);
                        // The typed keyword moves into the label and the box is hidden, which is
                        // the same state initView shows for a passed name.
                        etName.setText(searchText.getText().toString());
                        etName.setVisibility(View.VISIBLE);
                        // Replaces the shop-list listener. While POIs are shown, a tap reruns the
                        // shop search around that POI. The bounds check skips any position outside
                        // poiItems.
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                                if (poiItems != null && !poiItems.isEmpty()) {

                                    if (position >= 0 && position < poiItems.size()) {
                                        PoiItem bean = poiItems.get(position);
                                        handleSelectedPoi(bean);
                                    }
                                }
                            }
                        });
                    } else {
                        if ("Open".equals(isOpen)) {
                        }
                        searchText.setVisibility(View.VISIBLE);
                        showEmptyView();
                    }
                }
            }
        }
    }

    /**
     * Returns the same list object, not a copy.
     */
    private ArrayList<GaodeInfo> getInfo() {
        ArrayList<GaodeInfo> gaodeInfos = list_Two;
        return gaodeInfos;
    }

    /**
     * Prompt listener whose completion starts startSpeechListenerTwo, the numbered POI pick.
     */
    private SynthesizerListener mTtsListenerTwo2 = new SynthesizerListener() {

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
        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
            // 合成进度
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            // 播放进度
        }

        @Override
        public void onCompleted(SpeechError error) {
            if (error == null) {
                //语音播报完毕 开启 语音识别
                startSpeechListenerTwo();
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }

    };

    /**
     * Uses the activity-level mRecognizerListenerTwo, not the one nested inside mTtsListenerTwo.
     */
    private void startSpeechListenerTwo() {
        mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
        mIat.setParameter(SpeechConstant.ACCENT, "mandarin");
        setParam();
        mIat.startListening(mRecognizerListenerTwo);
    }

    /**
     * 听写监听器。
     */
    private RecognizerListener mRecognizerListenerTwo = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
            // 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入
        }

        @Override
        public void onError(SpeechError error) {
            Logger.d(TAG, "error===" + error.getErrorCode());
        }

        @Override
        public void onEndOfSpeech() {
            // 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入
        }

        // Reads POIs from poiResult, so a search must already have completed. On non-final
        // results, 地图导航 opens FindParkingActivity, and a number N (also 壹 for one, 啊 for two, 目的地吧
        // for eight) calls handleSelectedPoi with POI N-1 when at least N POIs exist. Unlike the
        // shop listener, there is no return after a match and no retry prompt.
        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            String text = JsonParser.parseIatResult(results.getResultString());
            if (Logger.isDebugable()) {
                Logger.d(TAG, "mRecognizerListenerTwo.onResult | text=" + text);
            }
            List<PoiItem> poiItems = poiResult.getPois();
            if (!isLast) {
                //地图导航
                if ("地图导航".equals(text)) {
                    destroy();
                    Intent intent = new Intent(CarBeautyActivity.this, FindParkingActivity.class);
                    startActivity(intent);
                }

                //按序号选择搜索到的地点
                if (poiItems.size() >= 1) {
                    if ("目的地一".equals(text) || "一".equals(text) || "壹".equals(text.toString())) {
                        Logger.d("One==", endLatitude_One + "--" + endLongitude_One);
                        handleSelectedPoi(poiItems.get(0));
                    } else if (!"目的地一".equals(text.toString()) && "一".equals(text.toString())) {
                    }
                }

                if (poiItems.size() >= 2) {
                    if ("目的地二".equals(text) || "二".equals(text) || "啊".equals(text.toString())) {
                        handleSelectedPoi(poiItems.get(1));

                    } else if (!"目的地一".equals(text.toString()) && !"一".equals(text.toString()) &&
                            !"目的地二".equals(text.toString()) && "二".equals(text.toString()) && "啊".equals(text.toString())) {
                    }
                }

                if (poiItems.size() >= 3) {
                    if ("目的地三".equals(text) || "三".equals(text)) {
                        handleSelectedPoi(poiItems.get(2));
                    } else if (!"目的地一".equals(text.toString()) && !"一".equals(text.toString()) &&
                            !"目的地二".equals(text.toString()) && !"二".equals(text.toString()) &&
                            !"啊".equals(text.toString()) && !"目的地三".equals(text.toString()) && "三".equals(text.toString())) {
                    }
                }
                if (poiItems.size() >= 4) {
                    if ("目的地四".equals(text) || "四".equals(text)) {
                        handleSelectedPoi(poiItems.get(3));
                    } else if (!"目的地一".equals(text.toString()) && !"一".equals(text.toString()) &&
                            !"壹".equals(text.toString()) &&
                            !"目的地二".equals(text.toString()) && !"二".equals(text.toString()) &&
                            !"啊".equals(text.toString()) && !"目的地三".equals(text.toString()) &&
                            !"三".equals(text.toString()) && !"目的地四".equals(text.toString()) && "四".equals(text.toString())) {
                    }
                }
                if (poiItems.size() >= 5) {
                    if ("目的地五".equals(text) || "五".equals(text)) {
                        handleSelectedPoi(poiItems.get(4));
                    } else if (!"目的地一".equals(text.toString()) && !"一".equals(text.toString()) &&
                            !"壹".equals(text.toString()) &&
                            !"目的地二".equals(text.toString()) && !"二".equals(text.toString()) &&
                            !"啊".equals(text.toString()) && !"目的地三".equals(text.toString()) &&
                            !"三".equals(text.toString()) && !"目的地四".equals(text.toString()) &&
                            !"四".equals(text.toString()) && !"目的地五".equals(text.toString()) && "五".equals(text.toString())) {
                    }
                }

                if (poiItems.size() >= 6) {
                    if ("目的地六".equals(text) || "六".equals(text)) {
                        handleSelectedPoi(poiItems.get(5));
                    } else if (!"目的地一".equals(text.toString()) && !"一".equals(text.toString()) &&
                            !"壹".equals(text.toString()) &&
                            !"目的地二".equals(text.toString()) && !"二".equals(text.toString()) &&
                            !"啊".equals(text.toString()) && !"目的地三".equals(text.toString()) &&
                            !"三".equals(text.toString()) && !"目的地四".equals(text.toString()) &&
                            !"四".equals(text.toString()) && !"目的地五".equals(text.toString()) &&
                            !"五".equals(text.toString()) && !"目的地六".equals(text.toString()) && "六".equals(text.toString())) {
                    }
                }

                if (poiItems.size() >= 7) {
                    if ("目的地七".equals(text) || "七".equals(text)) {
                        handleSelectedPoi(poiItems.get(6));
                    } else if (!"目的地一".equals(text.toString()) && !"一".equals(text.toString()) &&
                            !"壹".equals(text.toString()) &&
                            !"目的地二".equals(text.toString()) && !"二".equals(text.toString()) &&
                            !"啊".equals(text.toString()) && !"目的地三".equals(text.toString()) &&
                            !"三".equals(text.toString()) && !"目的地四".equals(text.toString()) &&
                            !"四".equals(text.toString()) && !"目的地五".equals(text.toString()) &&
                            !"五".equals(text.toString()) && !"目的地六".equals(text.toString()) &&
                            !"六".equals(text.toString()) && !"目的地七".equals(text.toString()) && "七".equals(text.toString())) {
                    }
                }

                if (poiItems.size() >= 8) {
                    if ("目的地八".equals(text) || "八".equals(text) || "目的地吧".equals(text)) {
                        handleSelectedPoi(poiItems.get(7));
                    } else if (!"目的地一".equals(text.toString()) && !"一".equals(text.toString()) &&
                            !"壹".equals(text.toString()) &&
                            !"目的地二".equals(text.toString()) && !"二".equals(text.toString()) &&
                            !"啊".equals(text.toString()) && !"目的地三".equals(text.toString()) &&
                            !"三".equals(text.toString()) && !"目的地四".equals(text.toString()) &&
                            !"四".equals(text.toString()) && !"目的地五".equals(text.toString()) &&
                            !"五".equals(text.toString()) && !"目的地六".equals(text.toString()) &&
                            !"六".equals(text.toString()) && !"目的地七".equals(text.toString()) &&
                            !"七".equals(text.toString()) && !"目的地八".equals(text.toString()) &&
                            !"目的地吧".equals(text.toString()) && "八".equals(text.toString())) {
                    }
                }

                if (poiItems.size() >= 9) {
                    if ("目的地九".equals(text) || "九".equals(text)) {
                        handleSelectedPoi(poiItems.get(8));
                    } else if (!"目的地一".equals(text.toString()) && !"一".equals(text.toString()) &&
                            !"壹".equals(text.toString()) &&
                            !"目的地二".equals(text.toString()) && !"二".equals(text.toString()) &&
                            !"啊".equals(text.toString()) && !"目的地三".equals(text.toString()) &&
                            !"三".equals(text.toString()) && !"目的地四".equals(text.toString()) &&
                            !"四".equals(text.toString()) && !"目的地五".equals(text.toString()) &&
                            !"五".equals(text.toString()) && !"目的地六".equals(text.toString()) &&
                            !"六".equals(text.toString()) && !"目的地七".equals(text.toString()) &&
                            !"七".equals(text.toString()) && !"目的地八".equals(text.toString())
                            && !"目的地吧".equals(text.toString()) &&
                            !"八".equals(text.toString()) && !"目的地九".equals(text.toString()) && "九".equals(text.toString())) {
                    }
                }

                if (poiItems.size() >= 10) {
                    if ("目的地十".equals(text) || "十".equals(text)) {
                        handleSelectedPoi(poiItems.get(9));
                    } else if (!"目的地一".equals(text.toString()) && !"一".equals(text.toString()) &&
                            !"壹".equals(text.toString()) &&
                            !"目的地二".equals(text.toString()) && !"二".equals(text.toString()) &&
                            !"啊".equals(text.toString()) && !"目的地三".equals(text.toString()) &&
                            !"三".equals(text.toString()) && !"目的地四".equals(text.toString()) &&
                            !"四".equals(text.toString()) && !"目的地五".equals(text.toString()) &&
                            !"五".equals(text.toString()) && !"目的地六".equals(text.toString()) &&
                            !"六".equals(text.toString()) && !"目的地七".equals(text.toString()) &&
                            !"七".equals(text.toString()) && !"目的地八".equals(text.toString()) &&
                            !"目的地吧".equals(text.toString()) &&
                            !"八".equals(text.toString()) && !"目的地九".equals(text.toString()) &&
                            !"九".equals(text.toString()) && !"目的地十".equals(text.toString()) && "十".equals(text.toString())) {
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
     * Switches the screen to search mode: fromType becomes 1 with the POI as the new centre, its
     * title goes into the label, and firstQuesh becomes false so an empty answer shows the empty
     * view. The shop request then reruns; picking a POI at 30.2, 120.1 sends longitude=120.1,
     * latitude=30.2. A null POI is ignored.
     */
    private void handleSelectedPoi(PoiItem bean) {
        if (bean == null) {
            return;
        }
        // From now on, later fixes send no catch-up request and requestCarBeauty uses the search
        // point.
        fromType = 1;
        endName = bean.getTitle();
        etName.setText(endName);
        searchLatitude = bean.getLatLonPoint().getLatitude();
        searchLongitude = bean.getLatLonPoint().getLongitude();
        firstQuesh = false;
        requestCarBeauty(pageNum, true);
    }

    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiItemSearched(PoiItem item, int rcode) {
    }


    /**
     * 输入提示的回调<br>
     * 参数：tipList - 提示列表<br>
     * 参数：rCode - 错误码<br>
     */
    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // On success, the tip names become a new ArrayAdapter for the autocomplete box, so the
        // dropdown shows only the latest tips. Any other code leaves the previous suggestions in
        // place.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {// 正确返回
            List<String> listString = new ArrayList<String>();
            for (int i = 0; i < tipList.size(); i++) {
                listString.add(tipList.get(i).getName());
            }
            ArrayAdapter<String> aAdapter = new ArrayAdapter<String>(
                    getApplicationContext(),
                    R.layout.route_inputs,listString);
            searchText.setAdapter(aAdapter);
            aAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 输入提示框文本变化实时提示<br>
     * 参数：s - 输入的内容<br>
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every edit with non-blank trimmed text sends a new asynchronous tips request for
        // cityName, and blank text sends nothing. Changes made in code, such as append or a picked
        // suggestion, trigger this too.
        String string = s.toString().trim();
        if (!AMapUtil.IsEmptyOrNullString(string)) {
            InputtipsQuery inputQuery = new InputtipsQuery(string, cityName);
            Inputtips inputTips = new Inputtips(this, inputQuery);
            inputTips.setInputtipsListener(this);
            inputTips.requestInputtipsAsyn();//开始异步搜索
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * Shows the list panel with the empty text and a zero count, rather than hiding the panel, so
     * the user sees that nothing was found.
     */
    private void showEmptyView() {
        llList.setVisibility(View.VISIBLE);
        tvEmptyText.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        tvNumber.setVisibility(View.VISIBLE);
        tvNumber.setText("为您推荐0个特权汽车美容店");
    }

    //自定义infowindow窗口
    //如果要定制化渲染这个信息窗口，需要重载getInfoWindow(Marker)方法。
    //如果只是需要替换信息窗口的内容，则需要重载getInfoContents(Marker)方法。
    @Override
    public View getInfoWindow(Marker marker) {
        // Returning a view here supplies the whole info window. It shows the marker's title and
        // snippet, which addMarkersToMap sets to the shop's name and address.
        View view = getLayoutInflater().inflate(R.layout.gaode_marker,
                null);
        TextView tv_marker_name=(TextView) view.findViewById(R.id.tv_marker_name);
        TextView tv_marker_address=(TextView) view.findViewById(R.id.tv_marker_address);

        tv_marker_name.setText(marker.getTitle());
        tv_marker_address.setText(marker.getSnippet());
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * Opens the pay screen for the CarBeauty stored in the view's tag under R.id.car_beauty. Views
     * without that tag are ignored, and the cast expects the tag to hold a CarBeauty.
     */
    public void goCarBeautyDetail(View view) {
        Object object = view.getTag(R.id.car_beauty);
        if (view.getTag(R.id.car_beauty) == null) {
            return;
        }
        Intent intent = new Intent(this, CarBeautyPayActivity.class);
        CarBeauty carBeauty = (CarBeauty) object;
        intent.putExtra("carBeautyDetail", carBeauty);
        startActivity(intent);
    }



    /**
     * Threshold used by onRestart, in whatever unit FormatDistance.getDistance returns. It is
     * static, so every instance shares it.
     */
    private static double juli = 500.0;
    /**
     * Shop last handed to the map dialog. isGo marks that onRestart should check the distance to
     * it once.
     */
    private CarBeauty choiceCarBeauty = null;
    private boolean isGo = false;

    /**
     * Records the pick and gives the bottom dialog the start point, the shop, the shop's
     * coordinates parsed from its own strings, and both speech engines.
     */
    private void isPay(double startLatitude, double startLongitude, double endLatitude, double endLongitude, CarBeauty carBeauty) {
        choiceCarBeauty = carBeauty;
        isGo = true;
        buttomChoiceMapDialog.setLatLng(startLatitude, startLongitude, carBeauty, Double.valueOf(carBeauty.latitude), Double.valueOf(carBeauty.longitude), mIat, mTts);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (choiceCarBeauty != null && localLocation != null && isGo) {
            double distance = FormatDistance.getDistance(localLocation.getLatitude(), localLocation.getLongitude(), Double.valueOf(choiceCarBeauty.latitude), Double.valueOf(choiceCarBeauty.longitude));
            System.err.println("返回------------------" + distance);
            // 回到店铺附近时进入支付页
            if (!(distance > juli)) {
                Intent intent = new Intent(this, CarBeautyPayActivity.class);
                intent.putExtra("carBeautyDetail", choiceCarBeauty);
                startActivity(intent);
            }
            isGo = false;
        }
    }
}
