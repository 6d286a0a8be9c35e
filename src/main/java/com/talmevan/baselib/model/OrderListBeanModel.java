/*
 * Fixes BaseModel's type parameter to a List of OrderListBean and adds no members.
 */
package com.talmevan.baselib.model;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.bean.OrderListBean;

import java.util.List;

public class OrderListBeanModel extends BaseModel<List<OrderListBean>> {
}
