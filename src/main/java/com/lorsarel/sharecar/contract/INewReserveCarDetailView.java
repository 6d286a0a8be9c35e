/*
 * Declares the same five callbacks as IReserveCarDetailView: position selection, a string passed
 * to payGood, an error, a WXPayResp response, and a GetLeaseMessageBean search result.
 */
package com.lorsarel.sharecar.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.GetLeaseMessageBean;
import com.talmevan.baselib.bean.WXPayResp;

public interface INewReserveCarDetailView extends BaseView {
    void selectPos(int position);

    void payGood(String pay);

    void error(String msg);

    void wxPayGood(WXPayResp wxPayResp);

    void searchSuccess(GetLeaseMessageBean bean);
}
