/*
 * BaseView callbacks: a position pick, paired publishSuccess/noPublish and
 * myCarpotSuccess/noMyCarpot outcomes, and an error message.
 */
package com.lorsarel.sharecar.contract;

import com.talmevan.baselib.base.BaseView;

public interface ISelectCarPosView extends BaseView {

    void selectPos(int position);

    void publishSuccess();

    void noPublish();

    void noMyCarpot();

    void myCarpotSuccess();

    void error(String msg);
}
