/*
 * Loads data for one order screen. details fetches the order detail for a given key, and
 * getPriceTimeout fetches the extra parking charges; each passes its result or error message to
 * the same view. The two calls are independent, and neither waits for the other.
 */
package com.lorsarel.sharecar.presenter;

import android.content.Context;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.OrderDetailBean;
import com.talmevan.baselib.bean.OrderListBean;
import com.talmevan.baselib.bean.PriceAndTimeBean;
import com.lorsarel.sharecar.contract.IShareOrderFragmentView;

public class ShareOrderFragmentPresenter extends BasePresenter<IShareOrderFragmentView> {
    IShareOrderFragmentView iShareOrderFragmentView;
    public OrderListBean orderListBean;
    public ShareOrderFragmentPresenter(IShareOrderFragmentView iShareOrderFragmentView, Context context) {
        super(iShareOrderFragmentView, context);
        this.iShareOrderFragmentView = iShareOrderFragmentView;
    }
    /**
     * The parameter named msg is the key sent to the details request, not a message.
     */
    public void details(String msg) {
        addDisposable(apiServer.details(msg), new BaseObserver<BaseModel<OrderDetailBean>>(view, true) {
            @Override
            public void onSuccess(BaseModel<OrderDetailBean> getOrderDetailBeanBaseModel) {
                iShareOrderFragmentView.successData(getOrderDetailBeanBaseModel.getData());
            }

            @Override
            public void onError(String msg) {
                iShareOrderFragmentView.error(msg);
            }
        });
    }

    //获取当前停车额外收费
    public void getPriceTimeout(String msg) {
        addDisposable(apiServer.getPriceTimeout(msg), new BaseObserver<BaseModel<PriceAndTimeBean>>(view, true) {
            @Override
            public void onSuccess(BaseModel<PriceAndTimeBean> getOrderDetailBeanBaseModel) {
                // Only the time-and-price list inside the response reaches the view; the rest of
                // the bean is not passed on.
                iShareOrderFragmentView.successTimeoutData(getOrderDetailBeanBaseModel.getData().getTimeAndPriceList());
            }

            @Override
            public void onError(String msg) {
                iShareOrderFragmentView.error(msg);
            }
        });
    }
    @Override
    public void onDestroy() {

    }
}
