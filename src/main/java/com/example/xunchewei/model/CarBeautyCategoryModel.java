/*
 * Response whose data is a page object wrapping a second data list, so callers read the categories
 * at data.data.
 */
package com.example.xunchewei.model;

import java.util.List;

public class CarBeautyCategoryModel extends BaseResponse<CarBeautyCategoryModel.Page> {

    public static class Page {
        public List<CarBeautyCategory> data;
    }
}
