/*
 * Thin wrappers: one decodes a file path into a bitmap, the other encodes a bitmap to a string
 * through MyCenterActivity's static helper at the given quality.
 */
package com.example.xunchewei.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.example.xunchewei.activity.MyCenterActivity;

public class BitmapUtils {

    /**
     * 读取压缩后的图片，读不到时为 null
     */
    public static Bitmap getCompressedBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Base64 编码，上传头像用
     */
    public static String bitmapToString(Bitmap bitmap, int quality) {
        return MyCenterActivity.bitmaptoString(bitmap, quality);
    }
}
