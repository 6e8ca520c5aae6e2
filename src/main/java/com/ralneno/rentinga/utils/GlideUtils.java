/*
 * Loads remote images into ImageViews through Glide, using one shared instance that holds no
 * state.
 */
package com.ralneno.rentinga.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Loads images with Glide. A null or empty url shows the placeholder, which is also the error
 * image.
 */
public class GlideUtils {
    private static final GlideUtils INSTANCE = new GlideUtils();

    public static GlideUtils getInstance() {
        return INSTANCE;
    }

    public void load(Context context, String url, ImageView imageView, int placeholder) {
        // No transform is given here, so Glide picks the scaling from the ImageView's own
        // scaleType.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /**
     * Banner images: cropped to fill and cached in full, without the cross-fade.
     */
    public void adLoad(Context context, String url, ImageView imageView, int placeholder) {
        // DiskCacheStrategy.ALL keeps both the downloaded original and the cropped result on disk.
        // dontAnimate makes the image replace the placeholder at once.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(imageView);
    }
}
