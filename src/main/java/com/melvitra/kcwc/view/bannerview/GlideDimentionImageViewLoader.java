package com.melvitra.kcwc.view.bannerview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Builds full-size ImageViews that keep the image's proportions, and loads a path into them with
 * Glide.
 */
public class GlideDimentionImageViewLoader extends GlideImageLoader {

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return imageView;
    }

    public void displayImage(Context context, Object path, ImageView imageView) {
        bindData(context, path, imageView);
    }
}
