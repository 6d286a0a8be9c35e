/*
 * Adds a vehicle: carAdd builds a request map from its arguments and the public communityId,
 * leaving out empty optional fields. It posts the map through apiServer.carAdd and reports
 * success, or the error message, to IAddMyCar.
 */
package com.lorsarel.sharecar.presenter;

import android.content.Context;
import android.text.TextUtils;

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
public class AddMyCarPresenter1 extends BasePresenter<IAddMyCar> {
    IAddMyCar iAddCarPos;

    public AddMyCarPresenter1(IAddMyCar iAddCarPos, Context context) {
        super(iAddCarPos, context);
        this.iAddCarPos = iAddCarPos;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * The view sets this before carAdd; when it is null or empty, the communityId key is left out
     * of the request.
     */
    public String communityId;
    public List<ParkingBean> data;
    public int pos;

    public void carAdd(String employerName,
                       String employerPhone,
                       String relationPersonal,
                       String relationPersonalPhone,
                       String relationPersonalAddress,
                       String carNumber,
                       String carportType,
                       String parkId) {
        Map<String, String> params = new HashMap<>();
        params.put("name", employerName);
        params.put("mobile", employerPhone);
        // communityId and the three relation fields are added only when non-empty, while name,
        // mobile, carNumber, brand and color are always put, even if null.
        if (!TextUtils.isEmpty(communityId)) {
            params.put("communityId", communityId);
        }
        if (!TextUtils.isEmpty(relationPersonal)) {
            params.put("relation", relationPersonal);
        }
        if (!TextUtils.isEmpty(relationPersonalPhone)) {
            // The phone argument goes out under the key relationPersonal, while the
            // relationPersonal argument itself is sent as relation.
            params.put("relationPersonal", relationPersonalPhone);
        }
        if (!TextUtils.isEmpty(relationPersonalAddress)) {
            params.put("relationPersonalAddress", relationPersonalAddress);
        }
        params.put("carNumber", carNumber);
        // carportType is sent as brand and parkId as color.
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
