/*
 * BaseView extension declaring only an error callback that takes a message string.
 */
package com.lorsarel.sharecar.contract;

import com.talmevan.baselib.base.BaseView;

public interface INewSelectCarListView extends BaseView {
    void error(String msg);
}
