/*
 * Implements the image picker's ImageLoader by loading local image files from a path. Thumbnails
 * go through Picasso, scaled to the requested size. Previews start a Picasso load and then a Glide
 * load of the same file into the same ImageView. Clearing the memory cache does nothing.
 */
package com.melvitra.kcwc.imageloader;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.lzy.imagepicker.loader.ImageLoader;
import com.squareup.picasso.Picasso;
import com.melvitra.kcwc.R;

import java.io.File;

public class PicassoImageLoader implements ImageLoader {
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // resize followed by centerInside scales the image to fit inside width by height, keeping
        // its aspect ratio and not cropping it. The same default image serves as both placeholder
        // and error image.
        Picasso.with(activity)
                .load(new File(path))                     // 加载图片
                .placeholder(R.mipmap.default_image)                // 设置占位图
                .error(R.mipmap.default_image)                      // 设置错误图片
                .resize(width, height)                  // 设置显示大小
                .centerInside()
                .into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView) {
        // One File object is shared by the Picasso and Glide loads below.
        final File file =  new File(path);
        Picasso.with(activity)
                .load(file)                     // 加载图片
                .placeholder(R.mipmap.default_image)                // 设置占位图
                .error(R.mipmap.default_image)                      // 设置错误图片
                .into(imageView);

        // Glide loads the same file into the same ImageView with fitCenter scaling, after the
        // Picasso request above has been started.
        Glide.with(activity)
                .load(file)
                .fitCenter()
                .into(new GlideDrawableImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                        // Only the superclass is called, so this target sets the drawable on the
                        // view just as a plain GlideDrawableImageViewTarget would.
                        super.onResourceReady(resource, transition);
                    }
                });
    }

    /**
     * Empty, so a cache-clear request from the picker has no effect here.
     */
    @Override
    public void clearMemoryCache() {

    }
}
