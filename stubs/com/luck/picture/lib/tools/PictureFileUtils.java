// Stand-in for PictureSelector's PictureFileUtils: the cache directory holding copied and compressed pictures.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;
import java.io.IOException;

public final class PictureFileUtils {

    private static File cacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "picture_selector");
        dir.mkdirs();
        return dir;
    }

    public static File newCacheFile(Context context) throws IOException {
        return File.createTempFile("IMG_", ".jpg", cacheDir(context));
    }

    public static void deleteCacheDirFile(Context context) {
        for (File file : cacheDir(context).listFiles()) {
            file.delete();
        }
    }
}
