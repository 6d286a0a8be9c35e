package com.example.xunchewei.model;

/**
 * 轮播图，Url 为相对 Api.IMAGE_DOMAIN_URL 的路径
 */
public class IndexBanner {

    public String Url;
}
