/*
 * Declares the same three payment callbacks as ITimeOutView: a payGood string, an error message,
 * and a WXPayResp.
 */
package com.lorsarel.sharecar.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.WXPayResp;

public interface IToGetMoneyView extends BaseView {

    void payGood(String pay);

    void error(String msg);

    void wxPayGood(WXPayResp wxPayResp);
}
