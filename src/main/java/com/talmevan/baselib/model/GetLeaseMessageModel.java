/*
 * Fixes BaseModel's type parameter to GetLeaseMessageBean and declares no members of its own.
 */
package com.talmevan.baselib.model;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.bean.GetLeaseMessageBean;

public class GetLeaseMessageModel extends BaseModel<GetLeaseMessageBean> {
}
