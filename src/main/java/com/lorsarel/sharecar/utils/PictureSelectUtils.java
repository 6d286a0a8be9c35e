/*
 * Opens the image picker from an Activity. The chosen files come back through that Activity rather
 * than as a return value.
 */
package com.lorsarel.sharecar.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * 从相册选图（压缩），结果以请求码 188 回到 Activity 的 onActivityResult
 */
public class PictureSelectUtils {

    /**
     * Images only, multiple selection capped at maxSelectNum, a camera entry in the gallery, and
     * compression of the picked images.
     */
    public static void selectPic(int maxSelectNum, Activity activity) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(true)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
