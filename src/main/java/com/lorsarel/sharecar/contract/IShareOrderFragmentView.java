/*
 * BaseView callbacks delivering an OrderDetailBean, a list of PriceTimeoutBean1 entries through
 * successTimeoutData, or an error message; the two payloads arrive through separate methods, so an
 * implementation handles each in its own method.
 */
package com.lorsarel.sharecar.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.OrderDetailBean;
import com.talmevan.baselib.bean.PriceTimeoutBean1;

import java.util.List;

public interface IShareOrderFragmentView extends BaseView {

    void successData(OrderDetailBean orderDetailBean);

    void error(String msg);

    void successTimeoutData(List<PriceTimeoutBean1> getTemporaryLeaseList);
}
