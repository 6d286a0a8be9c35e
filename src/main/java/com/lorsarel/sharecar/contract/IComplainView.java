/*
 * BaseView extension with a no-argument success callback and an error callback carrying a message.
 */
package com.lorsarel.sharecar.contract;

import com.talmevan.baselib.base.BaseView;

public interface IComplainView extends BaseView {

    void success();

    void error(String msg);
}
