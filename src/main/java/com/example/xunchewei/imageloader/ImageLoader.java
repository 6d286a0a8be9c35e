/*
 * Loads images from a URL or file path into ImageViews through Glide, using one shared instance.
 * loadImage keeps the view's current drawable as the placeholder while it loads. loadCircleImage
 * crops the image to a circle and shows the waitlogin mipmap if loading fails.
 */
package com.example.xunchewei.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.xunchewei.R;

/**
 * 图片加载（网络地址或本地文件路径）
 */
public class ImageLoader {

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final ImageLoader instance = new ImageLoader();

    public static ImageLoader getInstance() {
        return instance;
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        // 加载期间保留已显示的占位图
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(imageView.getDrawable())).into(imageView);
    }

    public void loadCircleImage(Context context, String url, ImageView imageView) {
        // 加载失败（如未上传头像）时显示默认头像
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform().error(R.mipmap.waitlogin)).into(imageView);
    }
}
