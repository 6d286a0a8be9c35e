/*
 * BaseView callbacks for an item position, two distinct successes (plain and search), and errors.
 */
package com.lorsarel.sharecar.contract;

import com.talmevan.baselib.base.BaseView;

public interface IEarningView extends BaseView {

    void selectItemPos(int position);

    void success();

    void searchSuccess();

    void error(String msg);
}
