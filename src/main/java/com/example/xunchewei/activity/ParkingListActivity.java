/*
 * Lists parking lots a page at a time, filtered by a city picked in a two-level province/city
 * picker. onCreate requests the area list and the first page together. doRequest sends cityId as
 * areaCode, the position saved in SpUtils, and a page size of 12, then adds the returned rows to
 * list and hands list to the adapter. requestAreaList fills the province and city lists that
 * chooseArea's picker reads, and a pick restarts at page 1. Tapping a lot needs
 * Global.localAmapLocation and passes both positions to ButtomChoiceMapDialog.
 */
package com.example.xunchewei.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.LinkagePicker;

import com.example.xunchewei.R;
import com.example.xunchewei.adapter.MotorParkingAdapter;
import com.example.xunchewei.application.AppApplication;
import com.example.xunchewei.dialog.ButtomChoiceMapDialog;
import com.example.xunchewei.info.ThreeEvent;
import com.example.xunchewei.loadinglayout.LoadingLayout;
import com.example.xunchewei.model.Area;
import com.example.xunchewei.model.AreaModel;
import com.example.xunchewei.model.MotorParking;
import com.example.xunchewei.model.MotorParkingListModel;
import com.example.xunchewei.okhttp.LoadingDialogCallback;
import com.example.xunchewei.utils.Api;
import com.example.xunchewei.utils.Constants;
import com.example.xunchewei.utils.FastJsonUtils;
import com.example.xunchewei.utils.Global;
import com.example.xunchewei.utils.SpUtils;
import com.example.xunchewei.utils.ToastUtil;
import com.example.xunchewei.utils.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ParkingListActivity extends BaseActivity {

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
    @BindView(R.id.province_tv)
    TextView provinceTv;
    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.parking_recyclerview)
    XRecyclerView parkingRecyclerview;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    /**
     * One-based page counter, reset to 1 by pull-to-refresh and by a new area pick.
     */
    private int pageNum = 1;
    private MotorParkingAdapter motorParkingAdapter;
    /**
     * All rows loaded so far; it is cleared only when a refresh succeeds.
     */
    private List<MotorParking> list = new ArrayList<>();
    private ListView listView;
    /**
     * provinceStrList is filled in step with provinceList, so picker index i names
     * provinceList.get(i); cities pair with cityList in the same way.
     */
    public List<Area> provinceList = new ArrayList<>();
    public List<String> provinceStrList = new ArrayList<>();
    public List<Area> cityList = new ArrayList<>();
    public List<String> cityStrList = new ArrayList<>();
    private MotorParkingListModel motorParkingListModel;
    /**
     * Stays null until a picked province and city name match an area, so earlier requests carry no
     * chosen area.
     */
    private String cityId;
    private ButtomChoiceMapDialog buttomChoiceMapDialog;
    /**
     * Intent extra; any value other than "1" makes the back key post a ThreeEvent.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parking_list);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        initView();
        initEvent();
        // The two requests run at once; the first page does not wait for the area list because
        // cityId is still null.
        requestAreaList();
        doRequest(pageNum, true);
        buttomChoiceMapDialog = new ButtomChoiceMapDialog(ParkingListActivity.this, true, true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reacts only to the key-down of back. The activity finishes, may post the event, and the
        // key still goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN
                ) {
            finish();
            if (!"1".equals(type)) {
                EventBus.getDefault().post(new ThreeEvent("ThreeEvent"));
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    private void initView() {
        titleTv.setText("停车场");
        motorParkingAdapter = new MotorParkingAdapter(ParkingListActivity.this);
        LinearLayoutManager layoutV = new LinearLayoutManager(ParkingListActivity.this);
        layoutV.setOrientation(LinearLayoutManager.VERTICAL);
        parkingRecyclerview.setLayoutManager(layoutV);
        Drawable dividerDrawable = ContextCompat.getDrawable(this, R.drawable.divider_sample);
        // DividerItemDecoration is an inner class of XRecyclerView, so it is created through the
        // recycler instance.
        XRecyclerView.DividerItemDecoration decoration = parkingRecyclerview.new DividerItemDecoration(dividerDrawable);
        parkingRecyclerview.addItemDecoration(decoration);
        parkingRecyclerview.setAdapter(motorParkingAdapter);
        parkingRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                doRequest(pageNum, true);
            }

            @Override
            public void onLoadMore() {
                // pageNum is advanced before the request is sent. A failed load-more steps it
                // back, so the same page is requested again.
                pageNum = pageNum + 1;
                doRequest(pageNum, false);
            }
        });
        motorParkingAdapter.setOnItemClickListener(new MotorParkingAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, MotorParking data) {
                // With no location fix yet, the tap only shows a toast and the dialog is not
                // updated.
                if (Global.localAmapLocation == null) {
                    ToastUtil.show(ParkingListActivity.this, "正在定位，请稍后");
                    return;
                }
                if (data != null) {
                    isPay( Global.localAmapLocation.getLatitude(),Global.localAmapLocation.getLongitude(), data.latitude, data.longitude, data);
                }
            }
        });
        loadingLayout.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Triggers onRefresh, which resets pageNum to 1 and reloads.
                parkingRecyclerview.refresh();
            }
        });
        // The empty state shows until a refresh returns at least one row and switches to content.
        loadingLayout.showEmpty("亲，暂无数据");
    }

    private void initEvent() {
    }

    /**
     * isRefresh true replaces list with the page; false appends the page to list.
     */
    private void doRequest(int pageNum, final boolean isRefresh) {
        // Values come from SpUtils with a default of "0", so without a saved location the request
        // sends 0 and 0.
        String latitude = (String) SpUtils.get(this, "LOCATION_LATITUDE", "0");
        String lontitude = (String) SpUtils.get(this, "LOCATION_LONTITUDE", "0");
        OkGo.<String>get(Api.GET_CAR_PORT_LIST)
                .tag(this)
                .params("areaCode", cityId)
                .params("longitude", lontitude)
                .params("latitude", latitude)
                .params("currentPage", pageNum)
                .params("pageSize", 12)
                .execute(new LoadingDialogCallback(this, Constants.LOADING_TXT) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The spinner is stopped before parsing, so it also stops when the body
                        // cannot be parsed.
                        if (isRefresh) {
                            parkingRecyclerview.refreshComplete();
                        } else {
                            parkingRecyclerview.loadMoreComplete();
                        }
                        try {
                            motorParkingListModel = FastJsonUtils.parseObject(response.body(), MotorParkingListModel.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A parse failure leaves the list unchanged and shows no message.
                            motorParkingListModel = null;
                        }
                        if (motorParkingListModel != null) {
                            // A page counts only if result equals SUCCESS_CODE2 and both data and
                            // data.data are non-null.
                            if (Api.SUCCESS_CODE2 == motorParkingListModel.result
                                    && motorParkingListModel.data != null && motorParkingListModel.data.data != null) {
                                int size = motorParkingListModel.data.data.size();
                                // Only a refresh clears rows and switches between empty and
                                // content; an empty load-more adds nothing.
                                if (isRefresh) {
                                    list.clear();
                                    if (size == 0) {
                                        loadingLayout.showEmpty();
                                    } else {
                                        loadingLayout.showContent();
                                    }
                                }
                                list.addAll(motorParkingListModel.data.data);
                                // A page shorter than pageSize 12 marks the end: 12, 12, then 5
                                // rows stops after the third page. With exactly 24 rows, a third
                                // request that returns 0 is needed to stop.
                                if (size != 12) {
                                    parkingRecyclerview.setNoMore(true);
                                }
                                motorParkingAdapter.setAccessUrl(motorParkingListModel.data.accessUrl);
                                // The whole accumulated list is passed, not just the new page.
                                motorParkingAdapter.setItems(list);
                            } else {
                                if (!Utils.isEmpty(motorParkingListModel.msg)) {
                                    ToastUtil.show(ParkingListActivity.this, motorParkingListModel.msg);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (isRefresh) {
                            parkingRecyclerview.refreshComplete();
                        } else {
                            // Qualified because the parameter pageNum shadows the field. Stepping
                            // the field back undoes the increment done in onLoadMore.
                            ParkingListActivity.this.pageNum--;
                            parkingRecyclerview.loadMoreComplete();
                        }
                        AppApplication.showResultToast(ParkingListActivity.this, response);
                    }
                });


    }

    @OnClick({R.id.layout_back, R.id.layout_right, R.id.province_tv,R.id.city_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.layout_right:
                break;
            case R.id.province_tv:
                chooseArea();
                break;
            case R.id.city_tv:
                chooseArea();
                break;
        }
    }

    /**
     * The picker reads the lists at show time. If the area list has not arrived yet, both levels
     * are empty.
     */
    private void chooseArea() {
        LinkagePicker.DataProvider provider = new LinkagePicker.DataProvider() {

            @NonNull
            @Override
            public List<String> provideFirstData() {
                return provinceStrList;
            }

            @Override
            public boolean isOnlyTwo() {
                return true;
            }

            @NonNull
            @Override
            public List<String> provideSecondData(int firstIndex) {
                List<String> list = new ArrayList<>();
                // Guards against an index past the loaded provinces by returning an empty city
                // list.
                if (firstIndex >= provinceList.size()) {
                    return list;
                }
                Area provinceBean = provinceList.get(firstIndex);
                // Scans every city each time the province changes and keeps those whose
                // areaParentid equals the province's areaid.
                for (Area areaBean : cityList) {
                    if (provinceBean.areaid.equals(areaBean.areaParentid)) {
                        list.add(areaBean.areaName);
                    }
                }
                return list;
            }

            @Nullable
            @Override
            public List<String> provideThirdData(int firstIndex, int secondIndex) {
                // With isOnlyTwo true, no third level is shown.
                return null;
            }
        };

        LinkagePicker picker = new LinkagePicker(this, provider);
        picker.setCycleDisable(true);
        picker.setUseWeight(true);
        picker.setLabel("", "");
        // Every opening starts at the first province and first city; the previous pick is not
        // restored.
        picker.setSelectedIndex(0, 0);
        picker.setContentPadding(10, 0);
        picker.setOnStringPickListener(new LinkagePicker.OnStringPickListener() {
            @Override
            public void onPicked(String province, String city, String none) {
                provinceTv.setText(province);
                cityTv.setText(city);
                // The city with a matching name in the picked province sets cityId. If no name
                // matches, cityId keeps its previous value.
                getAreaIdByName(province, city);
                pageNum = 1;
                doRequest(pageNum, true);
            }
        });

        picker.show();
    }

    /**
     * 通过名字，获取ID
     */
    private void getAreaIdByName(String province, String name) {
        Area city = Area.city(provinceList, cityList, province, name);
        if (city != null) {
            // Stores areaCode, not areaid, because doRequest sends this value as areaCode.
            cityId = city.areaCode;
        }
    }

    /**
     * 省市区列表接口
     */
    private void requestAreaList() {

        OkGo.<String>get(Api.GET_CITY_AREA_LIST)
                .tag(this)
                .execute(new LoadingDialogCallback(this, Constants.LOADING_TXT) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        AreaModel model = null;
                        try {
                            model = FastJsonUtils.parseObject(response.body(), AreaModel.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (model != null) {
                            // The four lists are rebuilt only when result is SUCCESS_CODE2 and
                            // data is non-null; otherwise they keep their earlier contents.
                            if (Api.SUCCESS_CODE2 == model.result) {
                                if (model.data != null) {
                                    provinceList.clear();
                                    cityList.clear();
                                    provinceStrList.clear();
                                    cityStrList.clear();
                                    for (Area area : model.data) {
                                        // areaLevel "1" entries become provinces and "2" entries
                                        // become cities; any other level is skipped.
                                        if ("1".equals(area.areaLevel)) {
                                            provinceList.add(area);
                                            provinceStrList.add(area.areaName);
                                        } else if ("2".equals(area.areaLevel)) {
                                            cityList.add(area);
                                            cityStrList.add(area.areaName);
                                        }
                                    }
                                }
                            } else {
                                if (!Utils.isEmpty(model.msg)) {
                                    ToastUtil.show(ParkingListActivity.this, model.msg);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        AppApplication.showResultToast(ParkingListActivity.this, response);
                    }
                });
    }


    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ParkingLotListActivity.class);
        context.startActivity(intent);
    }

    private void isPay(double latitude,double longtitude, double latitude1, double longitude1, MotorParking data) {
        // Passes the user's position first and the lot's position second, along with the tapped
        // item.
        buttomChoiceMapDialog.setLatLng(latitude,longtitude, data, latitude1, longitude1, null, null);
    }
}
