package com.melvitra.kcwc.see;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.melvitra.kcwc.app.PhotoViewerActivity;

import java.util.ArrayList;

/**
 * 查看大图. The callers hand the images as a string list under "key_imgs" (or one image under
 * "key_img") and the page to open under "index"; the pages are those of PhotoViewerActivity, which
 * reads the images as a string array.
 */
public class BigPhotoPageActivity extends PhotoViewerActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        ArrayList<String> images = intent.getStringArrayListExtra("key_imgs");
        if (images == null) {
            images = new ArrayList<String>();
            String image = intent.getStringExtra("key_img");
            if (!TextUtils.isEmpty(image)) {
                images.add(image);
            }
        }
        intent.putExtra("key_imgs", images.toArray(new String[images.size()]));
        int index = intent.getIntExtra("index", 0);
        if (index < 0 || index >= images.size()) {
            intent.putExtra("index", 0);
        }
        setIntent(intent);
        super.onCreate(savedInstanceState);
    }
}
