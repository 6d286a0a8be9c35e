/*
 * Declares IReserveCarView's four callbacks plus mapSuccess, though it extends only BaseView, not
 * IReserveCarView.
 */
package com.lorsarel.sharecar.contract;

import com.talmevan.baselib.base.BaseView;

public interface INewReserveCarView extends BaseView {

    void selectItemPos(int position);

    void searchSuccess();

    void mapSuccess();

    void error(String msg);

    void carportSuccess();
}
