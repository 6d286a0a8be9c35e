/*
 * Fixes BaseModel's type parameter to a List of ProfitDetailsBean and adds no members.
 */
package com.talmevan.baselib.model;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.bean.ProfitDetailsBean;

import java.util.List;

public class ProfitDetailsBeanModel extends BaseModel<List<ProfitDetailsBean>> {
}
