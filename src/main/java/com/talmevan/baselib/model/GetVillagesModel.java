/*
 * Fixes BaseModel's type parameter to a List of GetVillagesBean and adds no members.
 */
package com.talmevan.baselib.model;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.bean.GetVillagesBean;

import java.util.List;

public class GetVillagesModel  extends BaseModel<List<GetVillagesBean>> {
}
