/*
 * Upload reply; the uploaded file's relative path is at data.imgUrl.
 */
package com.example.xunchewei.model;

/**
 * 图片上传返回，imgUrl 为服务器上的相对路径
 */
public class UploadImgModel {

    public int result;
    public String msg;
    public Data data;

    public static class Data {
        public String imgUrl;
    }
}
