/*
 * Shows a map with the device location, nearby parking lots and keyword search results, and leads
 * the user to pick a lot. Location fixes arrive in onLocationChanged; the first successful fix
 * places a marker and asks the presenter for parks near it. The presenter answers through
 * getSuccess and checkData, which fill the list and the numbered markers. Typing asks for input
 * tips; choosing a tip runs a POI search in the located city, and picking a POI asks for parks
 * near that place. listView, its adapter and its click listener are swapped between park cards and
 * POI rows, and the info list is shared between checkData and the card click handlers.
 */
package com.lorsarel.sharecar.activity.reserve;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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

import butterknife.BindView;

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
import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.bean.GetServerCenterBean;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.baselib.utils.ToastUtils;
import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.adapter.NewSelectCarAdapter;
import com.lorsarel.sharecar.bean.PayEventMsg;
import com.lorsarel.sharecar.bean.PaySuccessBean;
import com.example.xunchewei.info.GaodeInfo;
import com.lorsarel.sharecar.contract.ISelectParkMap;
import com.lorsarel.sharecar.presenter.SelectParkMapPresenter;
import com.example.xunchewei.adapter.GaoDeAdapter;
import com.example.xunchewei.gaode.MyPoiOverlay;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own map location source, location listener, text watcher, input-tips and POI-search
 * listener and presenter view, so every SDK callback lands in one object and works on the fields
 * below.
 */
public class NewSelectCarActivity extends BaseMvpActivity<SelectParkMapPresenter> implements ISelectParkMap, LocationSource, AMap.OnMapClickListener,
        AMapLocationListener, TextWatcher, Inputtips.InputtipsListener, PoiSearch.OnPoiSearchListener {

    @BindView(R.id.mapView)
    MapView mapView;
    /**
     * Editable search box with a suggestion dropdown; it and etName are swapped so that only one
     * of the two is visible at a time.
     */
    @BindView(R.id.keyWord)
    AutoCompleteTextView keyWord;
    /**
     * Read-only label holding the chosen or searched name; tapping it switches back to keyWord for
     * editing.
     */
    @BindView(R.id.et_name)
    TextView etName;
    @BindView(R.id.iv_yuyin)
    ImageView ivYuyin;
    @BindView(R.id.ll_yuyin)
    LinearLayout llYuyin;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    /**
     * Shared between park cards and POI rows: checkData and onPoiSearched each set their own
     * adapter and click listener, so a row position always refers to the list shown last.
     */
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.rl_buju)
    RelativeLayout rlBuju;
    private AMap aMap;
    /**
     * Shows the park count; onPoiSearched hides it while POI rows are listed and checkData shows
     * it again.
     */
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.empty_text)
    TextView emptyText;

    /**
     * Set by activate and cleared by deactivate; onLocationChanged ignores every fix while it is
     * null.
     */
    private LocationSource.OnLocationChangedListener mListener;

    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    /**
     * Last fix with error code 0; failed fixes never overwrite it.
     */
    private AMapLocation localLocation;

    /**
     * Updated on every successful fix, but only the first fix's values are sent to the presenter.
     */
    private double startLatitude;//起始位置
    private double startLongitude;

    /**
     * City of the latest successful fix; stays null until then, and both the input-tips and POI
     * queries pass it as their search area.
     */
    private String cityName;


    private NewSelectCarAdapter adapter;

    /**
     * Query of the newest POI search; onPoiSearched drops any result whose query is not equal to
     * it.
     */
    private PoiSearch.Query query;
    private PoiSearch.Query query1;
    private PoiSearch poiSearch;

    private PoiResult poiResult; // poi返回的结果

    /**
     * Cleared whenever a suggestion is chosen.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Park beans from the presenter; the park card click handlers index into it by row position.
     */
    private List<GetServerCenterBean> info = new ArrayList<>();
    /**
     * Rows for the POI list, rebuilt on each successful POI search and handed to GaoDeAdapter
     * through getInfo.
     */
    private ArrayList<GaodeInfo> list_Two = new ArrayList<>();

    /**
     * Park markers from the latest checkData call; addMarkersToMap removes them before adding the
     * next set.
     */
    private ArrayList<Marker> mShowMarkers = new ArrayList<Marker>();
    /**
     * Starts empty, so initData shows the editable box; handleSelectedPoi sets it to the picked
     * POI's title.
     */
    private String endName = "";//搜索地点

    private double searchLatitude;//搜索位置
    private double searchLongitude;
    //前10个结果的坐标和名称
    private double endLatitude_One;
    private double endLongitude_One;
    private String endName_One;
    private double endLatitude_Two;
    private double endLongitude_Two;
    private String endName_Two;
    private double endLatitude_3;
    private double endLongitude_3;
    private String endName3;
    private double endLatitude_4;
    private double endLongitude_4;
    private String endName4;
    private double endLatitude_5;
    private double endLongitude_5;
    private String endName5;
    private double endLatitude_6;
    private double endLongitude_6;
    private String endName6;
    private double endLatitude_7;
    private double endLongitude_7;
    private String endName7;
    private double endLatitude_8;
    private double endLongitude_8;
    private String endName8;
    private double endLatitude_9;
    private double endLongitude_9;
    private String endName9;
    private double endLatitude_10;
    private double endLongitude_10;
    private String endName10;

    private String Name;
    private String Address;
    private String Address_One;
    private String Address_Two;


    /**
     * Device location marker, added once on the first successful fix.
     */
    private Marker marker1;


    private int fromType;
    /**
     * True until a POI is picked; while true, an empty park result hides the list panel.
     */
    private boolean firstQuesh = true;

    /**
     * Makes the first successful fix the only one that adds marker1, moves the camera and requests
     * parks.
     */
    private boolean isFirst = true;



    @Override
    public void initBundle(Bundle bundle) {
        // The saved state is passed on to the MapView's own onCreate, which the map view needs
        // before use.
        super.initBundle(bundle);
        mapView.onCreate(bundle);
    }

    @Override
    protected SelectParkMapPresenter createPresenter() {
        // The activity is both the context and the view callback, so presenter results come back
        // through getSuccess.
        return new SelectParkMapPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_map;
    }

    @Override
    public void initData() {
        super.initData();

        setTitle("预定车位");
        mapInit();

        // Each edit reaches onTextChanged, which starts a new tips request.
        keyWord.addTextChangedListener(this);// 添加文本输入框监听事件

        // When a suggestion is tapped, AutoCompleteTextView has already put its text into keyWord,
        // and doSearchQuery reads that text as the search keyword.
        keyWord.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                list.clear();

                //关闭软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(keyWord.getWindowToken(), 0);    //强制隐藏键盘


                doSearchQuery();

            }
        });

        // endName is empty on first setup, so the editable box is shown; the label appears only
        // when a place name is already held.
        if (!TextUtils.isEmpty(endName)) {
            etName.setText(endName);
            etName.setVisibility(View.VISIBLE);
            keyWord.setVisibility(View.GONE);
        } else {
            etName.setVisibility(View.GONE);
            keyWord.setVisibility(View.VISIBLE);
        }
        etName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etName.setVisibility(View.GONE);
                keyWord.setVisibility(View.VISIBLE);

                // The flags are passed as raw ints to InputMethodManager so the keyboard opens for
                // keyWord right after it becomes visible.
                InputMethodManager inputManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(keyWord,2);
                //如果开启
                inputManager.toggleSoftInput(2,1);
            }
        });

        // Initial park card handler; checkData and onPoiSearched replace it later. The coordinates
        // are parsed before the Intent is built, so a non-numeric coordinate string throws
        // NumberFormatException and no screen opens.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //选择卡片，确定要停车场之后就可以去下单
                Double latitude = Double.parseDouble(info.get(position).getLatitude());
                Double longitude = Double.parseDouble(info.get(position).getLongitude());

                // Only the park id, sent as a string, and its mapId travel to the next screen.
                Intent intent = new Intent(NewSelectCarActivity.this, NewSelectCarListActivity.class);
                intent.putExtra("id", String.valueOf(info.get(position).getId()));
                intent.putExtra("mapId", info.get(position).getMapId());
                startActivity(intent);


            }
        });


    }

    /**
     * 开始进行POI搜索
     */
    protected void doSearchQuery() {
        // An empty type string places no limit on POI category; the search area is the city of the
        // last fix.
        query = new PoiSearch.Query(this.keyWord.getText().toString(), "", this.cityName);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域
        // With ten per page and only page 0 requested, onPoiSearched receives at most ten items,
        // which matches its ten slot fields.
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);// 设置查第一页

        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // Asynchronous; the result comes back on onPoiSearched, tagged with this query.
        poiSearch.searchPOIAsyn();

    }

    /**
     * 初始化地图
     */

    public void mapInit() {

        // The guard keeps a second call from registering the location source again; the marker and
        // info-window listeners below are set again on each call.
        if (aMap == null) {
            aMap = mapView.getMap();
            // Together with setMyLocationEnabled(true), this makes the map call activate, which
            // starts the location client.
            aMap.setLocationSource(this); // 设置定位监听


            aMap.getUiSettings().setMyLocationButtonEnabled(false); // 设置默认定位按钮是否显示


            aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位
            aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);

            // Zoom 15 is set before any fix, so the first fix only needs changeLatLng to center
            // without changing the zoom.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
            //设置点击地图的回调
            aMap.setOnMapClickListener(this);
        }

        //设置marker的点击事件
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(final Marker marker) {

                //显示infoWindow并记住当前marker
                marker.showInfoWindow();
                // Kept so that a later map tap can hide this marker's info window.
                currentMarker = marker;
                Log.e("newSelectCarActivity", "latitude===" + marker.getPosition().latitude);
                Log.e("newSelectCarActivity", "longitude==" + marker.getPosition().longitude);


                // Returning false lets the map run its default marker-click handling after this
                // code.
                return false;
            }
        });
        //设置InfoWindow的点击事件
        aMap.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {



            }
        });

    }

    @Override
    public void activate(OnLocationChangedListener listener) {

        mListener = listener;
        // The client is built only once per activate/deactivate pair; a second activate while a
        // client exists only swaps the listener.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(5000);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();//启动定位
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The location client is stopped and released before the MapView is destroyed, so no fix
        // arrives for a map that is gone.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void deactivate() {

        // Clearing the listener first makes any fix that arrives late be ignored by
        // onLocationChanged.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        // Nulling the client lets the next activate build a fresh one.
        mlocationClient = null;
    }

    /**
     * Last marker tapped; null until the first marker tap.
     */
    private Marker currentMarker;

    @Override
    public void onMapClick(LatLng latLng) {
        // A tap on empty map hides the info window left open by the last marker tap.
        if (currentMarker != null) {
            if (currentMarker.isInfoWindowShown()) {
                currentMarker.hideInfoWindow();
            }
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        if (mListener != null && aMapLocation != null) {
            // Error code 0 is the SDK's success value; any other code goes to the else branch and
            // changes no state.
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {


                //搜索
                localLocation = aMapLocation;


                // Each successful fix refreshes the start point and cityName, even after the first
                // park request has been made.
                startLatitude = localLocation.getLatitude();
                startLongitude = localLocation.getLongitude();

                LatLng location = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());

                int locationType = aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                double latitude = aMapLocation.getLatitude();//获取纬度
                double longitude = aMapLocation.getLongitude();//获取经度
                float accuracy = aMapLocation.getAccuracy();//获取精度信息
                String address = aMapLocation.getAddress();     //地址
                String country = aMapLocation.getCountry();     //国家信息
                String province = aMapLocation.getProvince();    //省信息
                String city = aMapLocation.getCity();           //城市信息
                String district = aMapLocation.getDistrict();   //城区信息
                String street = aMapLocation.getStreet();       //街道信息
                String streetNum = aMapLocation.getStreetNum(); //街道门牌号信息
                String cityCode = aMapLocation.getCityCode();   //城市编码
                String adCode = aMapLocation.getAdCode();       //地区编码

                cityName = aMapLocation.getCity();
                String address1 = aMapLocation.getAddress();

                Log.e("newSelectCarActivity", "cityName===" + cityName);
                Log.e("newSelectCarActivity", "Address===" + address1);

                double d = localLocation.getLatitude();
                double d1 = localLocation.getLongitude();
                Log.e("newSelectCarActivity", "纬度==-----------------" + d);

                Log.e("newSelectCarActivity", "经度==-----------------" + d1);

                // Only the first successful fix gets here, so the location marker is added once
                // and the park request is not repeated on later fixes.
                if (isFirst) {
                    isFirst = false;
                    // 只是第一次调用
                    //定位mark
                    marker1 = aMap.addMarker(new MarkerOptions()
                            .position(location)
                            .icon(BitmapDescriptorFactory
                                    .fromResource(R.mipmap.location2))
                    );
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(location));
                    //调用停车接口
                    presenter.get_park_curr(String.valueOf(startLongitude), String.valueOf(startLatitude));

                }


            } else {
                // Failures are only logged; the client keeps running at its interval, so a later
                // good fix still triggers the first-fix block.
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                Log.e("newSelectCarActivity", "AmapErr" + errText);
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimming means whitespace-only input sends no request; for example "  mall " is queried
        // as "mall".
        String newText = s.toString().trim();

        if (!TextUtils.isEmpty(newText)) {

            // Each non-blank edit starts its own asynchronous request; the answers replace the
            // dropdown in onGetInputtips.
            InputtipsQuery inputquery = new InputtipsQuery(newText, cityName);
            Inputtips inputTips = new Inputtips(this, inputquery);
            inputTips.setInputtipsListener(this);
            inputTips.requestInputtipsAsyn();
        }

    }

    /**
     * Empty bodies that TextWatcher requires; only onTextChanged acts.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        // On any code other than success, the previous suggestions stay in place.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {

            // Only tip names are kept, so choosing a suggestion puts just the name into keyWord
            // for the POI search.
            List<String> listString = new ArrayList<String>();
            for (int i = 0; i < list.size(); i++) {
                listString.add(list.get(i).getName());
            }
            ArrayAdapter<String> aAdapter = new ArrayAdapter<String>(
                    getApplicationContext(),
                    R.layout.route_inputs, listString);
            // A new adapter is set on every successful answer, replacing earlier suggestions as a
            // whole.
            keyWord.setAdapter(aAdapter);
            aAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onPoiSearched(final PoiResult poiResult, int rcode) {
        // Non-success codes and results without a query are dropped with no UI change.
        if (rcode == AMapException.CODE_AMAP_SUCCESS) {
            if (poiResult != null && poiResult.getQuery() != null) {
                // 搜索poi的结果
                if (poiResult.getQuery().equals(query)) {
                    // 是否是同一条
                    this.poiResult = poiResult;

                    final List<PoiItem> poiItems = this.poiResult.getPois(); // 取得第一页的poiitem数据，页数从数字0开始


                    this.poiResult
                            .getSearchSuggestionCitys(); // 当搜索不到poiitem数据时，会有一些搜索建议，
                    // An empty or null page shows a toast and hides the list; nothing else changes
                    // in that case, apart from the else branch below.
                    if (poiItems != null && poiItems.isEmpty() == false) {
                        listView.setVisibility(View.VISIBLE);
                    } else {

                        ToastUtils.SingleToastUtil(this, "暂无数据");
                        listView.setVisibility(View.GONE);

                    }
                    if (poiItems != null && poiItems.size() > 0) {
                        // Removes all markers, park markers and the location marker included; the
                        // true argument keeps the my-location layer.
                        aMap.clear(true);

                        MyPoiOverlay poiOverlay = new MyPoiOverlay(aMap,
                                poiItems);

                        poiOverlay.removeFromMap();
                        poiOverlay.addToMap();
                        poiOverlay.zoomToSpan();

                        //记录前10个搜索结果的名称和坐标


                        if (poiItems.size() >= 1) {
                            //dest_latitude
                            endLatitude_One = poiItems.get(0).getLatLonPoint().getLatitude();
                            endLongitude_One = poiItems.get(0).getLatLonPoint().getLongitude();//经度

                            endName_One = poiItems.get(0).toString();

                        }
                        if (poiItems.size() >= 2) {
                            endName_Two = poiItems.get(1).toString();
                            endLatitude_Two = poiItems.get(1).getLatLonPoint().getLatitude();
                            endLongitude_Two = poiItems.get(1).getLatLonPoint().getLongitude();//经度
                        }

                        if (poiItems.size() >= 3) {
                            endName3 = poiItems.get(2).toString();
                            endLatitude_3 = poiItems.get(2).getLatLonPoint().getLatitude();
                            endLongitude_3 = poiItems.get(2).getLatLonPoint().getLongitude();//经度
                        }
                        if (poiItems.size() >= 4) {
                            endName4 = poiItems.get(3).toString();
                            endLatitude_4 = poiItems.get(3).getLatLonPoint().getLatitude();
                            endLongitude_4 = poiItems.get(3).getLatLonPoint().getLongitude();//经度
                        }
                        if (poiItems.size() >= 5) {
                            endName5 = poiItems.get(4).toString();
                            endLatitude_5 = poiItems.get(4).getLatLonPoint().getLatitude();
                            endLongitude_5 = poiItems.get(4).getLatLonPoint().getLongitude();//经度
                        }
                        if (poiItems.size() >= 6) {
                            endName6 = poiItems.get(5).toString();
                            endLatitude_6 = poiItems.get(5).getLatLonPoint().getLatitude();
                            endLongitude_6 = poiItems.get(5).getLatLonPoint().getLongitude();//经度
                        }

                        if (poiItems.size() >= 7) {
                            endName7 = poiItems.get(6).toString();
                            endLatitude_7 = poiItems.get(6).getLatLonPoint().getLatitude();
                            endLongitude_7 = poiItems.get(6).getLatLonPoint().getLongitude();//经度
                        }
                        if (poiItems.size() >= 8) {
                            endName8 = poiItems.get(7).toString();
                            endLatitude_8 = poiItems.get(7).getLatLonPoint().getLatitude();
                            endLongitude_8 = poiItems.get(7).getLatLonPoint().getLongitude();//经度
                        }
                        if (poiItems.size() >= 9) {
                            endName9 = poiItems.get(8).toString();
                            endLatitude_9 = poiItems.get(8).getLatLonPoint().getLatitude();
                            endLongitude_9 = poiItems.get(8).getLatLonPoint().getLongitude();//经度
                        }
                        if (poiItems.size() >= 10) {
                            endName10 = poiItems.get(9).toString();
                            endLatitude_10 = poiItems.get(9).getLatLonPoint().getLatitude();
                            endLongitude_10 = poiItems.get(9).getLatLonPoint().getLongitude();//经度
                        }

                        // Rebuilt from scratch so rows from an earlier search never mix in.
                        list_Two = new ArrayList<>();

                        for (int i = 0; i < poiItems.size(); i++) {

                            String Name = poiItems.get(i).toString();

                            // The three parts are joined with no separator; for example city "A",
                            // district "B" and snippet "C" give the address "ABC".
                            String Address = poiItems.get(i).getCityName() + poiItems.get(i).getAdName() + poiItems.get(i).getSnippet();

                            GaodeInfo info = new GaodeInfo();
                            info.setName(Name);
                            info.setAddress(Address);

                            list_Two.add(info);

                        }

                        GaoDeAdapter adapter = new GaoDeAdapter(this, getInfo());
                        listView.setAdapter(adapter);

                        listView.setVisibility(View.VISIBLE);
                        llList.setVisibility(View.VISIBLE);
                        // The park count label is hidden because the list now holds POI rows, not
                        // parks.
                        tvNumber.setVisibility(View.GONE);

                        // The typed keyword moves to the label, and keyWord is hidden until the
                        // label is tapped.
                        keyWord.setVisibility(View.GONE);
                        etName.setText(keyWord.getText().toString());
                        etName.setVisibility(View.VISIBLE);

                        // Replaces the park card handler; it captures this search's poiItems, so
                        // row positions map one-to-one to POI items.
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                if (poiItems != null && !poiItems.isEmpty()) {
                                    // Bounds are checked against the captured list, so a position
                                    // outside it is ignored.
                                    if (position >= 0 && position < poiItems.size()) {
                                        PoiItem poiItem = poiItems.get(position);
                                        handleSelectedPoi(poiItem);
                                    }

                                }

                            }
                        });

                    } else {
                        // An empty page brings back the editable box so the user can type again.
                        keyWord.setVisibility(View.VISIBLE);

                    }
                }
            }

        }
    }

    /**
     * Returns the field itself, not a copy.
     */
    private ArrayList<GaodeInfo> getInfo() {
        return list_Two;
    }


    /**
     * Stores the chosen place's title and coordinates and shows the title in the label. It then
     * asks again for parks near the chosen place, in the same longitude-then-latitude
     * order as the first request. A null item is ignored.
     */
    private void handleSelectedPoi(PoiItem item) {
        if (item == null) {

            return;
        }

        // Set to 1 here and read nowhere in this class.
        fromType = 1;

        endName = item.getTitle();

        etName.setText(endName);

        searchLatitude = item.getLatLonPoint().getLatitude();
        searchLongitude = item.getLatLonPoint().getLongitude();

        // After a pick, an empty park answer no longer hides the list panel, so the POI rows stay
        // on screen.
        firstQuesh = false;
        // The answer comes back through getSuccess, and checkData then replaces the POI rows with
        // park cards.
        presenter.get_park_curr(String.valueOf(searchLongitude), String.valueOf(searchLatitude));


    }


    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Presenter success callback; all handling is in checkData.
     */
    @Override
    public void getSuccess(List<GetServerCenterBean> info) {
        //能跑到这里说明已经是获取到数据了
        checkData(info);


    }

    private void checkData(List<GetServerCenterBean> info) {

        // The field is replaced even by a null or empty list, so the card handlers always read the
        // latest answer.
        this.info = info;

        if (this.info != null && this.info.size() > 0) {

            //最近有停车场的情况
            addMarkersToMap(this.info);

            adapter = new NewSelectCarAdapter(this, this.info);
            listView.setAdapter(adapter);

            llList.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);

            // Reads the field at click time instead of the parameter, so it follows any later
            // checkData call.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    //选择卡片，确定要停车场之后就可以去下单
                    Double latitude = Double.parseDouble(NewSelectCarActivity.this.info.get(position).getLatitude());
                    Double longitude = Double.parseDouble(NewSelectCarActivity.this.info.get(position).getLongitude());

                    Intent intent = new Intent(NewSelectCarActivity.this, NewSelectCarListActivity.class);
                    intent.putExtra("id", String.valueOf(NewSelectCarActivity.this.info.get(position).getId()));
                    intent.putExtra("mapId", NewSelectCarActivity.this.info.get(position).getMapId());
                    startActivity(intent);


                }
            });

            if (info.size() >= 1) {
                //dest_latitude
                endLatitude_One = Double.parseDouble(info.get(0).getLatitude());
                endLongitude_One = Double.parseDouble(info.get(0).getLongitude());
                // Only the first two park names are kept, for the Address summary built below.
                Address_One = info.get(0).getName();

            }
            if (info.size() >= 2) {
                endLatitude_Two = Double.parseDouble(info.get(1).getLatitude());
                endLongitude_Two = Double.parseDouble(info.get(1).getLongitude());//经度
                Address_Two = info.get(1).getName();


            }
            if (info.size() >= 3) {
                endLatitude_3 = Double.parseDouble(info.get(2).getLatitude());
                endLongitude_3 = Double.parseDouble(info.get(2).getLongitude());//经度


            }
            if (info.size() >= 4) {
                endLatitude_4 = Double.parseDouble(info.get(3).getLatitude());
                endLongitude_4 = Double.parseDouble(info.get(3).getLongitude());//经度


            }
            if (info.size() >= 5) {
                endLatitude_5 = Double.parseDouble(info.get(4).getLatitude());
                endLongitude_5 = Double.parseDouble(info.get(4).getLongitude());//经度


            }
            if (info.size() >= 6) {
                endLatitude_6 = Double.parseDouble(info.get(5).getLatitude());
                endLongitude_6 = Double.parseDouble(info.get(5).getLongitude());//经度

            }

            if (info.size() >= 7) {
                endLatitude_7 = Double.parseDouble(info.get(6).getLatitude());
                endLongitude_7 = Double.parseDouble(info.get(6).getLongitude());//经度


            }
            if (info.size() >= 8) {
                endLatitude_8 = Double.parseDouble(info.get(7).getLatitude());
                endLongitude_8 = Double.parseDouble(info.get(7).getLongitude());//经度


            }
            if (info.size() >= 9) {
                endLatitude_9 = Double.parseDouble(info.get(8).getLatitude());
                endLongitude_9 = Double.parseDouble(info.get(8).getLongitude());//经度


            }
            if (info.size() >= 10) {
                endLatitude_10 = Double.parseDouble(info.get(9).getLatitude());
                endLongitude_10 = Double.parseDouble(info.get(9).getLongitude());//经度

            }


            // With two parks named P and Q, the summary is "一，P二，Q"; with Address_Two null it is
            // only "一，P".
            if (Address_Two != null) {
                Address = "一，" + Address_One + "二，" + Address_Two;
            } else {
                Address = "一，" + Address_One;

            }


            tvNumber.setVisibility(View.VISIBLE);
            // The count includes every park returned, not just the ten that get markers; for
            // example 12 parks still read 12.
            tvNumber.setText("为您推荐" + this.info.size() + "个附近停车场");

        } else {
            //没在范围内找到停车场的情况
            if (firstQuesh) {
                llList.setVisibility(View.GONE);
            }


        }

    }

    /**
     * 往地图上添加标记。
     */
    private void addMarkersToMap(List<GetServerCenterBean> info) {
        //清除已有的标记
        if (mShowMarkers != null) {
            // Removes every earlier park marker from the map, then empties the list so it only
            // ever holds the current set.
            for (Marker marker : mShowMarkers) {
                marker.remove();
            }
            mShowMarkers.clear();
        }

        if (!ListUtil.isListEmpty(mShowMarkers)) {
            for (Marker marker : mShowMarkers) {
                marker.remove();
            }
            mShowMarkers.clear();
        }
        // With no parks, the map is left with no park markers.
        if (info == null || info.isEmpty()) {
            return;
        }

        ArrayList<MarkerOptions> options = new ArrayList<MarkerOptions>();

        // Each of the first ten parks gets its numbered icon, marker_1 to marker_10; parks after
        // the tenth get no marker.
        if (info.size() >= 1) {
            Double latitude = Double.parseDouble(info.get(0).getLatitude());
            Double longitude = Double.parseDouble(info.get(0).getLongitude());

            LatLng latLng = new LatLng(latitude, longitude);
            options.add(new MarkerOptions()
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.marker_1))
                    .position(latLng)
                    .title(info.get(0).getName())
                    .snippet(info.get(0).getAddress())
                    .draggable(false));
        }
        if (info.size() >= 2) {
            Double latitude1 = Double.parseDouble(info.get(1).getLatitude());
            Double longitude1 = Double.parseDouble(info.get(1).getLongitude());

            LatLng latLng1 = new LatLng(latitude1, longitude1);
            options.add(new MarkerOptions()
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.marker_2))
                    .position(latLng1)
                    .title(info.get(1).getName())
                    .snippet(info.get(1).getAddress())
                    .draggable(true));
        }
        if (info.size() >= 3) {
            Double latitude2 = Double.parseDouble(info.get(2).getLatitude());
            Double longitude2 = Double.parseDouble(info.get(2).getLongitude());

            LatLng latLng2 = new LatLng(latitude2, longitude2);
            options.add(new MarkerOptions()
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.marker_3))
                    .position(latLng2)
                    .title(info.get(2).getName())
                    .snippet(info.get(2).getAddress())
                    .draggable(true));

        }
        if (info.size() >= 4) {
            Double latitude3 = Double.parseDouble(info.get(3).getLatitude());
            Double longitude3 = Double.parseDouble(info.get(3).getLongitude());

            LatLng latLng3 = new LatLng(latitude3, longitude3);
            options.add(new MarkerOptions()
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.marker_4))
                    .position(latLng3)
                    .title(info.get(3).getName())
                    .snippet(info.get(3).getAddress())
                    .draggable(true));

        }
        if (info.size() >= 5) {
            Double latitude4 = Double.parseDouble(info.get(4).getLatitude());
            Double longitude4 = Double.parseDouble(info.get(4).getLongitude());

            LatLng latLng4 = new LatLng(latitude4, longitude4);
            options.add(new MarkerOptions()
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.marker_5))
                    .position(latLng4)
                    .title(info.get(4).getName())
                    .snippet(info.get(4).getAddress())
                    .draggable(true));
        }
        if (info.size() >= 6) {
            Double latitude5 = Double.parseDouble(info.get(5).getLatitude());
            Double longitude5 = Double.parseDouble(info.get(5).getLongitude());

            LatLng latLng5 = new LatLng(latitude5, longitude5);
            options.add(new MarkerOptions()
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.marker_6))
                    .position(latLng5)
                    .title(info.get(5).getName())
                    .snippet(info.get(5).getAddress())
                    .draggable(true));
        }
        if (info.size() >= 7) {
            Double latitude6 = Double.parseDouble(info.get(6).getLatitude());
            Double longitude6 = Double.parseDouble(info.get(6).getLongitude());

            LatLng latLng6 = new LatLng(latitude6, longitude6);
            options.add(new MarkerOptions()
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.marker_7))
                    .position(latLng6)
                    .title(info.get(6).getName())
                    .snippet(info.get(6).getAddress())
                    .draggable(true));
        }
        if (info.size() >= 8) {
            Double latitude7 = Double.parseDouble(info.get(7).getLatitude());
            Double longitude7 = Double.parseDouble(info.get(7).getLongitude());

            LatLng latLng7 = new LatLng(latitude7, longitude7);
            options.add(new MarkerOptions()
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.marker_8))
                    .position(latLng7)
                    .title(info.get(7).getName())
                    .snippet(info.get(7).getAddress())
                    .draggable(true));
        }
        if (info.size() >= 9) {
            Double latitude8 = Double.parseDouble(info.get(8).getLatitude());
            Double longitude8 = Double.parseDouble(info.get(8).getLongitude());

            LatLng latLng8 = new LatLng(latitude8, longitude8);
            options.add(new MarkerOptions()
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.marker_9))
                    .position(latLng8)
                    .title(info.get(8).getName())
                    .snippet(info.get(8).getAddress())
                    .draggable(true));
        }
        if (info.size() >= 10) {
            Double latitude9 = Double.parseDouble(info.get(9).getLatitude());
            Double longitude9 = Double.parseDouble(info.get(9).getLongitude());

            LatLng latLng9 = new LatLng(latitude9, longitude9);
            options.add(new MarkerOptions()
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.marker_10))
                    .position(latLng9)
                    .title(info.get(9).getName())
                    .snippet(info.get(9).getAddress())
                    .draggable(true));
        }

        // The true flag asks the map to move the camera so that all added markers are in view.
        mShowMarkers = aMap.addMarkers(options, true);
        for (Marker marker : mShowMarkers) {
            //第一个点，第二个点，第三个点
            marker.setObject(info.get(mShowMarkers.indexOf(marker)));
        }

    }

    /**
     * A payment success event closes this screen.
     */
    @Subscribe
    public void onEvent(PaySuccessBean event) {
        finish();
    }

    @Subscribe
    public void onEvent(PayEventMsg event) {
        // Error code 0 means payment success; any other code is ignored and the screen stays open.
        if (event.getErrCode() == 0) {
            ToastUtils.SingleToastUtil(this, "支付成功");
            PaySuccessBean paySuccessBean = new PaySuccessBean("成功", 666);
            // Posting PaySuccessBean lets other subscribers close their screens as well before
            // this one finishes.
            EventBus.getDefault().post(paySuccessBean);
            finish();

        }
    }
}
