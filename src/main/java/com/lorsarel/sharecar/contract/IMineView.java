/*
 * View callbacks for the mine screens: the balance arrives as text and the user profile as a bean.
 */
package com.lorsarel.sharecar.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.GetAppUserBean;

/**
 * 我的：账户余额、个人信息
 */
public interface IMineView extends BaseView {

    void balance(String money);

    void appUser(GetAppUserBean appUser);
}
