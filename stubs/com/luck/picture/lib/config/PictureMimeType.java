// Stand-in for PictureSelector's PictureMimeType: only pictures are offered.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }
}
