/*
 * Banner list response: result code, message and banner entries.
 */
package com.example.xunchewei.model;

import java.util.List;

/**
 * 轮播图列表返回
 */
public class IndexBannerListModel {

    public int result;
    public String msg;
    public List<IndexBanner> data;
}
