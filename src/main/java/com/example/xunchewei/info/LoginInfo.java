/*
 * User record from login, with public fields named exactly as the JSON keys so a parser fills them
 * directly. Getters cover four fields; Id, Pwd and Push_id are read as fields.
 */
package com.example.xunchewei.info;

/**
 * 登录返回的用户信息（Gson 与 FastJSON 共用，字段名即 JSON 键）
 */
public class LoginInfo {

    public String Id;
    public String Phone;
    public String Pwd;
    public String Push_id;
    public String Uname;
    public String Headimg;
    public String Car_id;

    public String getHeadimg() {
        return Headimg;
    }

    public String getUname() {
        return Uname;
    }

    public String getPhone() {
        return Phone;
    }

    public String getCar_id() {
        return Car_id;
    }
}
