/*
 * BaseView callbacks: success receives a string named wxPay, and error receives a message.
 */
package com.lorsarel.sharecar.contract;

import com.talmevan.baselib.base.BaseView;

public interface IServeView extends BaseView {

    void success(String wxPay);

    void error(String msg);
}
