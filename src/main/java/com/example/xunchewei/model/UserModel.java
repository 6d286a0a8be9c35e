/*
 * Login reply whose data holds the user record as LoginInfo.
 */
package com.example.xunchewei.model;

import com.example.xunchewei.info.LoginInfo;

/**
 * 登录返回
 */
public class UserModel {

    public int result;
    public String msg;
    public LoginInfo data;
}
