package com.talmevan.baselib.base;

/**
 * Envelope of every shared-parking response: {code:"200", msg, data}.
 */
public class BaseModel<T> {
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
