/*
 * Fetches the activity rules text and passes it to the view's success callback.
 */
package com.lorsarel.sharecar.presenter;

import android.content.Context;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.lorsarel.sharecar.contract.IShareView;

public class SharePresenter extends BasePresenter<IShareView> {
    IShareView iShareView;
    public SharePresenter(IShareView iShareView, Context context) {
        super(iShareView, context);
        this.iShareView = iShareView;
    }
    public void getActivityRules() {
        addDisposable(apiServer.getActivityRules(), new BaseObserver<BaseModel<String>>(view, true) {
            @Override
            public void onSuccess(BaseModel<String> s) {
                iShareView.success(s.getData());
            }

            // A failed request gives the view no callback, so the screen keeps whatever it showed
            // before.
            @Override
            public void onError(String msg) {

            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
