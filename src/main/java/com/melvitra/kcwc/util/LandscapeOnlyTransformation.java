/*
 * A Picasso transformation that passes landscape and square bitmaps through and swaps portrait
 * ones for a 1x1 blank bitmap. The ImageView given to the constructor is not kept.
 */
package com.melvitra.kcwc.util;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.squareup.picasso.Transformation;

/**
 * 只保留横图（高不大于宽），其余图片回收并返回 1x1 透明图
 */

public class LandscapeOnlyTransformation implements Transformation {

    public LandscapeOnlyTransformation(ImageView  imageView){

    }


    @Override
    public Bitmap transform(Bitmap source) {

        // A zero-sized bitmap is returned unchanged before any ratio is computed.
        if (source.getWidth()==0||source.getHeight()==0){
            return  source;
        }
        if (source != null) {

            double  ratio	=(source.getWidth()) /(double)(source.getHeight());
            Log.e("TAG","ratio: "+ratio);
            Log.e("TAG","getWidth: "+source.getWidth());
            Log.e("TAG","getHeight: "+source.getHeight());

            // Height not greater than width keeps the source, so square images pass. For example,
            // 800x800 is kept and 600x900 is dropped.
            if (source != null && source.getHeight() <= source.getWidth()){
                return  source;
            }


            if (source != null) {
                // The rejected bitmap is recycled before a blank bitmap is returned, so it must not be used
                // afterwards.
                source.recycle();
            }
        }

        // Also reached after the portrait source is recycled.
        return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    }

    /**
     * Picasso folds key() into its cache key. This string is the same for every instance.
     */
    @Override
    public String key() {
        return "transformation" + "desiredWidth";
    }
}
