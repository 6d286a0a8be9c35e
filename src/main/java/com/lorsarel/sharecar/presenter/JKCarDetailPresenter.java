/*
 * Fetches the order for one car park by its fId and passes the result to the view; errors are
 * ignored, so the view gets no callback when the request fails.
 */
package com.lorsarel.sharecar.presenter;

import android.content.Context;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.GetOrderByCarportBean;
import com.lorsarel.sharecar.contract.IJKCarDetailView;

public class JKCarDetailPresenter extends BasePresenter<IJKCarDetailView> {
    IJKCarDetailView ijkCarDetailView;
    public JKCarDetailPresenter(IJKCarDetailView view, Context context) {
        super(view, context);
        ijkCarDetailView = view;
    }

    public void getOrderByCarport(String fId){
        addDisposable(apiServer.getOrderByCarport(fId), new BaseObserver<BaseModel<GetOrderByCarportBean>>(view,true) {
            @Override
            public void onSuccess(BaseModel<GetOrderByCarportBean> o) {
                // Only the payload reaches the view; the response wrapper is dropped here.
                ijkCarDetailView.successData(o.getData());
            }

            @Override
            public void onError(String e) {

            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
