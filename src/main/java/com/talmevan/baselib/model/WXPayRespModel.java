/*
 * Fixes BaseModel's type parameter to WXPayResp and declares no members of its own.
 */
package com.talmevan.baselib.model;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.bean.WXPayResp;

public class WXPayRespModel extends BaseModel<WXPayResp> {
}
