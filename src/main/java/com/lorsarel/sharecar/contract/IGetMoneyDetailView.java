/*
 * BaseView callbacks: a selected position, a success delivering a list of CashOutDetails records,
 * and an error message string.
 */
package com.lorsarel.sharecar.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.CashOutDetails;

import java.util.List;

public interface IGetMoneyDetailView extends BaseView {

    void selectPos(int position);

    void sendSuccess(List<CashOutDetails> cashOutDetails);

    void error(String msg);
}
