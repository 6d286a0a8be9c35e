/*
 * BaseView extension with a no-argument searchSuccess callback and an error callback taking a
 * message.
 */
package com.lorsarel.sharecar.contract;

import com.talmevan.baselib.base.BaseView;

public interface IWZAddCarPosView extends BaseView {

    void searchSuccess();

    void error(String msg);
}
