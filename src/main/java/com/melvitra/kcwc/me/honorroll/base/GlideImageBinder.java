/*
 * Binding adapter that loads the URL given as imageUrl into an ImageView with Glide, scoping each
 * request to one fragment's lifecycle.
 */
package com.melvitra.kcwc.me.honorroll.base;

import android.databinding.BindingAdapter;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Glide + DataBinding 加载图片
 */
public class GlideImageBinder {
    /**
     * Glide ties every load to this fragment's lifecycle, so requests stop with it.
     */
    final Fragment fragment;

    public GlideImageBinder(Fragment fragment) {
        this.fragment = fragment;
    }

    @BindingAdapter("imageUrl")
    public void loadImage(ImageView imageView,String url){
        Glide.with(fragment)
                .load(url)
                .into(imageView);
    }
}
