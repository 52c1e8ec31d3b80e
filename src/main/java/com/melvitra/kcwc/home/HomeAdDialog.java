/*
 * Dialog that shows one advertisement image with a close button. showAd loads the image as a
 * bitmap through Glide, resizes the ImageView so the image fits inside the screen minus fixed
 * margins while keeping its aspect ratio, and then calls the given callback. A tap on the image
 * goes to the optional OnAdClickListener, and a tap on the close button dismisses the dialog.
 */
package com.melvitra.kcwc.home;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ScreenUtil;

/**
 * 首页广告
 */

public class HomeAdDialog extends Dialog implements View.OnClickListener {
    private final ImageView imageView;
    private OnAdClickListener listener;

    public HomeAdDialog(@NonNull Context context) {
        super(context, R.style.MyAlertDialog);
        // requestWindowFeature has to be called before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.home_ad_dialog);
        imageView = (ImageView) findViewById(R.id.homead_iv);
        findViewById(R.id.homead_closebtn).setOnClickListener(this);
        imageView.setOnClickListener(this);
    }


    public void setOnAdClickListener(OnAdClickListener listener) {
        this.listener = listener;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.homead_iv:
                // With no listener set, a tap on the image does nothing and the dialog stays open.
                if (listener != null) {
                    listener.onAdClick();
                }
                break;
            case R.id.homead_closebtn:
                dismiss();
                break;
        }
    }

    public void showAd(String url, final BaseRVAdapter.EventCallback callback) {

        String imageUrl = ImageUrlUtil.getFullUrl(url);
        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                int height = resource.getHeight();
                int width = resource.getWidth();
                // The allowed box is the screen height minus 100dp by the screen width minus 30dp.
                int statusHeight = ScreenUtil.screenHeight - BitmapUtils.dp2px(getContext(), 100.0f);
                int statusWidth = ScreenUtil.screenWidth - BitmapUtils.dp2px(getContext(), 30.0f);
                // With a box of 1000x600 px, a 1000x2000 (w x h) image is taller in ratio and too
                // high, so it becomes 500x1000; a 1200x600 image is wider and too wide, so it
                // becomes 600x300; a 300x200 image fits and keeps its size.
                if (height * 1.0f / width >= statusHeight * 1.0f / statusWidth && height > statusHeight) {

                    imageView.getLayoutParams().width = (int) (statusHeight * 1.0f / (height * 1.0f / width));
                    imageView.getLayoutParams().height = statusHeight;

                } else if (height * 1.0f / width < statusHeight * 1.0f / statusWidth && width > statusWidth) {
                    imageView.getLayoutParams().height = (int) (statusWidth * 1.0f * (height * 1.0f / width));
                    imageView.getLayoutParams().width = statusWidth;

                } else {
                    imageView.getLayoutParams().width = width;
                    imageView.getLayoutParams().height = height;
                }

                imageView.requestLayout();

                // FIT_XY does not distort here because the view has just been sized to the
                // bitmap's aspect ratio.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageBitmap(resource);

                // The callback runs only after a successful load, and it must be non-null; a
                // failed load never reaches this method.
                callback.onEvent(0);
            }


        };
        // DiskCacheStrategy.ALL keeps both the source and the transformed bitmap on disk, so
        // showing the same ad again can skip the network.
        Glide.with(getContext()).load(imageUrl).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).into(target);
        ImageUrlUtil.processUrl(url);

    }

    public interface OnAdClickListener {


        void onAdClick();
    }


}
