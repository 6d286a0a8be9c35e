/*
 * Fixes BaseModel's type parameter to a List of GetCarBean and adds no members.
 */
package com.talmevan.baselib.model;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.bean.GetCarBean;

import java.util.List;

public class GetCarBeanModel extends BaseModel<List<GetCarBean>> {
}
