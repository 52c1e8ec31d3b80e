/*
 * Banner loader that sizes each image slot from the image's own shape. createView returns a
 * RelativeLayout holding one center-cropped ImageView. bindData treats the item as a URL string
 * and first loads it as a bitmap only to read its size. It then sets that ImageView to 180 dp
 * high, centered, with a width chosen by aspect. Finally it loads the same URL into the ImageView
 * with placeholder and error drawables. The bind step depends on child 0 being the ImageView that
 * createLayout added.
 */
package com.melvitra.kcwc.view.bannerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.util.BitmapUtils;

public class SaleInfoGlideLoader extends CommonImageLoader {

    @Override
    public void bindData(Context context, Object path, View view) {
        loadImage(context, path, (RelativeLayout) view);
    }

    @Override
    public View createView(Context context) {
        return createLayout(context);
    }

    public RelativeLayout createLayout(Context context) {
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        relativeLayout.removeAllViews();
        relativeLayout.addView(image);
        return relativeLayout;
    }

    public void loadImage(final Context context, final Object path, final RelativeLayout layout) {

        // Two passes: this bitmap request only measures the image, and the nested request does the
        // display.
        Glide.with(context)
                .load((String) path)
                .asBitmap()
                .into(new SimpleTarget() {

                    // Portrait images, e.g. 300x600, get a width of 160 dp. Square or landscape
                    // images, e.g. 800x400, fill the parent's width. Height is fixed at 180 dp
                    // either way.
                    public void onBitmapLoaded(Bitmap bitmap, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> anim) {
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        Log.e("TAG", "width: " + width + "height:" + height);
                        int dp180 = BitmapUtils.dip2px(context, 180);
                        int widthParameter = width;
                        if (width < height) {
                            if (width < height * 2) {
                                widthParameter = BitmapUtils.dip2px(context, 160);
                                Log.e("TAG", "onResourceReady: " + widthParameter);
                            }
                        } else {
                            widthParameter = RelativeLayout.LayoutParams.MATCH_PARENT;
                        }
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(widthParameter, dp180);
                        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                        layout.getChildAt(0).setLayoutParams(params);
                        // Second load of the same URL, cached at every disk-cache level;
                        // cover_default shows while loading and on failure.
                        Glide.with(context)
                                .load((String) path)
                                .error(R.drawable.cover_default)
                                .placeholder(R.drawable.cover_default)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(((ImageView) layout.getChildAt(0)));
                    }

                    @Override
                    public void onResourceReady(Object o, com.bumptech.glide.request.animation.GlideAnimation anim) {
                        onBitmapLoaded((Bitmap) o, anim);
                    }
                });
    }
}
