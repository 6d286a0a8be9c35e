/*
 * Loads one car's details for the view and sends an edited car record back to the server.
 * carupdate reads the public id and communityId fields, so the caller must set them before calling
 * it; the other values come from its arguments. Both requests report failure through the view's
 * error method.
 */
package com.lorsarel.sharecar.presenter;

import android.content.Context;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.GetCarBean;
import com.talmevan.baselib.bean.ParkingBean;
import com.lorsarel.sharecar.contract.IMyDetailCar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCarDetailPresenter extends BasePresenter<IMyDetailCar> {

    IMyDetailCar iAddCarPos;

    public List<ParkingBean> data;

    public MyCarDetailPresenter(IMyDetailCar iAddCarPos, Context context) {
        super(iAddCarPos, context);
        this.iAddCarPos = iAddCarPos;
    }

    public int pos;


    public void carupdate(String name, String phone, String relation, String xm, String address
            , String carNum, String carName, String corlor) {


        // Keys are the server's field names: phone goes under "mobile", xm under
        // "relationPersonal" and address under "relationPersonalAddress".
        Map<String, String> parkingMap = new HashMap<>();
        // Taken from the field, not from the id passed to getById.
        parkingMap.put("id",id);
        parkingMap.put("name", name);
        parkingMap.put("mobile", phone);
        parkingMap.put("communityId", communityId);
        parkingMap.put("relation", relation);
        parkingMap.put("relationPersonal", xm);
        parkingMap.put("relationPersonalAddress", address);
        parkingMap.put("carNumber", carNum);
        parkingMap.put("brand", carName);
        parkingMap.put("color", corlor);

        addDisposable(apiServer.carupdate(parkingMap), new BaseObserver<BaseModel>(view, true) {
            @Override
            public void onSuccess(BaseModel bean) {
                iAddCarPos.sendSuccess();
            }

            @Override
            public void onError(String msg) {
                iAddCarPos.error(msg);
            }
        });
    }

    public String id;

    //获取车辆详情
    public void getById(String id) {
        addDisposable(apiServer.carGetById(id), new BaseObserver<BaseModel<GetCarBean>>(view, true) {
            @Override
            public void onSuccess(BaseModel<GetCarBean> bean) {
                // The data goes straight to the view; nothing is stored here.
                iAddCarPos.successData(bean.getData());
            }

            @Override
            public void onError(String msg) {
                iAddCarPos.error(msg);
            }
        });
    }

    public String communityId;

    @Override
    public void onDestroy() {

    }
}
