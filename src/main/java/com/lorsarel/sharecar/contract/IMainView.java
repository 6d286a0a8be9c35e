/*
 * Marker extension of BaseView with no methods beyond those it inherits.
 */
package com.lorsarel.sharecar.contract;

import com.talmevan.baselib.base.BaseView;

public interface IMainView extends BaseView {
}
