/*
 * BaseView extension with one no-argument mapSuccess callback and nothing else declared.
 */
package com.lorsarel.sharecar.contract;

import com.talmevan.baselib.base.BaseView;

public interface IJKCarView extends BaseView {

    void mapSuccess();
}
