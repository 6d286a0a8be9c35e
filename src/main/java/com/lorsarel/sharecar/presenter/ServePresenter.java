/*
 * Fetches one string for the service-centre screen, chosen by the stored login type. It passes
 * that string to the view's success callback, or the error message to error.
 */
package com.lorsarel.sharecar.presenter;

import android.content.Context;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.lorsarel.sharecar.contract.IServeView;
import com.lorsarel.sharecar.utils.SpDataUtils;

public class ServePresenter extends BasePresenter<IServeView> {
    IServeView iServeView;

    public ServePresenter(IServeView iServeView, Context context) {
        super(iServeView, context);
        this.iServeView = iServeView;
    }

    //服务中心
    public void get_server_center() {
        addDisposable(apiServer.get_server_center(SpDataUtils.getLoginType()), new BaseObserver<BaseModel<String>>(view, true) {
            @Override
            public void onSuccess(BaseModel<String> last) {
                iServeView.success(last.getData());
            }
            @Override
            public void onError(String msg) {
                iServeView.error(msg);
            }
        });
    }
    @Override
    public void onDestroy() {

    }
}
