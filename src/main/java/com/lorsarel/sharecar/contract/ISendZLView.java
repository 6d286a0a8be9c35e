/*
 * Marker extension of BaseView declaring nothing beyond the inherited BaseView methods.
 */
package com.lorsarel.sharecar.contract;

import com.talmevan.baselib.base.BaseView;

public interface ISendZLView extends BaseView {
}
