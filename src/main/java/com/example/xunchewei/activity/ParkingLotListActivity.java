/*
 * Shows a paged list of non-motor-vehicle parking lots, filtered by a city picked from a two-level
 * province/city picker. onCreate binds the views, sets up the list, then starts two independent
 * requests: the area list that fills the picker's province and city lists, and page 1 of parking
 * lots. pageNum, list and cityId are shared by pull-to-refresh, load-more, the picker and the
 * network callbacks. Each successful page is appended to list, and the whole list is handed to the
 * adapter again. Tapping a lot needs a current location in Global and passes the start and lot
 * coordinates to a bottom map-navigation dialog.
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
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.LinkagePicker;

import com.example.xunchewei.R;
import com.example.xunchewei.adapter.NonMotorParkingListAdapter;
import com.example.xunchewei.application.AppApplication;
import com.example.xunchewei.dialog.ButtomChoiceMapDialog;
import com.example.xunchewei.loadinglayout.LoadingLayout;
import com.example.xunchewei.model.Area;
import com.example.xunchewei.model.AreaModel;
import com.example.xunchewei.model.NonMotorParking;
import com.example.xunchewei.model.NonMotorParkingListModel;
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

/**
 * 停车场列表
 */
public class ParkingLotListActivity extends BaseActivity {

    private static final String TAG = "ParkingLotListActivity";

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

    private NonMotorParkingListAdapter nonMotorParkingListAdapter;//适配器
    /**
     * Page numbers start at 1. Refresh and a new picker choice reset it to 1, load-more increments
     * it before requesting, and a failed load-more decrements it again.
     */
    private int pageNum = 1;
    /**
     * Holds every page loaded so far; it is cleared only when a refresh response succeeds.
     */
    private List<NonMotorParking> list = new ArrayList<>();

    /**
     * Sent as areaCode with every page request. It stays null until a picker choice resolves to an
     * area, and it keeps its old value when a later lookup fails.
     */
    private String cityId;

    /**
     * Filled by requestAreaList from areas of level "1"; provinceStrList is built in the same
     * loop, so index i in one list matches index i in the other, which provideSecondData relies
     * on.
     */
    public List<Area> provinceList = new ArrayList<>();
    /**
     * Filled from areas of level "2"; cities are linked to a province only through areaParentid.
     */
    public List<Area> cityList = new ArrayList<>();
    public List<String> provinceStrList = new ArrayList<>();
    public List<String> cityStrList = new ArrayList<>();
    private ButtomChoiceMapDialog buttomChoiceMapDialog;//底部地图导航切换dialog

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parking_lot_list);
        ButterKnife.bind(this);
        initView();
        requestAreaList();
        doRequest(pageNum, true);

        // Created after both requests have been started; the item-click handler needs it to exist
        // before a lot can be tapped.
        buttomChoiceMapDialog = new ButtomChoiceMapDialog(this, true, true);
    }

    private void initView() {
        titleTv.setText("非机动车车停车场");

        nonMotorParkingListAdapter = new NonMotorParkingListAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        parkingRecyclerview.setLayoutManager(linearLayoutManager);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.divider_sample);
        // DividerItemDecoration is an inner class of XRecyclerView, so it has to be created
        // through an existing list instance.
        XRecyclerView.DividerItemDecoration dividerItemDecoration = parkingRecyclerview.new DividerItemDecoration(drawable);
        parkingRecyclerview.addItemDecoration(dividerItemDecoration);
        parkingRecyclerview.setAdapter(nonMotorParkingListAdapter);
        parkingRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from page 1, and the true flag makes the success
                // callback clear the old items.
                pageNum = 1;
                doRequest(pageNum, true);
            }

            @Override
            public void onLoadMore() {
                // The page number advances before the request; onError undoes this if the request
                // fails.
                pageNum++;
                doRequest(pageNum, false);
            }
        });
        nonMotorParkingListAdapter.setOnItemClickListener(new NonMotorParkingListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, NonMotorParking nonMotorParking) {
                // Navigation needs a start point, so taps are ignored with a hint until a location
                // fix exists.
                if (Global.localAmapLocation == null) {
                    ToastUtil.show(ParkingLotListActivity.this, "正在定位，请稍后");
                    return;
                }
                if (nonMotorParking != null) {
                    // The lot's latitude and longitude are strings. Double.parseDouble throws if
                    // either is null or not numeric.
                    isPay(Global.localAmapLocation.getLatitude(),
                            Global.localAmapLocation.getLongitude(),
                            Double.parseDouble(nonMotorParking.latitude),
                            Double.parseDouble(nonMotorParking.longitude),
                            nonMotorParking);
                }
            }
        });
        loadingLayout.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lets the user retry from the empty view by starting the list's own refresh.
                parkingRecyclerview.refresh();
            }
        });
        // The empty view shows until a refresh returns at least one item and switches to content.
        loadingLayout.showEmpty("亲，暂无数据");
    }

    /**
     * Loads one page of lots. The parameter pageNum shadows the field, so the callbacks see the
     * page that was requested, and refresh decides which spinner to stop and whether old items are
     * dropped.
     */
    private void doRequest(final int pageNum, final boolean refresh) {

        // Coordinates come from stored preferences rather than Global.localAmapLocation; "0" is
        // sent when none were saved.
        String lat = (String) SpUtils.get(this, "LOCATION_LATITUDE", "0");
        String lon = (String) SpUtils.get(this, "LOCATION_LONTITUDE", "0");

        OkGo.<String>get(Api.GET_NON_MOTOR_PARKING_PAGE_LIST)
                .tag(this)
                .params("areaCode", cityId)
                .params("longitude", lon)
                .params("latitude", lat)
                .params("currentPage", pageNum)
                .params("pageSize", 12)
                .execute(new LoadingDialogCallback(this, Constants.LOADING_TXT) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The spinner is stopped before parsing, so it ends even when the body
                        // can't be parsed or reports an error.
                        if (refresh) {
                            parkingRecyclerview.refreshComplete();
                        } else {
                            parkingRecyclerview.loadMoreComplete();
                        }

                        NonMotorParkingListModel entity = null;
                        try {
                            entity = FastJsonUtils.parseObject(response.body(), NonMotorParkingListModel.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (entity != null) {
                            // Items are used only when the result code matches and both nested
                            // data levels are non-null; otherwise only the server message, if any,
                            // is shown.
                            if (Api.SUCCESS_CODE2 == entity.result && entity.data != null && entity.data.data != null) {
                                int sum = entity.data.data.size();
                                if (refresh) {
                                    list.clear();
                                    // The empty/content state is decided only on refresh; a
                                    // load-more that returns nothing leaves the current view as it
                                    // is.
                                    if (sum == 0) {
                                        loadingLayout.showEmpty();
                                    } else {
                                        loadingLayout.showContent();
                                    }
                                }
                                list.addAll(entity.data.data);
                                // A short page marks the end. For example, 12 items may mean more
                                // exist, but 7 items stop load-more. If the last page holds
                                // exactly 12, one more request returns 0 and then stops it.
                                if (sum != 12) {
                                    parkingRecyclerview.setNoMore(true);
                                }
                                nonMotorParkingListAdapter.setAccessUrl(entity.data.accessUrl);
                                // The adapter always receives the whole accumulated list, not just
                                // the new page.
                                nonMotorParkingListAdapter.setItems(list);
                            } else {
                                if (!Utils.isEmpty(entity.msg)) {
                                    ToastUtil.show(ParkingLotListActivity.this, entity.msg);
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (refresh) {
                            parkingRecyclerview.refreshComplete();
                        } else {
                            parkingRecyclerview.loadMoreComplete();
                            // Rolls back the increment from onLoadMore. For example, if page 3
                            // fails, the field returns to 2, so the next load-more asks for page 3
                            // again. Refresh failures leave it at 1.
                            ParkingLotListActivity.this.pageNum--;
                        }
                        AppApplication.showResultToast(ParkingLotListActivity.this, response);
                    }


                });
    }

    /**
     * The province and city labels open the same picker, and the right-hand layout has no action.
     */
    @OnClick({R.id.layout_back, R.id.layout_right, R.id.province_tv, R.id.city_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.layout_right:
                break;
            case R.id.province_tv://选择省份
                chooseArea();
                break;
            case R.id.city_tv://选择市区
                chooseArea();
                break;

        }
    }

    /**
     * Builds a new picker on each call from the current area lists. If the area request hasn't
     * finished yet, the first column is empty.
     */
    private void chooseArea() {
        LinkagePicker.DataProvider provider = new LinkagePicker.DataProvider() {

            @NonNull
            @Override
            public List<String> provideFirstData() {
                return provinceStrList;
            }

            @NonNull
            @Override
            public List<String> provideSecondData(int firstIndex) {
                ArrayList<String> secondList = new ArrayList<>();
                // Out-of-range indexes, such as one given while the province list is empty, get an
                // empty city column instead of an exception.
                if (firstIndex < 0 || firstIndex >= provinceList.size()) {
                    return secondList;
                }
                Area untilPro = provinceList.get(firstIndex);

                for (Area area : cityList) {
                    // A city belongs to the selected province when its areaParentid equals the
                    // province's areaid; cities keep their cityList order.
                    if (untilPro.areaid.equals(area.areaParentid)) {
                        secondList.add(area.areaName);
                    }
                }

                return secondList;
            }

            @Nullable
            @Override
            public List<String> provideThirdData(int firstIndex, int secondIndex) {
                return null;
            }

            @Override
            public boolean isOnlyTwo() {
                // Only two columns are used, so provideThirdData is never needed for choices.
                return true;
            }
        };

        LinkagePicker picker = new LinkagePicker(this, provider);
        picker.setCycleDisable(true);//禁用循环
        picker.setUseWeight(true);//选项自动填满
        picker.setLabel("", "");
        // The picker opens on the first province and its first city.
        picker.setSelectedIndex(0, 0);
        picker.setContentPadding(10, 0);
        picker.setOnStringPickListener(new LinkagePicker.OnStringPickListener() {
            @Override
            public void onPicked(String untilPro, String verySpace, String address) {
                provinceTv.setText(untilPro);
                cityTv.setText(verySpace);
                // The area code is resolved before the reload, so the new request already carries
                // the chosen city's areaCode.
                getAreaIdByName(untilPro, verySpace);
                pageNum = 1;
                doRequest(pageNum, true);
            }
        });
        picker.show();

    }

    /**
     * Looks up the picked city by its province and city names. cityId changes only when a match is
     * found.
     */
    private void getAreaIdByName(String untilPro, String areaName){
        Area city = Area.city(provinceList, cityList, untilPro, areaName);
        if (city != null) {
            cityId = city.areaCode;
        }
    }

    /**
     * Loads all areas and splits them by areaLevel: "1" goes to the province lists, "2" to the
     * city lists, and other levels are dropped. The lists are replaced only after a successful
     * response with non-null data.
     */
    private void requestAreaList() {

        OkGo.<String>get(Api.GET_CITY_AREA_LIST)
                .tag(this)
                .execute(new LoadingDialogCallback(this, Constants.LOADING_TXT) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        AreaModel entity = null;
                        try {
                            entity = FastJsonUtils.parseObject(response.body(), AreaModel.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (entity != null) {
                            if (Api.SUCCESS_CODE2 == entity.result) {
                                if (entity.data != null) {
                                    provinceList.clear();
                                    cityList.clear();
                                    provinceStrList.clear();
                                    cityStrList.clear();
                                    for (Area area : entity.data) {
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
                                if (!Utils.isEmpty(entity.msg)) {
                                    ToastUtil.show(ParkingLotListActivity.this, entity.msg);
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        AppApplication.showResultToast(ParkingLotListActivity.this, response);
                    }


                });
    }


    /**
     * Starts this screen without extras; it loads everything it needs itself.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ParkingLotListActivity.class);
        context.startActivity(intent);

    }

    /**
     * Only forwards the start and lot coordinates and the lot to the navigation dialog, with the
     * last two arguments passed as null.
     */
    private void isPay(double startLatitude, double startLongitude, double parkingLatitude, double parkingLongitude, NonMotorParking nonMotorParking) {
        buttomChoiceMapDialog.setLatLng(startLatitude, startLongitude, nonMotorParking, parkingLatitude, parkingLongitude, null, null);
    }

}
