/*
 * BaseView extension with a send-success callback and an error callback taking a message string.
 */
package com.lorsarel.sharecar.contract;

import com.talmevan.baselib.base.BaseView;

public interface IAddMyCar extends BaseView {

    void sendSuccess();

    void error(String message);
}
