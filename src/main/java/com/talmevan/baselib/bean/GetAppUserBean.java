package com.talmevan.baselib.bean;

/**
 * 我的个人信息
 */
public class GetAppUserBean {
    private String alipayAccount;
    private String realnameAlipay;

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public String getRealnameAlipay() {
        return realnameAlipay;
    }
}
