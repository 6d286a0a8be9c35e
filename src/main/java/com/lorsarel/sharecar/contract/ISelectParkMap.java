/*
 * BaseView extension with one callback that receives a list of GetServerCenterBean entries on
 * success.
 */
package com.lorsarel.sharecar.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.GetServerCenterBean;

import java.util.List;

public interface ISelectParkMap extends BaseView {
    void getSuccess(List<GetServerCenterBean> serverCenterBeanList);
}
