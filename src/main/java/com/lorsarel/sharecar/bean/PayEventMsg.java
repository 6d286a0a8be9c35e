/*
 * Immutable holder for a payment result code, set once in the constructor.
 */
package com.lorsarel.sharecar.bean;

/**
 * 微信支付结果事件：errCode 0 为成功
 */
public class PayEventMsg {
    private int errCode;

    public PayEventMsg(int errCode) {
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
