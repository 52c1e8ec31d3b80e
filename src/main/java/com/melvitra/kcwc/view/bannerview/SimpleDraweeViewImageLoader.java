/*
 * Banner loader backed by Fresco: createView returns a SimpleDraweeView that fills its parent and
 * center-crops, and bindData hands the item to it as an image URI string.
 */
package com.melvitra.kcwc.view.bannerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;

public class SimpleDraweeViewImageLoader implements ImageLoaderInterface {

    @Override
    public void bindData(Context context, Object path, View view) {
        loadImage(context, path, (SimpleDraweeView) view);
    }

    @Override
    public View createView(Context context) {
        return createDraweeView(context);
    }

    public void loadImage(final Context context, final Object path, final SimpleDraweeView layout) {
        // The item must be a String; any other non-null type throws ClassCastException.
        layout.setImageURI((String) path);
    }

    public SimpleDraweeView createDraweeView(Context context) {
        SimpleDraweeView simpleDraweeView = new SimpleDraweeView(context);
        simpleDraweeView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        simpleDraweeView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return simpleDraweeView;
    }
}
