/*
 * Downscales a bitmap so its longer side fits 480 px and returns the input unchanged when it
 * already fits.
 */
package com.example.xunchewei.uitls;

import android.graphics.Bitmap;

public class BitmapUtil {

    /**
     * 上传前把图片缩到最长边不超过 480 像素
     */
    public static Bitmap comp(Bitmap image) {
        int max = Math.max(image.getWidth(), image.getHeight());
        if (max <= 480) {
            return image;
        }
        // For example, 1920x1080 becomes 480x270.
        return Bitmap.createScaledBitmap(image, image.getWidth() * 480 / max, image.getHeight() * 480 / max, true);
    }
}
