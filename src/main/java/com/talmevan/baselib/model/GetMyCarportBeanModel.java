/*
 * Fixes BaseModel's type parameter to a List of GetMyCarportBean and adds no members.
 */
package com.talmevan.baselib.model;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.bean.GetMyCarportBean;

import java.util.List;

public class GetMyCarportBeanModel extends BaseModel<List<GetMyCarportBean>> {
}
