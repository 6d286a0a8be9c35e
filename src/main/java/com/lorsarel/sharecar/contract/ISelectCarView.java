/*
 * BaseView callbacks passing a string to payGood or a message to error.
 */
package com.lorsarel.sharecar.contract;

import com.talmevan.baselib.base.BaseView;

public interface ISelectCarView extends BaseView {

    void payGood(String pay);

    void error(String msg);
}
