/*
 * DataBindingComponent that lets generated binding code reach the instance method
 * GlideImageBinder.loadImage, so imageUrl attributes load through Glide.
 */
package com.melvitra.kcwc.me.honorroll.base;

import android.databinding.DataBindingComponent;
import android.support.v4.app.Fragment;

/**
 * DataBinding图片加载组建
 */
public class ImageBindingComponent implements DataBindingComponent {
    private final GlideImageBinder binder;

    public ImageBindingComponent(Fragment fragment) {
        this.binder = new GlideImageBinder(fragment);
    }

    /**
     * Binding code calls this getter to get the binder instance. The getter's name follows the
     * binder's class name.
     */
    @Override
    public GlideImageBinder getGlideImageBinder() {
        return binder;
    }
}
