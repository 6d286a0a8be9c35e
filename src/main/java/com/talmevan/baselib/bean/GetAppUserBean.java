/*
 * The member's own profile: name, mobile and the Alipay account details used for payouts.
 */
package com.talmevan.baselib.bean;

/**
 * 我的个人信息
 */
public class GetAppUserBean {
    private String alipayAccount;
    private String realnameAlipay;
    private String name;
    private String mobile;

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public String getRealnameAlipay() {
        return realnameAlipay;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }
}
