package com.melvitra.kcwc.view.bannerview;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melvitra.kcwc.R;

/**
 * Banner loader that loads each path (a URL string or a drawable id) with Glide into a
 * centre-cropped ImageView.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void bindData(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).placeholder(R.drawable.cover_default).error(R.drawable.cover_default)
                .into(imageView);
    }
}
