package com.melvitra.kcwc.view.bannerview;

import android.content.Context;
import android.view.View;

/**
 * Base of the banner page loaders: a subclass builds the page view in createView and fills it
 * either in bindData or in bindView (bindData hands over to bindView unless overridden).
 */
public abstract class CommonImageLoader<T extends View> implements ImageLoaderInterface<T> {

    @Override
    public void bindData(Context context, Object path, T view) {
        bindView(context, path, view);
    }

    public void bindView(Context context, Object path, T view) {
    }

    @Override
    public abstract T createView(Context context);
}
