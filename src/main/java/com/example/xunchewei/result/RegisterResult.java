/*
 * Registration reply carrying only a result code and a message.
 */
package com.example.xunchewei.result;

public class RegisterResult {

    private int result;
    private String msg;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }
}
