/*
 * Same three callbacks as IMyCarPosView: position selection, success, and error message.
 */
package com.lorsarel.sharecar.contract;

import com.talmevan.baselib.base.BaseView;

public interface INewMyCarPosView extends BaseView {

    void selectPos(int position);

    void success();

    void error(String msg);
}
