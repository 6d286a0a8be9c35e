/*
 * Marker extension of BaseView declaring no methods beyond those it inherits.
 */
package com.lorsarel.sharecar.contract;

import com.talmevan.baselib.base.BaseView;

public interface IEarningDetailView extends BaseView {
}
