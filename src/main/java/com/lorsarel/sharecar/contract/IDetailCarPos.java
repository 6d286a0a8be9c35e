/*
 * BaseView callbacks for a position pick, a send success, a MyCarPosBean data delivery, and an
 * error message.
 */
package com.lorsarel.sharecar.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.MyCarPosBean;

public interface IDetailCarPos extends BaseView {

    void selectPos(int position);

    void sendSuccess();

    void successData(MyCarPosBean carPosBean);

    void error(String msg);
}
