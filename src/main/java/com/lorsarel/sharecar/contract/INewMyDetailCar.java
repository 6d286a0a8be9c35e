/*
 * Matches IMyDetailCar's callbacks, except that successData receives a NewGetCarBean instead of a
 * GetCarBean.
 */
package com.lorsarel.sharecar.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.NewGetCarBean;

public interface INewMyDetailCar extends BaseView {

    void successData(NewGetCarBean cardBean);

    void sendSuccess();

    void error(String msg);
}
