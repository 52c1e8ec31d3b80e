package com.melvitra.kcwc.app.glide;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ViewUtil;

/**
 * Loads avatars into drawee views: the placeholder for the person's gender, then the picture at
 * the requested size.
 */
public class GlideImageLoader2 {

    private GlideImageLoader2() {
    }

    /**
     * @param size "width,height" in pixels of the picture to ask for, e.g. "100,100"
     */
    public static void loadAvatar(SimpleDraweeView view, String url, int sex, String size) {
        ViewUtil.setDefaultImgParamsByGender(view, sex);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        int width = 100;
        int height = 100;
        if (size != null) {
            String[] parts = size.split(",");
            try {
                width = Integer.parseInt(parts[0].trim());
                height = parts.length > 1 ? Integer.parseInt(parts[1].trim()) : width;
            } catch (NumberFormatException e) {
                // keeps 100 by 100
            }
        }
        view.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(url, width, height)));
    }
}
