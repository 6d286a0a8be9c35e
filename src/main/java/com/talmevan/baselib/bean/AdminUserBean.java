/*
 * A community's display name nested inside several other beans.
 */
package com.talmevan.baselib.bean;

/**
 * 小区（管理员）：name 为小区名称
 */
public class AdminUserBean {
    private String name;

    public String getName() {
        return name;
    }
}
