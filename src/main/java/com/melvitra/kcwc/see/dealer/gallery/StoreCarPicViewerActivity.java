/*
 * Starts the full-screen photo viewer. start puts the list and start index into the intent under
 * the keys the viewer fragment reads, then launches with a fade. onCreate only sets the layout.
 */
package com.melvitra.kcwc.see.dealer.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.Image;

import java.util.ArrayList;

public class StoreCarPicViewerActivity extends AppCompatActivity {
    private static final String IMAGES_KEY = "key_imgs";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_big_pic2);

    }

    /**
     * context must be an Activity, because it is cast to one to set the fade transition after
     * launch.
     */
    public static void start(Context context, ArrayList<Image> images,int startIndex){
        Intent intent = new Intent(context,StoreCarPicViewerActivity.class);
        intent.putParcelableArrayListExtra(IMAGES_KEY,images);
        intent.putExtra("index",startIndex);
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
    }
}
