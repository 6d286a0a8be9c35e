/*
 * Shows the parking lots near a destination on an AMap map, lists them, and lets the user pick one
 * by tapping the list or by speaking its number through iFlytek speech. onCreate reads the start
 * and destination from the intent, marks the destination and issues one OkGo request; the reply
 * goes either to handleSuccessResult, which draws numbered markers, fills the list, caches
 * per-slot coordinates and speaks a summary, or to handleNoResult, which offers to continue or go
 * back by voice or by dialog. Each spoken prompt chains into a recognition session when it
 * completes, and an unmatched answer triggers a new prompt, so the voice loop runs until a phrase
 * matches or a non-handled error occurs. A chosen lot is handed to buttomChoiceMapDialog through
 * isPay. The info list is shared by the list view, the markers and the voice handler, isOpen
 * decides whether anything is spoken, and every exit path finishes the activity and posts a
 * ThreeEvent.
 */
package com.example.xunchewei.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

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
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.xunchewei.R;
import com.example.xunchewei.adapter.ParkAdapter;
import com.example.xunchewei.dialog.ButtomChoiceMapDialog;
import com.example.xunchewei.gaode.GPSNaviActivity;
import com.example.xunchewei.info.NaviFinishedEvent;
import com.example.xunchewei.info.ParkInfo;
import com.example.xunchewei.info.ThreeEvent;
import com.example.xunchewei.info.TwoEvent;
import com.example.xunchewei.okhttp.LoadingDialogCallback;
import com.example.xunchewei.result.ParkResult;
import com.example.xunchewei.utils.Api;
import com.example.xunchewei.utils.Constants;
import com.example.xunchewei.utils.FastJsonUtils;
import com.example.xunchewei.utils.Global;
import com.example.xunchewei.utils.Logger;
import com.example.xunchewei.utils.SpUtils;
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
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.utils.OkLogger;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 查询停车场
 */
public class ParkingActivity extends BaseActivity implements AMapLocationListener, LocationSource, AMap.OnMapClickListener, AMap.InfoWindowAdapter {
    /**
     * Accumulates one MarkerOptions per parking lot in addMarkersToMap and is passed as a whole to
     * aMap.addMarkers.
     */
    private ArrayList<MarkerOptions> markers = new ArrayList<MarkerOptions>();
    private MapView mapView = null;
    private AMap aMap;    //地图对象
    /**
     * Start point for every isPay call and for the continue path; seeded from Global in onCreate
     * and replaced by each successful fix in onLocationChanged.
     */
    private AMapLocation localLocation;   //当前位置
    private AlertDialog alertDialog;
    private OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private MarkerOptions markerOption;
    private LinearLayout ll_title_go_back, ll_list, ll_title_right;
    private ListView listView;
    private ParkAdapter adapter;
    /**
     * Server result list; list positions, marker numbers and spoken ordinals all index into it, so
     * position 0 is lot one, marker_1 and the phrase "一".
     */
    private ArrayList<ParkInfo> info;
    private ImageView iv_search;
    /*****************************语音----------------------*/
    private ImageView iv_yuyin;
    private SharedPreferences sp;
    /**
     * "Open" enables the spoken summary and the voice prompts; any other value keeps the activity
     * silent and makes handleNoResult show a dialog instead.
     */
    private String isOpen;  //是否开启语音
    private RecognizerDialog iatDialog;//语音听写UI
    private SpeechSynthesizer mTts;  //语音合成
    private SpeechRecognizer mIat;  //语音识别	// 语音听写对象
    private ApkInstaller mInstaller;
    private Context mContext;
    /**
     * Passed as engine_type each time setParam runs.
     */
    private String mEngineType = "cloud";//引擎类型
    private String TAG = "ParkingActivity-----------------";
    private TextView tv_title_name, tv_number;
    private TextView tv_content;

    private Gson gson;
    /**
     * 初始化监听器。
     * code = 0 初始化成功
     */
    private InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            // Shared by the synthesizer and the recognizer, so a logged code may come from either
            // engine; a non-zero code is only logged.
            Logger.d(TAG, "AAAAA SpeechRecognizer init() code = " + code);
            if (code != 0) {
                Logger.d(TAG, "ErrorCode==初始化失败,错误码：" + code);
            } else {
                Logger.d(TAG, "isOpen_onCreate=" + isOpen);
            }
        }
    };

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
        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
            // 合成进度
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            // 播放进度
        }

        // A prompt that finishes without error starts a recognition session, which is how each
        // spoken question turns into listening; if playback reports an error, nothing restarts
        // listening.
        @Override
        public void onCompleted(SpeechError error) {
            // 播放完成后开始听写
            if (error == null) {
                startSpeechListener();
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };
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
            // Tips：
            // 错误码：10118(您没有说话)，可能是录音机权限被禁，需要提示用户打开应用的录音权限。
            // 如果使用本地功能（语记）需要提示用户开启语记的录音权限。
            Logger.d(TAG, "error===" + error.getErrorCode());
            // Only this code leads to a new prompt through mTtsListener, which resumes listening
            // after playback; any other error is just logged and the voice loop stops there.
            if (10118 == error.getErrorCode()) {
                mTts.startSpeaking(getString(R.string.tip_please_choose), mTtsListener);
            }
        }

        @Override
        public void onEndOfSpeech() {
            // 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            String text = JsonParser.parseIatResult(results.getResultString());
            Logger.d(TAG, "text===" + text);
            // Only results with isLast false are matched, so the final callback of a session is
            // ignored.
            if (!isLast) {
                // Both phrases leave for NavigationActivity and finish; the return stops the
                // numbered matching below from also running.
                if ("寻找车位".equals(text)) {
                    Intent intent = new Intent(ParkingActivity.this, NavigationActivity.class);
                    startActivity(intent);
                    finish();
                    return;
                } else if ("返回".equals(text)) {
                    Intent intent = new Intent(ParkingActivity.this, NavigationActivity.class);
                    startActivity(intent);
                    finish();
                    return;
                }
                // Each slot is tried only when the list is long enough, which is also the
                // condition under which handleSuccessResult filled that slot's cached coordinates.
                // Example with three results and the text "2": slot one does not match, slot two
                // does, and isPay receives endLatitude_Two, endLongitude_Two and info.get(1).
                // localLocation must be non-null for any of these calls.
                if (info.size() >= 1) {
                    if ("目的地一".equals(text) || "一".equals(text) || "1".equals(text)) {
                        Logger.d(TAG, "One=="+ endLatitude_One + "--" + endLongitude_One);
                        isPay(localLocation.getLatitude(), localLocation.getLongitude(), endLatitude_One, endLongitude_One,info.get(0));
                        return;
                    }
                } if (info.size() >= 2) {
                    if ("目的地二".equals(text) || "二".equals(text) || "啊".equals(text) || "2".equals(text)) {
                        isPay(localLocation.getLatitude(), localLocation.getLongitude(), endLatitude_Two, endLongitude_Two,info.get(1));
                        return;
                    }
                }if (info.size() >= 3) {
                    if ("目的地三".equals(text) || "三".equals(text) || "3".equals(text)) {
                        isPay(localLocation.getLatitude(), localLocation.getLongitude(), endLatitude_3, endLongitude_3,info.get(2));
                        return;
                    }
                }if (info.size() >= 4) {
                    if ("目的地四".equals(text) || "四".equals(text) || "4".equals(text)) {
                        isPay(localLocation.getLatitude(), localLocation.getLongitude(), endLatitude_4, endLongitude_4,info.get(3));
                        return;
                    }
                }if (info.size() >= 5) {
                    if ("目的地五".equals(text) || "五".equals(text) || "5".equals(text)) {
                        isPay(localLocation.getLatitude(), localLocation.getLongitude(), endLatitude_5, endLongitude_5,info.get(4));
                        return;
                    }
                }if (info.size() >= 6) {
                    if ("目的地六".equals(text) || "六".equals(text) || "6".equals(text)) {
                        isPay(localLocation.getLatitude(), localLocation.getLongitude(), endLatitude_6, endLongitude_6,info.get(5));
                        return;
                    }
                }if (info.size() >= 7) {
                    if ("目的地七".equals(text) || "七".equals(text) || "7".equals(text)) {
                        isPay(localLocation.getLatitude(), localLocation.getLongitude(), endLatitude_7, endLongitude_7,info.get(6));
                        return;
                    }
                }if (info.size() >= 8) {
                    if ("目的地八".equals(text) || "八".equals(text) || "目的地吧".equals(text) || "8".equals(text)) {
                        isPay(localLocation.getLatitude(), localLocation.getLongitude(), endLatitude_8, endLongitude_8,info.get(7));
                        return;
                    }
                }if (info.size() >= 9) {
                    if ("目的地九".equals(text) || "九".equals(text) || "9".equals(text)) {
                        isPay(localLocation.getLatitude(), localLocation.getLongitude(), endLatitude_9, endLongitude_9,info.get(8));
                        return;
                    }
                }  if (info.size() >= 10) {
                    if ("目的地十".equals(text) || "十".equals(text) || "10".equals(text)) {
                        isPay(localLocation.getLatitude(), localLocation.getLongitude(), endLatitude_10, endLongitude_10,info.get(9));
                        return;
                    }
                }
                // Reached when no phrase matched, including a number beyond the list size, for
                // example "5" with three results; the prompt plays through mTtsListener, so
                // listening starts again afterwards.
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
    private String Address, cityName;
    private TextView tv_sex_woman;
    private TextView tv_sex_man;

    /**
     * Destination from the intent; used for the request query, for the first position of marker1
     * and as the target of the continue path in handleNoResult.
     */
    private double endLatitude, endLongitude;
    private String endName;
    private TextView Text;
    private double startLatitude;
    private double startLongitude;
    /**
     * Placed at the destination in mapInit and moved to the device position by onLocationChanged.
     */
    private Marker marker1;
    /**
     * Last tapped marker, remembered so a tap on empty map can close its info window.
     */
    private Marker currentMarker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parking);

        Intent intent = getIntent();
        endName = intent.getStringExtra("endName");
        // Each coordinate falls back to a fixed default when its extra is absent; both pairs are
        // sent to the server in initNet.
        startLatitude = intent.getDoubleExtra("startLatitude", 30.000);
        startLongitude = intent.getDoubleExtra("startLongitude", 100.000);
        endLatitude = intent.getDoubleExtra("endLatitude", 31.000);
        endLongitude = intent.getDoubleExtra("endLongitude", 110.000);
        if (Logger.isDebugable()) {
            Logger.d(TAG, "start==" + startLatitude + "，" + startLongitude);
            Logger.d(TAG, "end==" + endLatitude + "，" + endLongitude);
            Logger.d(TAG, "endName==" + endName);
        }
        // Gives voice and list selection a start point before this screen's own fix arrives.
        localLocation = Global.localAmapLocation;
        mapView = (MapView) findViewById(R.id.map_view);
        // Must be called before mapInit, which obtains the map through mapView.getMap().
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        initView();
        mapInit();
        sp = getSharedPreferences("UserInfo", MODE_PRIVATE);
        isOpen = (String) SpUtils.get(this, "USER_LOGIN_IS_OPEN", "Open");
        // Registered before the request starts so TwoEvent updates to the voice switch are
        // received; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // The request is asynchronous, so its handlers, which speak through mTts, run only after
        // onCreate has finished creating the synthesizer below.
        initNet();
        mTts = SpeechSynthesizer.createSynthesizer(ParkingActivity.this, mInitListener);
        set_mTts();
        mIat = SpeechRecognizer.createRecognizer(ParkingActivity.this, mInitListener);
        mInstaller = new ApkInstaller(ParkingActivity.this);
        // Created once and reused for every selection passed through isPay.
        buttomChoiceMapDialog = new ButtomChoiceMapDialog(this, true, true);

    }

    private void initView() {
        tv_title_name = (TextView) findViewById(R.id.tv_title_name);
        tv_title_name.setText("寻找车位");
        ll_title_go_back = (LinearLayout) findViewById(R.id.ll_title_go_back);
        ll_title_go_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Like the search icon, the voice icon, the destination text and the back key,
                // this finishes the screen and posts a ThreeEvent, so every exit notifies the same
                // subscribers.
                EventBus.getDefault().post(new ThreeEvent("ThreeEvent"));
            }
        });
        ll_title_right = (LinearLayout) findViewById(R.id.ll_title_right);
        ll_title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Speech engines are released before opening the list screen; onResume rebuilds
                // them on return because the held references no longer match the SDK's current
                // instances.
                destroy();
                Intent intent = new Intent(ParkingActivity.this, ParkingListActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);

            }
        });
        iv_search = (ImageView) findViewById(R.id.iv_search);
        iv_yuyin = (ImageView) findViewById(R.id.iv_yuyin);
        ll_list = (LinearLayout) findViewById(R.id.ll_list);
        Text = (TextView) findViewById(R.id.et_name);
        tv_number = (TextView) findViewById(R.id.tv_number);
        listView = (ListView) findViewById(R.id.listView);
        Text.setText(endName);
        searchText = (AutoCompleteTextView) findViewById(R.id.keyWord);
        searchText.setVisibility(View.GONE);
        Text.setVisibility(View.VISIBLE);
        iv_yuyin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                EventBus.getDefault().post(new ThreeEvent("ThreeEvent"));
            }
        });
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                EventBus.getDefault().post(new ThreeEvent("ThreeEvent"));
            }
        });
        Text.setText(endName);

        Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                EventBus.getDefault().post(new ThreeEvent("ThreeEvent"));
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Coordinates are parsed from the clicked item at click time; the adapter was
                // built from the same info list, so position indexes it directly.
                double endLatitude = Double.parseDouble(info.get(position).getLatitude());
                double endLongitude = Double.parseDouble(info.get(position).getLongitude());
                Logger.d(TAG, "end==" + endLatitude + "-" + endLongitude);
                // Without a known start point the click is ignored and no dialog opens.
                if (localLocation == null) {
                    return;
                }
                isPay(localLocation.getLatitude(), localLocation.getLongitude(), endLatitude, endLongitude,info.get(position));
            }
        });

    }

    /**
     * 语音开关发生改变时
     *
     * @param str
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBackground(TwoEvent str) {
        // Re-reads the stored voice switch whenever a TwoEvent arrives, with the same "Open"
        // default as onCreate.
        isOpen = (String) SpUtils.get(this, "USER_LOGIN_IS_OPEN", "Open");
    }

    AutoCompleteTextView searchText;    // 输入提示

    public void mapInit() {
        // Listeners are attached only on the first call, while the destination marker and camera
        // move below run on every call.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setLocationSource(this);// 设置定位监听
            aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
            aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
            aMap.setOnMapClickListener(this);
            aMap.setInfoWindowAdapter(this);
        }
        // The destination marker is drawn before any lot markers, and the camera is centred on it
        // until a location fix or addMarkers moves it.
        LatLng latLng = new LatLng(endLatitude, endLongitude);
        // 添加终点标记
        marker1 = aMap.addMarker(new MarkerOptions().
                position(latLng).
                icon(BitmapDescriptorFactory.
                        fromResource(R.mipmap.location2)));
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            // marker对象被点击时回调的接口
            // 返回 true 则表示接口已响应事件，否则返回false
            @Override
            public boolean onMarkerClick(Marker marker) {
                marker.showInfoWindow();

                // Stored before returning false, which leaves the map's default marker handling in
                // place as well.
                currentMarker = marker;
                Logger.d(TAG, "latitude===" + marker.getPosition().latitude);
                Logger.d(TAG, "longitude==" + marker.getPosition().longitude);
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
        // Updates are handled only while the layer is active, that is between activate and
        // deactivate.
        if (mListener != null && amapLocation != null) {
            // An error code of 0 marks a successful fix; anything else is logged with its error
            // info and leaves localLocation unchanged.
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                localLocation = amapLocation;
                LatLng latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                // The same marker that showed the destination is moved to the device position, and
                // the camera follows it.
                marker1.setPosition(latLng);
                amapLocation.getLocationType();// 获取当前定位结果来源，如网络定位结果，详见官方定位类型表

                amapLocation.getLatitude();//获取纬度
                amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                amapLocation.getAddress();

                amapLocation.getCountry();//国家信息
                amapLocation.getProvince();//省信息
                amapLocation.getCity();//城市信息
                amapLocation.getDistrict();//城区信息
                amapLocation.getStreet();//街道信息
                amapLocation.getStreetNum();//街道门牌号信息
                amapLocation.getCityCode();//城市编码
                amapLocation.getAdCode();//地区编码

                // cityName is stored for the activity; the address is only logged here.
                cityName = amapLocation.getCity();
                String address = amapLocation.getAddress();
                Logger.d(TAG, "cityName===" + cityName);
                Logger.d(TAG, "Address===" + address);
                double latitude = amapLocation.getLatitude();
                double longitude = amapLocation.getLongitude();
                Logger.d(TAG, "纬度222==" + latitude);
                Logger.d(TAG, "经度222==" + longitude);
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));

            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Logger.d(TAG, "AmapErr" + errText);
            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        // The client is built only on the first activation; deactivate clears it, so a later
        // activation builds a fresh one.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为只定位一次
            mLocationOption.setOnceLocation(true);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位间隔
            mLocationOption.setInterval(5000);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();//启动定位
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwards saved state to the MapView as its lifecycle requires.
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
        // Closes the window opened by the last marker tap, if it is still showing.
        if (currentMarker != null && currentMarker.isInfoWindowShown()) {
            currentMarker.hideInfoWindow();
        }
    }

    /**
     * Applied each time a synthesizer is created, in onCreate and again in onResume when it is
     * rebuilt.
     */
    private void set_mTts() {
        // 设置发音人
        mTts.setParameter("voice_name", "xiaoyan");
        // 设置语速
        mTts.setParameter("speed", "50");
        // 设置音调
        mTts.setParameter("pitch", "50");
        // 设置音量
        mTts.setParameter("volume", "100");
        //设置播放器音频流类型
        mTts.setParameter("stream_type", "3");
    }

    /**
     * setParam first clears all recognizer parameters and then sets them again, so the language
     * and accent that end up active are the ones it sets.
     */
    private void startSpeechListener() {
        // 设置识别语言
        mIat.setParameter("language", "zh_cn");
        mIat.setParameter("accent", "mandarin");
        setParam();
        mIat.startListening(mRecognizerListener);
    }

    /**
     * 参数设置
     */
    public void setParam() {
        // 清空参数
        mIat.setParameter("params", null);
        // 设置听写引擎
        mIat.setParameter("engine_type", mEngineType);
        // 设置返回结果格式
        mIat.setParameter("result_type", "json");

        mIat.setParameter("language", "zh_cn");

        mIat.setParameter("accent", "mandarin");

        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter("vad_bos", "4000");

        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入，
        // 自动停止录音
        mIat.setParameter("vad_eos", "1000");
        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter("asr_ptt", "0");
        // 设置音频保存路径，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
        mIat.setParameter("asr_audio_path", Environment.getExternalStorageDirectory() + "/iflytek/wavaudio.pcm");
    }

    /**
     * Releases only the speech engines, leaving the map, location client and EventBus untouched;
     * it runs before opening the list screen and on the spoken continue path.
     */
    @Override
    public void destroy() {
        //取消语音识别
        mIat.cancel();
        //销毁
        mIat.destroy();
        //停止语音合成
        if (null != mTts) {
            mTts.stopSpeaking();
            // 销毁合成对象
            mTts.destroy();
        }
    }

    @Override
    protected void onResume() {
        // Both engines are rebuilt when the instance the SDK currently reports is not the held
        // one, for example after destroy ran before another screen was opened.
        if (SpeechSynthesizer.getSynthesizer() != mTts) {
            mTts = SpeechSynthesizer.createSynthesizer(ParkingActivity.this, mInitListener);
            set_mTts();
        }
        if (SpeechRecognizer.getRecognizer() != mIat) {
            mIat = SpeechRecognizer.createRecognizer(ParkingActivity.this, mInitListener);
        }
        //科大讯飞语音
        FlowerCollector.onResume(ParkingActivity.this);
        Logger.d(TAG, "isOpen_onResume=" + isOpen);
        // Replays the summary when returning to this screen; on the first resume the request is
        // still pending and info is the empty list from initNet, so nothing is spoken here.
        if (info != null && info.size() > 0 && "Open".equals(isOpen)) {
            String speak = "找到" + info.size() + "条结果，，" + Address + "，请按序号选择。";
            mTts.startSpeaking(speak, mTtsListener);
        }
        mapView.onResume();
        super.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onPause() {
        FlowerCollector.onPause(ParkingActivity.this);
        mapView.onPause();
        super.onPause();
    }


    /**
     * Speech engines are released first, then the EventBus registration, the location client and
     * the MapView.
     */
    @Override
    protected void onDestroy() {
        //取消语音识别
        mIat.cancel();
        //销毁
        mIat.destroy();
        super.onDestroy();
        //停止语音合成
        if (null != mTts) {
            mTts.stopSpeaking();
            // 销毁合成对象
            mTts.destroy();
        }
        EventBus.getDefault().unregister(this);
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mapView.onDestroy();

    }


    /**
     * Builds the marker's whole window from a custom layout, filling it with the title and
     * snippet, which addMarkersToMap sets to the lot's name and getWhere value.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        View view = null;
        view = getLayoutInflater().inflate(
                R.layout.gaode_marker, null);
        TextView tv_marker_name_ = (TextView) view.findViewById(R.id.tv_marker_name);
        TextView tv_marker_address_ = (TextView) view.findViewById(R.id.tv_marker_address);
        tv_marker_name_.setText(marker.getTitle());
        tv_marker_address_.setText(marker.getSnippet());
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Returning null here leaves the window built by getInfoWindow in use.
        return null;
    }


    /**
     * Resetting info to an empty list before the request means onResume and the list logic see no
     * results until the reply arrives.
     */
    public void initNet() {
        info = new ArrayList<ParkInfo>();
        ((GetRequest) OkGo.get(Api.GETCARPORT + "?lat=" + endLatitude + "&long=" + endLongitude + "&mylat=" + startLatitude + "&mylong=" + startLongitude)
                .tag(this))
                .execute(new LoadingDialogCallback(ParkingActivity.this, Constants.LOADING_TXT) {

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        try {
                            ParkResult result = FastJsonUtils.parseObject(response.body(), ParkResult.class);
                            // A result of 1 shows the lots and 0 takes the no-result path; any
                            // other value changes nothing, while a parse failure also takes the
                            // no-result path with a null result.
                            if (result.getResult() == 1) {
                                handleSuccessResult(result);
                            } else if (result.getResult() == 0) {
                                handleNoResult(result);
                            }
                        } catch (Exception e) {
                            handleNoResult(null);
                        }

                    }
                });
    }


    /**
     * 处理有结果的情况
     *
     * @param obj 解析后的数据
     */
    private void handleSuccessResult(ParkResult obj) {
        // The server list replaces info, and the adapter, markers and voice slots are all built
        // from this same list.
        info = obj.getData();
        if (info != null && info.size() > 0) {
            addMarkersToMap(info);
            Logger.d(TAG, "前info.size = " + info.size());
            adapter = new ParkAdapter(ParkingActivity.this, info);
            Logger.d(TAG, "1111 = " + info.size());
            listView.setAdapter(adapter);
            Logger.d(TAG, "2222 = " + info.size());
            ll_list.setVisibility(View.VISIBLE);
            Logger.d(TAG, "后info.size = " + info.size());
            // Caches coordinates for up to ten slots so the voice handler can reach them by spoken
            // number; lots beyond the tenth appear in the list and on the map but cannot be chosen
            // by voice.
            if (info.size() >= 1) {
                endLatitude_One = Double.parseDouble(info.get(0).getLatitude());
                endLongitude_One = Double.parseDouble(info.get(0).getLongitude());
                Logger.d("endLatitude==", endLatitude_One + "-" + endLongitude_One);
                // Only the first two lots get a spoken description of name and free spaces.
                Address_One = info.get(0).getName() + "，，剩余车位" + info.get(0).getOverseat() + "个,";
            }
            if (info.size() >= 2) {
                endLatitude_Two = Double.parseDouble(info.get(1).getLatitude());
                endLongitude_Two = Double.parseDouble(info.get(1).getLongitude());
                Logger.d(TAG, "endLatitude==" + endLatitude_Two + "-" + endLongitude_Two);
                Address_Two = info.get(1).getName() + "，，剩余车位" + info.get(1).getOverseat() + "个,";
            }
            if (info.size() >= 3) {
                endLatitude_3 = Double.parseDouble(info.get(2).getLatitude());
                endLongitude_3 = Double.parseDouble(info.get(2).getLongitude());
            }
            if (info.size() >= 4) {
                endLatitude_4 = Double.parseDouble(info.get(3).getLatitude());
                endLongitude_4 = Double.parseDouble(info.get(3).getLongitude());
            }
            if (info.size() >= 5) {
                endLatitude_5 = Double.parseDouble(info.get(4).getLatitude());
                endLongitude_5 = Double.parseDouble(info.get(4).getLongitude());
            }
            if (info.size() >= 6) {
                endLatitude_6 = Double.parseDouble(info.get(5).getLatitude());
                endLongitude_6 = Double.parseDouble(info.get(5).getLongitude());
            }
            if (info.size() >= 7) {
                endLatitude_7 = Double.parseDouble(info.get(6).getLatitude());
                endLongitude_7 = Double.parseDouble(info.get(6).getLongitude());
            }
            if (info.size() >= 8) {
                endLatitude_8 = Double.parseDouble(info.get(7).getLatitude());
                endLongitude_8 = Double.parseDouble(info.get(7).getLongitude());
            }
            if (info.size() >= 9) {
                endLatitude_9 = Double.parseDouble(info.get(8).getLatitude());
                endLongitude_9 = Double.parseDouble(info.get(8).getLongitude());
            }
            if (info.size() >= 10) {
                endLatitude_10 = Double.parseDouble(info.get(9).getLatitude());
                endLongitude_10 = Double.parseDouble(info.get(9).getLongitude());
            }

            // With at least two results both descriptions are read, for example lots A with 3 and
            // B with 5 free spaces give "一.A，，剩余车位3个,二，B，，剩余车位5个,"; with one result only the first
            // is read.
            if (Address_Two != null) {
                Address = "一." + Address_One + "二，" + Address_Two;
            } else {
                Address = "一，" + Address_One;
            }

            if ("Open".equals(isOpen)) {
                String speak = "找到" + info.size() + "条结果，，" + Address + "，请按序号选择。";
                // The summary plays through mTtsListener, so listening for a lot number starts
                // when it finishes.
                mTts.startSpeaking(speak, mTtsListener);
                if (Logger.isDebugable()) {
                    Logger.d(TAG, "startSpeaking | speak = " + speak);
                }
            }

            tv_number.setText("找到" + info.size() + "条结果");

        } else {
            handleNoResult(obj);
        }
    }

    /**
     * 处理没有结果的情况
     *
     * @param obj 解析后的数据
     */
    private void handleNoResult(ParkResult obj) {

        // The list is hidden; with voice on the user answers by speech through mTtsListenerTwo,
        // otherwise a dialog asks the same question.
        ll_list.setVisibility(View.GONE);
        if ("Open".equals(isOpen)) {
            Logger.d(TAG, "yuyin==1111");

            mTts.startSpeaking("附近停车场正在并网中，请讲继续或返回", mTtsListenerTwo);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(ParkingActivity.this);
            View view = View.inflate(ParkingActivity.this, R.layout.dialog_view, null);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            tv_content.setText("抱歉没有找到附近停车场,是否继续导航");
            tv_sex_woman = (TextView) view.findViewById(R.id.tv_sex_woman);
            tv_sex_woman.setText("继续");
            tv_sex_man = (TextView) view.findViewById(R.id.tv_sex_man);
            tv_sex_man.setText("返回");

            tv_sex_woman.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Continuing starts navigation from the current location to the original
                    // destination given in the intent.
                    Intent intent = new Intent(ParkingActivity.this, GPSNaviActivity.class);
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
                public void onClick(View view) {
                    finish();
                    EventBus.getDefault().post(new ThreeEvent("ThreeEvent"));
                }
            });
            // The dialog cannot be dismissed by the back key or an outside tap; one of its two
            // buttons must be used.
            builder.setCancelable(false);
            builder.setView(view);
            // Kept so the continue button can dismiss the dialog after launching navigation.
            alertDialog = builder.show();

        }
    }

    /**
     * Volley listener that parses the reply with Gson and dispatches on the result code the same
     * way as the OkGo callback in initNet, without its exception handling.
     */
    Response.Listener<String> listener = new Response.Listener<String>() {

        @Override
        public void onResponse(String response) {
            Logger.d(TAG, "text" + response.toString());
            gson = new Gson();
            ParkResult result = gson.fromJson(response, ParkResult.class);
            if (result.getResult() == 1) {
                handleSuccessResult(result);
            } else if (result.getResult() == 0) {
                handleNoResult(result);
            }

        }
    };

    /**
     * On a Volley error the failure is logged and initNet issues a new OkGo request, which also
     * resets info.
     */
    Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            OkLogger.e("------------------" + volleyError.toString());
            initNet();
        }
    };

    /**
     * 添加停车场marker
     */
    private void addMarkersToMap(ArrayList<ParkInfo> parkInfoArrayList) {
        // Marker images follow list order so they match the spoken numbering: i = 2, the third
        // lot, gets marker_3 and is chosen by saying "三"; from the eleventh lot on, the generic
        // map image is used.
        for (int i = 0; i < parkInfoArrayList.size(); i++) {
            Double dbLat = Double.parseDouble(parkInfoArrayList.get(i).getLatitude());
            Double dbLon = Double.parseDouble(parkInfoArrayList.get(i).getLongitude());

            LatLng latLng = new LatLng(dbLat, dbLon);
            int res = R.drawable.map;
            if (i == 0) {
                res = R.drawable.marker_1;
            } else if (i == 1) {
                res = R.drawable.marker_2;
            } else if (i == 2) {
                res = R.drawable.marker_3;
            } else if (i == 3) {
                res = R.drawable.marker_4;
            } else if (i == 4) {
                res = R.drawable.marker_5;
            } else if (i == 5) {
                res = R.drawable.marker_6;
            } else if (i == 6) {
                res = R.drawable.marker_7;
            } else if (i == 7) {
                res = R.drawable.marker_8;
            } else if (i == 8) {
                res = R.drawable.marker_9;
            } else if (i == 9) {
                res = R.drawable.marker_10;
            }


            final MarkerOptions markerOption = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(res))
                    .position(latLng)
                    .title(parkInfoArrayList.get(i).getName()).snippet(parkInfoArrayList.get(i).getWhere())
                    .draggable(true);
            markers.add(markerOption);
        }
        OkLogger.e("---------------------个数：" + markers.size());
        // Every options object accumulated in markers is added, and the true flag asks the map to
        // bring the added markers into view.
        aMap.addMarkers(markers, true);
    }

    /**
     * Per-slot coordinates written by handleSuccessResult and read by the voice handler; a slot is
     * read only when the list is long enough for handleSuccessResult to have filled it.
     */
    private double endLatitude_One, endLongitude_One, endLatitude_3, endLongitude_3, endLatitude_4, endLongitude_4;
    private double endLatitude_5, endLongitude_5, endLatitude_6, endLongitude_6, endLatitude_7, endLongitude_7;
    private double endLatitude_8, endLongitude_8, endLatitude_9, endLongitude_9, endLatitude_10, endLongitude_10;
    private double endLatitude_Two, endLongitude_Two;
    /**
     * Spoken descriptions of the first two lots, combined into Address for the summary.
     */
    private String Address_One, Address_Two;
    private ButtomChoiceMapDialog buttomChoiceMapDialog;

    /**
     * 播放完成后开始听写“继续”或“返回”。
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

        // Starts listening for continue or back after each prompt of this listener plays without
        // error.
        @Override
        public void onCompleted(SpeechError error) {
            if (error == null) {
                startSpeechListenerTwo();
                Logger.d(TAG, "yuyin==2222");
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }

        // Same parameter path as startSpeechListener, but results go to mRecognizerListenerTwo.
        private void startSpeechListenerTwo() {
            // 设置识别语言
            mIat.setParameter("language", "zh_cn");
            mIat.setParameter("accent", "mandarin");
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
                // Tips：
                // 错误码：10118(您没有说话)，可能是录音机权限被禁，需要提示用户打开应用的录音权限。
                // 如果使用本地功能（语记）需要提示用户开启语记的录音权限。
                Logger.d(TAG, "error===" + error.getErrorCode());
                // Only this code re-prompts and keeps the continue-or-back loop alive; other
                // errors are logged and listening ends.
                if (10118 == error.getErrorCode()) {
                    Logger.d(TAG, "yuyin==3333");
                    mTts.startSpeaking("我什么也没听见。是 继续 或者 返回", mTtsListenerTwo);
                }
            }

            @Override
            public void onEndOfSpeech() {
                // 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入
            }

            @Override
            public void onResult(RecognizerResult results, boolean isLast) {
                String text = JsonParser.parseIatResult(results.getResultString());

                Logger.d(TAG, "text===" + text);
                Logger.d(TAG, "yuyin==4444");
                if (!isLast) {
                    // Back is accepted in its plain form and two similar-sounding variants; it
                    // finishes the screen and posts a ThreeEvent.
                    if ("返回".equals(text.toString()) || "反回".equals(text.toString()) || "访回".equals(text.toString())) {
                        finish();
                        EventBus.getDefault().post(new ThreeEvent("ThreeEvent"));
                    }
                    if ("继续".equals(text.toString())) {
                        // Speech engines are released first, then the original destination goes to
                        // the dialog with no ParkInfo, since no lot was found.
                        destroy();
                        isPay(localLocation.getLatitude(), localLocation.getLongitude(), endLatitude, endLongitude, null);

                    }


                    // Any other text, for example "好的", plays a new prompt through this same
                    // listener, so listening restarts until continue or back is heard.
                    if (!"继续".equals(text.toString()) && !"返回".equals(text.toString())
                            && !"反回".equals(text.toString()) && !"访回".equals(text.toString())) {
                        mTts.startSpeaking("您说的无法识别。是 继续 或者 返回", mTtsListenerTwo);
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
     * 按返回键时关闭界面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key leaves the screen the same way as the title back button, posting a
        // ThreeEvent.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            EventBus.getDefault().post(new ThreeEvent("ThreeEvent"));
        }
        return super.onKeyDown(keyCode, event);
    }

    // 是否需要付款
    private void isPay(double startLat, double startLng, double endLat, double endLng, ParkInfo data) {
        // Passes start, the chosen ParkInfo (null on the continue path), the end point and both
        // speech engines to buttomChoiceMapDialog, which was created once in onCreate.
        buttomChoiceMapDialog.setLatLng(startLat, startLng, data, endLat, endLng,mIat,mTts);
    }

    /** 退出二级导航界面的回调 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NaviFinishedEvent naviFinishedEvent) {
    }
}
