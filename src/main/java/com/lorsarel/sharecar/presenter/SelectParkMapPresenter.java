/*
 * Looks up parking places near a given latitude and longitude and hands the returned list to the
 * ISelectParkMap view. The coordinates are passed to the request as strings, unchanged.
 */
package com.lorsarel.sharecar.presenter;

import android.content.Context;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.GetServerCenterBean;
import com.talmevan.baselib.utils.ToastUtils;
import com.lorsarel.sharecar.contract.ISelectParkMap;

import java.util.List;

public class SelectParkMapPresenter extends BasePresenter<ISelectParkMap> {
    ISelectParkMap iSelectParkMap;
    public SelectParkMapPresenter(ISelectParkMap iSelectParkMap, Context context) {
        super(iSelectParkMap, context);
        this.iSelectParkMap = iSelectParkMap;
    }

    public void get_park_curr(String latitude , String longitude) {
        addDisposable(apiServer.get_park_curr(latitude,longitude), new BaseObserver<BaseModel<List<GetServerCenterBean>>>(view, true) {
            @Override
            public void onSuccess(BaseModel<List<GetServerCenterBean>> first) {
                iSelectParkMap.getSuccess(first.getData());
            }
            @Override
            public void onError(String msg) {
                // Failures are shown as a toast, so the view gets no callback when the lookup
                // fails.
                ToastUtils.SingleToastUtil(context, msg);
            }
        });
    }
    @Override
    public void onDestroy() {

    }
}
