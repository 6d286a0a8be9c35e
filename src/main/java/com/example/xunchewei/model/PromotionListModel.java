/*
 * Promotion list response: a result code and entries whose img holds a relative image path; there
 * is no msg field.
 */
package com.example.xunchewei.model;

import java.util.List;

/**
 * 活动列表返回
 */
public class PromotionListModel {

    public int result;
    public List<PromotionInfo> data;

    /**
     * 活动图片，相对 Api.IMAGE_DOMAIN_URL 的路径
     */
    public static class PromotionInfo {
        public String img;
    }
}
