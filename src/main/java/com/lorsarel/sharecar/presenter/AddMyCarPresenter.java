/*
 * Adds a vehicle: carAdd copies its arguments and the public communityId into a request map, posts
 * it through apiServer.carAdd, and tells IAddMyCar of success or passes back the error message.
 */
package com.lorsarel.sharecar.presenter;

import android.content.Context;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.ParkingBean;
import com.lorsarel.sharecar.contract.IAddMyCar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 增加车辆
 */
public class AddMyCarPresenter extends BasePresenter<IAddMyCar> {
    IAddMyCar iAddCarPos;

    public AddMyCarPresenter(IAddMyCar iAddCarPos, Context context) {
        super(iAddCarPos, context);
        this.iAddCarPos = iAddCarPos;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * The view must set this before carAdd; otherwise null goes into the request.
     */
    public String communityId;
    public List<ParkingBean> data;
    public int pos;

    public void carAdd(String name,
                             String mobile,
                             String relationPersonal,
                             String relationPersonalPhone,
                             String relationPersonalAddress,
                             String carportNumber,
                             String carportType,
                             String parkId) {
        Map<String, String> params = new HashMap<>();
        // Every argument is put into the map even when it is null or empty.
        params.put("name", name);
        params.put("mobile", mobile);
        params.put("communityId", communityId);
        // Keys differ from parameter names: relationPersonal goes out as relation,
        // relationPersonalPhone as relationPersonal, carportNumber as carNumber, carportType as
        // brand and parkId as color.
        params.put("relation", relationPersonal);
        params.put("relationPersonal", relationPersonalPhone);
        params.put("relationPersonalAddress", relationPersonalAddress);
        params.put("carNumber", carportNumber);
        params.put("brand", carportType);
        params.put("color", parkId);

        addDisposable(apiServer.carAdd(params), new BaseObserver<BaseModel>(view, true) {
            @Override
            public void onSuccess(BaseModel data) {
                iAddCarPos.sendSuccess();
            }

            @Override
            public void onError(String msg) {
                iAddCarPos.error(msg);
            }
        });
    }

}
