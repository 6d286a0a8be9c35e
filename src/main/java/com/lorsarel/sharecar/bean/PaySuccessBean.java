/*
 * Holds a message and a result code set in the constructor; only the code has a getter.
 */
package com.lorsarel.sharecar.bean;

/**
 * 支付成功事件：errCode 666 为成功
 */
public class PaySuccessBean {
    private String msg;
    private int errCode;

    public PaySuccessBean(String msg, int errCode) {
        this.msg = msg;
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
