/*
 * Shows car parks on an indoor map from the FM map library and colours them by status. monitor
 * fetches the map id and the car park list. setFmMapView then registers the click and theme
 * listeners and opens the map by mapId, and onMapInitSuccess adds the model layer of the focused
 * group. The theme callback recolours the models in that layer, and tapping a model requests its
 * order and, on success, opens JKCarDetailActivity with the model's id. mapId, carportList and
 * mModelLayer are shared between these callbacks, so monitor must have succeeded and the map must
 * have initialised before the theme callback runs.
 */
package com.lorsarel.sharecar.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.talmevan.baselib.bean.GetOrderByCarportBean;
import com.talmevan.baselib.bean.MonitorBean;
import com.lorsarel.sharecar.activity.jk.JKCarDetailActivity;
import com.lorsarel.sharecar.contract.IJKCarView;

import java.util.List;

public class JKCarPresenter extends BasePresenter<IJKCarView> implements
        OnFMMapClickListener, OnFMMapInitListener {
    /**
     * Assigned in setFmMapView and read again from the same view in openMapByPath.
     */
    public FMMap mMap;
    /**
     * Set from the monitor response; openMapByPath opens whatever value it holds, so it must be
     * set before setFmMapView is called.
     */
    public String mapId;
    private FMMapUpgradeInfo upgradeInfo;
    private FMModelLayer mModelLayer;
    private FMFacilityLayer mFacilityLayer;
    private FMModel mClickedModel;
    private int mGroupId = 1;
    private FMMapView mMapView;
    IJKCarView ijkCarView;
    /**
     * Car park statuses from monitor, matched to map models by fmapId.
     */
    private List<MonitorBean.CarportListBean > carportList;
    public JKCarPresenter(IJKCarView view, Context context) {
        super(view, context);
        ijkCarView = view;
    }

    public void setFmMapView(FMMapView fmMapView) {
        mMapView = fmMapView;
        mMap = mMapView.getFMMap();
        mMap.setOnFMMapClickListener(this);
        mMap.setOnFMMapThemeListener(new OnFMMapThemeListener() {
            @Override
            public void onSuccess(String msg) {
                // Each model in the layer is compared with every car park. A match sets its colour
                // by status, while models with no match, or with a status other than "1", "2", "3"
                // or "5", keep their existing colour.
                List<FMModel> models = mModelLayer.getAll();
                for (FMModel model: models) {
                    //重新赋值
                    for (int i = 0; i < carportList.size(); i++) {
                        if(model.getFID().equals(carportList.get(i).getFmapId())){
                            if(carportList.get(i).getStatus().equals("2")){
                                //绿色
                                model.setColor(Color.parseColor("#54cc6a"));
                            }else if(carportList.get(i).getStatus().equals("5")){
                                //红色
                                model.setColor(Color.parseColor("#df6466"));
                            }else if(carportList.get(i).getStatus().equals("1")){
                                //灰色
                                model.setColor(Color.parseColor("#999999"));
                            }else if(carportList.get(i).getStatus().equals("3")) {
                                //橙色
                                model.setColor(Color.parseColor("#ffa500"));
                            }

                        }
                    }
                }
                // Redraws once after all colours are set, so the changes appear together.
                mMap.updateMap();
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                Log.e("onFailure", FMErrorMsg.getErrorMsg(errorCode));
            }
        });
        openMapByPath();
    }

    /**
     * 通过地图ID加载fengmap数据
     */
    protected void openMapByPath() {
        // Re-reads the FMMap from mMapView, so this works after mMapView is set even if mMap was
        // not.
        mMap = mMapView.getFMMap();
        //设置地图加载资源监听
        mMap.setOnFMMapInitListener(this);
        mMap.openMapById(mapId, true);
    }

    /**
     * 地图点击代理方法
     *
     * @param x x坐标
     * @param y y坐标
     */
    @Override
    public void onMapClick(final float x, final float y) {
        // Converts the tapped screen point into map coordinates; on a null result nothing happens.
        FMPickMapCoordResult mapCoordResult = mMap.pickMapCoord(x, y);
        if (mapCoordResult != null) {
            FMMapCoord mapCoord = mapCoordResult.getMapCoord();
            double pX = mapCoord.x;
            double pY = mapCoord.y;
        }
    }

    //此处为地图初始成功后进行图层数据的加载
    @Override
    public void onMapInitSuccess(String mapPath) {
        // Only the layer of the group in focus when loading finishes is wired to model clicks and
        // recoloured by the theme callback.
        int focusGroupId = mMap.getFocusGroupId();

        //简单标注图层(模型型 MODEL)
        mModelLayer = mMap.getFMLayerProxy().getFMModelLayer(focusGroupId);
        mModelLayer.setOnFMNodeListener(mOnModelCLickListener);
        mMap.addLayer(mModelLayer);

    }


    // 模型单击事件
    private OnFMNodeListener mOnModelCLickListener = new OnFMNodeListener() {
        @Override
        public boolean onClick(FMNode node) {
            FMModel model = (FMModel) node;

            // The model's FID serves as the car park id for the order lookup; it is the same key
            // that carportList matches as fmapId.
            getOrderByCarport(String.valueOf(model.getFID()));

            // Returning true marks the click as handled.
            return true;
        }

        @Override
        public boolean onLongPress(FMNode node) {
            return false;
        }
    };

    public void getOrderByCarport(String fId) {
        addDisposable(apiServer.getOrderByCarport(fId), new BaseObserver<BaseModel<GetOrderByCarportBean>>(view, true) {
            @Override
            public void onSuccess(BaseModel<GetOrderByCarportBean> o) {
                // The returned order is not used here; only fId travels to JKCarDetailActivity in
                // the "fid" extra, and with the error callback empty, a failed lookup leaves the
                // user on this screen.
                Intent intent = new Intent(context, JKCarDetailActivity.class);
                intent.putExtra("fid", fId);
                context.startActivity(intent);
            }

            @Override
            public void onError(String e) {

            }
        });
    }

    public void monitor() {
        addDisposable(apiServer.monitor(), new BaseObserver<BaseModel<MonitorBean>>(view, true) {
            @Override
            public void onSuccess(BaseModel<MonitorBean> monitorBeanBaseModel) {
                // mapId is set before mapSuccess so the view can open the map straight away;
                // carportList is assigned only after mapSuccess returns.
                mapId = monitorBeanBaseModel.getData().getMapId();
                ijkCarView.mapSuccess();
                carportList = monitorBeanBaseModel.getData().getCarportList();
            }

            @Override
            public void onError(String e) {
                ijkCarView.showError(e);
            }
        });
    }


    @Override
    public void onMapInitFailure(String s, int i) {

    }

    @Override
    public boolean onUpgrade(FMMapUpgradeInfo fmMapUpgradeInfo) {
        return false;
    }

    @Override
    public void onDestroy() {

    }
}
