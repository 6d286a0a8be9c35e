/*
 * BaseView callbacks: a string for payGood, an error message, or a WXPayResp passed to wxPayGood.
 */
package com.lorsarel.sharecar.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.WXPayResp;

public interface ITimeOutView extends BaseView {

    void payGood(String pay);

    void error(String msg);

    void wxPayGood(WXPayResp wxPayResp);
}
