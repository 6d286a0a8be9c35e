/*
 * BaseView callbacks for an item position, a search success, a carport success, and an error
 * message.
 */
package com.lorsarel.sharecar.contract;

import com.talmevan.baselib.base.BaseView;

public interface IReserveCarView extends BaseView {

    void selectItemPos(int position);

    void searchSuccess();

    void error(String msg);

    void carportSuccess();
}
