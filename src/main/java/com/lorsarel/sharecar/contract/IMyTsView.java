/*
 * BaseView callbacks for a selected position, a send success, an OrderDetailBean data delivery,
 * and an error message string.
 */
package com.lorsarel.sharecar.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.OrderDetailBean;

public interface IMyTsView extends BaseView {

    void selectPos(int position);

    void sendSuccess();

    void successData(OrderDetailBean orderDetailBean);

    void error(String msg);
}
