/*
 * Drives a car-space reservation screen. It loads a community's villages and bookable car spaces
 * from the API, opens an indoor map by mapId, colours each map model by the status of its matching
 * car space, and turns a tap on a model into a lease lookup and a selection dialog. Callers set
 * mapId before setFmMapView, which registers the listeners and opens the map; onMapInitSuccess
 * then fills mModelLayer, which both the theme callback and the tap listener use.
 * community_carports stores carportList, the shared state the theme callback reads when it
 * recolours models, and every result or error goes back through INewReserveCarView callbacks.
 */
package com.lorsarel.sharecar.presenter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;

import com.norbetor.android.FMErrorMsg;
import com.norbetor.android.map.FMMap;
import com.norbetor.android.map.FMMapUpgradeInfo;
import com.norbetor.android.map.FMMapView;
import com.norbetor.android.map.FMPickMapCoordResult;
import com.norbetor.android.map.event.OnFMMapClickListener;
import com.norbetor.android.map.event.OnFMMapInitListener;
import com.norbetor.android.map.event.OnFMMapThemeListener;
import com.norbetor.android.map.event.OnFMNodeListener;
import com.norbetor.android.map.geometry.FMMapCoord;
import com.norbetor.android.map.layer.FMFacilityLayer;
import com.norbetor.android.map.layer.FMModelLayer;
import com.norbetor.android.map.marker.FMModel;
import com.norbetor.android.map.marker.FMNode;
import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.GetLeaseMessageBean;
import com.talmevan.baselib.bean.GetVillagesBean;
import com.talmevan.baselib.bean.MonitorBean;
import com.talmevan.baselib.model.GetVillagesModel;
import com.talmevan.baselib.model.ReserverCarPosModel;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.baselib.view.ActionSheetDialog;
import com.lorsarel.sharecar.activity.reserve.NewReserveCarDetailActivity;
import com.lorsarel.sharecar.bean.YDCarPosBean;
import com.lorsarel.sharecar.contract.INewReserveCarView;
import com.lorsarel.sharecar.dialog.SelectCarParkingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewReserveCarPresenter extends BasePresenter<INewReserveCarView>
        implements OnFMMapClickListener, OnFMMapInitListener {

    INewReserveCarView iReserveCarView;
    /**
     * Village names from the last getVillages result, in the same order as getVillagesBeanList, so
     * a position chosen in bottomDialog indexes both.
     */
    public String[] selectPosList;
    /**
     * Two lease-method labels, filled in the constructor.
     */
    public String[] selectZLMethod = new String[2];

    public List<GetVillagesBean> getVillagesBeanList;

    /**
     * Must be set before community_carports, which reads its community id; it is also serialized
     * into the detail screen's extras when a lease is picked.
     */
    public YDCarPosBean ydCarPosBean;

    private FMMapView mMapView;
    /**
     * Null until setFmMapView runs; openMapByPath fetches it again from mMapView.
     */
    public FMMap mMap;

    private FMFacilityLayer mFacilityLayer;
    /**
     * Model layer of the focused group, assigned only in onMapInitSuccess; the theme callback and
     * model taps depend on map init having succeeded first.
     */
    private FMModelLayer mModelLayer;

    /** 楼栋图组ID */
    private int mGroupId = 1;
    private FMModel mClickedModel;
    /**
     * Must be set before setFmMapView, because openMapByPath passes it to openMapById.
     */
    public String mapId;

    /**
     * Lease records for the last tapped car space; cleared and refilled on each non-empty lookup
     * and handed to the selection dialog.
     */
    List<GetLeaseMessageBean> data = new ArrayList<>();
    /**
     * Car-space statuses from community_carports, matched to map models by fmapId; while it is
     * empty the theme callback colours nothing.
     */
    private List<MonitorBean.CarportListBean> carportList = new ArrayList<>();

    public NewReserveCarPresenter(INewReserveCarView iReserveCarView, Context context) {
        super(iReserveCarView, context);
        this.iReserveCarView = iReserveCarView;
        selectZLMethod[0] = "短租";
        selectZLMethod[1] = "长租";
    }

    public void setFmMapView(FMMapView mMapView) {
        this.mMapView = mMapView;
        mMap = this.mMapView.getFMMap();
        mMap.setOnFMMapClickListener(this);
        mMap.setOnFMMapThemeListener(new OnFMMapThemeListener() {
            @Override
            public void onSuccess(String s) {
                // 按车位状态给地图模型着色
                for (FMModel model1 : mModelLayer.getAll()) {
                    for (MonitorBean.CarportListBean carportListBean : carportList) {
                        if (model1.getFID().equals(carportListBean.getFmapId())) {
                            if (carportListBean.getStatus().equals("2")) {
                                model1.setColor(Color.parseColor("#54cc6a"));
                            } else if (carportListBean.getStatus().equals("5")) {
                                model1.setColor(Color.parseColor("#df6466"));
                            } else if (carportListBean.getStatus().equals("1")) {
                                model1.setColor(Color.parseColor("#999999"));
                            } else if (carportListBean.getStatus().equals("3")) {
                                model1.setColor(Color.parseColor("#ffa500"));
                            }
                        }
                    }
                }
                // One redraw after all colours are set, so the changes show up on the map.
                mMap.updateMap();


            }

            @Override
            public void onFailure(String s, int code) {
                Log.e("onFailure", FMErrorMsg.getErrorMsg(code));
            }
        });
        // The map is opened only after the click and theme listeners are registered.
        openMapByPath();
    }

    /**
     * 按mapId打开地图
     */
    protected void openMapByPath() {
        mMap = mMapView.getFMMap();
        mMap.setOnFMMapInitListener(this);
        mMap.openMapById(mapId, true);
    }


    /**
     * 底部dialog
     *
     * @param mContext
     */
    public void bottomDialog(Context mContext, String[] selectPosList, String text) {
        //listView的点击事件
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(mContext, selectPosList, null);
        actionSheetDialog.title(text).titleTextSize_SP(14.5f)
                .show();
        // The position is an index into the selectPosList array passed in, and it is forwarded
        // unchanged to the view.
        actionSheetDialog.setOnOperItemClickL((parent, view, position, id) -> {
            actionSheetDialog.dismiss();
            iReserveCarView.selectItemPos(position);
        });
    }

    public void getCarportList(String communityId, String rentStartTime, String rentEndTime, int leaseKind) {
        Map<String, String> map = new HashMap<>();
        map.put("communityId", communityId);

        // A leaseKind of -1 means no lease-type filter; empty start or end times are likewise left
        // out of the query.
        if (leaseKind != -1) {
            map.put("leaseType", String.valueOf(leaseKind));
        }
        if (!TextUtils.isEmpty(rentStartTime)) {
            map.put("beginTime", rentStartTime);
        }
        if (!TextUtils.isEmpty(rentEndTime)) {
            map.put("endTime", rentEndTime);
        }

        addDisposable(apiServer.getCarportList(map), new BaseObserver<ReserverCarPosModel>(view, true) {
            @Override
            public void onSuccess(ReserverCarPosModel getEnableCarsBaseModel) {
                // Only emptiness is checked here: the returned list is not stored, and a non-empty
                // result just triggers carportSuccess.
                if (ListUtil.isListEmpty(getEnableCarsBaseModel.getData())) {
                    iReserveCarView.error("暂无数据");
                    return;
                } else {
                    iReserveCarView.carportSuccess();
                }
            }

            @Override
            public void onError(String msg) {
                iReserveCarView.error(msg);
            }
        });
    }

    /**
     * 查询校区小区
     */
    public void getVillages(String communityId) {
        addDisposable(apiServer.getVillages(communityId),
                new BaseObserver<GetVillagesModel>(view, true) {
                    @Override
                    public void onSuccess(GetVillagesModel getVillagesModel) {
                        if (ListUtil.isListEmpty(getVillagesModel.getData())) {
                            iReserveCarView.error("暂无数据");
                            return;
                        }
                        // The old list is cleared before the new one replaces it, and the names
                        // array is rebuilt at the new size, so three villages give a three-element
                        // selectPosList.
                        if (!ListUtil.isListEmpty(getVillagesBeanList)) {
                            getVillagesBeanList.clear();
                        }
                        selectPosList = new String[getVillagesModel.getData().size()];
                        getVillagesBeanList = getVillagesModel.getData();
                        for (int i = 0; i < getVillagesBeanList.size(); i++) {
                            selectPosList[i] = getVillagesBeanList.get(i).getName();
                        }
                        iReserveCarView.searchSuccess();
                    }

                    @Override
                    public void onError(String msg) {
                        iReserveCarView.error(msg);
                    }
                });
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onMapInitSuccess(String s) {
        // The model layer is taken for whichever group the map focuses on once it has loaded.
        int groupId = mMap.getFocusGroupId();

        mModelLayer = mMap.getFMLayerProxy().getFMModelLayer(groupId);
        // Taps on models go to mOnModelCLickListener, which starts a lease lookup for that model.
        mModelLayer.setOnFMNodeListener(mOnModelCLickListener);
        mMap.addLayer(mModelLayer);
    }

    @Override
    public void onMapInitFailure(String msg, int code) {

    }

    @Override
    public void onMapClick(float x, float y) {
        FMPickMapCoordResult result = mMap.pickMapCoord(x, y);
        if (result != null) {
            FMMapCoord mapCoord = result.getMapCoord();
            double mapX = mapCoord.x;
            double mapY = mapCoord.y;
        }
    }


    /**
     * 控件点击事件监听
     */
    private OnFMNodeListener mOnModelCLickListener = new OnFMNodeListener() {
        @Override
        public boolean onClick(FMNode fmNode) {
            // The cast holds because this listener is attached only to the model layer; the
            // model's FID is sent as the car-space id.
            FMModel model = (FMModel) fmNode;
            getLeaseMessage(String.valueOf(model.getFID()));
            return true;
        }

        @Override
        public boolean onLongPress(FMNode fmNode) {
            return false;
        }
    };

    @Override
    public boolean onUpgrade(FMMapUpgradeInfo fmMapUpgradeInfo) {
        return false;
    }

    public void getLeaseMessage(String carportId) {

        addDisposable(apiServer.getLeaseListByCarportId(carportId),
                new BaseObserver<BaseModel<List<GetLeaseMessageBean>>>(view, true) {
                    @Override
                    public void onSuccess(BaseModel<List<GetLeaseMessageBean>> listBaseModel) {
                        // On a non-empty list, data is replaced and shown in a dialog; picking an
                        // entry closes the dialog and calls doActivity for
                        // NewReserveCarDetailActivity with the chosen lease and ydCarPosBean, each
                        // serialized to JSON, alongside the strings id and content.
                        if (listBaseModel.getData() != null && !ListUtil.isListEmpty(listBaseModel.getData())) {
                            data.clear();
                            data.addAll(listBaseModel.getData());
                            SelectCarParkingDialog selectCarParkingDialog = new SelectCarParkingDialog(context, data);
                            selectCarParkingDialog.setiSelectCarOk(listBean -> {
                                selectCarParkingDialog.dismiss();
                                doActivity(NewReserveCarDetailActivity.class, GsonUtil.GsonString(listBean), "id",
                                        GsonUtil.GsonString(ydCarPosBean), "content");
                            });
                            selectCarParkingDialog.show();
                        } else {
                            // A null or empty lease list opens no dialog.
                            iReserveCarView.error("暂无数据");
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        iReserveCarView.error(msg);
                    }
                });
    }


    /**
     * 获取车位地图信息
     */
    public void community_carports() {
        addDisposable(apiServer.community_carports(ydCarPosBean.getCommunityId()), new BaseObserver<BaseModel<MonitorBean>>(view, true) {
            @Override
            public void onSuccess(BaseModel<MonitorBean> monitorBeanBaseModel) {
                // carportList is assigned only after mapSuccess returns, and the theme callback
                // uses whatever list is present when it runs.
                iReserveCarView.mapSuccess();
                carportList = monitorBeanBaseModel.getData().getCarportList();
            }

            @Override
            public void onError(String msg) {
                iReserveCarView.error(msg);
            }
        });
    }
}
