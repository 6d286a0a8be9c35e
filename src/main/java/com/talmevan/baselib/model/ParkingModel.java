/*
 * Fixes BaseModel's type parameter to a List of ParkingBean and adds no members.
 */
package com.talmevan.baselib.model;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.bean.ParkingBean;

import java.util.List;

public class ParkingModel extends BaseModel<List<ParkingBean>> {
}
