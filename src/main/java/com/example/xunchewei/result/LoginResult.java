/*
 * Login reply read through getters: result code, message and the user record, all filled by JSON
 * parsing.
 */
package com.example.xunchewei.result;

import com.example.xunchewei.info.LoginInfo;

public class LoginResult {

    private int result;
    private String msg;
    private LoginInfo data;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public LoginInfo getData() {
        return data;
    }
}
