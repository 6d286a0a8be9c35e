/*
 * Static wrappers that read and write the role and user values in shared preferences under fixed
 * keys.
 */
package com.lorsarel.sharecar.utils;

import com.talmevan.baselib.utils.SPUtil;

/**
 * 共享车位模块保存的数据：角色（"1" 车主，"2" 位主，"3" 车位监控）、登录用户 id（主程序登录时保存）
 */
public class SpDataUtils {

    /**
     * Returns the empty string, not null, when no role has been saved.
     */
    public static String getLoginType() {
        return SPUtil.get("loginType", "").toString();
    }

    public static void putLoginType(String loginType) {
        SPUtil.put("loginType", loginType);
    }

    /**
     * Same default: the empty string when no user id is stored.
     */
    public static String getId() {
        return SPUtil.get("USER_LOGIN_USER_ID", "").toString();
    }

    /**
     * Stores a boolean under "login".
     */
    public static void putLogin(boolean login) {
        SPUtil.put("login", login);
    }
}
