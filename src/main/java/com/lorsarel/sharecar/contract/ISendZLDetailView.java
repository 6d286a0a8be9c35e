/*
 * Same callbacks as ILookSendZLDetailView minus searchSuccess: item position, send success, send
 * error.
 */
package com.lorsarel.sharecar.contract;

import com.talmevan.baselib.base.BaseView;

public interface ISendZLDetailView extends BaseView {
    void selectItemPos(int position);

    void sendSuccess();

    void sendError(String msg);
}
