/*
 * Supplies drawables for images in HTML text. An empty placeholder is returned at once, and the
 * downloaded bitmap replaces it later.
 */
package com.lorsarel.sharecar.utils.loadhtml;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorsarel.sharecar.weight.ScrollWebView;

/**
 * Html 中的图片：先占位，用 Glide 下载后换上并刷新文字
 */
public class MyImageGetter implements Html.ImageGetter {

    private final Context context;
    private final ScrollWebView textView;

    public MyImageGetter(Context context, ScrollWebView textView) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        // Html asks for a drawable synchronously, so this empty LevelListDrawable, with no levels
        // and zero bounds, is returned at once and shows nothing until the download finishes.
        final LevelListDrawable drawable = new LevelListDrawable();
        Glide.with(context).asBitmap().load(source).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // The bitmap goes in as level 1, and its bounds are set to the bitmap's pixel
                // size, so a 300x200 image takes 300x200 in the text.
                drawable.addLevel(1, 1, new BitmapDrawable(context.getResources(), resource));
                drawable.setBounds(0, 0, resource.getWidth(), resource.getHeight());
                // Selecting level 1 makes the bitmap the drawable's current image.
                drawable.setLevel(1);
                // Setting the same text again forces a new layout, so the image span picks up the
                // new bounds instead of keeping the zero-size space.
                textView.setText(textView.getText());
            }
        });
        return drawable;
    }
}
