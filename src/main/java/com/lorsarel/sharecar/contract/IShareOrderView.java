/*
 * BaseView callbacks for an item position, a plain success, and an error message.
 */
package com.lorsarel.sharecar.contract;

import com.talmevan.baselib.base.BaseView;

public interface IShareOrderView extends BaseView {
    void selectItemPos(int position);

    void success();

    void error(String msg);
}
