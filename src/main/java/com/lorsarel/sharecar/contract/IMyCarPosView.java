/*
 * BaseView callbacks for a selected position, a no-argument success, and an error message.
 */
package com.lorsarel.sharecar.contract;

import com.talmevan.baselib.base.BaseView;

public interface IMyCarPosView extends BaseView {

    void selectPos(int position);

    void success();

    void error(String msg);
}
