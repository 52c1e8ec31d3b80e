/*
 * Shows a remote picture centre-cropped. setImageUrl keeps the url so that getImageUrl can return
 * it, and has Glide load the url into this view with the cover placeholder shown until the image
 * arrives.
 */
package com.melvitra.kcwc.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melvitra.kcwc.R;

/**
 * Centre-cropped image of a comment picture; setImageUrl loads the url into it with Glide.
 */
public class CustomImageView extends ImageView {
    private String url;

    public CustomImageView(Context context) {
        this(context, null);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set in the two-argument constructor, which the one-argument constructor also runs, so
        // every instance crops its picture to fill its bounds.
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setImageUrl(String url) {
        this.url = url;
        Glide.with(getContext()).load(url).placeholder(R.drawable.cover_default).into(this);
    }

    public String getImageUrl() {
        return url;
    }
}
