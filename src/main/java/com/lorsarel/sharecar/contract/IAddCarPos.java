/*
 * View callbacks extending BaseView: a selected position, a send success, and an error message.
 */
package com.lorsarel.sharecar.contract;

import com.talmevan.baselib.base.BaseView;

public interface IAddCarPos extends BaseView {

    void selectPos(int position);

    void sendSuccess();

    void error(String msg);
}
