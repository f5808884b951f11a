/*
 * Loads images from a URL into views with Glide, bound to the context passed at construction;
 * Glide.with ties each request to that context's lifecycle.
 */
package com.belroVio.libs.utils.images;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载（Glide）
 */
public class ImageManager {
    private final Context mContext;

    public ImageManager(Context context) {
        this.mContext = context;
    }

    public void loadUrlImage(String url, ImageView imageView) {
        Glide.with(mContext).load(url).into(imageView);
    }
}
