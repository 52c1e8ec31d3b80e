// Stand-in for lzy ImagePicker's loader.ImageLoader: the app supplies how thumbnails and previews load.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void displayImagePreview(Activity activity, String path, ImageView imageView);

    void clearMemoryCache();
}
