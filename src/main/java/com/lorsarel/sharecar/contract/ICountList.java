/*
 * BaseView extension that receives a GetAppUserBean on success, or a separate no-data callback.
 */
package com.lorsarel.sharecar.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.GetAppUserBean;

public interface ICountList extends BaseView {

    void success(GetAppUserBean list);

    void noData();
}
