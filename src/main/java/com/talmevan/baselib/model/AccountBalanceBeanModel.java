/*
 * Fixes BaseModel's type parameter to AccountBalanceBean and declares no members of its own.
 */
package com.talmevan.baselib.model;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.bean.AccountBalanceBean;

public class AccountBalanceBeanModel extends BaseModel<AccountBalanceBean> {
}
