/*
 * BaseView callbacks delivering a GetCarBean, signalling a send success, or passing an error
 * message string.
 */
package com.lorsarel.sharecar.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.GetCarBean;

public interface IMyDetailCar extends BaseView {

    void successData(GetCarBean cardBean);

    void sendSuccess();

    void error(String msg);
}
