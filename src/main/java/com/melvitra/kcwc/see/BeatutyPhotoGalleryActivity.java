package com.melvitra.kcwc.see;

import android.content.Context;
import android.content.Intent;

import com.melvitra.kcwc.app.PhotoViewerActivity;
import com.melvitra.kcwc.mvp.model.ImgItem;

import java.util.ArrayList;

/**
 * 图库大图: pages through the photos of a show gallery (model, show car, album) from the tapped
 * one. The pages are those of PhotoViewerActivity, fed with each item's link url.
 */
public class BeatutyPhotoGalleryActivity extends PhotoViewerActivity {

    public static void start(Context context, int index, ArrayList<ImgItem> items) {
        if (context == null || items == null || items.isEmpty()) {
            return;
        }
        String[] urls = new String[items.size()];
        for (int i = 0; i < urls.length; i++) {
            urls[i] = items.get(i) == null ? null : items.get(i).linkUrl;
        }
        Intent intent = new Intent(context, BeatutyPhotoGalleryActivity.class);
        intent.putExtra("key_imgs", urls);
        intent.putExtra("index", index < 0 || index >= urls.length ? 0 : index);
        intent.putParcelableArrayListExtra("data", items);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
