/*
 * Fixes BaseModel's type parameter to a List of ReserverCarPosBean and adds no members.
 */
package com.talmevan.baselib.model;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.bean.ReserverCarPosBean;

import java.util.List;

public class ReserverCarPosModel extends BaseModel<List<ReserverCarPosBean>> {
}
