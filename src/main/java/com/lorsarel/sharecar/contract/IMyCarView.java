/*
 * BaseView callbacks: a position selection, a plain success signal, and an error with a message.
 */
package com.lorsarel.sharecar.contract;

import com.talmevan.baselib.base.BaseView;

public interface IMyCarView extends BaseView {

    void selectPos(int position);

    void success();

    void error(String msg);
}
