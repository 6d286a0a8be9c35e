/*
 * BaseView callbacks for a selected position, a success delivering a list of RechargeDetails
 * records, and an error message string.
 */
package com.lorsarel.sharecar.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.RechargeDetails;

import java.util.List;

public interface IRechargeMoneyDetailView extends BaseView {

    void selectPos(int position);

    void sendSuccess(List<RechargeDetails> rechargeDetailsList);

    void error(String msg);
}
