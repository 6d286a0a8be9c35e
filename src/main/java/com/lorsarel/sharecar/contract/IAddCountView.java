/*
 * BaseView extension adding a single no-argument success callback and nothing else.
 */
package com.lorsarel.sharecar.contract;

import com.talmevan.baselib.base.BaseView;

public interface IAddCountView extends BaseView {

    void success();
}
