package com.melvitra.kcwc.view.bannerview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * Banner loader whose pages are ImageViews: createView hands out createImageView, and bindData
 * receives the page as an ImageView.
 */
public abstract class ImageLoader implements ImageLoaderInterface {

    public abstract void bindData(Context context, Object path, ImageView imageView);

    @Override
    public void bindData(Context context, Object path, View view) {
        bindData(context, path, (ImageView) view);
    }

    @Override
    public View createView(Context context) {
        return createImageView(context);
    }

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
