/*
 * Fixes BaseModel's type parameter to a List of MyCarPosBean and adds no members.
 */
package com.talmevan.baselib.model;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.bean.MyCarPosBean;

import java.util.List;

public class MyCarPosBeanModel extends BaseModel<List<MyCarPosBean>> {
}
