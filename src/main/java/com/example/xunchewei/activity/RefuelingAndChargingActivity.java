/*
 * Shows gas stations near the device or near a searched place, filtered by oil grade, and lets the
 * user pick one by tapping or by voice. onCreate sets up the views, the AMap map, the iFlytek
 * speech engines and the grade drop-down, then asks the server for stations around a centre point.
 * When no point is known yet, that request waits for the first location fix. Station replies pass
 * through checkData into list rows, numbered markers and per-index coordinate fields that the
 * voice handlers read. A keyword or voice search runs an AMap POI search whose hits overwrite
 * those fields, and a spoken pick re-centres the station request through handleSelectedPoi.
 * Picking a station records it, and onRestart opens payment when the device is back within juli of
 * it.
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

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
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
import com.example.xunchewei.adapter.GaoDeAdapter;
import com.example.xunchewei.adapter.GasStationAdapter;
import com.example.xunchewei.application.AppApplication;
import com.example.xunchewei.application.MyStringRequest;
import com.example.xunchewei.dialog.ButtomChoiceMapDialog;
import com.example.xunchewei.gaode.GPSNaviActivity;
import com.example.xunchewei.gaode.MyPoiOverlay;
import com.example.xunchewei.info.GaodeInfo;
import com.example.xunchewei.info.ThreeEvent;
import com.example.xunchewei.info.TwoEvent;
import com.example.xunchewei.model.GasOilType;
import com.example.xunchewei.model.GasOilTypeModel;
import com.example.xunchewei.model.GasStation;
import com.example.xunchewei.model.GasStationListData;
import com.example.xunchewei.model.GasStationListModel;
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
import com.louisgeek.dropdownviewlib.DropDownView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is itself the listener for location updates, the map's location source, map clicks,
 * info windows, POI results, input tips and text changes. Every one of those callbacks therefore
 * reads and writes the same fields below, and the map and search SDKs call them on the activity
 * instance.
 */
public class RefuelingAndChargingActivity extends BaseActivity implements
        AMapLocationListener, LocationSource,
        AMap.OnMapClickListener, AMap.InfoWindowAdapter, PoiSearch.OnPoiSearchListener, Inputtips.InputtipsListener,
        TextWatcher {

    /**
     * Set by activate and cleared by deactivate. onLocationChanged does nothing while this is
     * null, so it gates all handling of location fixes.
     */
    private LocationSource.OnLocationChangedListener mListener;
    /**
     * Created lazily in activate and set back to null in deactivate, so the next activate builds a
     * fresh client.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Obtained once from mapView in mapInit; every marker, camera and overlay call in this class
     * goes through it.
     */
    private AMap aMap;
    @BindView(R.id.map_view)
    MapView mapView;

    @BindView(R.id.et_name)
    TextView etName;
    @BindView(R.id.view)
    View view;

    @BindView(R.id.tv_number)
    TextView tvNumber;
    private TextView tv_content;
    private TextView tv_sex_woman;
    private TextView tv_sex_man;
    private AlertDialog alertDialog;
    private ButtomChoiceMapDialog buttomChoiceMapDialog;//选择地图

    /**
     * Device position, seeded from Global's cached fix in onCreate and then updated on each fix.
     * It stays 0.0 until one is known, and checkData passes it to the adapter only when both
     * values are non-zero. It is also the station-request centre whenever fromType is not 1.
     */
    private double startLatitude, startLongitude;//起点
    private double endLatitude, endLongitude;//终点
    /**
     * Label of the search point taken from the intent. A non-empty value shows the read-only
     * etName label in place of the editable search box.
     */
    private String endName = "";
    private Marker marker1;//地图标记
    private Context mContext;
    private AMapLocation localLocation;
    private GasStationAdapter adapter;
    /**
     * Stations from the last successful station request. Position i in this list is list row i,
     * marker i+1 and spoken number i+1 in the voice handler.
     */
    private List<GasStation> info = new ArrayList<>();
    private Marker currentMarker;//地图上显示的Marker
    /**
     * Station markers now on the map. addMarkersToMap removes all of them before drawing a new
     * set, so only one result set is shown at a time.
     */
    private ArrayList<Marker> mShowMarkers = new ArrayList<Marker>();
    private MarkerOptions markerOption;
    private Gson gson;

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.ll_list)
    LinearLayout llList;

    @BindView(R.id.back_iv)
    ImageView backIv;

    @BindView(R.id.keyWord)
    AutoCompleteTextView searchText;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.ll_yuyin)
    LinearLayout llYuyin;

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.rl_buju)
    RelativeLayout rlBuju;

    @BindView(R.id.layout_back)
    LinearLayout layoutBack;
    @BindView(R.id.layout_right)
    LinearLayout layoutRight;
    @BindView(R.id.gas_oil_type_tv)
    DropDownView gasOilTypeTv;

    private String Name;
    private String Address;

    private GasOilTypeModel mOilTypeModel;
    private GasStationListModel gasStationListModel;

    @BindView(R.id.empty_text)
    TextView tvEmptyText;

    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch.Query query1;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索
    private PoiResult poiResult;
    private String cityName;


    /**
     * Names of the first ten POI hits, filled by onPoiSearched; only the first two feed the spoken
     * summary Name.
     */
    private String endName_One, endName_Two, endName3, endName4, endName5, endName6, endName7, endName8, endName9, endName10;

    /**
     * Coordinates for spoken choices one to ten. checkData fills them from stations and
     * onPoiSearched fills them from POI hits, so they hold whichever list arrived last.
     */
    private double endLatitude_One, endLatitude_Two, endLatitude_3, endLatitude_4, endLatitude_5, endLatitude_6, endLatitude_7, endLatitude_8, endLatitude_9, endLatitude_10;
    private double endLongitude_One, endLongitude_Two, endLongitude_3, endLongitude_4, endLongitude_5, endLongitude_6, endLongitude_7, endLongitude_8, endLongitude_9, endLongitude_10;

    private String Address_One, Address_Two;

    /**
     * Read from SpUtils with default "Open" and re-read on each TwoEvent. When it equals "Open",
     * the car-port listener skips its no-result dialog and onPoiSearched builds the summary string
     * Name.
     */
    private String isOpen;
    /**
     * When it is 1, searchLatitude and searchLongitude replace the device fix as the
     * station-request centre and as the first camera target. handleSelectedPoi switches it to 1
     * after a POI is picked by voice.
     */
    private int fromType;//fromType：0地图 1 搜索
    /**
     * Centre used when fromType is 1. It comes from the intent or from a picked POI.
     */
    private double searchLatitude, searchLongitude;//搜索地点的经纬度

    @BindView(R.id.iv_yuyin)
    ImageView ivYuyin;


    private RecognizerDialog iatDialog;
    private SpeechRecognizer mIat;
    private SpeechSynthesizer mTts;
    private String mEngineType = "cloud";
    private String TAG = "RefuelingAndChargingActivity";
    private int pageNum = 1;
    private ArrayList<String> list = new ArrayList<>();
    private ArrayList<GaodeInfo> list_Two = new ArrayList<>();
    /**
     * While true, an empty station reply only hides the list panel. handleSelectedPoi sets it to
     * false, so an empty reply after a spoken POI pick shows the empty view with a zero count.
     */
    private boolean firstQuesh = true;
    /**
     * Makes only the first successful fix move the camera, so later fixes do not pull the map away
     * from where the user panned.
     */
    private boolean isFirst = true;
    /**
     * Set in onCreate when there is no centre to query around. The next successful fix clears it
     * and sends exactly one station request.
     */
    private boolean stationRequestPending = false;
    /**
     * Limits the car-port request to one resend after an error. A successful response clears it,
     * so a later error may resend once again.
     */
    private boolean carPortRetried = false;
    private ApkInstaller mInstaller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, because binding looks the annotated
        // views up in the inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refueling_and_charging);
        ButterKnife.bind(this);

        // fromType 1 means the caller supplied a search point. The fallbacks 31 and 110 are used
        // only when those extras are absent.
        fromType = getIntent().getIntExtra("fromType", 0);
        if (fromType == 1) {
            endName = getIntent().getStringExtra("endName");
            searchLatitude = getIntent().getDoubleExtra("searchLatitude", 31);
            searchLongitude = getIntent().getDoubleExtra("searchLongitude", 110);
        }

        // Null when no fix has been cached yet. In that case list taps and spoken choices cannot
        // proceed until onLocationChanged sets localLocation.
        localLocation = Global.localAmapLocation;
        mapView = (MapView) findViewById(R.id.map_view);
        // The MapView must receive onCreate with the saved state before mapInit calls getMap on
        // it.
        mapView.onCreate(savedInstanceState);
        initView();
        mapInit();
        // Loaded before any network reply can arrive, because the car-port listener and
        // onPoiSearched read it.
        isOpen = (String) SpUtils.get(RefuelingAndChargingActivity.this, "USER_LOGIN_IS_OPEN", "Open");
        // Registers for TwoEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        endName = getIntent().getStringExtra("endName");
        if (localLocation != null) {
            startLatitude = localLocation.getLatitude();
            startLongitude = localLocation.getLongitude();
        }
        Logger.d(TAG, "start==" + startLatitude + startLongitude);
        Logger.d(TAG, "end==" + endLatitude + endLongitude);
        firstQuesh = true;
        // Both speech engines share mInitListener, which only logs the init result code. set_mTts
        // configures voice, speed, pitch, volume and stream before anything is spoken.
        mTts = SpeechSynthesizer.createSynthesizer(RefuelingAndChargingActivity.this, mInitListener);
        set_mTts();
        // 初始化识别无UI识别对象
        // 使用SpeechRecognizer对象，可根据回调消息自定义界面；
        mIat = SpeechRecognizer.createRecognizer(RefuelingAndChargingActivity.this, mInitListener);
        mInstaller = new ApkInstaller(RefuelingAndChargingActivity.this);

        // The grade list and the first station request run in parallel; neither waits for the
        // other.
        requestGasOilType();
        // Starts with "92". The center is the search point when fromType is 1. Otherwise it is
        // startLatitude and startLongitude, which at this moment come only from Global's last
        // location. Without one, the request waits for the first location fix.
        if (fromType == 1 || localLocation != null) {
            requestGasStation("92",true);
        } else {
            // Checked and cleared in onLocationChanged once a fix arrives.
            stationRequestPending = true;
        }

        // Built last in onCreate. isPay needs it for every station choice made by tap or by voice.
        buttomChoiceMapDialog = new ButtomChoiceMapDialog(this, true, true);
    }

    /**
     * 获取全部加油类型
     */
    private void requestGasOilType() {

        // OkGo GET for the oil-grade dictionary, tagged with this activity; the typeid value
        // selects which dictionary the server returns.
        GetRequest<String> dictListQuery = OkGo.<String>get(Api.GET_DICT_LIST).tag(this);
        dictListQuery.params("typeid", 30);

        dictListQuery.execute(new LoadingDialogCallback(this, Constants.LOADING_TXT) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                // A parse failure is only logged. mOilTypeModel then keeps its previous value,
                // which is null on the first call, so nothing below runs.
                try {
                    mOilTypeModel = FastJsonUtils.parseObject(response.body(), GasOilTypeModel.class);
                } catch (Exception e) {
                    if (Logger.isDebugable()) {
                        Logger.d(TAG, "requestGasStation error", e);
                    }
                }
                // The drop-down is filled only when the server's result code equals
                // Api.SUCCESS_CODE2; any other code shows the server message if there is one.
                if (mOilTypeModel != null) {
                    if (Api.SUCCESS_CODE2 == mOilTypeModel.result) {
                        // Each grade becomes one entry whose "key" is the raw dictname and whose
                        // "name" adds "#". A dictname of "95" gives key "95" and name "95#". The
                        // key is what getSelectKey later returns and what requestGasStation sends
                        // as oilNum.
                        List<Map<String, Object>> list = new ArrayList<>();
                        for (GasOilType gasOilType : mOilTypeModel.data) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("key", gasOilType.dictname);
                            map.put("name", gasOilType.dictname + "#");
                            list.add(map);
                        }
                        gasOilTypeTv.setupDataList(list);
                        // Choosing a grade relabels the drop-down and fetches stations for that
                        // grade around the current centre. The centre is the search point if
                        // fromType is 1, otherwise the device fix.
                        gasOilTypeTv.setOnItemClickListener(new DropDownView.OnItemClickListener() {
                            @Override
                            public void onItemClick(Map<String, Object> map, int position, int resId) {
                                String selectKey = gasOilTypeTv.getKeyByPosition(resId);
                                gasOilTypeTv.setText("加油" + gasOilTypeTv.getKeyByPosition(resId) + "#");
                                requestGasStation(selectKey,true);
                            }
                        });

                    } else {
                        if (!Utils.isEmpty(mOilTypeModel.msg)) {
                            ToastUtil.show(RefuelingAndChargingActivity.this, mOilTypeModel.msg);
                        }
                    }
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                // Shows the failure through the application-wide toast helper after the base
                // callback has handled the error.
                AppApplication.showResultToast(RefuelingAndChargingActivity.this, response);
            }
        });
    }

    private void initView() {
        titleTv.setText(R.string.title_jiayou);

        // Bounds must be set on the drawable before setCompoundDrawables, which draws it with
        // whatever bounds it already has.
        Drawable rightDrawable = ContextCompat.getDrawable(this, R.mipmap.icon_refueling_white);
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        rightTv.setCompoundDrawablePadding(5);
        rightTv.setCompoundDrawables(rightDrawable, null, null, null);
        layoutRight.setVisibility(View.VISIBLE);
        etName.setText(endName);

        // Each edit of the search box triggers onTextChanged, which sends an input-tips request
        // that fills the autocomplete list.
        searchText.addTextChangedListener(this);// 添加文本输入框监听事件
        // Voice button: resets the recognizer parameters, clears and shows the search box, hides
        // the list, opens the recognizer dialog and stops any speech in progress. Recognized text
        // then arrives in recognizerDialogListener.
        llYuyin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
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
        // The divider is made invisible and the voice button is removed from the layout, so the
        // click listener above is not reachable from this screen as laid out.
        view.setVisibility(View.INVISIBLE);
        llYuyin.setVisibility(View.GONE);

        // Search button: clears the suggestion list, rejects a blank or whitespace-only keyword
        // with a toast, and otherwise hides the keyboard before searching.
        llSearch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                list.clear();
                if (searchText.getText().toString().trim().equals("")) {
                    ToastUtil.show(RefuelingAndChargingActivity.this, "请输入关键字");
                } else {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
                    doSearchQuery();


                }
            }
        });
        // Exactly one of the two views is visible: the label when a search point name came with
        // the intent, otherwise the editable box.
        if (!TextUtils.isEmpty(endName)) {
            etName.setText(endName);
            etName.setVisibility(View.VISIBLE);
            searchText.setVisibility(View.GONE);
        } else {
            etName.setVisibility(View.GONE);
            searchText.setVisibility(View.VISIBLE);
        }
        // Tapping the label turns it back into the editable box and forces the soft keyboard open.
        // It also calls destroy(), so any running recognition or speech stops while the user
        // types.
        etName.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                etName.setVisibility(View.GONE);
                searchText.setVisibility(View.VISIBLE);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(searchText, InputMethodManager.SHOW_FORCED);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

                destroy();

            }
        });
        searchText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                destroy();
            }
        });
        // Choosing a suggestion has already put its text into the box, so doSearchQuery searches
        // for that suggestion.
        searchText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                list.clear();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
                doSearchQuery();


            }
        });
        // This tap handler applies only until a station or POI reply arrives; checkData and
        // onPoiSearched install their own listeners, which replace it.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Coordinates arrive as strings and are parsed before the location check, so a
                // non-numeric value throws even when no fix is known yet.
                double endLatitude = Double.parseDouble(info.get(position).latitude);
                double endLongitude = Double.parseDouble(info.get(position).longitude);
                Logger.d(TAG, "end==" + endLatitude + "-" + endLongitude);
                // Without a device fix the tap shows a "locating, please wait" toast and does
                // nothing else.
                if (localLocation == null) {
                    ToastUtil.show(RefuelingAndChargingActivity.this, "正在定位，请稍后");
                    return;
                }
                isPay(localLocation.getLatitude(), localLocation.getLongitude(), endLatitude, endLongitude, info.get(position));
            }
        });

    }

    /**
     * Shared init callback for the synthesizer, the recognizer and the recognizer dialog. It only
     * logs the result, so an init failure surfaces later as speech calls that do nothing.
     */
    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            Logger.d(TAG, "AAAAA SpeechRecognizer init() code = " + code);
            if (code != ErrorCode.SUCCESS) {
                Logger.e(TAG, "ErrorCode==" + "初始化失败,错误码：" + code);
            } else {
                Logger.e(TAG, "isOpen_onCreate=" + isOpen);
            }
        }
    };

    /**
     * Runs on the main thread whenever a TwoEvent is posted, so a change to the stored setting
     * takes effect without recreating the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBackground(TwoEvent event) {
        isOpen = (String) SpUtils.get(RefuelingAndChargingActivity.this, "USER_LOGIN_IS_OPEN", "Open");

    }

    /**
     * 初始化地图
     */
    public void mapInit() {
        // The map and its listeners are set up only once. setLocationSource(this) makes the map
        // call activate and deactivate on this activity.
        if (aMap == null) {
            aMap = mapView.getMap();// 获取amap对象
            aMap.setLocationSource(this);// 设置定位监听
            UiSettings um = aMap.getUiSettings();
            // The built-in locate button is hidden, while the location layer stays on so that
            // fixes are requested and drawn.
            um.setMyLocationButtonEnabled(false);
            aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
            aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);// 设置定位模式为定位
            // Zoom level 15 is applied before any fix arrives.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
            aMap.setOnMapClickListener(this);
            aMap.setInfoWindowAdapter(this);
        }


        // A marker is placed at fixed coordinates and the camera centred on it. The first
        // successful fix then moves the camera because isFirst is still true.
        double latitude1 = 30.272582;
        double longitude1 = 120.135109;
        LatLng latLng1 = new LatLng(latitude1, longitude1);
        marker1 = aMap.addMarker(new MarkerOptions().position(latLng1).icon(BitmapDescriptorFactory.fromResource(R.mipmap.location2)));
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng1));

        // Clicking a marker opens its info window and remembers the marker, so that onMapClick can
        // close that window later.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            // marker对象被点击时回调的接口
            // 返回 true 则表示接口已响应事件，否则返回false
            @Override
            public boolean onMarkerClick(Marker marker) {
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

    /**
     * Called by the location client every 5000 ms after activate. Failed fixes are only logged. A
     * successful fix updates the map dot, localLocation, cityName and the start coordinates, then
     * persists the position.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes that arrive after deactivate, or before activate, are ignored.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                // Passes the fix on so the map redraws its location dot.
                mListener.onLocationChanged(amapLocation);
                // Later list taps, spoken choices and onRestart all read this field, so they work
                // only after at least one successful fix.
                localLocation = amapLocation;
                LatLng ll = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                // In search mode the first camera move targets the search point rather than the
                // device.
                if (fromType == 1) {
                    ll = new LatLng(searchLatitude, searchLongitude);
                }
                amapLocation.getLocationType();// 获取当前定位结果来源，如网络定位结果，详见定位类型表
                amapLocation.getLatitude();// 获取纬度
                amapLocation.getLongitude();// 获取经度
                amapLocation.getAccuracy();// 获取精度信息
                amapLocation.getAddress();// 地址，如果option中设置isNeedAddress为false，则没有此结果
                amapLocation.getCountry();// 国家信息
                amapLocation.getProvince();// 省信息
                amapLocation.getCity();// 城市信息
                amapLocation.getDistrict();// 城区信息
                amapLocation.getStreet();// 街道信息
                amapLocation.getStreetNum();// 街道门牌号信息
                amapLocation.getCityCode();// 城市编码
                amapLocation.getAdCode();// 地区编码
                // cityName scopes the POI and input-tip searches to this city; before the first
                // fix it is null.
                cityName = amapLocation.getCity();
                String address = amapLocation.getAddress();
                Logger.d(TAG, "cityName===" + cityName);
                Logger.d(TAG, "Address===" + address);
                // Overwrites the values seeded in onCreate. Later station requests in device mode
                // use this newer position.
                startLatitude = amapLocation.getLatitude();
                startLongitude = amapLocation.getLongitude();
                Logger.d(TAG, "纬度==" + startLatitude);
                Logger.d(TAG, "经度==" + startLongitude);

                // The camera moves on the first fix only.
                if (isFirst) {
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(ll));
                    isFirst = false;
                }
                // The pending flag is cleared before the request is sent, so the request goes out
                // once and not on every 5000 ms fix. The selected grade is used, falling back to
                // "92" when none is chosen yet.
                if (stationRequestPending) {
                    stationRequestPending = false;
                    requestGasStation(TextUtils.isEmpty(gasOilTypeTv.getSelectKey()) ? "92" : gasOilTypeTv.getSelectKey(), true);
                }

                // Stores the latest position in SpUtils and raises the global success flag for
                // other screens that read them.
                SpUtils.put(getApplicationContext(), "LOCATION_LATITUDE", startLatitude);
                SpUtils.put(getApplicationContext(), "LOCATION_LONTITUDE", startLongitude);
                Global.LOCATION_SUCCESS_TAG = true;
            } else {
                // Builds the error text from the AMap error code and message, for the log only.
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Logger.d(TAG, "AmapErr" + errText);
            }

        }
    }

    /**
     * Called by the map once the location layer is enabled. It creates a single high-accuracy
     * client that repeats every 5000 ms and starts it. Repeated calls keep the existing client and
     * only replace the listener.
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            mlocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setInterval(5000);
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();// 启动定位
        }
    }

    /**
     * The MapView has to save its own state alongside the activity's.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Stops and destroys the client and nulls it, so that the next activate creates a new one.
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
     * Inflates a custom window showing the marker's title and snippet. For station markers these
     * are the station name and address set in addMarkersToMap.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        View view = getLayoutInflater().inflate(R.layout.gaode_marker, null);

        TextView textView_name = (TextView) view
                .findViewById(R.id.tv_marker_name);
        TextView textView_address = (TextView) view
                .findViewById(R.id.tv_marker_address);

        textView_name.setText(marker.getTitle());
        textView_address.setText(marker.getSnippet());

        return view;
    }

    /**
     * Returns null, so only the full window built by getInfoWindow is used.
     */
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * Tapping the map closes the info window opened by the last marker click.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        if (currentMarker != null && currentMarker.isInfoWindowShown()) {
            currentMarker.hideInfoWindow();
        }
    }

    /**
     * Car-port lookup through Volley. Both the query centre and the "my" position are the current
     * start coordinates, built into the URL. getParams returns an empty map.
     */
    public void initNet() {
        MyStringRequest jsonObjectRequest = new MyStringRequest(Request.Method.GET, Api.GETCARPORT + "?lat=" + startLatitude + "&long=" + startLongitude + "&mylat=" + startLatitude + "&mylong=" + startLongitude, listener, errorListener) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                Logger.e(TAG, "Params = " + params.toString());
                return params;
            }
        };

        AppApplication.getInstance().addToRequestQueue(jsonObjectRequest);
    }


    /**
     * Handles the car-port reply: a result of 1 does nothing. A result of 0 hides the list and,
     * unless isOpen is "Open", asks the user whether to continue navigating or go back.
     */
    Response.Listener<String> listener = new Response.Listener<String>() {

        @Override
        public void onResponse(String response) {

            Logger.e(TAG, "text" + response);
            // A reply arrived, so the next error is allowed one resend again.
            carPortRetried = false;
            gson = new Gson();
            // The reply is parsed with a new Gson each time. Text that is not JSON throws here,
            // inside the Volley listener.
            ParkResult parkResult = gson.fromJson(response, ParkResult.class);
            if (parkResult.getResult() == 1) {
            } else if (parkResult.getResult() == 0) {
                llList.setVisibility(View.GONE);
                if ("Open".equals(isOpen)) {
                    Logger.e(TAG, "yuyin==1111");
                } else {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(RefuelingAndChargingActivity.this);
                    View view = View.inflate(RefuelingAndChargingActivity.this, R.layout.dialog_view, null);
                    tv_content = (TextView) view.findViewById(R.id.tv_content);
                    tv_content.setText("抱歉没有找到附近加油站,是否继续导航");
                    tv_sex_woman = (TextView) view.findViewById(R.id.tv_sex_woman);
                    tv_sex_woman.setText("继续");
                    tv_sex_man = (TextView) view.findViewById(R.id.tv_sex_man);
                    tv_sex_man.setText("返回");
                    tv_sex_woman.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // "Continue" starts GPSNaviActivity from localLocation, so a fix must
                            // exist by then; the end point is taken from the endLatitude and
                            // endLongitude fields.
                            Intent intent = new Intent(RefuelingAndChargingActivity.this, GPSNaviActivity.class);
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
                            // "Back" closes this screen and posts a ThreeEvent for whichever
                            // subscriber listens for it.
                            finish();
                            EventBus.getDefault().post(new ThreeEvent("ThreeEvent"));
                        }
                    });
                    // Not cancelable, so the dialog closes only through one of its two buttons.
                    dialog.setCancelable(false);
                    dialog.setView(view);
                    // Kept in a field so that the "continue" handler can dismiss it.
                    alertDialog = dialog.show();
                }
                parkResult.getMsg();
            }
        }
    };

    Response.ErrorListener errorListener = new Response.ErrorListener() {

        @Override
        public void onErrorResponse(VolleyError error) {
            // The first error after a response sends the request once more with the current
            // start coordinates.
            if (!carPortRetried) {
                // Set before resending. A failure, then a resend, then a second failure stops
                // there; a success in between resets the flag.
                carPortRetried = true;
                initNet();
            }
        }
    };

    /**
     * Synthesizer setup: voice, speed and pitch of 50, volume of 100, and the audio stream type,
     * all passed as strings.
     */
    private void set_mTts() {
        mTts.setParameter(SpeechConstant.VOICE_NAME, "xiaoyan");
        //设置合成语速
        mTts.setParameter(SpeechConstant.SPEED, "50");
        //设置合成音调
        mTts.setParameter(SpeechConstant.PITCH, "50");
        mTts.setParameter(SpeechConstant.VOLUME, "100");
        //设置播放器音频流类型
        mTts.setParameter(SpeechConstant.STREAM_TYPE, "3");
    }

    /**
     * The language lines are set first, but setParam clears all recognizer parameters and sets
     * them again before listening starts.
     */
    private void startSpeechListener() {
        // 设置参数
        mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
        mIat.setParameter(SpeechConstant.ACCENT, "mandarin");
        setParam();
        mIat.startListening(mRecognizerListener);
	}
	/**
	 * Listens for a spoken station number after a failed-recognition prompt. Unmatched text speaks
	 * the prompt again, and mTtsListener's completion restarts listening. The result is a loop
	 * until a match, an error, or teardown.
	 */
	private RecognizerListener mRecognizerListener = new RecognizerListener() {

		@Override
		public void onBeginOfSpeech() {

		}

		@Override
		public void onEndOfSpeech() {
		}

		@Override
		public void onResult(RecognizerResult results, boolean isLast) {
				// JsonParser turns the iFlytek JSON result into plain text.
				String text = JsonParser.parseIatResult(results.getResultString());
				Logger.e(TAG,"text===" + text);
				// Only non-final segments are acted on; the final segment with isLast true is
				// ignored.
				if (!isLast) {
					// "Find a parking space" or "back" opens NavigationActivity and closes this
					// screen.
					if ("寻找车位".equals(text) || "返回".equals(text)) {
						Intent intent = new Intent(RefuelingAndChargingActivity.this, NavigationActivity.class);
						startActivity(intent);
						finish();
					} else if (info.size() >= 1 && ("目的地一".equals(text) || "一".equals(text) || "1".equals(text))) {
						// Each number from one to ten, spoken as a word, as "destination N" or as
						// a digit, picks info entry N-1. The size guard sends, say, "三" with only
						// two stations to the retry prompt. Every branch reads localLocation, so
						// it needs a fix.
						isPay(localLocation.getLatitude(), localLocation.getLongitude(), endLatitude_One, endLongitude_One, info.get(0));
					} else if (info.size() >= 2 && ("目的地二".equals(text) || "二".equals(text) || "啊".equals(text) || "2".equals(text))) {
						isPay(localLocation.getLatitude(), localLocation.getLongitude(), endLatitude_Two, endLongitude_Two, info.get(1));
					} else if (info.size()>= 3 && ("目的地三".equals(text) || "三".equals(text) || "3".equals(text))) {
						isPay(localLocation.getLatitude(), localLocation.getLongitude(), endLatitude_3, endLongitude_3, info.get(2));
					} else if (info.size() >= 4 && ("目的地四".equals(text) || "四".equals(text) || "4".equals(text))) {
						isPay(localLocation.getLatitude(), localLocation.getLongitude(), endLatitude_4, endLongitude_4, info.get(3));
					} else if (info.size() >= 5 && ("目的地五".equals(text) || "五".equals(text)|| "5".equals(text))) {
						isPay(localLocation.getLatitude(), localLocation.getLongitude(), endLatitude_5, endLongitude_5, info.get(4));
					} else if (info.size() >= 6 && ("目的地六".equals(text) || "六".equals(text) || "6".equals(text))) {
						isPay(localLocation.getLatitude(), localLocation.getLongitude(), endLatitude_6, endLongitude_6, info.get(5));
					} else if (info.size() >= 7 && ("目的地七".equals(text) || "七".equals(text)|| "7".equals(text))) {
						isPay(localLocation.getLatitude(), localLocation.getLongitude(), endLatitude_7, endLongitude_7, info.get(6));
					} else if (info.size() >= 8 && ("目的地八".equals(text) || "八".equals(text) || "目的地吧".equals(text)|| "8".equals(text))) {
						isPay(localLocation.getLatitude(), localLocation.getLongitude(), endLatitude_8, endLongitude_8, info.get(7));
					} else if (info.size() >= 9 && ("目的地九".equals(text) || "九".equals(text)|| "9".equals(text))) {
						isPay(localLocation.getLatitude(), localLocation.getLongitude(), endLatitude_9, endLongitude_9, info.get(8));
					} else if (info.size() >= 10 && ("目的地十".equals(text) || "十".equals(text) || "10".equals(text))) {
						isPay(localLocation.getLatitude(), localLocation.getLongitude(), endLatitude_10, endLongitude_10, info.get(9));
					} else {
						// Speaks "could not recognise, please choose again" with mTtsListener,
						// whose completion starts listening again.
						mTts.startSpeaking("您说的无法识别请重新选择", mTtsListener);
					}
				}
		}

		// Errors are only logged, so the listen loop ends on any recognizer error.
		@Override
		public void onError(SpeechError error) {
			Logger.e(TAG,"error===" + error.getErrorCode());
			error.getErrorCode();
		}

		@Override
		public void onEvent(int eventType, int param1, int param2, Bundle obj) {

		}

		@Override
		public void onVolumeChanged(int volume, byte[] data) {
		}

	};

    /**
     * Completion without error restarts mRecognizerListener. An error during speech stops the
     * loop.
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
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
        }

        @Override
        public void onCompleted(SpeechError error) {
            if (error == null) {
				startSpeechListener();

            }
        }

        @Override
        public void onEvent(int eventType, int param1, int param2, Bundle obj) {
        }
    };

    /**
     * Clearing PARAMS first wipes earlier settings, so the values below are the complete
     * recognizer configuration. The two VAD values are silence timeouts before and after speech.
     * Audio is saved under the external storage directory, which needs the storage write
     * permission.
     */
    public void setParam() {
        // 清空参数
        mIat.setParameter(SpeechConstant.PARAMS, null);
        // 设置听写引擎
        mIat.setParameter(SpeechConstant.ENGINE_TYPE, mEngineType);
        // 设置返回结果格式
        mIat.setParameter(SpeechConstant.RESULT_TYPE, "json");
        // 设置语言
        mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
        // 设置语言区域
        mIat.setParameter(SpeechConstant.ACCENT, "mandarin");
        // 设置语音前端点
        mIat.setParameter(SpeechConstant.VAD_BOS, "4000");
        // 设置语音后端点
        mIat.setParameter(SpeechConstant.VAD_EOS, "1000");
        // 设置标点符号
        mIat.setParameter(SpeechConstant.ASR_PTT, "0");
        // 设置音频保存路径，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
        mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, Environment.getExternalStorageDirectory() + "/iflytek/wavaudio.pcm");
    }

	/**
	 * Stops recognition and speech together. onPause, the label and search-box taps, the right
	 * header button and the voice commands that leave this screen all call it.
	 */
	@Override
	public void destroy() {
		// The recognizer is null-checked here, while stopTts checks the synthesizer itself.
		if (mIat != null) {
			mIat.cancel();
			mIat.destroy();
		}
		stopTts();
	}

    /**
     * Forwards the resume to the FlowerCollector statistics and to the MapView, which needs each
     * lifecycle call to keep rendering.
     */
    @Override
    protected void onResume() {
        FlowerCollector.onResume(RefuelingAndChargingActivity.this);
        Logger.e(TAG, "isOpen_onResume=" + isOpen);
        super.onResume();
        mapView.onResume();

    }

    /**
     * Speech is torn down every time the screen loses the foreground, including when another
     * activity opens on top.
     */
    @Override
	public void onPause() {
		FlowerCollector.onPause(RefuelingAndChargingActivity.this);
		mapView.onPause();
		destroy();
		super.onPause();
	}


    /**
     * 销毁语音
     */
    @Override
    protected void onDestroy() {
        // No null check here: onDestroy relies on onCreate having created mIat.
        mIat.cancel();
        mIat.destroy();
        mapView.onDestroy();
        super.onDestroy();
        stopTts();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 根据加油类型 获取加油站列表
     *
     * @param oilNum
     * @param showLoading
     */
    private void requestGasStation(String oilNum, boolean showLoading) {
        // Picks the query centre. In search mode, fromType 1, the search point wins over the
        // device position.
        double longiude = startLongitude;
        double latutide = startLatitude;
        if (fromType == 1) {
            longiude = searchLongitude;
            latutide = searchLatitude;
        }
        // OkGo GET with longitude, latitude, grade and the stored user id. An absent id is sent as
        // an empty string.
        GetRequest<String> dictListQuery = OkGo.<String>get(Api.GET_GAS_STATION_BY_OIL_NUM_LIST).tag(this);
        dictListQuery.params("longitude", longiude);
        dictListQuery.params("latitude", latutide);
        dictListQuery.params("oilNum", oilNum);
        dictListQuery.params("userid", String.valueOf(SpUtils.get(getApplicationContext(), "USER_LOGIN_USER_ID", "")));
        dictListQuery.execute(new LoadingDialogCallback(this, Constants.LOADING_TXT) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                // checkData runs inside this try, so a bad body or a coordinate that fails to
                // parse inside checkData is only logged and the screen keeps its previous state.
                try {
                    gasStationListModel = FastJsonUtils.parseObject(response.body(), GasStationListModel.class);
                    if (gasStationListModel != null) {
                        if (Api.SUCCESS_CODE2 == gasStationListModel.result) {
                            // Only a result code equal to Api.SUCCESS_CODE2 updates the list; any
                            // other code toasts the server message if there is one.
                            checkData(gasStationListModel.data);
                        } else {
                            if (!Utils.isEmpty(gasStationListModel.msg)) {
                                ToastUtil.show(RefuelingAndChargingActivity.this, gasStationListModel.msg);
                            }
                        }
                    }
                } catch (Exception e) {
                    if (Logger.isDebugable()) {
                        Logger.d(TAG, "requestGasStation error", e);
                    }
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                AppApplication.showResultToast(RefuelingAndChargingActivity.this, response);
            }
        });
    }

    /**
     * Applies a station reply. A non-empty list redraws markers, rebuilds the adapter and tap
     * handler, fills the voice coordinate slots and shows the count. An empty or null list either
     * shows the empty view or only hides the panel, depending on firstQuesh.
     */
    private void checkData(GasStationListData data) {
        // info is replaced before the emptiness check, so taps and voice choices read the new list
        // from here on.
        info = data.data;
        if (info != null && info.size() > 0) {
            addMarkersToMap(info);
            adapter = new GasStationAdapter(this, info);
            // Distances in the adapter need a known device fix; 0.0 in either coordinate is
            // treated as unknown.
            if (0.0 != startLatitude && 0.0 != startLongitude) {
                adapter.setLocation(startLatitude, startLongitude);
            }
            listView.setAdapter(adapter);


            llList.setVisibility(View.VISIBLE);
            if (info.isEmpty()) {
                tvEmptyText.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            } else {
                tvEmptyText.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
            }
            // Replaces the earlier tap handler. The tapped station goes to isPay together with the
            // current fix.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    double endLatitude = Double.parseDouble(info.get(position).latitude);
                    double endLongitude = Double.parseDouble(info.get(position).longitude);
                    Logger.d(TAG, "end==" + endLatitude + "-" + endLongitude);
                    if (localLocation == null) {
                        ToastUtil.show(RefuelingAndChargingActivity.this, "正在定位，请稍后");
                        return;
                    }
                    isPay(localLocation.getLatitude(), localLocation.getLongitude(), endLatitude, endLongitude, info.get(position));
                }
            });

            Logger.e(TAG, "info.size" + info.size());


            // Only the first ten stations get voice slots. With 12 stations, rows 11 and 12 appear
            // in the list but have no spoken number and no marker.
            if (info.size() >= 1) {
                endLatitude_One = Double.parseDouble(info.get(0).latitude);
                endLongitude_One = Double.parseDouble(info.get(0).longitude);
                Logger.e(TAG, "endLatitude==" + endLatitude_One + "-" + endLongitude_One);
                Address_One = info.get(0).stationName;
            }
            if (info.size() >= 2) {
                endLatitude_Two = Double.parseDouble(info.get(1).latitude);
                endLongitude_Two = Double.parseDouble(info.get(1).longitude);
                Logger.e(TAG, "endLatitude==" + endLatitude_Two + "-" + endLongitude_Two);
                Address_Two = info.get(1).stationName;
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

            // Builds the short spoken-style summary of the first one or two station names, as
            // "一，name二，name".
            if (Address_Two != null) {
                Address = "一，" + Address_One + "二，" + Address_Two;
            } else {
                Address = "一，" + Address_One;
            }

            // Example: three stations give "为您推荐3个特权加油/充电点", showing the count in the text.
            tvNumber.setVisibility(View.VISIBLE);
            tvNumber.setText("为您推荐" + info.size() + "个特权加油/充电点");
        } else {
            // firstQuesh is true until a spoken POI pick, so the first empty reply hides the panel
            // and later empty replies show the empty view with a zero count.
            if (!firstQuesh) {
                showEmptyView();
            } else {
                llList.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 添加地图标记点
     *
     * @param list
     */
    private void addMarkersToMap(List<GasStation> list) {
        // Old station markers are removed even when the new list turns out to be empty, so the map
        // never keeps stale stations.
        if (mShowMarkers != null) {
            for (Marker marker1 : mShowMarkers) {
                marker1.remove();
            }
            mShowMarkers.clear();
        }
        if (list == null || list.isEmpty()) {
            return;
        }

        ArrayList<MarkerOptions> markerOptions = new ArrayList<MarkerOptions>();
        // Each of the first ten stations gets a marker with its own numbered icon, matching its
        // spoken number. Title and snippet are the name and address used by getInfoWindow.
        if (list.size() >= 1) {
            Double latitude = Double.parseDouble(list.get(0).latitude);
            Double longitude = Double.parseDouble(list.get(0).longitude);
            LatLng location = new LatLng(latitude, longitude);
            markerOptions.add(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_1)).position(location).title(list.get(0).stationName).snippet(list.get(0).address).draggable(true));
        }

        if (list.size() >= 2) {
            Double latitude = Double.parseDouble(list.get(1).latitude);
            Double longitude = Double.parseDouble(list.get(1).longitude);
            LatLng location = new LatLng(latitude, longitude);
            markerOptions.add(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_2)).position(location).title(list.get(1).stationName).snippet(list.get(1).address).draggable(true));
        }

        if (list.size() >= 3) {
            Double latitude = Double.parseDouble(list.get(2).latitude);
            Double longitude = Double.parseDouble(list.get(2).longitude);
            LatLng location = new LatLng(latitude, longitude);
            markerOptions.add(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_3)).position(location).title(list.get(2).stationName).snippet(list.get(2).address).draggable(true));
        }

        if (list.size() >= 4) {
            Double latitude = Double.parseDouble(list.get(3).latitude);
            Double longitude = Double.parseDouble(list.get(3).longitude);
            LatLng location = new LatLng(latitude, longitude);
            markerOptions.add(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_4)).position(location).title(list.get(3).stationName).snippet(list.get(3).address).draggable(true));
        }

        if (list.size() >= 5) {
            Double latitude = Double.parseDouble(list.get(4).latitude);
            Double longitude = Double.parseDouble(list.get(4).longitude);
            LatLng location = new LatLng(latitude, longitude);
            markerOptions.add(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_5)).position(location).title(list.get(4).stationName).snippet(list.get(4).address).draggable(true));
        }

        if (list.size() >= 6) {
            Double latitude = Double.parseDouble(list.get(5).latitude);
            Double longitude = Double.parseDouble(list.get(5).longitude);
            LatLng location = new LatLng(latitude, longitude);
            markerOptions.add(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_6)).position(location).title(list.get(5).stationName).snippet(list.get(5).address).draggable(true));
        }

        if (list.size() >= 7) {
            Double latitude = Double.parseDouble(list.get(6).latitude);
            Double longitude = Double.parseDouble(list.get(6).longitude);
            LatLng location = new LatLng(latitude, longitude);
            markerOptions.add(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_7)).position(location).title(list.get(6).stationName).snippet(list.get(6).address).draggable(true));
        }

        if (list.size() >= 8) {
            Double latitude = Double.parseDouble(list.get(7).latitude);
            Double longitude = Double.parseDouble(list.get(7).longitude);
            LatLng location = new LatLng(latitude, longitude);
            markerOptions.add(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_8)).position(location).title(list.get(7).stationName).snippet(list.get(7).address).draggable(true));
        }

        if (list.size() >= 9) {
            Double latitude = Double.parseDouble(list.get(8).latitude);
            Double longitude = Double.parseDouble(list.get(8).longitude);
            LatLng location = new LatLng(latitude, longitude);
            markerOptions.add(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_9)).position(location).title(list.get(8).stationName).snippet(list.get(8).address).draggable(true));
        }

        if (list.size() >= 10) {
            Double latitude = Double.parseDouble(list.get(9).latitude);
            Double longitude = Double.parseDouble(list.get(9).longitude);
            LatLng location = new LatLng(latitude, longitude);
            markerOptions.add(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_10)).position(location).title(list.get(9).stationName).snippet(list.get(9).address).draggable(true));
        }

        // The true argument asks AMap to move the camera so that all the new markers are in view.
        mShowMarkers = aMap.addMarkers(markerOptions, true);
        for (Marker marker2 : mShowMarkers) {
            // Each marker carries its station as its object. The index lookup assumes the returned
            // markers keep the order of markerOptions, which matches list order.
            marker2.setObject(list.get(mShowMarkers.indexOf(marker2)));
        }
    }

    /**
     * Back closes the screen and posts a ThreeEvent, then still passes the key to the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            EventBus.getDefault().post(new ThreeEvent("ThreeEvent"));
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The left header closes the screen. The right header stops speech and opens the station list
     * screen.
     */
    @OnClick({R.id.layout_back, R.id.layout_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;

            case R.id.layout_right:
                destroy();
                GasStationListActivity.startActivity(this);
                break;

            default:
                break;
        }
    }

    /**
     * Launches this screen with no extras, so fromType is 0 and the device position is the centre.
     */
    public static void startActivity(Context activity) {
        Intent intent = new Intent(activity, RefuelingAndChargingActivity.class);
        activity.startActivity(intent);
    }


    public void showIatDialog() {
        // The dialog is built once and reused. Its listener is set again before each show.
        if (iatDialog == null) {
            iatDialog = new RecognizerDialog(RefuelingAndChargingActivity.this, mInitListener);
        }
        iatDialog.setListener(recognizerDialogListener);
        iatDialog.show();
    }

    /**
     * Voice search input. "Map navigation" opens NavigationActivity. Any other non-final text is
     * appended to both the box and the label, and a POI search runs on the box's full text for
     * every such segment.
     */
    private RecognizerDialogListener recognizerDialogListener = new RecognizerDialogListener() {
        @Override
        public void onResult(RecognizerResult result, boolean isLast) {
            String text = JsonParser.parseIatResult(result.getResultString());
            if (!isLast) {
                if ("地图导航".equals(text)) {
                    Intent intent = new Intent(RefuelingAndChargingActivity.this, NavigationActivity.class);
                    startActivity(intent);
                } else {
                    searchText.append(text);
                    etName.append(text);
                    doSearchQuery();
                }
            }
        }

        @Override
        public void onError(SpeechError speechError) {
            Logger.d(TAG, "error==" + speechError.getErrorCode());
        }
    };

    /**
     * 开始搜索
     */
    protected void doSearchQuery() {
        // The query is kept in a field so that onPoiSearched can discard replies to older queries.
        // The city scope comes from the last fix.
        query = new PoiSearch.Query(searchText.getText().toString(), "", cityName);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        // Ten results per page match the ten spoken-number slots and ten destination fields.
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);// 设置查第一页
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }

    /**
     * Handles a POI reply: ignores failures and stale queries. It toggles the empty view, hides
     * the grade drop-down, then redraws the map with the hits, fills the voice slots and lists the
     * hits; zero hits show the empty view instead.
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // Only the reply to the latest query is applied; a slower reply to an earlier
                // keyword is dropped.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    final List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    poiResult.getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会返回含有搜索关键字的城市信息
                    if (poiItems == null || poiItems.isEmpty()) {
                        tvEmptyText.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    } else {
                        tvEmptyText.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                    }
                    // Once a POI search has answered, the grade drop-down stays hidden.
                    gasOilTypeTv.setVisibility(View.GONE);
                    Logger.d(TAG, "onPoiSearched | poiItems===" + poiItems);
                    if (poiItems != null && poiItems.size() > 0) {
                        // Clears every overlay, station markers included; the true argument keeps
                        // the location layer.
                        aMap.clear(true);

                        // MyPoiOverlay draws the hits and then fits the camera to them.
                        MyPoiOverlay poiOverlay = new MyPoiOverlay(aMap, poiItems);
                        poiOverlay.removeFromMap();
                        poiOverlay.addToMap();
                        poiOverlay.zoomToSpan();

                        // These assignments overwrite the station coordinates in the same slots,
                        // so after a search the spoken numbers refer to POI hits.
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

                        // A fresh list backs GaoDeAdapter. Each row's address joins city, district
                        // and snippet with no separator.
                        list_Two = new ArrayList<>();
                        for (int i = 0; i < poiItems.size(); i++) {
                            String title = poiItems.get(i).toString();
                            String url = poiItems.get(i).getCityName() + poiItems.get(i).getAdName() + poiItems.get(i).getSnippet();
                            GaodeInfo gaodeInfo = new GaodeInfo();
                            gaodeInfo.setName(title);
                            gaodeInfo.setAddress(url);
                            list_Two.add(gaodeInfo);
                            if (Logger.isDebugable()) {
                                Logger.d(TAG, "onPoiSearched | name==" + title + ", address== " + url);
                            }
                            // Name is rebuilt on every pass of the loop with the same first and
                            // second names, so the last pass gives the final text.
                            if ("Open".equals(isOpen)) {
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
                        GaoDeAdapter adapter = new GaoDeAdapter(RefuelingAndChargingActivity.this, this.getInfo());
                        listView.setAdapter(adapter);

                        llList.setVisibility(View.VISIBLE);
                        tvNumber.setVisibility(View.GONE);
                        // The box is hidden and the label shows the searched keyword, so tapping
                        // the label starts a new search.
                        searchText.setVisibility(View.GONE);
                        etName.setText(searchText.getText().toString());
                        etName.setVisibility(View.VISIBLE);
                        // Replaces the station tap handler; tapping a POI row only looks up the
                        // item.
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                                PoiItem poiItem = poiItems.get(position);
                            }
                        });

                    } else {
                        // With no hits the box stays editable and the list panel shows the empty
                        // state with a zero count.
                        searchText.setVisibility(View.VISIBLE);
                        showEmptyView();
                    }
                }
            }
        }
    }


    /**
     * Source list for GaoDeAdapter; it is the list_Two built by the latest POI reply.
     */
    private ArrayList<GaodeInfo> getInfo() {
        return list_Two;

    }

    /**
     * Distance threshold used by onRestart, compared with the value from
     * FormatDistance.getDistance in that method's units.
     */
    private static double juli = 500;//两地的距离阈值

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Starts the outer mRecognizerListenerTwo, which picks a POI hit by its spoken number.
     */
    private void startSpeechListenerTwo() {
        // 设置参数
        mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
        mIat.setParameter(SpeechConstant.ACCENT, "mandarin");
        setParam();
        mIat.startListening(mRecognizerListenerTwo);
    }


    /**
     * Set together with isGo by isPay. onRestart reads both to decide whether to open payment.
     */
    private GasStation choiceGasStation = null;// 选择的oil站
    private boolean isGo = false;

    /**
     * When its speech finishes without error, it starts the outer POI-number listener.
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
        public void onEvent(int eventType, int param1, int param2, Bundle obj) {
        }
    };

    /**
     * Used after the "please say your destination" prompt. Its own recognizer field and start
     * method hide the outer ones of the same name, so its completion starts the inner listener,
     * which only handles "back" and "continue".
     */
    private SynthesizerListener mTtsListenerTwo = new SynthesizerListener() {

        // 播报结束后识别"继续"或"返回"
        private RecognizerListener mRecognizerListenerTwo = new RecognizerListener() {
            @Override
            public void onVolumeChanged(int volume, byte[] data) {

            }

            @Override
            public void onBeginOfSpeech() {

            }

            @Override
            public void onEndOfSpeech() {

            }

            @Override
            public void onResult(RecognizerResult results, boolean isLast) {
                // The recognized text decides between leaving this screen and starting navigation.
                String text = JsonParser.parseIatResult(results.getResultString());
                Logger.e(TAG, "text===" + text);
                Logger.e(TAG, "yuyin==4444");
                if (!isLast) {
                    // Three spellings of "back" are accepted; each closes the screen and posts a
                    // ThreeEvent.
                    if ("返回".equals(text) || "反回".equals(text) || "访回".equals(text)) {
                        finish();
                        EventBus.getDefault().post(new ThreeEvent("ThreeEvent"));
                    }
                    if ("继续".equals(text)) {
                        // Speech is stopped before navigation starts. The start point comes from
                        // localLocation, which therefore must be set.
                        destroy();
                        Intent intent = new Intent(RefuelingAndChargingActivity.this, GPSNaviActivity.class);
                        intent.putExtra("startLatitude", localLocation.getLatitude());
                        intent.putExtra("startLongitude", localLocation.getLongitude());
                        intent.putExtra("endLatitude", endLatitude);
                        intent.putExtra("endLongitude", endLongitude);
                        startActivity(intent);
                    }
                }
            }

            // Errors are logged, and code 10118 gets an extra log line; no retry follows.
            @Override
            public void onError(SpeechError speechError) {
                Logger.e(TAG, "error===" + speechError.getErrorCode());
                int error = speechError.getErrorCode();
                if (10118 == error) {
                    Logger.e(TAG, "yuyin==3333");
                }
            }

            @Override
            public void onEvent(int eventType, int param1, int param2, Bundle obj) {

            }
        };

        private void startSpeechListenerTwo() {
            mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
            mIat.setParameter(SpeechConstant.ACCENT, "mandarin");
            setParam();
            mIat.startListening(mRecognizerListenerTwo);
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
        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
        }

        // A prompt finished without error starts the inner back-or-continue listener.
        @Override
        public void onCompleted(SpeechError error) {
            if (error == null) {
                startSpeechListenerTwo();
                Logger.e(TAG, "yuyin==2222");
            }
        }

        @Override
        public void onEvent(int eventType, int param1, int param2, Bundle obj) {
        }
    };
    /**
     * Picks a POI hit by its spoken number. On error code 10118 it speaks a prompt through
     * mTtsListenerTwo, which then switches to the back-or-continue listener.
     */
    private RecognizerListener mRecognizerListenerTwo = new RecognizerListener() {
        @Override
        public void onVolumeChanged(int volume, byte[] data) {

        }

        @Override
        public void onBeginOfSpeech() {

        }

        @Override
        public void onEndOfSpeech() {

        }

        @Override
        public void onResult(RecognizerResult results, boolean b) {
                String text = JsonParser.parseIatResult(results.getResultString());
                if (Logger.isDebugable()) {
                    Logger.d(TAG, "mRecognizerListenerTwo.onResult | text=" + text);
                }
                // Reads the hits of the last accepted POI search; poiResult is set only in
                // onPoiSearched.
                List<PoiItem> poiItems = poiResult.getPois();
                if (!b) {
                    // "Map navigation" stops speech and opens FindParkingActivity; the number
                    // checks below still run on the same text.
                    if ("地图导航".equals(text)) {
                        destroy();
                        Intent intent = new Intent(RefuelingAndChargingActivity.this, FindParkingActivity.class);
                        startActivity(intent);
                    }
                    // Each size-guarded block matches one number. With three hits, "四" matches
                    // nothing and no action follows.
                    if (poiItems.size() >= 1) {
                        // "壹" is accepted as well as "一" and "目的地一".
                        if ("目的地一".equals(text) || "一".equals(text) || "壹".equals(text.toString())) {
                            Logger.d("One==", endLatitude_One + "--" + endLongitude_One);
                            handleSelectedPoi(poiItems.get(0));
                        }
                        if ("目的地一".equals(text.toString()) || "一".equals(text.toString())) {
                        } else if ("壹".equals(text.toString())) {
                        }
                    }

                    if (poiItems.size() >= 2) {
                        if ("目的地二".equals(text) || "二".equals(text) || "啊".equals(text.toString())) {
                            handleSelectedPoi(poiItems.get(1));
                        }
                        if ("目的地一".equals(text.toString()) || "一".equals(text.toString())) {
                        } else if ("目的地二".equals(text.toString()) || "二".equals(text.toString())) {
                        } else if ("啊".equals(text.toString())) {
                        }
                    }

                    if (poiItems.size() >= 3) {
                        if ("目的地三".equals(text) || "三".equals(text)) {
                            handleSelectedPoi(poiItems.get(2));
                        }
                        if ("目的地一".equals(text.toString()) || "一".equals(text.toString())) {
                        } else if ("目的地二".equals(text.toString()) || "二".equals(text.toString())) {
                        } else if ("啊".equals(text.toString())) {
                        } else if ("目的地三".equals(text.toString())) {
                        } else if ("三".equals(text.toString())) {
                        }
                    }

                    if (poiItems.size() >= 4) {
                        if ("目的地四".equals(text) || "四".equals(text)) {
                            handleSelectedPoi(poiItems.get(3));
                        }
                        if ("目的地一".equals(text.toString()) || "一".equals(text.toString()) || "壹".equals(text.toString())) {
                        } else if ("目的地二".equals(text.toString()) || "二".equals(text.toString()) || "啊".equals(text.toString())) {
                        } else if ("目的地三".equals(text.toString()) || "三".equals(text.toString())) {
                        } else if ("目的地四".equals(text.toString()) || "四".equals(text.toString())) {
                        }
                    }

                    if (poiItems.size() >= 5) {
                        if ("目的地五".equals(text) || "五".equals(text)) {
                            handleSelectedPoi(poiItems.get(4));
                        }
                        if ("目的地一".equals(text.toString()) || "一".equals(text.toString()) || "壹".equals(text.toString())) {
                        } else if ("目的地二".equals(text.toString()) || "二".equals(text.toString()) || "啊".equals(text.toString())) {
                        } else if ("目的地三".equals(text.toString()) || "三".equals(text.toString())) {
                        } else if ("目的地四".equals(text.toString()) || "四".equals(text.toString())) {
                        } else if ("目的地五".equals(text.toString()) || "五".equals(text.toString())) {
                        }
                    }

                    if (poiItems.size() >= 6) {
                        if ("目的地六".equals(text) || "六".equals(text)) {
                            handleSelectedPoi(poiItems.get(5));
                        }
                        if ("目的地一".equals(text.toString()) || "一".equals(text.toString()) || "壹".equals(text.toString())) {
                        } else if ("目的地二".equals(text.toString()) || "二".equals(text.toString()) || "啊".equals(text.toString())) {
                        } else if ("目的地三".equals(text.toString()) || "三".equals(text.toString())) {
                        } else if ("目的地四".equals(text.toString()) || "四".equals(text.toString())) {
                        } else if ("目的地五".equals(text.toString()) || "五".equals(text.toString())) {
                        } else if ("目的地六".equals(text.toString()) || "六".equals(text.toString())) {
                        }
                    }

                    if (poiItems.size() >= 7) {
                        if ("目的地七".equals(text) || "七".equals(text)) {
                            handleSelectedPoi(poiItems.get(6));
                        }
                        if ("目的地一".equals(text.toString()) || "一".equals(text.toString()) || "壹".equals(text.toString())) {
                        } else if ("目的地二".equals(text.toString()) || "二".equals(text.toString()) || "啊".equals(text.toString())) {
                        } else if ("目的地三".equals(text.toString()) || "三".equals(text.toString())) {
                        } else if ("目的地四".equals(text.toString()) || "四".equals(text.toString())) {
                        } else if ("目的地五".equals(text.toString()) || "五".equals(text.toString())) {
                        } else if ("目的地六".equals(text.toString()) || "六".equals(text.toString())) {
                        } else if ("目的地七".equals(text.toString()) || "七".equals(text.toString())) {
                        }
                    }

                    if (poiItems.size() >= 8) {
                        // "目的地吧" is accepted alongside "目的地八" and "八".
                        if ("目的地八".equals(text) || "八".equals(text) || "目的地吧".equals(text)) {
                            handleSelectedPoi(poiItems.get(7));
                        }
                        if ("目的地一".equals(text.toString()) || "一".equals(text.toString()) || "壹".equals(text.toString())) {
                        } else if ("目的地二".equals(text.toString()) || "二".equals(text.toString()) || "啊".equals(text.toString())) {
                        } else if ("目的地三".equals(text.toString()) || "三".equals(text.toString())) {
                        } else if ("目的地四".equals(text.toString()) || "四".equals(text.toString())) {
                        } else if ("目的地五".equals(text.toString()) || "五".equals(text.toString())) {
                        } else if ("目的地六".equals(text.toString()) || "六".equals(text.toString())) {
                        } else if ("目的地七".equals(text.toString()) || "七".equals(text.toString())) {
                        } else if ("目的地吧".equals(text.toString())) {
                        } else if ("目的地八".equals(text.toString()) || "八".equals(text.toString())) {
                        }
                    }

                    if (poiItems.size() >= 9) {
                        if ("目的地九".equals(text) || "九".equals(text)) {
                            handleSelectedPoi(poiItems.get(8));
                        }
                        if ("目的地一".equals(text.toString()) || "一".equals(text.toString()) || "壹".equals(text.toString())) {
                        } else if ("目的地二".equals(text.toString()) || "二".equals(text.toString()) || "啊".equals(text.toString())) {
                        } else if ("目的地三".equals(text.toString()) || "三".equals(text.toString())) {
                        } else if ("目的地四".equals(text.toString()) || "四".equals(text.toString())) {
                        } else if ("目的地五".equals(text.toString()) || "五".equals(text.toString())) {
                        } else if ("目的地六".equals(text.toString()) || "六".equals(text.toString())) {
                        } else if ("目的地七".equals(text.toString()) || "七".equals(text.toString())) {
                        } else if ("目的地吧".equals(text.toString())) {
                        } else if ("目的地八".equals(text.toString()) || "八".equals(text.toString())) {
                        } else if ("目的地九".equals(text.toString()) || "九".equals(text.toString())) {
                        }
                    }

                    if (poiItems.size() >= 10) {
                        if ("目的地十".equals(text) || "十".equals(text)) {
                            handleSelectedPoi(poiItems.get(9));
                        }
                        if ("目的地一".equals(text.toString()) || "一".equals(text.toString()) || "壹".equals(text.toString())) {
                        } else if ("目的地二".equals(text.toString()) || "二".equals(text.toString()) || "啊".equals(text.toString())) {
                        } else if ("目的地三".equals(text.toString()) || "三".equals(text.toString())) {
                        } else if ("目的地四".equals(text.toString()) || "四".equals(text.toString())) {
                        } else if ("目的地五".equals(text.toString()) || "五".equals(text.toString())) {
                        } else if ("目的地六".equals(text.toString()) || "六".equals(text.toString())) {
                        } else if ("目的地七".equals(text.toString()) || "七".equals(text.toString())) {
                        } else if ("目的地吧".equals(text.toString())) {
                        } else if ("目的地八".equals(text.toString()) || "八".equals(text.toString())) {
                        } else if ("目的地九".equals(text.toString()) || "九".equals(text.toString())) {
                        } else if ("目的地十".equals(text.toString()) || "十".equals(text.toString())) {
                        }
                    }
                }
        }

        // Only code 10118 leads to the spoken prompt; every other code is just logged.
        @Override
        public void onError(SpeechError speechError) {
            Logger.d(TAG,"error===" + speechError.getErrorCode());
            if (10118 == speechError.getErrorCode()) {
                mTts.startSpeaking("请说出您要去的地点", mTtsListenerTwo);
            }
        }

        @Override
        public void onEvent(int eventType, int param1, int param2, Bundle obj) {

        }
    };


    /**
     * Turns a spoken POI pick into the new station-search centre: it switches to search mode,
     * shows the name, stores the coordinates and clears firstQuesh. It then requests stations for
     * the selected grade, or "92" if none is chosen.
     */
    private void handleSelectedPoi(PoiItem poiItem) {
        if (poiItem == null) {
            return;
        }
        fromType = 1;
        endName = poiItem.getTitle();
        etName.setText(endName);
        searchLatitude = poiItem.getLatLonPoint().getLatitude();
        searchLongitude = poiItem.getLatLonPoint().getLongitude();
        // With firstQuesh false, an empty station reply for this point shows the empty view with a
        // zero count instead of silently hiding the panel.
        firstQuesh = false;
        if (TextUtils.isEmpty(gasOilTypeTv.getSelectKey())) {
            requestGasStation("92", true);
        } else {
            requestGasStation(gasOilTypeTv.getSelectKey(), true);
        }
    }

    /**
     * Replaces the autocomplete suggestions with the names of the returned tips. Non-success codes
     * leave the previous suggestions.
     */
    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            List<String> listString = new ArrayList<String>();
            for (int i = 0; i < list.size(); i++) {
                listString.add(list.get(i).getName());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    getApplicationContext(),
                    R.layout.route_inputs, listString);
            searchText.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Each non-blank change sends its own asynchronous tips request scoped to cityName. Typing two
     * characters sends two requests, and both replies reach onGetInputtips.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String newText = s.toString().trim();
        if (!AMapUtil.IsEmptyOrNullString(newText)) {
            InputtipsQuery inputquery = new InputtipsQuery(newText, cityName);
            Inputtips inputTips = new Inputtips(RefuelingAndChargingActivity.this, inputquery);
            inputTips.setInputtipsListener(this);
            inputTips.requestInputtipsAsyn();
        }
    }


    /**
     * stopSpeaking is followed by destroy, so the synthesizer object referenced by mTts has been
     * destroyed after this call.
     */
    private void stopTts() {
        if (null != mTts) {
            mTts.stopSpeaking();
            mTts.destroy();
        }
    }

    /**
     * Shows the panel with the empty text and a zero count, and hides the list.
     */
    private void showEmptyView() {
        llList.setVisibility(View.VISIBLE);
        tvEmptyText.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        tvNumber.setVisibility(View.VISIBLE);
        tvNumber.setText("为您推荐0个特权加油/充电点");
    }

    /**
     * 跳转加油站详情
     *
     * @param v
     */
    public void goGasStationDetail(View v) {
        // The view must carry a GasStation under the R.id.gas_station tag; without one the click
        // is ignored.
        Object tag = v.getTag(R.id.gas_station);
        if (v.getTag(R.id.gas_station) == null) {
            return;
        }
        Intent intent = new Intent(this, GasDetailActivity.class);
        // The detail screen receives the station and the grade model, which is null if the grade
        // list never loaded.
        intent.putExtra("gasStationDetail", (GasStation) tag);
        intent.putExtra("gasOilType", mOilTypeModel);
        startActivity(intent);
    }

    /**
     * Records the chosen station and sets isGo, so that onRestart can check proximity when the
     * user comes back. It then hands the start position, the station and both speech engines to
     * the map-choice dialog. The destination and the logged distance both come from gasStation's
     * own coordinates.
     */
    private void isPay(double _latitude, double _longitude, double _latitude2, double _longitude2, GasStation gasStation) {
        this.choiceGasStation = gasStation;
        isGo = true;
        System.err.println("选择当前位置------------------" + _latitude + "------------" + _longitude);
        double distance = FormatDistance.getDistance(_latitude, _longitude, Double.valueOf(gasStation.latitude), Double.valueOf(gasStation.longitude));
        System.err.println("选择------------------" + distance);
        buttomChoiceMapDialog.setLatLng(_latitude, _longitude, gasStation, Double.valueOf(gasStation.latitude), Double.valueOf(gasStation.longitude), mIat, mTts);
    }

    /**
     * On return to this screen, if a station was chosen and a fix exists, the distance to it is
     * checked. Being within juli opens GasOilPayActivity. isGo is cleared either way, so each
     * choice triggers at most one check.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (choiceGasStation != null && localLocation != null && isGo) {
            double distance = FormatDistance.getDistance(localLocation.getLatitude(), localLocation.getLongitude(), Double.valueOf(choiceGasStation.latitude), Double.valueOf(choiceGasStation.longitude));
            System.err.println("返回当前位置------------------" + localLocation.getLatitude() + "------------" + localLocation.getLongitude());
            System.err.println("返回------------------" + choiceGasStation.latitude + "------------" + choiceGasStation.longitude);
            System.err.println("返回------------------" + distance);
            // Being exactly at the threshold counts as near. For example, 320 against 500 opens
            // payment, while 800 does nothing.
            if (!(distance > juli)) {
                Intent intent = new Intent(
                        this,
                        GasOilPayActivity.class);
                intent.putExtra("gasStationDetail", choiceGasStation);
                startActivity(intent);
            }
            isGo = false;
        }
    }
}
