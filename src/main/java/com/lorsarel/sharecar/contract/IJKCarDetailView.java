/*
 * BaseView extension with one callback receiving a GetOrderByCarportBean; it declares no error
 * callback of its own.
 */
package com.lorsarel.sharecar.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.GetOrderByCarportBean;

public interface IJKCarDetailView extends BaseView {

    void successData(GetOrderByCarportBean getOrderByCarportBean);
}
