/*
 * Supplies banner ImageViews like GlideImageLoader's, but with the scale type passed to the
 * constructor.
 */
package com.melvitra.kcwc.view.bannerview;

import android.content.Context;
import android.widget.ImageView;

/**
 * GlideImageLoader whose ImageViews use the scale type given to the constructor.
 */
public class GlideImageViewLoader extends GlideImageLoader {
    private final ImageView.ScaleType scaleType;

    public GlideImageViewLoader(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    @Override
    public ImageView createImageView(Context context) {
        // Starts from the base centre-cropped ImageView and overrides its scale type.
        ImageView imageView = super.createImageView(context);
        imageView.setScaleType(scaleType);
        return imageView;
    }
}
