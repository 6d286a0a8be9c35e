/*
 * Backs the reserve-car screen, which combines an indoor map with a carport list. setFmMapView
 * binds the map view, registers this presenter for clicks and init, and opens a fixed map id. Once
 * init succeeds, the focused group's model layer gets a node listener: tapping a model highlights
 * it and fetches the leases for that model's FID. The leases are offered in
 * SelectCarParkingDialog, and choosing one starts ReserveCarDetailActivity. getVillages fills the
 * labels for bottomDialog, and getCarportList refills the list that initAdapter bound to its
 * adapter.
 */
package com.lorsarel.sharecar.presenter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.norbetor.android.map.FMMap;
import com.norbetor.android.map.FMMapUpgradeInfo;
import com.norbetor.android.map.FMMapView;
import com.norbetor.android.map.FMPickMapCoordResult;
import com.norbetor.android.map.event.OnFMMapClickListener;
import com.norbetor.android.map.event.OnFMMapInitListener;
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
import com.talmevan.baselib.bean.ReserverCarPosBean;
import com.talmevan.baselib.model.GetVillagesModel;
import com.talmevan.baselib.model.ReserverCarPosModel;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.baselib.view.ActionSheetDialog;
import com.lorsarel.sharecar.activity.reserve.ReserveCarDetailActivity;
import com.lorsarel.sharecar.adapter.ReserverCarPosAdapter;
import com.lorsarel.sharecar.contract.IReserveCarView;
import com.lorsarel.sharecar.dialog.SelectCarParkingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReserveCarPresenter extends BasePresenter<IReserveCarView> implements OnFMMapClickListener, OnFMMapInitListener {
    IReserveCarView iReserveCarView;

    /**
     * Holds the two lease-method labels set in the constructor.
     */
    public String[] selectZLMethod = new String[2];
    /**
     * The adapter keeps this same list object, so getCarportList clears and refills it in place
     * instead of replacing it.
     */
    public List<ReserverCarPosBean> reserverCarPosBeanList = new ArrayList<>();
    public ReserverCarPosAdapter reserverCarPosAdapter;
    public FMMap mMap;
    private FMMapView mMapView;
    private FMModelLayer mModelLayer;
    private FMFacilityLayer mFacilityLayer;
    private int mGroupId = 1;

    public ReserveCarPresenter(IReserveCarView iView, Context context) {
        super(iView, context);
        this.iReserveCarView = iView;
        selectZLMethod[0] = "短租";
        selectZLMethod[1] = "长租";
    }

    /**
     * Must run before any map callback can arrive. It stores the view and its FMMap, registers the
     * click listener, then opens the map.
     */
    public void setFmMapView(FMMapView fmMapView) {
        mMapView = fmMapView;
        mMap = mMapView.getFMMap();
        mMap.setOnFMMapClickListener(this);
        openMapByPath();
    }

    /**
     * The init listener is registered before openMapById, so the load result reaches
     * onMapInitSuccess or onMapInitFailure here.
     */
    protected void openMapByPath() {
        mMap = mMapView.getFMMap();
        //注册地图加载监听器
        mMap.setOnFMMapInitListener(this);
        String id = "90869";
        mMap.openMapById(id, true);
    }

    /**
     * Must be called before getCarportList, because that method's success handler calls
     * notifyDataSetChanged on the adapter created here.
     */
    public void initAdapter(RecyclerView recyclerView) {
        reserverCarPosAdapter = new ReserverCarPosAdapter(reserverCarPosBeanList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(reserverCarPosAdapter);
    }

    /**
     * Village names from the last getVillages call, in the same order as getVillagesBeanList. The
     * position reported by bottomDialog indexes both.
     */
    public String[] selectPosList;

    /**
     * Unlike the detail presenter, this version does not store the picked position. It only
     * dismisses the sheet and reports the position to selectItemPos.
     */
    public void bottomDialog(Context context, String[] list, String title) {
        ActionSheetDialog dialog = new ActionSheetDialog(context, list, null);
        dialog.title(title).titleTextSize_SP(14.5F)
                .show();
        dialog.setOnOperItemClickL((parent, view, position, id) -> {
            dialog.dismiss();
            iReserveCarView.selectItemPos(position);
        });
    }

    /**
     * An Ltype of -1 means no lease-type filter, and blank times are left out. For example, Ltype
     * 1 with an empty beginTime and endTime sends only communityId and leaseType "1".
     */
    public void getCarportList(String communityId,String beginTime,String endTime,int Ltype) {
        Map<String, String> map = new HashMap<>();
        map.put("communityId", communityId);
        if(Ltype!=-1){
            map.put("leaseType",Ltype+"");
        }
        if(!TextUtils.isEmpty(beginTime)){
            map.put("beginTime",beginTime);
        }
        if(!TextUtils.isEmpty(endTime)){
            map.put("endTime",endTime);
        }
        addDisposable(apiServer.getCarportList(map), new BaseObserver<ReserverCarPosModel>(view, true) {
            @Override
            public void onSuccess(ReserverCarPosModel model) {
                // On an empty result the list and adapter keep showing the previous carports.
                if (ListUtil.isListEmpty(model.getData())) {
                    iReserveCarView.error("暂无数据");
                    return;
                }
                reserverCarPosBeanList.clear();
                reserverCarPosBeanList.addAll(model.getData());
                reserverCarPosAdapter.notifyDataSetChanged();
                iReserveCarView.carportSuccess();
            }

            @Override
            public void onError(String msg) {
                iReserveCarView.error(msg);
            }
        });
    }
    public String communityId;
    public String content;
    public List<GetVillagesBean> getVillagesBeanList;

    public void getVillages(String content) {
        addDisposable(apiServer.getVillages(content), new BaseObserver<GetVillagesModel>(view, true) {
            @Override
            public void onSuccess(GetVillagesModel model) {
                if (ListUtil.isListEmpty(model.getData())) {
                    iReserveCarView.error("暂无数据");
                    return;
                }
                // The old list is emptied and then replaced by the response list. selectPosList is
                // rebuilt from the new list, so both keep the same length and order; two villages
                // give a two-entry array.
                if (!ListUtil.isListEmpty(getVillagesBeanList)) {
                    getVillagesBeanList.clear();
                }
                selectPosList = new String[model.getData().size()];
                getVillagesBeanList = model.getData();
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

    /**
     * Converts the touch point in screen x,y into map coordinates. A null result means no valid
     * point was picked.
     */
    @Override
    public void onMapClick(float x, float y) {
        //地图触摸，获取坐标的点位置信息
        FMPickMapCoordResult coordResult = mMap.pickMapCoord(x, y);
        //判断是否拾取到了有效的点
        if (coordResult != null) {
            FMMapCoord mapCoord = coordResult.getMapCoord();
            double tx = mapCoord.x;
            double ty = mapCoord.y;
        }

    }

    /**
     * Remembers the highlighted model so the next tap can clear it, which keeps at most one model
     * selected at a time.
     */
    private FMModel mClickedModel;//当前点击的模型


    /**
     * Clears the previous selection, selects the tapped model, redraws with updateMap, then
     * requests leases using the model's FID. A click returns true, but a long press returns false.
     */
    private OnFMNodeListener mOnModelCLickListener = new OnFMNodeListener() {
        @Override
        public boolean onClick(FMNode fmNode) {
            if (mClickedModel != null) {
                mClickedModel.setSelected(false); //取消选中
            }
            // The cast relies on this listener being attached only to mModelLayer in
            // onMapInitSuccess.
            FMModel fmModel = (FMModel) fmNode;
            mClickedModel = fmModel;
            mClickedModel.setSelected(true);
            mMap.updateMap();
            getLeaseMessage(String.valueOf(fmModel.getFID()));
            return true;
        }

        @Override
        public boolean onLongPress(FMNode fmNode) {
            return false;
        }
    };

    @Override
    public boolean onUpgrade(FMMapUpgradeInfo upgradeInfo) {
        return false;
    }

    /**
     * Takes the model layer of the map's focused group, attaches the click listener and adds the
     * layer to the map.
     */
    @Override
    public void onMapInitSuccess(String s) {
        //设置模型图层
        int focusGroupId = mMap.getFocusGroupId();
        mModelLayer = mMap.getFMLayerProxy().getFMModelLayer(focusGroupId);
        mModelLayer.setOnFMNodeListener(mOnModelCLickListener);
        mMap.addLayer(mModelLayer);
    }

    @Override
    public void onMapInitFailure(String s, int i) {
    }


    /**
     * Reused for each response: it is cleared and refilled, then handed to a new
     * SelectCarParkingDialog.
     */
    List<GetLeaseMessageBean> data = new ArrayList<>();

    /**
     * id is the tapped model's FID as a string. A null or empty list is reported to the view as an
     * empty-data error.
     */
    public void getLeaseMessage(String id) {
        addDisposable(apiServer.getLeaseListByCarportId(id), new BaseObserver<BaseModel<List<GetLeaseMessageBean>>>(view, true) {
            @Override
            public void onSuccess(BaseModel<List<GetLeaseMessageBean>> model) {
                if (model.getData() == null || ListUtil.isListEmpty(model.getData())) {
                    iReserveCarView.error("暂无数据");
                    return;
                }
                data.clear();
                data.addAll(model.getData());
                SelectCarParkingDialog selectCarParkingDialog = new SelectCarParkingDialog(context, data);
                // Choosing a lease dismisses the dialog. The lease is then serialised to JSON with
                // GsonUtil and passed to ReserveCarDetailActivity along with communityId and
                // content, each value followed by its key string.
                selectCarParkingDialog.setiSelectCarOk(getLeaseMessageBean -> {
                    selectCarParkingDialog.dismiss();
                    doActivity(ReserveCarDetailActivity.class, GsonUtil.GsonString(getLeaseMessageBean), "id",
                            communityId, "communityId", content, "content");
                });
                selectCarParkingDialog.show();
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
}
