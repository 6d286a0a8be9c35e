/*
 * Drives the home screen: a two-column grid of shortcuts that open other screens or dial a stored
 * number, a one-shot AMap location fix that moves a marker and the camera, and a list of the
 * user's messages loaded from the server. setTextureMapView runs mapInit, which registers this
 * presenter with the map, so the map calls activate and deactivate to start and stop the location
 * client. After that, onLocationChanged updates marker1, the camera and the stored coordinates.
 * initAdapter must run before myDynamic, because the request callback refreshes msgAdapter, which
 * wraps the shared data list. A failed fix shows a non-cancellable dialog whose button finishes
 * the activity.
 */
package com.lorsarel.sharecar.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.GetMyMessage;
import com.talmevan.baselib.utils.SPUtil;
import com.talmevan.baselib.utils.ToastUtils;
import com.talmevan.baselib.weight.SpacesItemDecoration;
import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.activity.complain.ComplainActivity;
import com.lorsarel.sharecar.activity.idea.IdeaActivity;
import com.lorsarel.sharecar.activity.reserve.NewSelectCarActivity;
import com.lorsarel.sharecar.activity.reserve.SelectCarActivity;
import com.lorsarel.sharecar.activity.sendZL.SelectCarPosActivity;
import com.lorsarel.sharecar.adapter.HomeContentAdapter;
import com.lorsarel.sharecar.adapter.MsgAdapter;
import com.lorsarel.sharecar.bean.HomeContentBean;
import com.lorsarel.sharecar.contract.IHomeView;
import com.lorsarel.sharecar.utils.CallPhoneUtils;
import com.lorsarel.sharecar.utils.SpDataUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen presenter. It is the map's location source, hides the open info window when the map
 * is tapped (with none open, a car owner's tap opens booking by nearby car park), and receives AMap
 * location results.
 */
public class HomePresenter extends BasePresenter<IHomeView> implements LocationSource, AMap.OnMapClickListener, AMapLocationListener {
    private IHomeView iHomeView;
    public HomeContentAdapter homeContentAdapter;
    private List<HomeContentBean> homeContentList;
    private AMap aMap;
    private AMapLocationClient mlocationClient;
    /**
     * Set by activate and cleared by deactivate; onLocationChanged acts on a fix only while this
     * is non-null.
     */
    private OnLocationChangedListener mListener;
    private com.amap.api.location.AMapLocationClientOption mLocationOption;
    private AMapLocation localLocation;
    private TextView tv_content, tv_sex_woman, tv_sex_man;
    private TextureMapView textureMapView;
    /**
     * Position marker, created by mapInit and moved by each successful fix; a fix arriving before
     * mapInit has run would find it null.
     */
    private Marker marker1;
    /**
     * Last marker tapped; onMapClick uses it to decide whether a tap closes its info window or
     * navigates.
     */
    private Marker currentMarker;
    /**
     * Both coordinates stay 0.0 until the first successful fix writes them.
     */
    private double Longitude;//经度
    private double Latitude;//纬度
    private String cityName;
    /**
     * MsgAdapter holds this same list, and myDynamic refills it in place, so the adapter sees the
     * new rows after notifyDataSetChanged.
     */
    public List<GetMyMessage> data = new ArrayList<>();
    public MsgAdapter msgAdapter;

    public HomePresenter(IHomeView view, Context context) {
        super(view, context);
        iHomeView = view;
    }

    /**
     * Must be called before the map can show location, since mapInit reads textureMapView.
     */
    public void setTextureMapView(TextureMapView textureMapView) {
        this.textureMapView = textureMapView;
        mapInit();
    }

    public void initContentAdapter(RecyclerView recyclerView) {
        homeContentList = HomeContentBean.getHomeContentList();
        homeContentAdapter = new HomeContentAdapter(homeContentList);
        // Two columns with vertical scrolling turned off, so the grid lays out every item inside
        // its parent instead of scrolling on its own.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(homeContentAdapter);
        // Clicks are dispatched by position. The target for position 0 depends on that item's
        // title, so it follows whatever getHomeContentList puts first; a title matching none of
        // the three does nothing beyond the selection update below.
        homeContentAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position == 0) {
                if (homeContentList.get(position).getTitle().equals("发布租赁")) {
                    doIntent(SelectCarPosActivity.class);
                } else if (homeContentList.get(position).getTitle().equals("预定车位")) {
                    doIntent(SelectCarActivity.class);
                } else if (homeContentList.get(position).getTitle().equals("车位监控")) {
                    ToastUtils.SingleToastUtil(context, "开发中");
                }
            } else if (position == 1) {
                doIntent(IdeaActivity.class);
            } else if (position == 2) {
                doIntent(ComplainActivity.class);
            } else if (position == 3) {
                // Dials the number saved under "customer"; when nothing is saved, an empty string
                // is passed.
                CallPhoneUtils.callPhone(context, SPUtil.get("customer", "").toString());
            }
            // Every tap, including one that opens another screen, marks the tapped item as
            // selected and redraws the whole grid.
            homeContentAdapter.setSelectPos(position);
            homeContentAdapter.notifyDataSetChanged();

        });
    }

    public void mapInit() {
        // Map setup runs once per presenter; later calls skip it but still add a marker.
        if (aMap == null) {
            aMap = textureMapView.getMap();
            // With this presenter as location source, enabling my-location below lets the map call
            // activate with its listener.
            aMap.setLocationSource(this);
            aMap.getUiSettings().setMyLocationButtonEnabled(false);
            aMap.setMyLocationEnabled(true);
            aMap.setMyLocationType(1);
            aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
            aMap.setOnMapClickListener(this);
        }
        // Before the first fix Latitude and Longitude are both 0.0, so the first call places
        // marker1 and the camera at 0,0 until onLocationChanged moves them. Each call adds a new
        // marker and repoints marker1 at it.
        LatLng timesSquare = new LatLng(Latitude, Longitude);
        marker1 = aMap.addMarker(new MarkerOptions().position(timesSquare).icon(BitmapDescriptorFactory
                .fromResource(R.mipmap.location)));
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(timesSquare));
        AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                marker.showInfoWindow();
                currentMarker = marker;
                // Returning false leaves the map's default marker-click handling in effect after
                // the info window is shown and the marker remembered.
                return false;
            }
        };
        aMap.setOnMarkerClickListener(markerClickListener);
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        // A client is built only once; a second activate while one exists keeps the old client and
        // just logs.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(context);
            mLocationOption = new com.amap.api.location.AMapLocationClientOption();

            // One-shot mode: the client reports a single fix, so marker and camera follow the
            // first result only until a later activate builds a new client.
            mLocationOption.setOnceLocation(true);

            mlocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setInterval(2000);
            mlocationClient.setLocationOption(mLocationOption);

            mlocationClient.startLocation();
        } else {
            Log.e("AmapErr", "zhixingle,");
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Clearing mListener sends later location callbacks to the log-only branch of
        // onLocationChanged; nulling the client lets the next activate build a fresh one.
        mListener = null;

        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // A tap first closes an open info window; only a tap with no window open can navigate, and
        // only for login type "1".
        if (currentMarker != null && currentMarker.isInfoWindowShown()) {
            currentMarker.hideInfoWindow();
        } else if (SpDataUtils.getLoginType().equals("1")) {
            doIntent(NewSelectCarActivity.class);
        }
    }


    @Override
    public void onLocationChanged(AMapLocation amapLocation) {

        // Results are used only while the map holds an active listener; with no listener, a
        // non-null result is only logged with its error code.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                Log.e("AmapErr", "zhixingle3");
                // Error code 0 marks a usable fix. Its coordinates go to marker1, the stored
                // Latitude and Longitude, and the camera, and cityName keeps its city.
                localLocation = amapLocation;
                LatLng timesSquare = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                marker1.setPosition(timesSquare);
                amapLocation.getLocationType();//获取当前定位结果来源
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
                amapLocation.getAddress();

                Latitude = amapLocation.getLatitude();
                Longitude = amapLocation.getLongitude();
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(timesSquare));
            } else {
                //定位错误
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // The failure dialog reuses a two-button layout with the second button hidden.
                // setCancelable(false) blocks back and outside taps, so the remaining button is
                // the only way out.
                View view = View.inflate(context, R.layout.dialog_view, null);
                tv_content = view.findViewById(R.id.tv_content);
                tv_content.setText("定位失败，未开启位置权限或者信号弱");
                tv_sex_woman = view.findViewById(R.id.tv_sex_woman);
                tv_sex_woman.setText("确定");
                tv_sex_man = view.findViewById(R.id.tv_sex_man);
                tv_sex_man.setText("取消");
                tv_sex_man.setVisibility(View.GONE);
                tv_sex_woman.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((Activity) context).finish();
                        // finish() casts context to Activity, so this presenter must be built with
                        // an Activity context; the dialog is dismissed through the field that
                        // show() assigned.
                        alertDialog.dismiss();
                    }
                });
                builder.setCancelable(false);
                builder.setView(view);
                alertDialog = builder.show();
            }
        } else if (amapLocation != null) {
            Log.e("AmapErr", "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo());
        }
    }

    /**
     * Holds the dialog from the latest failed fix so its button listener can dismiss it.
     */
    private AlertDialog alertDialog;

    public void myDynamic() {
        // Requests messages for the current login type; on success the list is replaced rather
        // than appended to, and the view then receives the same data.
        addDisposable(apiServer.myDynamic(SpDataUtils.getLoginType()), new BaseObserver<BaseModel<List<GetMyMessage>>>(view, true) {
            @Override
            public void onSuccess(BaseModel<List<GetMyMessage>> o) {
                data.clear();
                data.addAll(o.getData());
                // Precondition: initAdapter has already run, otherwise msgAdapter is still null
                // here.
                msgAdapter.notifyDataSetChanged();
                iHomeView.sendSuccess(o.getData());
            }

            @Override
            public void onError(String e) {
                iHomeView.error(e);
            }
        });
    }

    public void initAdapter(RecyclerView recyclerView) {
        msgAdapter = new MsgAdapter(data);
        // Vertical list with scrolling turned off, spaced by SpacesItemDecoration(4); each call
        // adds another decoration, so calling it twice on one RecyclerView stacks the spacing.
        LinearLayoutManager recordSignInLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recordSignInLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new SpacesItemDecoration(4));
        recyclerView.setLayoutManager(recordSignInLayoutManager);
        recyclerView.setAdapter(msgAdapter);

    }

    @Override
    public void onDestroy() {

    }

}
