/*
 * Shows a map centred on a one-shot location fix and lets the user search points of interest by
 * typing, by a recognizer dialog or by a spoken question-and-answer chain, then hands the chosen
 * result to a follow-up screen picked by skipType. Searches flow through doSearchQuery into
 * onPoiSearched, which draws the markers, fills the result list and reads the first names aloud.
 * The voice chain runs prompt, listen, confirm, search, then choose by number, with each
 * synthesizer listener starting the matching recognizer listener. mTts and mIat are released by
 * destroy() before hand-offs and re-created by restoreSpeech(). isOpen, read from SpUtils, decides
 * whether several of the prompts are spoken.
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
import android.text.TextWatcher;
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
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.example.xunchewei.R;
import com.example.xunchewei.adapter.GaoDeAdapter;
import com.example.xunchewei.gaode.MyPoiOverlay;
import com.example.xunchewei.info.GaodeInfo;
import com.example.xunchewei.info.ThreeEvent;
import com.example.xunchewei.info.TwoEvent;
import com.example.xunchewei.model.GasStationListModel;
import com.example.xunchewei.receirve.MyButtonDialog;
import com.example.xunchewei.uitls.AMapUtil;
import com.example.xunchewei.utils.Logger;
import com.example.xunchewei.utils.SpUtils;
import com.example.xunchewei.utils.ToastUtil;
import com.example.xunchewei.xunfeiyuyin.ApkInstaller;
import com.example.xunchewei.xunfeiyuyin.JsonParser;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The map, the location client, the POI search, the input-tip service and the search field all
 * call back into this one instance, so every callback shares the fields below instead of passing
 * state along.
 */
public class FindParkingActivity extends BaseActivity implements LocationSource,
        AMapLocationListener, PoiSearch.OnPoiSearchListener, Inputtips.InputtipsListener, TextWatcher, AMap.OnMapClickListener {
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.iv_yuyin)
    ImageView ivYuyin;
    @BindView(R.id.ll_yuyin)
    LinearLayout llYuyin;
    @BindView(R.id.keyWord)
    AutoCompleteTextView searchText;
    @BindView(R.id.et_name)
    TextView etName;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.rl_buju)
    RelativeLayout rlBuju;
    private AMap aMap;
    /**
     * 0表示停车，1表示加油/充电，2表示非机动车停车场，3表示汽车美容
     */
    private int skipType;
    /**
     * Holds the spoken summary of the latest search results, rebuilt in onPoiSearched before each
     * call to startSpeaking.
     */
    private String Name;
    /**
     * Nothing in this class changes it, so every query asks for the first page of results.
     */
    private int currentPage = 0;// 当前页面，从0开始计数
    /**
     * query is compared with the query carried by each result in onPoiSearched, so only the newest
     * request's answer is shown.
     */
    private PoiSearch.Query query, query1;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索
    /**
     * Null until the first successful search. The list click and mRecognizerListenerTwo both index
     * into its POI list, so they depend on a search having finished.
     */
    private PoiResult poiResult; // poi返回的结果
    /**
     * Taken from the location fix and used to limit both the POI search and the input tips; it is
     * null until a fix arrives.
     */
    private String cityName;
    /**
     * Last marker the user tapped; onMapClick uses it to hide that marker's info window.
     */
    private Marker currentMarker;
    /**
     * "Open" enables the prompts that check it. The value is read in onCreate and read again
     * whenever a TwoEvent arrives.
     */
    private String isOpen;
    private TextView tv_content, tv_sex_woman, tv_sex_man;
    private AlertDialog alertDialog;

    /**
     * Latitude and Longitude stay 0.0 until the first successful fix, so the own-position marker
     * and the refresh button point at 0,0 until then.
     */
    private double Latitude;
    private double Longitude;

    /**
     * Cleared before each search and returned by getData.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Rebuilt as a new list on each non-empty search result and handed to GaoDeAdapter through
     * getInfo.
     */
    private ArrayList<GaodeInfo> list_Two = new ArrayList<>();
    /**
     * Own-position marker. mapInit adds a new one on each call, and onLocationChanged moves the
     * latest one to the fix.
     */
    private Marker marker1;
    /**
     * 语音引擎类型
     */
    private String mEngineType = SpeechConstant.TYPE_CLOUD;
    /**
     * Last successful fix; while it is null, hand-offs to ParkingActivity carry no start
     * coordinates.
     */
    private AMapLocation localLocation;

    private String TAG = "FindParkingActivity";
    private Context mContext;

    /**
     * These ten pairs hold the coordinates of the first ten search results in order, written in
     * onPoiSearched; endName_One and endName_Two feed the spoken summary.
     */
    private double endLatitude_One, endLongitude_One;
    private double endLatitude_Two, endLongitude_Two;
    private double endLatitude_3, endLongitude_3;
    private double endLatitude_4, endLongitude_4;
    private double endLatitude_5, endLongitude_5;
    private double endLatitude_6, endLongitude_6;
    private double endLatitude_7, endLongitude_7;
    private double endLatitude_8, endLongitude_8;
    private double endLatitude_9, endLongitude_9;
    private double endLatitude_10, endLongitude_10;
    private String endName_One, endName_Two, endName3, endName4, endName5, endName6, endName7, endName8, endName9, endName10;
    /**
     * 语音听写对象
     */
    private SpeechRecognizer mIat;
    /**
     * 语音合成对象
     */
    private SpeechSynthesizer mTts;
    /**
     * 语音+界面交互
     */
    private RecognizerDialog iatDialog;
    /**
     * 安装助手类
     */
    private ApkInstaller mInstaller;
    /**
     * Last phrase heard by mRecognizerListener; the confirmation step appends it to the search
     * field again before searching.
     */
    private String address;
    private MyButtonDialog dialog;
    private int pageNum = 1;
    private GasStationListModel gasStationListModel;

    /**
     * 非机动车停车场 (停车场) 类型
     */
    public static final int TYPE_NON_MOTOR_PARK = 2;
    /**
     * 汽车美容
     */
    public static final int TYPE_CAR_BEAUTY = 3;
    /**
     * 加油|充电
     */
    public static final int TYPE_REFUELING = 1;
    /**
     * 停车场
     */
    public static final int TYPE_PARK = 0;

    @BindView(R.id.view)
    View view;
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
    @BindView(R.id.listView)
    ListView listView;


    /**
     * Order matters here: ButterKnife must bind before initView touches the views,
     * mapView.onCreate must run before mapInit asks for the map, and isOpen is read before the
     * synthesizer is created because mInitListener checks it once initialisation succeeds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_parking);
        ButterKnife.bind(this);
        // Without the extra the screen behaves as a car-park search (TYPE_PARK).
        skipType = getIntent().getIntExtra("skipType", TYPE_PARK);
        mapView = (MapView) findViewById(R.id.map_view);
        mapView.onCreate(savedInstanceState);
        initView();
        mapInit();
        EventBus.getDefault().register(this);
        isOpen = (String) SpUtils.get(FindParkingActivity.this, "USER_LOGIN_IS_OPEN", "Open");
        mTts = SpeechSynthesizer.createSynthesizer(FindParkingActivity.this, mInitListener);
        set_mTts();
        mIat = SpeechRecognizer.createRecognizer(FindParkingActivity.this, null);
        mInstaller = new ApkInstaller(this);
    }

    /**
     * Despite its name this runs on the main thread. It resets the screen to a fresh voice search:
     * aMap.clear removes all markers, including marker1, so mapInit adds a new own-position marker
     * at the last known coordinates before the prompt restarts the voice chain.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBackground(ThreeEvent message) {
        Logger.d(TAG, "NO==ThreeEvent");
        restoreSpeech();
        searchText.setText("");
        etName.setText("");
        llList.setVisibility(View.GONE);
        aMap.clear();
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        mapInit();
        if ("Open".equals(isOpen)) {
            mTts.startSpeaking("请说出您要去的地点", mTtsListener);
        }
    }

    /**
     * Speaks the destination prompt after 3000 ms. TimerTask.run executes on the Timer's own
     * thread, not the main thread.
     */
    private void start() {

        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Logger.d(TAG, "NO==start");
                if ("Open".equals(isOpen)) {
                    mTts.startSpeaking("请说出您要去的地点", mTtsListener);
                }
            }
        }, 3000);
    }

    /**
     * Sets the title and the right-hand button icon for skipType, then wires every click and text
     * listener. TYPE_CAR_BEAUTY makes the right button INVISIBLE, which keeps its space but stops
     * its clicks; any other skipType value leaves the title from the layout.
     */
    private void initView() {
        if (skipType == TYPE_PARK) {
            titleTv.setText("寻找车位");
            layoutRight.setVisibility(View.VISIBLE);
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.park);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            rightTv.setCompoundDrawablePadding(5);
            rightTv.setCompoundDrawables(drawable, null, null, null);
        } else if (skipType == TYPE_REFUELING) {
            titleTv.setText("加油/充电");
            layoutRight.setVisibility(View.VISIBLE);
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_refueling_white);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            rightTv.setCompoundDrawablePadding(5);
            rightTv.setCompoundDrawables(drawable, null, null, null);
        } else if (skipType == TYPE_NON_MOTOR_PARK) {
            titleTv.setText("非机动车停车场");
            layoutRight.setVisibility(View.VISIBLE);
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.park);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            rightTv.setCompoundDrawablePadding(5);
            rightTv.setCompoundDrawables(drawable, null, null, null);
        } else if (skipType == TYPE_CAR_BEAUTY) {
            titleTv.setText(R.string.title_car_beauty);
            layoutRight.setVisibility(View.INVISIBLE);
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_refueling_white);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            rightTv.setCompoundDrawablePadding(5);
            rightTv.setCompoundDrawables(drawable, null, null, null);
        }

        searchText = (AutoCompleteTextView) findViewById(R.id.keyWord);// 输入搜索关键字
        // Each edit reaches onTextChanged, which requests input tips. Text appended by the voice
        // flows triggers tips as well.
        searchText.addTextChangedListener(this);// 添加文本输入框监听事件
        listView = (ListView) findViewById(R.id.listView);


        // Voice button: restoreSpeech runs first because an earlier hand-off may have released
        // both engines. The recognizer dialog's result goes to recognizerDialogListener, which
        // searches directly without the confirmation step. mTts is then stopped and released so no
        // prompt plays over the dialog; doSearchQuery re-creates it before the results are read
        // out.
        llYuyin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                restoreSpeech();
                setParam();
                searchText.setVisibility(View.VISIBLE);
                searchText.setText("");
                llList.setVisibility(View.GONE);
                showIatDialog();
                etName.setText("");
                etName.setVisibility(View.GONE);
                if (mTts != null) {
                    mTts.stopSpeaking();
                    mTts.destroy();
                }
            }
        });
        llSearch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                list.clear();
                // An empty or blank keyword only shows a toast. No query is sent.
                if (searchText.getText().toString().trim().equals("")) {
                    ToastUtil.show(FindParkingActivity.this, "请输入关键字");
                } else {
                    // The keyboard is hidden before searching so the result list that appears in
                    // onPoiSearched is not covered.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
                    doSearchQuery();
                }

            }
        });
        ivRefresh = (ImageView) findViewById(R.id.iv_refresh);
        // Recentres on the last fix without changing zoom; before any fix this is 0,0.
        ivRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LatLng latLng = new LatLng(Latitude, Longitude);
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
            }
        });
        // Tapping the field to type releases the synthesizer so a prompt does not keep talking or
        // start the listening chain.
        searchText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mTts != null) {
                    mTts.stopSpeaking();
                    mTts.destroy();
                }
            }
        });
        // AutoCompleteTextView has already replaced the field text with the chosen tip when this
        // fires, so doSearchQuery searches for that tip.
        searchText.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                list.clear();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
                doSearchQuery();
            }
        });

        // Row positions match poiResult.getPois() indexes because list_Two, behind the adapter,
        // was built from the same list in the same order. The extra logging runs only when
        // Logger.isDebugable() is true.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<PoiItem> poiItems = poiResult.getPois();
                LatLonPoint point = poiItems.get(position).getLatLonPoint();
                LatLng latLng = new LatLng(point.getLatitude(), point.getLongitude());
                if (Logger.isDebugable()) {
                    if (localLocation != null) {
                        Logger.d(TAG, "start==" + localLocation.getLatitude() + " -" + localLocation.getLongitude());
                    }
                    Logger.d(TAG, "end===" + latLng.latitude + " -" + latLng.longitude);
                    Logger.d(TAG, "endName===" + poiItems.get(position).toString());
                }
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));

                jumperParkingActivity(poiItems.get(position));
            }
        });

        // Swaps the read-only keyword label back to the editable field, forces the keyboard open,
        // and releases speech so voice prompts do not interrupt typing.
        etName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etName.setVisibility(View.GONE);
                searchText.setVisibility(View.VISIBLE);
                InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                m.showSoftInput(searchText, InputMethodManager.SHOW_FORCED);
                m.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                destroy();
            }
        });

    }

    /**
     * Picks up a changed prompt setting without recreating the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBackground(TwoEvent message) {
        isOpen = (String) SpUtils.get(FindParkingActivity.this, "USER_LOGIN_IS_OPEN", "Open");

    }

    /**
     * Returns the field itself rather than a copy, so the adapter sees the list as it stands when
     * the adapter is built.
     */
    private ArrayList<GaodeInfo> getInfo() {
        return list_Two;
    }

    //左侧搜索列表
    private ArrayList<String> getData() {
        return list;
    }

    /**
     * 开始POI搜索
     */
    protected void doSearchQuery() {
        // restoreSpeech comes first so the result summary in onPoiSearched has a live synthesizer.
        // A new Query is built each time, and a page size of 10 caps results at ten, matching the
        // ten stored coordinate pairs and the spoken numbers one to ten. The answer arrives
        // asynchronously in onPoiSearched.
        restoreSpeech();
        // 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query = new PoiSearch.Query(searchText.getText().toString(), "", cityName);
        query.setPageSize(10);// 设置每页返回多少条数据
        query.setPageNum(currentPage);// 设置查询页码

        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    /**
     * Fixes that arrive after deactivate cleared mListener are ignored. A successful fix updates
     * localLocation, cityName, the saved coordinates, marker1 and the camera; the bare getter
     * calls below leave no state behind.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                localLocation = amapLocation;
                LatLng latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                marker1.setPosition(latLng);

                amapLocation.getLocationType();// 获取当前定位结果来源，如网络定位结果，详见定位类型表
                amapLocation.getLatitude();// 获取纬度
                amapLocation.getLongitude();// 获取经度
                amapLocation.getAccuracy();// 获取精度信息
                amapLocation.getAddress();// 地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
                amapLocation.getCountry();// 国家信息
                amapLocation.getProvince();// 省信息
                amapLocation.getCity();// 城市信息
                amapLocation.getDistrict();// 城区信息
                amapLocation.getStreet();// 街道信息
                amapLocation.getStreetNum();// 街道门牌号信息
                amapLocation.getCityCode();// 城市编码
                amapLocation.getAdCode();// 地区编码
                cityName = amapLocation.getCity();
                String Address = amapLocation.getAddress();
                Logger.d(TAG, "cityName===" + cityName);
                Logger.d(TAG, "onLocationChanged | Address===" + Address);
                Latitude = amapLocation.getLatitude();
                Longitude = amapLocation.getLongitude();
                Logger.d(TAG, "纬度222==" + Latitude);
                Logger.d(TAG, "经度222==" + Longitude);
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
            } else {
                // A failed fix shows a dialog with only the confirm button visible; it cannot be
                // cancelled, so the only way out is that button, which closes the activity.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View dialogView = View.inflate(this, R.layout.dialog_view, null);

                tv_content = (TextView) dialogView.findViewById(R.id.tv_content);
                tv_content.setText("定位失败，未开启位置权限或者信号弱");
                tv_sex_woman = (TextView) dialogView.findViewById(R.id.tv_sex_woman);
                tv_sex_woman.setText("确定");
                tv_sex_man = (TextView) dialogView.findViewById(R.id.tv_sex_man);
                tv_sex_man.setText("取消");
                tv_sex_man.setVisibility(View.GONE);
                tv_sex_woman.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        finish();
                        alertDialog.dismiss();

                    }
                });
                builder.setCancelable(false);
                builder.setView(dialogView);
                alertDialog = builder.show();
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Logger.d(TAG, "AmapErr" + errText);
            }

        }


    }

    /**
     * 初始化AMap地图
     */
    public void mapInit() {

        // The map is configured only on the first call. Later calls, from the ThreeEvent reset,
        // skip this block but still add a new own-position marker and register the marker and
        // info-window listeners again, replacing the earlier ones. Setting this activity as
        // LocationSource and enabling my-location makes the map call activate.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setLocationSource(this);// 设置定位监听
            aMap.getUiSettings().setMyLocationButtonEnabled(false);
            aMap.setMyLocationEnabled(true);
            // 设置定位的类型为定位模式 ，可以由定位、跟随或地图根据面向方向旋转几种
            aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
            aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
            aMap.setOnMapClickListener(this);

        }


        LatLng latLng = new LatLng(Latitude, Longitude);

        marker1 = aMap.addMarker(new MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.location2)));
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));

        // Returning false leaves the map's default marker-click handling in place after the info
        // window is shown.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                marker.showInfoWindow();
                currentMarker = marker;

                Logger.d(TAG, "latitude===" + marker.getPosition().latitude);
                Logger.d(TAG, "longitude==" + marker.getPosition().longitude);

                return false;
            }
        });

        // Unlike jumperParkingActivity, this path always opens ParkingActivity whatever skipType
        // is, using the marker title as endName.
        aMap.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                // Releases speech before leaving. Start coordinates are passed only when a fix
                // exists, as in jumperParkingActivity.
                destroy();
                Intent intent = new Intent(FindParkingActivity.this, ParkingActivity.class);
                if (localLocation != null) {
                    intent.putExtra("startLatitude", localLocation.getLatitude());
                    intent.putExtra("startLongitude", localLocation.getLongitude());
                }
                intent.putExtra("endLatitude", marker.getPosition().latitude);
                intent.putExtra("endLongitude", marker.getPosition().longitude);
                intent.putExtra("endName", marker.getTitle());
                Logger.d(TAG, "endName==" + marker.getTitle());
                if (localLocation != null) {
                    Logger.d(TAG, "start==" + localLocation.getLatitude() + "       " + localLocation.getLongitude());
                }
                startActivity(intent);
            }
        });
    }

    /**
     * Set by activate and cleared by deactivate; onLocationChanged uses it to tell whether
     * locating is still wanted.
     */
    private OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    /**
     * The client is built only when none exists, so repeated activate calls reuse it. It asks for
     * a single high-accuracy fix delivered to onLocationChanged.
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            mLocationOption.setOnceLocation(true);   // 定位一次
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mLocationOption.setInterval(2000);   // 定位间隔
            mlocationClient.setLocationOption(mLocationOption);

            mlocationClient.startLocation();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The map view keeps its own state, so it must be handed the bundle along with the
        // activity.
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Nulling the client lets a later activate build a fresh one. A second call, as from onDestroy
     * after the map already deactivated, finds the client null and only clears mListener.
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        // Only result code 1000 is handled; any other code leaves the screen unchanged. A result
        // whose query differs from the current one belongs to an earlier request and is dropped.
        if (rcode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    poiResult.getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会返回含有搜索关键字的城市信息

                    Logger.d(TAG, "poiItems===" + poiItems);
                    if (poiItems != null && poiItems.size() > 0) {
                        // Non-empty results replace the map's markers with the new overlay and
                        // zoom to fit them.
                        aMap.clear(true);// 清理之前的图标

                        MyPoiOverlay poiOverlay = new MyPoiOverlay(aMap, poiItems);
                        poiOverlay.removeFromMap();
                        poiOverlay.addToMap();
                        poiOverlay.zoomToSpan();

                        // Results are copied in order into the fixed pairs: item 0 into
                        // endLatitude_One, item 1 into endLatitude_Two, and so on up to item 9,
                        // guarded by the list size.
                        if (poiItems.size() >= 1) {
                            endLatitude_One = poiItems.get(0).getLatLonPoint().getLatitude();
                            endLongitude_One = poiItems.get(0).getLatLonPoint().getLongitude();
                            endName_One = poiItems.get(0).toString();
                            Logger.d(TAG, "One==" + endLatitude_One + "--" + endLongitude_One);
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
                            String name = poiItems.get(i).toString();


                            // The address shown in the list joins city, district and snippet with
                            // no separator, e.g. "A市" + "B区" + "C路1号" gives "A市B区C路1号".
                            String address = poiItems.get(i).getCityName() + poiItems.get(i).getAdName() + poiItems.get(i).getSnippet();

                            GaodeInfo gaodeInfo = new GaodeInfo();
                            gaodeInfo.setName(name);
                            gaodeInfo.setAddress(address);
                            list_Two.add(gaodeInfo);
                            Logger.d(TAG, "name==" + name);
                            Logger.d(TAG, "onPoiSearched | address==" + address);
                            // On each pass the same summary, naming at most the first two results,
                            // is passed to startSpeaking with mTtsListenerTwo, so when it finishes
                            // the recognizer listens for a number. With three results named A, B
                            // and C the sentence is "搜索到 1：A, 2：B，请按序号选择。".
                            if ("Open".equals(isOpen)) {
                                if (poiItems.size() >= 2) {
                                    Name = "搜索到 1：" + endName_One + ", 2：" + endName_Two + "，请按序号选择。";
                                    mTts.startSpeaking(Name, mTtsListenerTwo);
                                } else {
                                    Name = "搜索到 1：" + endName_One + "，请按序号选择。";
                                    mTts.startSpeaking(Name, mTtsListenerTwo);
                                }
                            }

                        }
                        Logger.i(TAG, "Snippet" + poiItems.get(0).getSnippet());
                        Logger.i(TAG, "getAdName" + poiItems.get(0).getAdName());
                        GaoDeAdapter adapter = new GaoDeAdapter(this, getInfo());
                        listView.setAdapter(adapter);
                        llList.setVisibility(View.VISIBLE);
                        // The editable field is hidden and the keyword is shown in etName; tapping
                        // etName brings editing back.
                        searchText.setVisibility(View.GONE);
                        etName.setText(searchText.getText().toString());
                        etName.setVisibility(View.VISIBLE);
                    } else {
                        // An empty result restarts the voice chain from the destination prompt and
                        // shows the editable field again.
                        if ("Open".equals(isOpen)) {
                            mTts.startSpeaking("抱歉没有搜索到您所说的地点，请重新说", mTtsListener);
                        }
                        searchText.setVisibility(View.VISIBLE);
                        etName.setVisibility(View.GONE);
                        llList.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rcode) {
    }

    /**
     * 输入提示结果的回调
     */
    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // Only a success code updates the suggestions; a new adapter is built from the tip names
        // for each response.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {// 正确返回
            List<String> listString = new ArrayList<>();
            for (int i = 0; i < tipList.size(); i++) {
                listString.add(tipList.get(i).getName());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                    getApplicationContext(), R.layout.route_inputs, listString);
            searchText.setAdapter(adapter);// 设置适配器
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 输入框正在输入
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // trim means blank text never sends a request, so clearing the field with setText("")
        // causes no tip lookup.
        String newText = s.toString().trim();
        if (!AMapUtil.IsEmptyOrNullString(newText)) {
            InputtipsQuery inputquery = new InputtipsQuery(newText, cityName);
            Inputtips inputTips = new Inputtips(FindParkingActivity.this, inputquery);
            inputTips.setInputtipsListener(this);
            inputTips.requestInputtipsAsyn();
        }

    }

    @Override
    public void afterTextChanged(Editable arg0) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    /**
     * Tapping empty map hides the info window of the last tapped marker if it is still open.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        if (currentMarker != null && currentMarker.isInfoWindowShown()) {
            currentMarker.hideInfoWindow();
        }
    }

    /**
     * 参数设置
     */
    private void set_mTts() {
        // Called after every synthesizer creation, including those in restoreSpeech, so a
        // re-created synthesizer speaks with the same settings.
        mTts.setParameter(SpeechConstant.VOICE_NAME, "xiaoyan"); //设置发音人
        mTts.setParameter(SpeechConstant.SPEED, "50");//设置语速
        mTts.setParameter(SpeechConstant.PITCH, "50");//设置音调
        mTts.setParameter(SpeechConstant.VOLUME, "100");//设置音量，范围0~100
        mTts.setParameter(SpeechConstant.STREAM_TYPE, "3");  //设置播放器音频流类型  3:媒体流
    }

    /**
     * Only the synthesizer created in onCreate uses this listener, so the opening prompt that
     * starts the voice chain plays once, on a successful init. restoreSpeech passes null instead.
     */
    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            Logger.d(TAG, "AAAAASpeechRecognizer init() code = " + code);
            if (code != ErrorCode.SUCCESS) {
                Logger.d(TAG, "ErrorCode==初始化失败,错误码：" + code);
            } else {
                Logger.d(TAG, "isOpen_onCreate=" + isOpen);
                Logger.d(TAG, "No=mInitListener");
                if ("Open".equals(isOpen)) {
                    mTts.startSpeaking("请说出您要去的地点", mTtsListener);
                }
            }
        }
    };
    /**
     * 合成回调监听。
     */
    private SynthesizerListener mTtsListener = new SynthesizerListener() {
        // Completing the opening prompt without error starts listening for a destination and
        // clears the previous search from the screen; a synthesis error ends the chain there.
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
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
        }

        @Override
        public void onCompleted(SpeechError error) {
            if (error == null) {
                startSpeechListener();
                searchText.setText("");
                etName.setText("");
                llList.setVisibility(View.GONE);
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };
    /**
     * 合成回调监听。
     */
    private SynthesizerListener mTtsListenerTwo = new SynthesizerListener() {
        // Completing the result summary without error starts listening for a spoken result number.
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
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
        }

        @Override
        public void onCompleted(SpeechError error) {
            if (error == null) {
                startSpeechListenerTwo();
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };
    /**
     * 合成回调监听。
     */
    private SynthesizerListener mTtsListenerThree = new SynthesizerListener() {
        // Completing the confirmation question without error starts listening for "确认" or "重说".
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
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
        }

        @Override
        public void onCompleted(SpeechError error) {
            if (error == null) {
                startSpeechListenerThree();
            }

        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    /**
     * 启动语音确认
     */
    private void startSpeechListenerThree() {
        // Configures the recognizer and starts listening with mRecognizerListenerThree.
        mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
        mIat.setParameter(SpeechConstant.ACCENT, "mandarin");
        setParam();
        mIat.startListening(mRecognizerListenerThree);
    }

    /**
     * 语音识别监听器--确认或重说
     */
    private RecognizerListener mRecognizerListenerThree = new RecognizerListener() {

        // Only partial results (isLast false) are acted on. The recognized text is matched exactly
        // against fixed phrases, and "虫说" and "从说" are accepted alongside "重说". The three checks
        // exclude one another, so each partial result leads to one action: search, ask again for a
        // destination, or repeat the question. The second and third actions speak only when isOpen
        // is "Open".
        @Override
        public void onVolumeChanged(int volume, byte[] data) {
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            String text = JsonParser.parseIatResult(results.getResultString());
            if (isLast) {

            } else {
                Logger.d(TAG, "mRecognizerListenerThree | result = " + text);

                if ("确认".equals(text) || "是的".equals(text)) {
                    searchText.append(address);
                    etName.append(address);
                    doSearchQuery();
                }
                if ("重说".equals(text) || "虫说".equals(text) || "从说".equals(text)) {

                    if ("Open".equals(isOpen)) {
                        mTts.startSpeaking("请说出您要去的地点", mTtsListener);
                    }
                }
                if (!"重说".equals(text) && (!"确认".equals(text)) && (!"是的".equals(text)) && (!"虫说".equals(text)) && (!"从说".equals(text))) {

                    if ("Open".equals(isOpen)) {
                        mTts.startSpeaking("请讲确认或重说", mTtsListenerThree);
                    }
                }
            }
        }

        @Override
        public void onError(SpeechError error) {
            Logger.d(TAG, "error===" + error.getErrorCode());
            if (10118 == error.getErrorCode()) {
                mTts.startSpeaking("请讲确认或重说", mTtsListenerThree);
            }
        }

        @Override
        public void onBeginOfSpeech() {
            // 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入
        }

        @Override
        public void onEndOfSpeech() {

        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    /**
     * 启动语音最后选择点
     */
    private void startSpeechListenerTwo() {
        // Configures the recognizer and starts listening with mRecognizerListenerTwo.
        mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
        mIat.setParameter(SpeechConstant.ACCENT, "mandarin");
        setParam();
        mIat.startListening(mRecognizerListenerTwo);
    }

    /**
     * 语音识别监听器--最后选择点
     */
    private RecognizerListener mRecognizerListenerTwo = new RecognizerListener() {

        // poiResult must already be set, which holds because this listener is only started after
        // onPoiSearched. Each number branch also requires enough results, e.g. with three results
        // "5" fails size >= 5, falls to the final else and asks again. "地图导航" releases speech and
        // opens a new instance of this same screen. The extra accepted strings stand as listed.
        @Override
        public void onVolumeChanged(int volume, byte[] data) {
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            String text = JsonParser.parseIatResult(results.getResultString());
            List<PoiItem> poiItems = poiResult.getPois();
            if (isLast) {

            } else {
                Logger.d(TAG, "mRecognizerListenerTwo.onResult | text = " + text);
                if ("地图导航".equals(text)) {
                    destroy();
                    Intent intent = new Intent(FindParkingActivity.this, FindParkingActivity.class);
                    startActivity(intent);


                } else if (poiItems.size() >= 1 && ("目的地一".equals(text) || "一".equals(text) || "壹".equals(text.toString())
                        || "1".equals(text))) {
                    Logger.d("One==", endLatitude_One + "--" + endLongitude_One);
                    jumperParkingActivity(poiItems.get(0));

                } else if (poiItems.size() >= 2 && ("目的地二".equals(text) || "二".equals(text) || "啊".equals(text.toString())
                        || "2".equals(text))) {
                    jumperParkingActivity(poiItems.get(1));

                } else if (poiItems.size() >= 3 && ("目的地三".equals(text) || "三".equals(text)
                        || "3".equals(text))) {
                    jumperParkingActivity(poiItems.get(2));

                } else if (poiItems.size() >= 4 && ("目的地四".equals(text) || "四".equals(text)
                        || "4".equals(text))) {
                    jumperParkingActivity(poiItems.get(3));

                } else if (poiItems.size() >= 5 && ("目的地五".equals(text) || "五".equals(text)
                        || "5".equals(text))) {
                    jumperParkingActivity(poiItems.get(4));

                } else if (poiItems.size() >= 6 && ("目的地六".equals(text) || "六".equals(text)
                        || "6".equals(text))) {
                    jumperParkingActivity(poiItems.get(5));

                } else if (poiItems.size() >= 7 && ("目的地七".equals(text) || "七".equals(text)
                        || "7".equals(text))) {
                    jumperParkingActivity(poiItems.get(6));

                } else if (poiItems.size() >= 8 && ("目的地八".equals(text) || "八".equals(text)
                        || "目的地吧".equals(text) || "8".equals(text))) {
                    jumperParkingActivity(poiItems.get(7));
                } else if (poiItems.size() >= 9 && ("目的地九".equals(text) || "九".equals(text) || "9".equals(text))) {
                    jumperParkingActivity(poiItems.get(8));

                } else if (poiItems.size() >= 10 && ("目的地十".equals(text) || "十".equals(text) || "10".equals(text))) {
                    jumperParkingActivity(poiItems.get(9));

                } else {
                    mTts.startSpeaking("请选择", mTtsListenerTwo);
                }

            }
        }

        @Override
        public void onError(SpeechError error) {
            Logger.d(TAG, "error===" + error.getErrorCode());
            if (10118 == error.getErrorCode()) {
                mTts.startSpeaking(getString(R.string.tip_please_choose), mTtsListenerTwo);
            }
        }

        @Override
        public void onBeginOfSpeech() {
            // 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入
        }

        @Override
        public void onEndOfSpeech() {

        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    /**
     * 启动语音监听
     */
    private void startSpeechListener() {
        // Configures the recognizer and starts listening with mRecognizerListener.
        mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
        mIat.setParameter(SpeechConstant.ACCENT, "mandarin");
        setParam();
        mIat.startListening(mRecognizerListener);
    }

    /**
     * 语音识别监听器
     */
    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        // address is overwritten by every result, the final one included, but only partial results
        // act. "地图导航" opens NavigationActivity; any other phrase is appended to both fields, the
        // read-only label replaces the editable field, and the user is asked to confirm it through
        // mTtsListenerThree.
        @Override
        public void onVolumeChanged(int volume, byte[] data) {
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            String text = JsonParser.parseIatResult(results.getResultString());
            address = text;
            Logger.d(TAG, "mRecognizerListener.onResult | address==" + address);
            if (isLast) {

            } else {
                Logger.d(TAG, "mRecognizerListener.onResult | text = " + text);
                if ("地图导航".equals(text)) {
                    Intent intent = new Intent(FindParkingActivity.this, NavigationActivity.class);
                    startActivity(intent);
                } else {
                    searchText.append(address);
                    etName.append(address);
                    etName.setVisibility(View.VISIBLE);
                    searchText.setVisibility(View.GONE);
                    mTts.startSpeaking("您说的是" + address + "请讲确认或 重说", mTtsListenerThree);
                }
            }
        }

        @Override
        public void onError(SpeechError error) {
            Logger.d(TAG, "error===" + error.getErrorCode());
            if (10118 == error.getErrorCode()) {
                mTts.startSpeaking("请说出您要去的地点", mTtsListener);
            }
        }

        @Override
        public void onBeginOfSpeech() {
            // 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入
        }

        @Override
        public void onEndOfSpeech() {

        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    /**
     * Every listening path calls this, so all recognizer sessions share one configuration. ASR_PTT
     * "0" asks for results without punctuation, which the exact-match checks against phrases like
     * "确认" rely on. Each session's audio is written to the external-storage path below.
     */
    public void setParam() {
        // PARAMS is cleared first, so everything set before this call is dropped. This includes
        // the LANGUAGE and ACCENT values from the startSpeechListener methods. The recognizer runs
        // with the values below, including ACCENT "mandarin".
        mIat.setParameter(SpeechConstant.PARAMS, null);
        mIat.setParameter(SpeechConstant.ENGINE_TYPE, mEngineType);
        // 设置返回结果格式
        mIat.setParameter(SpeechConstant.RESULT_TYPE, "json");
        mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
        mIat.setParameter(SpeechConstant.ACCENT, "mandarin");
        mIat.setParameter(SpeechConstant.VAD_BOS, "4000");
        mIat.setParameter(SpeechConstant.VAD_EOS, "1000");
        mIat.setParameter(SpeechConstant.ASR_PTT, "0");
        mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, Environment.getExternalStorageDirectory() + "/iflytek/wavaudio.pcm");
    }

    /**
     * 显示语音 + 交互
     */
    public void showIatDialog() {
        // The dialog is created once and reused; its listener is set again before each show.
        if (null == iatDialog) {
            //创建RecognizerDialog对象
            iatDialog = new RecognizerDialog(FindParkingActivity.this, null);
        }
        iatDialog.setListener(recognizerDialogListener);
        iatDialog.show();
    }

    /**
     * 听写UI监听器
     */
    private RecognizerDialogListener recognizerDialogListener = new RecognizerDialogListener() {
        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            String text = JsonParser.parseIatResult(results.getResultString());
            if (isLast) {

            } else {
                Logger.d(TAG, "recognizerDialogListener.onResult | text = " + text);
                if ("地图导航".equals(text)) {
                    Intent intent = new Intent(FindParkingActivity.this, NavigationActivity.class);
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
     * Overrides the base activity's method. mIat is released unconditionally, so it must be
     * non-null here; restoreSpeech re-creates both engines when the screen resumes or searches
     * again.
     */
    @Override
    public void destroy() {
        // 退出时释放连接
        mIat.cancel();
        mIat.destroy();
        if (mTts != null) {
            mTts.stopSpeaking();
            mTts.destroy();
        }

    }

    private void restoreSpeech() {
        // Re-creates speech objects released earlier. A null init listener keeps re-creation
        // from speaking the destination prompt.
        if (SpeechSynthesizer.getSynthesizer() != mTts) {
            mTts = SpeechSynthesizer.createSynthesizer(FindParkingActivity.this, null);
            set_mTts();
        }
        // The recognizer is re-created with a null init listener; setParam configures it before
        // each listening session.
        if (SpeechRecognizer.getRecognizer() != mIat) {
            mIat = SpeechRecognizer.createRecognizer(FindParkingActivity.this, null);
        }
    }

    /**
     * Returning from a hand-off screen finds the engines released by destroy(), so restoreSpeech
     * brings them back before the user can speak again.
     */
    @Override
    protected void onResume() {
        FlowerCollector.onResume(FindParkingActivity.this);
        mapView.onResume();
        restoreSpeech();
        Logger.d(TAG, "isOpen_onResume=" + isOpen);
        Logger.d(TAG, "isOpen_onResume=" + isOpen);

        super.onResume();
    }

    @Override
    public void onPause() {
        FlowerCollector.onPause(FindParkingActivity.this);
        mapView.onPause();
        super.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        // Releases the recognizer, stops locating, tears down the map view and the synthesizer,
        // and unregisters from EventBus to match the register call in onCreate.
        mIat.cancel();
        mIat.destroy();
        deactivate();
        mapView.onDestroy();
        super.onDestroy();

        if (mTts != null) {
            mTts.stopSpeaking();
            mTts.destroy();
        }

        EventBus.getDefault().unregister(this);
    }


    /**
     * The right button releases speech and opens the list screen for skipType. TYPE_CAR_BEAUTY has
     * no branch, as initView makes that button invisible for it.
     */
    @OnClick({R.id.layout_back, R.id.layout_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.layout_right:
                destroy();
                if (skipType == TYPE_PARK) {
                    startActivity(new Intent(this, ParkingListActivity.class));
                } else if (skipType == TYPE_REFUELING) {
                    GasStationListActivity.startActivity(this);
                } else if (skipType == TYPE_NON_MOTOR_PARK) {
                    ParkingLotListActivity.startActivity(this);
                }
                break;
        }
    }

    /**
     * Routes the chosen result by skipType. TYPE_PARK sends start and end coordinates for routing;
     * the other types send fromType 1 with search coordinates, and TYPE_NON_MOTOR_PARK also sends
     * end coordinates. The extra keys must match what each receiving activity reads.
     */
    private void jumperParkingActivity(PoiItem item) {
        // Speech is released before every hand-off.
        destroy();
        if (skipType == TYPE_PARK) {
            Intent intent = new Intent(FindParkingActivity.this, ParkingActivity.class);
            intent.putExtra("endName", item.getTitle());
            if (localLocation != null) {

                intent.putExtra("startLatitude", localLocation.getLatitude());
                intent.putExtra("startLongitude", localLocation.getLongitude());
            }
            intent.putExtra("endLatitude", item.getLatLonPoint().getLatitude());
            intent.putExtra("endLongitude", item.getLatLonPoint().getLongitude());
            startActivity(intent);
        } else if (skipType == TYPE_REFUELING) {
            Intent intent = new Intent(FindParkingActivity.this, RefuelingAndChargingActivity.class);
            intent.putExtra("endName", item.getTitle());
            intent.putExtra("fromType", 1);
            intent.putExtra("searchLatitude", item.getLatLonPoint().getLatitude());
            intent.putExtra("searchLongitude", item.getLatLonPoint().getLongitude());
            startActivity(intent);
        } else if (skipType == TYPE_NON_MOTOR_PARK) {
            Intent intent = new Intent(FindParkingActivity.this, NonMotorParkingActivity.class);
            intent.putExtra("endName", item.getTitle());
            intent.putExtra("fromType", 1);
            intent.putExtra("searchLatitude", item.getLatLonPoint().getLatitude());
            intent.putExtra("searchLongitude", item.getLatLonPoint().getLongitude());
            intent.putExtra("endLatitude", item.getLatLonPoint().getLatitude());
            intent.putExtra("endLongitude", item.getLatLonPoint().getLongitude());
            startActivity(intent);
        } else if (skipType == TYPE_CAR_BEAUTY) {
            Intent intent = new Intent(FindParkingActivity.this, CarBeautyActivity.class);
            intent.putExtra("endName", item.getTitle());
            intent.putExtra("fromType", 1);
            intent.putExtra("searchLatitude", item.getLatLonPoint().getLatitude());
            intent.putExtra("searchLongitude", item.getLatLonPoint().getLongitude());
            startActivity(intent);
        }
    }

}
