/*
 * Fixes BaseModel's type parameter to a single MyCarPosBean and adds no members.
 */
package com.talmevan.baselib.model;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.bean.MyCarPosBean;

public class MyCarPosDetailBeanModel extends BaseModel<MyCarPosBean> {
}
