// Stand-in for PictureSelector's PictureSelectionModel: the chained options of one selection; forResult starts
// the system's gallery or camera for result (the gallery with a camera choice when isCamera is set).
package com.luck.picture.lib;

import android.content.Intent;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureConfig;

public class PictureSelectionModel {

    private final PictureSelector selector;
    private final boolean camera;
    private boolean showCamera;
    private boolean compress;
    private int selectionMode = PictureConfig.MULTIPLE;
    private int maxSelectNum = 9;

    PictureSelectionModel(PictureSelector selector, boolean camera) {
        this.selector = selector;
        this.camera = camera;
    }

    public PictureSelectionModel isCamera(boolean enable) {
        showCamera = enable;
        return this;
    }

    public PictureSelectionModel compress(boolean enable) {
        compress = enable;
        return this;
    }

    /**
     * The flag is ignored, so pictures come back uncropped; the library would crop each picked
     * picture when enabled.
     */
    public PictureSelectionModel enableCrop(boolean enable) {
        return this;
    }

    public PictureSelectionModel selectionMode(int mode) {
        selectionMode = mode;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        maxSelectNum = max;
        return this;
    }

    public void forResult(int requestCode) {
        PictureSelector.compress = compress;
        PictureSelector.maxSelectNum = camera || selectionMode == PictureConfig.SINGLE ? 1 : maxSelectNum;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, PictureSelector.maxSelectNum > 1);
        if (camera) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else if (showCamera) {
            intent = Intent.createChooser(intent, "选择图片")
                    .putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        }
        selector.activity.startActivityForResult(intent, requestCode);
    }
}
