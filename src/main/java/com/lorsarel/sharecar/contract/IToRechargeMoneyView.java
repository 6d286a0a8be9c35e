/*
 * Same three callbacks as ITimeOutView and IToGetMoneyView, each interface declared separately
 * over BaseView.
 */
package com.lorsarel.sharecar.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.WXPayResp;

public interface IToRechargeMoneyView extends BaseView {

    void payGood(String pay);

    void error(String msg);

    void wxPayGood(WXPayResp wxPayResp);
}
