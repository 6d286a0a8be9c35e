/*
 * Fixes BaseModel's type parameter to GetOrderBean and declares no members of its own.
 */
package com.talmevan.baselib.model;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.bean.GetOrderBean;

public class GetOrderModel extends BaseModel<GetOrderBean> {
}
