// Stand-in for PictureSelector 2.x: opens the system's gallery (ACTION_GET_CONTENT) or camera
// (ACTION_IMAGE_CAPTURE) for result from the activity, and reads the returned Intent (its data Uri, its ClipData
// for several pictures, or the camera's "data" bitmap) into LocalMedia with local file paths, compressing each
// picture into the cache directory when the selection asked for it. Cropping is not offered.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    // Options of the selection last started; the result comes back to the activity, not to this object.
    static Context context;
    static boolean compress;
    static int maxSelectNum = 9;

    final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        context = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, true);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
            uris.add(clip.getItemAt(i).getUri());
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        try {
            for (Uri uri : uris) {
                if (result.size() == maxSelectNum) {
                    break;
                }
                result.add(media("file".equals(uri.getScheme()) ? uri.getPath() : copy(uri)));
            }
            Bitmap photo = data.getParcelableExtra("data");
            if (uris.isEmpty() && photo != null) {
                File file = PictureFileUtils.newCacheFile(context);
                try (OutputStream out = new FileOutputStream(file)) {
                    photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
                result.add(media(file.getPath()));
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the picked picture", e);
        }
        return result;
    }

    private static String copy(Uri uri) throws IOException {
        File file = PictureFileUtils.newCacheFile(context);
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        return file.getPath();
    }

    // Compression scales the picture down to at most 1280 pixels a side and stores it as a JPEG.
    private static LocalMedia media(String path) throws IOException {
        LocalMedia media = new LocalMedia(path);
        if (compress) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, opts);
            opts.inSampleSize = 1;
            while (Math.max(opts.outWidth, opts.outHeight) / opts.inSampleSize > 1280) {
                opts.inSampleSize *= 2;
            }
            opts.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
            if (bitmap != null) {
                File file = PictureFileUtils.newCacheFile(context);
                try (OutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                }
                media.setCompressPath(file.getPath());
            }
        }
        return media;
    }
}
