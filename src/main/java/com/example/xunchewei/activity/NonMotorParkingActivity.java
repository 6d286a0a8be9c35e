/*
 * Shows non-motor-vehicle parking lots near a point on an AMap map, both as a list and as numbered
 * markers, and lets the user pick one by tapping a row or by voice. onCreate reads the target
 * point from the intent, sets up the map and its location source, and requests one page of lots.
 * The reply fills the shared info list, which drives the markers, the adapter, the cached
 * per-position coordinates and a spoken summary. When the voice switch equals "Open", each
 * finished prompt hands over to the recognizer, whose result picks a lot, reprompts or leaves the
 * screen. A picked lot goes to ButtomChoiceMapDialog through isPay, and an empty reply offers 继续
 * or 返回.
 */
package com.example.xunchewei.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.xunchewei.R;
import com.example.xunchewei.adapter.NonMotorParkingAdapter;
import com.example.xunchewei.application.AppApplication;
import com.example.xunchewei.application.MyStringRequest;
import com.example.xunchewei.dialog.ButtomChoiceMapDialog;
import com.example.xunchewei.gaode.GPSNaviActivity;
import com.example.xunchewei.info.ThreeEvent;
import com.example.xunchewei.info.TwoEvent;
import com.example.xunchewei.model.NonMotorParking;
import com.example.xunchewei.model.NonMotorParkingListData;
import com.example.xunchewei.model.NonMotorParkingListModel;
import com.example.xunchewei.okhttp.LoadingDialogCallback;
import com.example.xunchewei.result.ParkResult;
import com.example.xunchewei.utils.Api;
import com.example.xunchewei.utils.Constants;
import com.example.xunchewei.utils.FastJsonUtils;
import com.example.xunchewei.utils.Global;
import com.example.xunchewei.utils.Logger;
import com.example.xunchewei.utils.SpUtils;
import com.example.xunchewei.utils.ToastUtil;
import com.example.xunchewei.utils.Utils;
import com.example.xunchewei.xunfeiyuyin.ApkInstaller;
import com.example.xunchewei.xunfeiyuyin.JsonParser;
import com.google.gson.Gson;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.iflytek.cloud.ui.RecognizerDialog;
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
 * Acts as its own location source, map click listener and info window adapter, so the map calls
 * back into activate/deactivate, onMapClick and getInfoWindow on this instance.
 */
public class NonMotorParkingActivity extends BaseActivity implements AMapLocationListener, LocationSource, AMap.OnMapClickListener, AMap.InfoWindowAdapter {

    private MapView                    mapView;
    @BindView(R.id.back_iv)
    ImageView                  backIv;
    @BindView(R.id.title_tv)
    TextView                   titleTv;
    @BindView(R.id.right_tv)
    TextView                   rightTv;
    @BindView(R.id.layout_right)
    LinearLayout               layoutRight;
    private AMap                       aMap;
    /**
     * Set by activate and cleared by deactivate; onLocationChanged ignores every fix while it is
     * null, so fixes only count while the map has the location layer active.
     */
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient         mlocationClient;
    private AMapLocationClientOption   mLocationOption;
    private Context                    mContext;
    private LinearLayout               ll_list;
    private ListView                   listView;
    /**
     * Single marker created in mapInit at the intent's end point; onLocationChanged later moves it
     * to the fix, or to the search point when fromType is 1.
     */
    private Marker                     marker1;
    private NonMotorParkingAdapter adapter;
    private double                     startLatitude;
    private double                     startLongitude;
    private double                     endLatitude;
    private double                     endLongitude;
    /**
     * Used only when fromType is 1, both as the query centre sent to the server and as the point
     * the map recentres on after a fix.
     */
    private double                     searchLatitude;
    private double                     searchLongitude;
    /**
     * Start point for every selection and navigation. It is seeded from Global at creation and
     * replaced by each successful fix. The voice selection and the no-result buttons read it
     * without a null check, so one of these must have happened first.
     */
    private AMapLocation               localLocation;
    private String                     endName = "";
    @BindView(R.id.layout_back)
    LinearLayout layoutBack;
    private ButtomChoiceMapDialog buttomChoiceMapDialog;
    /**
     * Shared result list, replaced wholesale by checkData and read by the list tap, the voice
     * matcher and onResume.
     */
    private List<NonMotorParking> info = new ArrayList<>();
    /**
     * Built up by addMarkersToMap and handed to the map in a single addMarkers call.
     */
    private ArrayList<MarkerOptions> markers = new ArrayList<>();
    private String mEngineType = "cloud";
    private SpeechRecognizer mIat;
    private RecognizerDialog iatDialog;
    private TextView         Text;
    private SpeechSynthesizer mTts;
    private String            TAG="NonMotorParkingActivity";
    /**
     * Coordinates of results one to ten, cached by handleSuccessResult so the voice matcher can
     * jump to the n-th lot by its spoken number. Slots past the list size keep their earlier
     * values, 0.0 at first, and the matcher only reaches them behind a size check.
     */
    private double endLatitude_One;
    private double endLatitude_Two;
    private double endLatitude_3;
    private double endLatitude_4;
    private double endLatitude_5;
    private double endLatitude_6;
    private double endLatitude_7;
    private double endLatitude_8;
    private double endLatitude_9;
    private double endLatitude_10;
    private double endLongitude_One;
    private double endLongitude_Two;
    private double endLongitude_3;
    private double endLongitude_4;
    private double endLongitude_5;
    private double endLongitude_6;
    private double endLongitude_7;
    private double endLongitude_8;
    private double endLongitude_9;
    private double endLongitude_10;
    /**
     * Names of the first two results; only these two go into the spoken summary kept in Address.
     */
    private String Address_One;
    private String Address_Two;
    /**
     * Spoken summary of up to two names, for example "一.A二.B", reused by onResume when it repeats
     * the announcement.
     */
    private String Address;
    private String cityName;
    @BindView(R.id.keyWord)
    AutoCompleteTextView searchText;
    /**
     * Intent extra. A value of 1 means the caller supplied a search point and name, which replace
     * the device location as query centre and marker position; any other value, including the
     * default 0, uses the device location.
     */
    private int fromType;
    /**
     * Voice switch read from SpUtils with "Open" as the default. Only the exact string "Open"
     * turns on the spoken prompts and listening; any other value uses the silent list and dialogs.
     */
    private String isOpen;
    /**
     * Holds the shown no-result dialog so the 继续 button can dismiss it after starting navigation.
     */
    private AlertDialog alertDialog;
    private TextView   tv_content;
    private TextView   tv_sex_woman;
    private TextView   tv_sex_man;
    private ApkInstaller   mInstaller;
    /**
     * Page requested from the server; nothing here changes it from 1, so one page of up to 12 lots
     * is requested.
     */
    private int pageNum = 1;
    /**
     * Last marker the user tapped, kept so a tap on empty map can hide its info window.
     */
    private Marker currentMarker;
    private NonMotorParkingListModel nonMotorParkingListModel;
    private ImageView iv_search;
    private ImageView iv_yuyin;
    private TextView  tv_number;
    private Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_non_motor_parking);
        ButterKnife.bind(this);
        // Defaults to 0 when the extra is absent; only fromType 1 also reads the name and the
        // search point here.
        fromType = getIntent().getIntExtra("fromType", 0);
        if(fromType == 1){
            endName = getIntent().getStringExtra("endName");
            searchLatitude = getIntent().getDoubleExtra("searchLatitude",31.0);
            searchLongitude = getIntent().getDoubleExtra("searchLongitude",110.0);
        }
        // Read in every case; the numeric second arguments are only the fallbacks used when the
        // caller sent no extra, as startActivity(Context) does.
        endLatitude = getIntent().getDoubleExtra("endLatitude", 31.0);
        endLongitude = getIntent().getDoubleExtra("endLongitude", 110.0);
        localLocation = Global.localAmapLocation;
        if(Logger.isDebugable()){
            Logger.d(TAG, "start==" + startLatitude + "，" + startLongitude);
            Logger.d(TAG, "end==" + endLatitude + "，" + endLongitude);
            Logger.d(TAG, "search==" + searchLatitude + "，" + searchLongitude);
            Logger.e(TAG, "endName==" + endName);
        }

        //获取地图控件引用
        mapView = (MapView) findViewById(R.id.map_view);

        // 创建地图
        mapView.onCreate(savedInstanceState);
        // initView needs the views bound just above (titleTv, rightTv, layoutRight). It must also
        // run before any reply arrives, because handleSuccessResult uses listView and ll_list.
        initView();

        // Enabling my-location inside mapInit makes the map call activate, which starts the
        // one-shot fix.
        mapInit();

        // Read before the request so the first reply already knows whether to speak.
        isOpen = (String) SpUtils.get(this, "USER_LOGIN_IS_OPEN","Open");

        // Registration lets TwoEvent refresh isOpen; onDestroy undoes it.
        EventBus.getDefault().register(this);

        endName = getIntent().getStringExtra("endName");

        // Start coordinates come only from the cached fix. Without one they keep their 0.0
        // defaults and are sent that way unless fromType is 1.
        if(localLocation != null){
            startLatitude = localLocation.getLatitude();
            startLongitude = localLocation.getLongitude();
        }
        // Asynchronous; the reply reaches checkData later, after mTts below has been created.
        requestNonMotorParking(pageNum,true);

        //初始化语音合成对象
        mTts = SpeechSynthesizer.createSynthesizer(NonMotorParkingActivity.this, mInitListener);

        set_mTts();

        // 初始化识别对象
        mIat = SpeechRecognizer.createRecognizer(this, null);

        mInstaller = new ApkInstaller(NonMotorParkingActivity.this);
        // Created once and reused for every selection made through isPay.
        buttomChoiceMapDialog = new ButtomChoiceMapDialog(this,true,true);
    }

    private void initView() {
        titleTv.setText("非机动车停车场");
        // setBounds is required because setCompoundDrawables, unlike the WithIntrinsicBounds
        // variant, draws nothing for a drawable whose bounds are empty.
        Drawable drawable= ContextCompat.getDrawable(this, R.mipmap.park);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        rightTv.setCompoundDrawablePadding(5);
        rightTv.setCompoundDrawables(drawable, null, null, null);
        layoutRight.setVisibility(View.VISIBLE);
        iv_search = (ImageView) findViewById(R.id.iv_search);
        iv_yuyin = (ImageView) findViewById(R.id.iv_yuyin);
        ll_list = (LinearLayout) findViewById(R.id.ll_list);
        Text = (TextView) findViewById(R.id.et_name);
        tv_number = (TextView) findViewById(R.id.tv_number);

        listView = (ListView) findViewById(R.id.listView);

        Text.setText(endName);
        // Hides the AutoCompleteTextView and shows the plain Text view in its place, so the search
        // field here only displays the name.
        searchText.setVisibility(View.GONE);
        Text.setVisibility(View.VISIBLE);
        // The three click handlers do the same thing. Each opens FindParkingActivity with skipType
        // 2, finishes this screen, then posts ThreeEvent for any subscribers.
        iv_yuyin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NonMotorParkingActivity.this, FindParkingActivity.class);
                intent.putExtra("skipType", 2);
                startActivity(intent);
                finish();
                EventBus.getDefault().post(new ThreeEvent("ThreeEvent"));
            }
        });

        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NonMotorParkingActivity.this, FindParkingActivity.class);
                intent.putExtra("skipType", 2);
                startActivity(intent);
                finish();
                EventBus.getDefault().post(new ThreeEvent("ThreeEvent"));
            }
        });
        Text.setText(endName);
        Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NonMotorParkingActivity.this,FindParkingActivity.class);
                intent.putExtra("skipType",2);
                startActivity(intent);
                finish();
                EventBus.getDefault().post(new ThreeEvent("ThreeEvent"));
            }
        });
        // Row position equals the index in info, since the adapter is built from that list.
        // parseDouble throws on null or non-numeric coordinates. A tap does nothing until localLocation
        // is set, either from Global at creation or by a successful fix.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                double v = Double.parseDouble(info.get(position).latitude);
                double v1 = Double.parseDouble(info.get(position).longitude);
                Logger.e("end==",v+"-"+v1);
                if(localLocation == null){
                    return;
                }

                // Passes the current position, the lot's position and the lot itself to the shared
                // dialog.
                isPay(localLocation.getLatitude(),localLocation.getLongitude(),v,v1,info.get(position));

            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBackground(TwoEvent event) {
        isOpen = (String) SpUtils.get(this,"USER_LOGIN_IS_OPEN", "Open");
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * Map setup runs only while aMap is null, so a repeat call skips it but still adds a fresh end
     * marker and recentres on it.
     */
    public void mapInit() {
        if(aMap == null){
            aMap = mapView.getMap();
            aMap.setLocationSource(this);
            aMap.setMyLocationEnabled(true);
            // Hides the built-in locate button; onLocationChanged recentres the camera instead.
            aMap.getUiSettings().setMyLocationButtonEnabled(false);
            aMap.moveCamera(CameraUpdateFactory.zoomTo(15f));
            aMap.setOnMapClickListener(this);
            aMap.setInfoWindowAdapter(this);
        }
        // The intent's end point frames the first view until a fix moves marker1.
        LatLng end = new LatLng(endLatitude, endLongitude);
        marker1 = aMap.addMarker(new MarkerOptions().position(end).icon(BitmapDescriptorFactory.fromResource(R.mipmap.location2)));
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(end));
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                marker.showInfoWindow();
                currentMarker = marker;
                Logger.e(TAG, "latitude===" + marker.getPosition().latitude);
                Logger.e(TAG, "longitude==" + marker.getPosition().longitude);
                // Returning false leaves AMap's default marker handling in place, after the window
                // has been shown and the marker remembered for onMapClick.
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
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {

                localLocation = amapLocation;
                LatLng start = new LatLng(amapLocation.getLatitude(),amapLocation.getLongitude());
                if(fromType == 1){
                    start = new LatLng(searchLatitude,searchLongitude);
                }
                marker1.setPosition(start);

                amapLocation.getLocationType();//获取定位类型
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
                cityName = amapLocation.getCity();
                String address = amapLocation.getAddress();
                Logger.e(TAG,"cityName==="+cityName);
                Logger.e(TAG,"Address==="+address);

                double latitude = amapLocation.getLatitude();//获取纬度
                double longitude =amapLocation.getLongitude();//获取经度

                Logger.e(TAG,"纬度=="+latitude);
                Logger.e(TAG,"经度=="+longitude);
                // Recentres on start rather than on the raw fix, so fromType 1 keeps the view on
                // the searched place.
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(start));


            } else {
                String errText = "定位失败," + amapLocation.getErrorCode()+ ": " + amapLocation.getErrorInfo();
                Logger.e(TAG,"AmapErr"+errText);
            }
        }
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //只是用一次定位
            mLocationOption.setOnceLocation(true);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //定位间隔
            mLocationOption.setInterval(5000);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Forwarding to mapView keeps the map's own state across recreation; onCreate hands the
        // bundle back through mapView.onCreate.
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState(outState)，保存地图当前的状态
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }


    @Override
    public void onMapClick(LatLng latLng) {
        if (currentMarker != null && currentMarker.isInfoWindowShown()) {
            currentMarker.hideInfoWindow();
        }
    }

    private InitListener mInitListener= new InitListener(){

        @Override
        public void onInit(int code) {
            Logger.d(TAG,"AAAAASpeechRecognizer init() code = " + code);
            if (code != 0) {
                Logger.d(TAG,"ErrorCode==初始化失败,错误码："+code);
            } else {
                Logger.d(TAG,"isOpen_onCreate="+isOpen);
                Logger.d(TAG,"No=mInitListener");
                if("Open".equals(isOpen)){
                    mTts.startSpeaking("请说出您要去的地点", mTtsListener);
                }
            }
        }
    };
    /**
     * Voice, speed, pitch, volume and stream settings are all passed as strings. They must be
     * applied again to every newly created synthesizer, which onResume does.
     */
    private void set_mTts() {
        // 设置发音人
        mTts.setParameter("voice_name","xiaoyan");

        // 设置语速
        mTts.setParameter("speed","50");

        // 设置音调
        mTts.setParameter("pitch","50");

        // 设置音量
        mTts.setParameter("volume","100");

        // 设置播放器音频流类型
        mTts.setParameter("stream_type","3");
    }

    /**
     * 合成回调监听。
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
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
            // 合成进度
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            // 播放进度
        }

        @Override
        public void onCompleted(SpeechError error) {
            if (error == null) {
                startSpeechListener();
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

        }
    };
    /**
     * Recognizer callbacks for the numbered-choice step that follows the summary prompt.
     */
    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
        }
        @Override
        public void onError(SpeechError error) {
            Logger.e(TAG, "error===" + error.getErrorCode());
            if(10118 == error.getErrorCode()){
                mTts.startSpeaking(getString(R.string.tip_please_choose), mTtsListener);
            }
        }
        @Override
        public void onEndOfSpeech() {
        }
        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            String text = JsonParser.parseIatResult(results.getResultString());
            Logger.e(TAG, "text===" + text);
                if (!isLast){
                    // Either word leaves for NavigationActivity and finishes this screen.
                    if ("寻找车位".equals(text) || "返回".equals(text)) {
                        Intent intent = new Intent(NonMotorParkingActivity.this,NavigationActivity.class);
                        startActivity(intent);
                        finish();
                    }else if(info.size() >= 1 && ("目的地一".equals(text) || "一".equals(text)||"1".equals(text))){
                        Logger.e(TAG,"One=="+endLatitude_One+"--"+endLongitude_One);
                        isPay(localLocation.getLatitude(),localLocation.getLongitude(),endLatitude_One,endLongitude_One,info.get(0));
                    }else if(info.size() >=2 && ("目的地二".equals(text) || "二".equals(text) || "啊".equals(text) || "2".equals(text))){
                        isPay(localLocation.getLatitude(),localLocation.getLongitude(),endLatitude_Two,endLongitude_Two,info.get(1));
                    }else if(info.size() >=3 && ("目的地三".equals(text)||"三".equals(text)||"3".equals(text))){
                        isPay(localLocation.getLatitude(),localLocation.getLongitude(),endLatitude_3,endLongitude_3,info.get(2));
                    }else if(info.size() >= 4 && ("目的地四".equals(text) || "四".equals(text) || "4".equals(text))){
                        isPay(localLocation.getLatitude(),localLocation.getLongitude(),endLatitude_4,endLongitude_4,info.get(3));
                    }else if(info.size() >= 5 && ("目的地五".equals(text) || "五".equals(text) || "5".equals(text))){
                        isPay(localLocation.getLatitude(),localLocation.getLongitude(),endLatitude_5,endLongitude_5,info.get(4));
                    }else if(info.size() >= 6 && ("目的地六".equals(text) || "六".equals(text) || "6".equals(text))){
                        isPay(localLocation.getLatitude(),localLocation.getLongitude(),endLatitude_6,endLongitude_6,info.get(5));
                    }else if(info.size() >= 7 && ("目的地七".equals(text) || "七".equals(text) || "7".equals(text))){
                        isPay(localLocation.getLatitude(),localLocation.getLongitude(),endLatitude_7,endLongitude_7,info.get(6));
                    }else if(info.size() >= 8 && ("目的地八".equals(text) || "八".equals(text) || "目的地吧".equals(text) || "8".equals(text))){
                        isPay(localLocation.getLatitude(),localLocation.getLongitude(),endLatitude_8,endLongitude_8,info.get(7));
                    }else if(info.size() >= 9 && ("目的地九".equals(text) || "九".equals(text) || "9".equals(text))){
                        isPay(localLocation.getLatitude(),localLocation.getLongitude(),endLatitude_9,endLongitude_9,info.get(8));
                    }else if(info.size() >= 10 && ("目的地十".equals(text) || "十".equals(text) || "10".equals(text))){
                        isPay(localLocation.getLatitude(),localLocation.getLongitude(),endLatitude_10,endLongitude_10,info.get(9));
                    }else {
                        mTts.startSpeaking("您说的无法识别请重新选择",mTtsListener);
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
     * Prompt listener for the no-result path. Its completion starts its own recognizer,
     * mRecognizerListenerTwo, which only reacts to 继续 and the 返回 spellings.
     */
    private SynthesizerListener mTtsListenerTwo = new SynthesizerListener() {
        private RecognizerListener mRecognizerListenerTwo = new RecognizerListener() {

            @Override
            public void onBeginOfSpeech() {
            }

            @Override
            public void onError(SpeechError error) {
                Logger.d(TAG, "error===" + error.getErrorCode());
                if(10118 == error.getErrorCode()){
                    Logger.d(TAG,"yuyin==3333");
                    mTts.startSpeaking("我什么也没听见，是 继续 或者 返回", mTtsListenerTwo);
                }
            }

            @Override
            public void onEndOfSpeech() {
            }

            @Override
            public void onResult(RecognizerResult results, boolean isLast) {
                String text = JsonParser.parseIatResult(results.getResultString());
                Logger.d(TAG, "text===" + text);
                Logger.d(TAG, "yuyin==4444");
                if (!isLast) {
                    if ("返回".equals(text.toString()) || "反回".equals(text.toString()) || "访回".equals(text.toString())) {
                        finish();
                        EventBus.getDefault().post(new ThreeEvent("ThreeEvent"));
                    }
                    if ("继续".equals(text.toString())) {
                        // Runs before navigation starts, so the recognizer and synthesizer are
                        // released first.
                        destroy();
                        Intent intent = new Intent(NonMotorParkingActivity.this, GPSNaviActivity.class);
                        intent.putExtra("startLatitude", localLocation.getLatitude());
                        intent.putExtra("startLongitude", localLocation.getLongitude());
                        intent.putExtra("endLatitude", endLatitude);
                        intent.putExtra("endLongitude", endLongitude);
                        startActivity(intent);
                    }
                    if (!"继续".equals(text.toString()) && !"返回".equals(text.toString()) && !"反回".equals(text.toString()) && !"访回".equals(text.toString())) {
                        mTts.startSpeaking("您说的无法识别，是 继续 或者 返回", mTtsListenerTwo);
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
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
            // 合成进度
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            // 播放进度
        }

        @Override
        public void onCompleted(SpeechError error) {
            // Same chaining as mTtsListener: only an error-free completion starts listening for 继续
            // or 返回.
            if (error == null) {
                startSpeechListenerTwo();
                Logger.d("yuyin==", "2222");
            }
        }

        // Language and accent are set here and again in setParam; listening uses the shared mIat
        // with the inner recognizer listener.
        private void startSpeechListenerTwo() {
            mIat.setParameter("language","zh_cn");
            mIat.setParameter("accent", "mandarin");
            setParam();
            mIat.startListening(mRecognizerListenerTwo);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

        }
    };
    /**
     * Same setup as the inner variant, but results go to mRecognizerListener for numbered choices.
     */
    private void startSpeechListener() {
        mIat.setParameter("language","zh_cn");
        mIat.setParameter("accent", "mandarin");
        setParam();
        mIat.startListening(mRecognizerListener);
    }

    /**
     * Sets every recognizer parameter each time listening starts: the engine type from mEngineType
     * and the JSON result format that onResult passes to JsonParser.parseIatResult. Each session's
     * audio is also written to a file under external storage.
     */
    public void setParam() {

        mIat.setParameter("params",null);
        mIat.setParameter("engine_type", mEngineType);
        mIat.setParameter("result_type", "json");
        mIat.setParameter("language", "zh_cn");
        mIat.setParameter("accent", "mandarin");
        mIat.setParameter("vad_bos", "4000");
        mIat.setParameter("vad_eos", "1000");
        mIat.setParameter("asr_ptt", "0");
        mIat.setParameter("asr_audio_path", Environment.getExternalStorageDirectory()+"/iflytek/wavaudio.pcm");
    }

    @Override
    public void destroy(){
        mIat.cancel();
        mIat.destroy();
        stopTts();
    }
    @Override
    protected void onResume(){
        if (SpeechSynthesizer.getSynthesizer() != mTts) {
            // Created with a null init listener, so the opening prompt is not spoken again;
            // set_mTts reapplies the voice settings a new instance lacks.
            mTts = SpeechSynthesizer.createSynthesizer(NonMotorParkingActivity.this, null);
            set_mTts();
        }
        if (SpeechRecognizer.getRecognizer() != mIat) {
            mIat = SpeechRecognizer.createRecognizer(this, null);
        }
        //移动数据统计分析
        FlowerCollector.onResume(NonMotorParkingActivity.this);
        mapView.onResume();
        Logger.e(TAG,"isOpen_onResume="+isOpen);
        // Whenever results exist and voice is on, returning to this screen repeats the
        // announcement and restarts the numbered voice loop.
        if(info !=null && info.size() > 0 && "Open".equals(isOpen)){
            String speak = "找到"+info.size()+"条结果"+"，"+"，"+Address+"，请按序号选择。";
            mTts.startSpeaking(speak, mTtsListener);
        }
        super.onResume();
    }
    @Override
    public void onPause(){
        //移动数据统计分析
        FlowerCollector.onPause(NonMotorParkingActivity.this);
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mIat.cancel();
        mIat.destroy();
        mapView.onDestroy();
        super.onDestroy();
        stopTts();
        EventBus.getDefault().unregister(this);
    }

    /*
       获取非机动车停车场
    */
    private void requestNonMotorParking(int page,boolean isShow) {
        double long1 = startLongitude;
        double lat1 = startLatitude;
        if (fromType == 1){
            long1 = searchLongitude;
            lat1 = searchLatitude;
       }
        OkGo.<String>get(Api.GET_NON_MOTOR_PARKING_PAGE_LIST)
                .tag(this)
                .params("longitude", long1)
                .params("latitude", lat1)
                .params("currentPage",page)
                .params("pageSize",12)
                .execute(new LoadingDialogCallback(this, Constants.LOADING_TXT) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        try {
                            // A parse failure is only printed. It leaves nonMotorParkingListModel
                            // at its previous value, which is null on the first request, so the
                            // check below then does nothing.
                            nonMotorParkingListModel = FastJsonUtils.parseObject(response.body(), NonMotorParkingListModel.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (nonMotorParkingListModel != null) {
                            if (Api.SUCCESS_CODE2==nonMotorParkingListModel.result) {
                                checkData(nonMotorParkingListModel.data);
                            } else {
                                if (!Utils.isEmpty(nonMotorParkingListModel.msg)){
                                    ToastUtil.show(NonMotorParkingActivity.this,nonMotorParkingListModel.msg);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        // Network or server failures are reported by a toast only; no retry is
                        // made.
                        AppApplication.showResultToast(NonMotorParkingActivity.this, response);
                    }
                });
    }

    /**
     * 验证数据
     */
    private void checkData(NonMotorParkingListData data) {
        info = data.data;
        if (info != null && info.size() > 0) {
            handleSuccessResult();
        } else {
            handleNoResult();
        }
    }

    /**
     * 处理有数据时的结果
     */
    private void handleSuccessResult() {

        // Markers are added before the list so both show the same order and numbering.
        addMarkersToMap(info);

        // The adapter is built on info itself, which keeps row positions equal to list indices for
        // the tap handler.
        adapter = new NonMotorParkingAdapter(this, info);
        listView.setAdapter(adapter);
        ll_list.setVisibility(View.VISIBLE);
        Logger.d(TAG,"info.size = "+info.size());
        if(info.size() >=1){
            // Results past the tenth are shown in the list but get no cached coordinates, so they
            // cannot be chosen by voice.
            endLatitude_One = Double.parseDouble(info.get(0).latitude);
            endLongitude_One = Double.parseDouble(info.get(0).longitude);
            Logger.d(TAG, "endLatitude==" + endLatitude_One + "-" + endLongitude_One);
            Address_One = info.get(0).parkingName;
        }
        if(info.size() >= 2){
            endLatitude_Two = Double.parseDouble(info.get(1).latitude);
            endLongitude_Two = Double.parseDouble(info.get(1).longitude);
            Logger.d(TAG, "endLatitude==" + endLatitude_Two + "-" + endLongitude_Two);
            Address_Two = info.get(1).parkingName;
        }
        if(info.size() >= 3){
            endLatitude_3 = Double.parseDouble(info.get(2).latitude);
            endLongitude_3 = Double.parseDouble(info.get(2).longitude);
        }
        if(info.size() >= 4){
            endLatitude_4 = Double.parseDouble(info.get(3).latitude);
            endLongitude_4 = Double.parseDouble(info.get(3).longitude);
        }
        if(info.size() >= 5){
            endLatitude_5 = Double.parseDouble(info.get(4).latitude);
            endLongitude_5 = Double.parseDouble(info.get(4).longitude);
        }
        if(info.size() >= 6){
            endLatitude_6 = Double.parseDouble(info.get(5).latitude);
            endLongitude_6 = Double.parseDouble(info.get(5).longitude);
        }
        if(info.size() >= 7){
            endLatitude_7 = Double.parseDouble(info.get(6).latitude);
            endLongitude_7 = Double.parseDouble(info.get(6).longitude);
        }
        if(info.size() >= 8){
            endLatitude_8 = Double.parseDouble(info.get(7).latitude);
            endLongitude_8 = Double.parseDouble(info.get(7).longitude);
        }
        if(info.size() >= 9){
            endLatitude_9 = Double.parseDouble(info.get(8).latitude);
            endLongitude_9 = Double.parseDouble(info.get(8).longitude);
        }
        if(info.size() >= 10){
            endLatitude_10 = Double.parseDouble(info.get(9).latitude);
            endLongitude_10 = Double.parseDouble(info.get(9).longitude);
        }

        // Builds the summary from the first two names. Results A, B, C give "一.A二.B", and a single
        // result A gives "一.A".
        if(Address_Two != null){
            Address = "一."+Address_One+"二."+Address_Two;
        }else {
            Address = "一."+Address_One;
        }

        if("Open".equals(isOpen)){

            // Three results named A, B, C give "找到3条结果，，一.A二.B，请按序号选择。". The prompt ends through
            // mTtsListener, which starts listening for a number.
            String speak = "找到"+info.size()+"条结果"+"，"+"，"+Address+"，请按序号选择。";
            mTts.startSpeaking(speak, mTtsListener);
            if(Logger.isDebugable()){
                Logger.d(TAG, "startSpeaking | speak = "+speak);
            }
        }
        // The count text is set whether or not voice is on.
        tv_number.setText("找到"+info.size()+"条结果");
    }

    /**
     * 处理没数据时的情况
     */
    private void handleNoResult() {
        ll_list.setVisibility(View.GONE);
        if("Open".equals(isOpen)){
            Logger.d(TAG,"yuyin==1111");
            mTts.startSpeaking("附近停车场正在并网中，请讲 继续 或 返回", mTtsListenerTwo);
        }else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = View.inflate(this, R.layout.dialog_view, null);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            tv_content.setText("抱歉没有找到附近非机动车停车场,是否继续导航");
            tv_sex_woman = (TextView) view.findViewById(R.id.tv_sex_woman);
            tv_sex_woman.setText("继续");
            tv_sex_man = (TextView) view.findViewById(R.id.tv_sex_man);
            tv_sex_man.setText("返回");
            tv_sex_woman.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Navigates from localLocation to the intent's end point, not to any lot,
                    // since none was found.
                    Intent intent = new Intent(NonMotorParkingActivity.this, GPSNaviActivity.class);
                    intent.putExtra("startLatitude", localLocation.getLatitude());
                    intent.putExtra("startLongitude", localLocation.getLongitude());
                    intent.putExtra("endLatitude", endLatitude);
                    intent.putExtra("endLongitude", endLongitude);
                    startActivity(intent);
                    alertDialog.dismiss();
                }
            });
            tv_sex_man.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    EventBus.getDefault().post(new ThreeEvent("ThreeEvent"));
                }
            });
            // Not cancelable, so the user has to press one of the two buttons.
            builder.setCancelable(false);
            builder.setView(view);
            alertDialog = builder.show();
        }
    }

    /**
     * Volley success callback for initNet. It parses the body into ParkResult with Gson and treats
     * result 0 like an empty list, speaking a longer continue/back prompt or showing the same
     * dialog as handleNoResult. Other result values change nothing here.
     */
    Response.Listener<String> listener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            Logger.d("text",response);
            gson = new Gson();
            ParkResult parkResult = gson.fromJson(response, ParkResult.class);
            if(parkResult.getResult() == 0){
                ll_list.setVisibility(View.GONE);
                if("Open".equals(isOpen)){
                    Logger.d("yuyin==","1111");
                    mTts.startSpeaking("抱歉没有找到附近非机动车停车场,是否继续导航，例如 继续 或者 返回，请选择", mTtsListenerTwo);
                }else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(NonMotorParkingActivity.this);
                    View view = View.inflate(NonMotorParkingActivity.this,R.layout.dialog_view,null);
                    tv_content = (TextView) view.findViewById(R.id.tv_content);
                    tv_content.setText("抱歉没有找到附近非机动车停车场,是否继续导航");
                    tv_sex_woman= (TextView) view.findViewById(R.id.tv_sex_woman);
                    tv_sex_woman.setText("继续");
                    tv_sex_man = (TextView) view.findViewById(R.id.tv_sex_man);
                    tv_sex_man.setText("返回");
                    tv_sex_woman.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(NonMotorParkingActivity.this,GPSNaviActivity.class);
                            intent.putExtra("startLatitude",localLocation.getLatitude());
                            intent.putExtra("startLongitude",localLocation.getLongitude());
                            intent.putExtra("endLatitude",endLatitude);
                            intent.putExtra("endLongitude",endLongitude);
                            startActivity(intent);
                            alertDialog.dismiss();
                        }
                    });
                    tv_sex_man.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                            EventBus.getDefault().post(new ThreeEvent("ThreeEvent"));
                        }
                    });
                    builder.setCancelable(false);
                    builder.setView(view);
                    alertDialog = builder.show();
                }
                parkResult.getMsg();
            }

        }
    };

    /**
     * On any Volley error, initNet builds and queues the same request again.
     */
    Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            initNet();
        }
    };
    /**
     * The query string uses the start point for both the searched and the own position. getParams
     * returns an empty map, and the request joins the app-wide queue held by AppApplication.
     */
    public void initNet(){
        String url = Api.GETCARPORT+"?lat="+ startLatitude +"&long="+ startLongitude +"&mylat="+ startLatitude +"&mylong="+ startLongitude;
        MyStringRequest stringRequest = new MyStringRequest(Request.Method.GET, url, listener, errorListener) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> map = new HashMap<String, String>();
                Logger.d(TAG,"Params = " +map.toString());
                return map;
            }
        };
        AppApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /*
     添加坐标点
    */
    private void addMarkersToMap(List<NonMotorParking> data) {
        for (int i = 0; i < data.size(); i++) {
            if (data.size() >= 1) {
                Double lat = Double.parseDouble(data.get(0).latitude);
                Double lng = Double.parseDouble(data.get(0).longitude);
                LatLng latLng = new LatLng(lat, lng);
                MarkerOptions markerOptions = new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_1))
                        .position(latLng)
                        .title(data.get(0).parkingName)
                        .snippet(data.get(0).parkingAddress)
                        .draggable(true);
                markers.add(markerOptions);
            }
            if (data.size() >= 2) {
                Double lat = Double.parseDouble(data.get(1).latitude);
                Double lng = Double.parseDouble(data.get(1).longitude);
                LatLng latLng = new LatLng(lat, lng);
                MarkerOptions markerOptions = new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_2))
                        .position(latLng)
                        .title(data.get(1).parkingName)
                        .snippet(data.get(1).parkingAddress)
                        .draggable(true);
                markers.add(markerOptions);
            }
            if (data.size() >= 3) {
                Double lat = Double.parseDouble(data.get(2).latitude);
                Double lng = Double.parseDouble(data.get(2).longitude);
                LatLng latLng = new LatLng(lat, lng);
                MarkerOptions markerOptions = new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_3))
                        .position(latLng)
                        .title(data.get(2).parkingName)
                        .snippet(data.get(2).parkingAddress)
                        .draggable(true);
                markers.add(markerOptions);
            }
            if (data.size() >= 4) {
                Double lat = Double.parseDouble(data.get(3).latitude);
                Double lng = Double.parseDouble(data.get(3).longitude);
                LatLng latLng = new LatLng(lat, lng);
                MarkerOptions markerOptions = new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_4))
                        .position(latLng)
                        .title(data.get(3).parkingName)
                        .snippet(data.get(3).parkingAddress)
                        .draggable(true);
                markers.add(markerOptions);
            }
            if (data.size() >= 5) {
                Double lat = Double.parseDouble(data.get(4).latitude);
                Double lng = Double.parseDouble(data.get(4).longitude);
                LatLng latLng = new LatLng(lat, lng);
                MarkerOptions markerOptions = new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_5))
                        .position(latLng)
                        .title(data.get(4).parkingName)
                        .snippet(data.get(4).parkingAddress)
                        .draggable(true);
                markers.add(markerOptions);
            }
            if (data.size() >= 6) {
                Double lat = Double.parseDouble(data.get(5).latitude);
                Double lng = Double.parseDouble(data.get(5).longitude);
                LatLng latLng = new LatLng(lat, lng);
                MarkerOptions markerOptions = new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_6))
                        .position(latLng)
                        .title(data.get(5).parkingName)
                        .snippet(data.get(5).parkingAddress)
                        .draggable(true);
                markers.add(markerOptions);
            }
            if (data.size() >= 7) {
                Double lat = Double.parseDouble(data.get(6).latitude);
                Double lng = Double.parseDouble(data.get(6).longitude);
                LatLng latLng = new LatLng(lat, lng);
                MarkerOptions markerOptions = new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_7))
                        .position(latLng)
                        .title(data.get(6).parkingName)
                        .snippet(data.get(6).parkingAddress)
                        .draggable(true);
                markers.add(markerOptions);
            }
            if (data.size() >= 8) {
                Double lat = Double.parseDouble(data.get(7).latitude);
                Double lng = Double.parseDouble(data.get(7).longitude);
                LatLng latLng = new LatLng(lat, lng);
                MarkerOptions markerOptions = new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_8))
                        .position(latLng)
                        .title(data.get(7).parkingName)
                        .snippet(data.get(7).parkingAddress)
                        .draggable(true);
                markers.add(markerOptions);
            }
            if (data.size() >= 9) {
                Double lat = Double.parseDouble(data.get(8).latitude);
                Double lng = Double.parseDouble(data.get(8).longitude);
                LatLng latLng = new LatLng(lat, lng);
                MarkerOptions markerOptions = new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_9))
                        .position(latLng)
                        .title(data.get(8).parkingName)
                        .snippet(data.get(8).parkingAddress)
                        .draggable(true);
                markers.add(markerOptions);
            }
            if (data.size() >= 10) {
                Double lat = Double.parseDouble(data.get(9).latitude);
                Double lng = Double.parseDouble(data.get(9).longitude);
                LatLng latLng = new LatLng(lat, lng);
                MarkerOptions markerOptions = new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_10))
                        .position(latLng)
                        .title(data.get(9).parkingName)
                        .snippet(data.get(9).parkingAddress)
                        .draggable(true);
                markers.add(markerOptions);
            }
        }
        // The true flag asks AMap to move the camera so the added markers are in view.
        aMap.addMarkers(markers, true);
    }

    //高德--infowindow
    @Override
    public View getInfoWindow(Marker marker) {
        View infoWindow1 = getLayoutInflater().inflate(R.layout.gaode_marker, null);
        TextView name = (TextView) infoWindow1.findViewById(R.id.tv_marker_name);
        TextView address = (TextView) infoWindow1.findViewById(R.id.tv_marker_address);
        name.setText(marker.getTitle());
        address.setText(marker.getSnippet());
        return infoWindow1;
    }

    //返回键响应
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK &&
                event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            EventBus.getDefault().post(new ThreeEvent("ThreeEvent"));
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.layout_back, R.id.layout_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                this.finish();
                break;
            case R.id.layout_right:
                ParkingLotListActivity.startActivity(this);
                break;
        }
    }

    /**
     * Opens this screen with no extras, so fromType is 0 and onCreate falls back to the default
     * end point.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, NonMotorParkingActivity.class);
        context.startActivity(intent);
    }

    /**
     * The null check lets this run even when no synthesizer was created; playback is stopped
     * before the object is destroyed.
     */
    private void stopTts(){
        if(mTts!=null){
            // 退出时释放连接
            mTts.stopSpeaking();
            mTts.destroy();
        }
    }

    /**
     * Hands the start position, the lot, its coordinates and both speech objects to
     * ButtomChoiceMapDialog.setLatLng. The order there puts the lot before its coordinates, unlike
     * this method's parameters.
     */
    private void isPay(double sslat,double sslgn,double ssslat,double ssslgn,NonMotorParking info){
        buttomChoiceMapDialog.setLatLng(sslat,sslgn,info,ssslat,ssslgn,mIat,mTts);
    }
}
