/*
 * BaseView extension with one success callback that receives a string named share.
 */
package com.lorsarel.sharecar.contract;

import com.talmevan.baselib.base.BaseView;

public interface IShareView extends BaseView {

    void success(String share);
}
