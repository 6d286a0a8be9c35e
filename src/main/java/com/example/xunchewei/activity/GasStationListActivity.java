/*
 * Shows a paged list of gas stations from the server and lets the user narrow it to one city
 * picked from a two-column province/city wheel. onCreate starts two asynchronous requests:
 * requestAreaList fills the province and city lists that chooseArea later reads, and doRequest
 * loads page 1. Pull-to-refresh and a new city pick reset pageNum to 1 and replace the list, while
 * load-more advances pageNum and appends. Tapping a station hands the current location and the
 * station's coordinates to a map choice dialog.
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
import com.example.xunchewei.adapter.GasStationListAdapter;
import com.example.xunchewei.application.AppApplication;
import com.example.xunchewei.dialog.ButtomChoiceMapDialog;
import com.example.xunchewei.loadinglayout.LoadingLayout;
import com.example.xunchewei.model.Area;
import com.example.xunchewei.model.AreaModel;
import com.example.xunchewei.model.GasStation;
import com.example.xunchewei.model.GasStationListModel;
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
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 加油站列表
 */
public class GasStationListActivity extends BaseActivity {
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
    @BindView(R.id.station_recyclerview)
    XRecyclerView stationRecyclerview;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    /**
     * Page being requested, counted from 1, since refresh and a city pick both reset it to 1
     * before calling doRequest.
     */
    private int pageNum = 1;
    /**
     * Stations from every page loaded so far. A refresh clears it, a load-more appends to it, and
     * after each accepted page the whole list is passed to the adapter.
     */
    private List<GasStation> list = new ArrayList<>();
    private GasStationListAdapter gasStationListAdapter;
    /**
     * Filled by requestAreaList: areas with areaLevel "1" go to provinceList and "2" to cityList.
     * Both stay empty until that request succeeds, which is why chooseArea returns early on an
     * empty provinceList.
     */
    public List<Area> provinceList = new ArrayList<>();
    public List<Area> cityList = new ArrayList<>();

    /**
     * Names added in the same loop as provinceList and cityList, so index i of provinceStrList
     * names provinceList.get(i); the picker's first column depends on that alignment.
     */
    public List<String> provinceStrList = new ArrayList<>();
    public List<String> cityStrList = new ArrayList<>();

    /**
     * Created once in onCreate and reused for every station tap.
     */
    private ButtomChoiceMapDialog buttomChoiceMapDialog;

    /**
     * areaCode of the picked city, sent as the areaCode parameter. It is null until a city is
     * picked, and when the picked province has no matching city.
     */
    private String cityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gas_station_list);
        ButterKnife.bind(this);
        buttomChoiceMapDialog = new ButtomChoiceMapDialog(this, true, true);
        initView();
        requestAreaList();
        doRequest(pageNum, true);
    }

    /**
     * Wires the list, its refresh and load-more hooks, station taps and the empty view. The list
     * shows the empty state until a first page with rows arrives.
     */
    private void initView() {
        titleTv.setText("加油站");

        gasStationListAdapter = new GasStationListAdapter(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        stationRecyclerview.setLayoutManager(mLayoutManager);
        Drawable divider = ContextCompat.getDrawable(this, R.drawable.divider_sample);
        stationRecyclerview.addItemDecoration(stationRecyclerview.new DividerItemDecoration(divider));
        stationRecyclerview.setAdapter(gasStationListAdapter);
        stationRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // Restarting at page 1 with isRefresh true makes doRequest clear the accumulated
                // list before adding.
                pageNum = 1;
                doRequest(pageNum, true);
            }

            @Override
            public void onLoadMore() {
                // pageNum moves forward before the request; the callbacks move it back if the page
                // could not be loaded.
                pageNum++;
                doRequest(pageNum, false);
            }
        });

        gasStationListAdapter.setOnItemClickListener(new GasStationListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, GasStation data) {
                // Global.localAmapLocation is null until a location fix exists, and without it
                // there is no start point, so the tap only shows a wait message.
                if (Global.localAmapLocation == null) {
                    ToastUtil.show(GasStationListActivity.this, "正在定位，请稍后");
                    return;
                }
                if (data != null) {
                    // Station latitude and longitude arrive as strings and must hold numeric text,
                    // as Double.parseDouble throws otherwise.
                    double latitude = Double.parseDouble(data.latitude);
                    double longitude = Double.parseDouble(data.longitude);
                    buttomChoiceMapDialog.setLatLng(Global.localAmapLocation.getLatitude(),
                            Global.localAmapLocation.getLongitude(), data, latitude, longitude, null, null);
                }
            }
        });

        // Tapping the empty view reloads through the list's refresh, so it follows the same page-1
        // path as a pull.
        loadingLayout.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stationRecyclerview.refresh();
            }
        });
        loadingLayout.showEmpty("亲，暂无数据");
    }


    /**
     * Fetches one page of 12 stations around the saved location, filtered by cityId when one is
     * set, and merges it into list. Coordinates come from SpUtils with "0" as the default when
     * nothing was saved. The parameter pageNum hides the field, so the callbacks write the field
     * through GasStationListActivity.this.
     */
    private void doRequest(int pageNum, final boolean isRefresh) {
        String latitude = (String) SpUtils.get(this, "LOCATION_LATITUDE", "0");
        String longitude = (String) SpUtils.get(this, "LOCATION_LONTITUDE", "0");

        GetRequest<String> request = OkGo.<String>get(Api.GET_GAS_STATION_PAGE_LIST).tag(this)
                .params("areaCode", cityId)
                .params("longitude", longitude)
                .params("latitude", latitude)
                .params("currentPage", pageNum)
                .params("pageSize", 12);

        request.execute(new LoadingDialogCallback(this, Constants.LOADING_TXT) {
            @Override
            public void onSuccess(Response<String> response) {
                // The refresh or load-more indicator is stopped before the body is looked at, so
                // the list never stays spinning on a bad response.
                if (isRefresh) {
                    stationRecyclerview.refreshComplete();
                } else {
                    stationRecyclerview.loadMoreComplete();
                }
                GasStationListModel model = null;
                // A parse failure leaves model null, and a failed load-more steps the page back.
                try {
                    model = FastJsonUtils.parseObject(response.body(), GasStationListModel.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (model == null && !isRefresh) {
                    GasStationListActivity.this.pageNum--;
                }
                if (model != null) {
                    // Only a result equal to Api.SUCCESS_CODE2 with a non-null nested data.data
                    // counts as a page. Any other result leaves list unchanged and shows the
                    // server message if it has one.
                    if (Api.SUCCESS_CODE2 == model.result && model.data != null && model.data.data != null) {
                        int resultSize = model.data.data.size();
                        // The empty/content switch happens only on refresh, so a load-more that
                        // returns no rows keeps the current content on screen.
                        if (isRefresh) {
                            list.clear();
                            if (resultSize == 0) {
                                loadingLayout.showEmpty();
                            } else {
                                loadingLayout.showContent();
                            }
                        }
                        list.addAll(model.data.data);
                        // Any page whose size is not the requested 12 is taken as the last. For
                        // example 30 stations arrive as 12, 12 and 6, and the 6 turns load-more
                        // off; with exactly 24 the end shows only when a third page returns 0.
                        if (resultSize != 12) {
                            stationRecyclerview.setNoMore(true);
                        }
                        gasStationListAdapter.setItems(list);
                    } else {
                        if (!Utils.isEmpty(model.msg)) {
                            ToastUtil.show(GasStationListActivity.this, model.msg);
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed refresh keeps the old list. A failed load-more steps pageNum back so
                // the next scroll asks for the same page again.
                super.onError(response);
                if (isRefresh) {
                    stationRecyclerview.refreshComplete();
                } else {
                    stationRecyclerview.loadMoreComplete();
                    GasStationListActivity.this.pageNum--;
                }
                AppApplication.showResultToast(GasStationListActivity.this, response);
            }
        });
    }

    @OnClick({R.id.layout_back, R.id.layout_right, R.id.province_tv, R.id.city_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            // layout_right has no action here.
            case R.id.layout_right:
                break;
            case R.id.province_tv:
            case R.id.city_tv:
                chooseArea();
                break;
        }
    }

    /**
     * Opens a province/city picker built from the area lists and does nothing before they arrive.
     * On a pick it updates both labels, resolves cityId, and reloads from page 1.
     */
    private void chooseArea() {
        if (provinceList.isEmpty()) {
            return;
        }
        final LinkagePicker.DataProvider provider = new LinkagePicker.DataProvider() {

            @NonNull
            @Override
            public List<String> provideFirstData() {
                return provinceStrList;
            }

            @NonNull
            @Override
            public List<String> provideSecondData(int firstIndex) {
                ArrayList<String> secondList = new ArrayList<>();
                // firstIndex can index provinceList because provinceStrList, which fills the first
                // column, was built in the same order.
                Area province = provinceList.get(firstIndex);
                for (Area city : cityList) {
                    if (province.areaid.equals(city.areaParentid)) {
                        secondList.add(city.areaName);
                    }
                }
                return secondList;
            }

            @Override
            public boolean isOnlyTwo() {
                return true;
            }

            @Nullable
            @Override
            public List<String> provideThirdData(int firstIndex, int secondIndex) {
                return null;
            }
        };
        final LinkagePicker picker = new LinkagePicker(this, provider);
        picker.setCycleDisable(true);
        picker.setUseWeight(true);
        picker.setLabel("", "");
        // Each opening starts at the first province and its first city, whatever was picked
        // before.
        picker.setSelectedIndex(0, 0);
        picker.setContentPadding(10, 0);
        picker.setOnStringPickListener(new LinkagePicker.OnStringPickListener() {
            @Override
            public void onPicked(String province, String city, String county) {
                provinceTv.setText(province);
                cityTv.setText(city);
                // Resolved by name within the picked province. With no match cityId is cleared.
                getAreaIdByName(city);
                pageNum = 1;
                doRequest(pageNum, true);
            }
        });
        picker.show();
    }

    /**
     * Reads the province name back from provinceTv, so it must run after onPicked has set that
     * label.
     */
    private void getAreaIdByName(String city) {
        Area area = Area.city(provinceList, cityList, provinceTv.getText().toString(), city);
        cityId = area == null ? null : area.areaCode;
    }

    /*
     * 切换城市
     * */
    private void requestAreaList() {
        // Loads all areas and splits them by areaLevel; levels other than "1" and "2" are dropped.
        // The four lists are cleared only when a success with non-null data arrives, so a failed
        // or rejected request leaves their earlier contents in place.
        GetRequest<String> request = OkGo.<String>get(Api.GET_CITY_AREA_LIST).tag(this);

        request.execute(new LoadingDialogCallback(this, Constants.LOADING_TXT) {
            @Override
            public void onSuccess(Response<String> response) {
                AreaModel model = null;
                try {
                    model = FastJsonUtils.parseObject(response.body(), AreaModel.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (model != null) {
                    if (Api.SUCCESS_CODE2 == model.result) {
                        if (model.data != null) {
                            provinceList.clear();
                            cityList.clear();
                            provinceStrList.clear();
                            cityStrList.clear();
                            for (Area area : model.data) {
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
                            ToastUtil.show(GasStationListActivity.this, model.msg);
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                AppApplication.showResultToast(GasStationListActivity.this, response);
            }
        });
    }

    /**
     * Entry point for other screens; no extras are put on the intent.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, GasStationListActivity.class);
        context.startActivity(intent);
    }
}
