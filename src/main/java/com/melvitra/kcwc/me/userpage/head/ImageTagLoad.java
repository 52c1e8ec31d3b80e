/*
 * Adapts ImageTagCommonView to the banner's ImageLoaderInterface: createView makes a full-size
 * view and bindData loads one image URL into it.
 */
package com.melvitra.kcwc.me.userpage.head;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.bannerview.ImageLoaderInterface;
import com.melvitra.kcwc.view.tagimage.ImageTagCommonView;

public class ImageTagLoad implements ImageLoaderInterface {
    @Override
    public void bindData(Context context, Object data, View view) {
        // The view must be one made by createView; any other type throws ClassCastException.
        loadImage(context, data, (ImageTagCommonView) view);
    }

    @Override
    public View createView(Context context) {
        ImageTagCommonView view = createImageView(context);
        return view;
    }


    public void loadImage(Context context, Object data, ImageTagCommonView view) {
        // The presenter is attached before the URL is set, on every bind, including for reused
        // views.
        view.attachPresenter();
        // Each banner item must be a String URL, or the cast throws.
        String tempUrl = (String) data;
        ToastUtil.log(new Object[]{"url", tempUrl});
        view.setImageUrl(tempUrl);
    }

    public ImageTagCommonView createImageView(Context context) {
        ImageTagCommonView tagView = new ImageTagCommonView(context);
        // The view fills the banner page in both directions.
        tagView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return tagView;
    }

}
