/*
 * BaseView callbacks for an item position, a send success or send error, and a search success
 * carrying a GetLeaseMessageBean.
 */
package com.lorsarel.sharecar.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.GetLeaseMessageBean;

public interface ILookSendZLDetailView extends BaseView {
    void selectItemPos(int position);

    void sendSuccess();

    void sendError(String msg);

    void searchSuccess(GetLeaseMessageBean bean);
}
