/*
 * Static data-binding adapters used by layout XML attributes: visibility and enabled state, Glide
 * image loading with a shared placeholder and error drawable, optionally resized through
 * ImageUrlUtil or cropped to a circle, left padding, and an int-to-ColorDrawable conversion.
 */
package com.melvitra.kcwc.base;

import android.databinding.BindingAdapter;
import android.databinding.BindingConversion;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.imageloader.GlideCircleTransform;
import com.melvitra.kcwc.util.ImageUrlUtil;

public class ViewBindingAdapters {
    @BindingAdapter(value = {"visibleGone"})
    public static void setVisibleGone(View v, Boolean visible) {
        // The Boolean is unboxed here, so a null value throws NullPointerException; the visible
        // attribute treats null as false instead.
        v.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter(value = {"visible"})
    public static void setVisible(View v, Boolean visible) {
        // A null flag counts as false.
        v.setVisibility(visible != null && visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The flag turns the view's enabled state on or off; the lottery winner row passes whether the
     * winner has a user id.
     */
    @BindingAdapter(value = {"flag"})
    public static void setFlag(View v, boolean flag) {
        v.setEnabled(flag);
    }

    @BindingAdapter("url")
    public static void loadUrl(ImageView view, String url) {
        // A null or empty URL leaves the ImageView's current image unchanged.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(view.getContext())
                    .load(ImageUrlUtil.buildUrl(url))
                    .error(R.drawable.icon_the_default__diagram_n)
                    .placeholder(R.drawable.icon_the_default__diagram_n)
                    .into(view);
        }
    }
    /**
     * requireAll defaults to true, so this adapter applies only when whUrl, width and height are
     * all set.
     */
    @BindingAdapter(value={"whUrl","width","height"})
    public static void loadWhUrl(ImageView view, String url , int width,int height) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(view.getContext())
                    .load(ImageUrlUtil.buildSizedUrl(url, width, height))
                    .error(R.drawable.icon_the_default__diagram_n)
                    .placeholder(R.drawable.icon_the_default__diagram_n)
                    .into(view);
        }
    }
    @BindingAdapter("localUrl")
    public static void setLocalImage(ImageView view , int localResId){
        // Takes a drawable resource id and sets it directly, without Glide.
        view.setImageResource(localResId);
    }

    @BindingAdapter("circleUrl")
    public static void loadCircleUrl(ImageView view, String url) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(view.getContext())
                    .load(ImageUrlUtil.buildUrl(url))
                    .error(R.drawable.icon_the_default__diagram_n)
                    .placeholder(R.drawable.icon_the_default__diagram_n)
                    .transform(new BitmapTransformation[]{new GlideCircleTransform(view.getContext())})
                    .into(view);
        }
    }

    /**
     * The single size is used for both width and height; dontAnimate shows the circle crop without
     * a fade.
     */
    @BindingAdapter(value = {"circleWHUrl", "circleWidth"}, requireAll = true)
    public static void loadCircleWhUrl(ImageView view, String url, int size) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(view.getContext())
                    .load(ImageUrlUtil.buildSizedUrl(url, size, size))
                    .error(R.drawable.icon_the_default__diagram_n)
                    .placeholder(R.drawable.icon_the_default__diagram_n)
                    .dontAnimate()
                    .transform(new BitmapTransformation[]{new GlideCircleTransform(view.getContext())})
                    .into(view);
        }
    }

    @BindingAdapter("android:paddingLeft")
    public static void setPaddingLeft(View view, int padding) {
        // Replaces only the left padding, in pixels, and keeps the other three sides.
        view.setPadding(padding,
                view.getPaddingTop(),
                view.getPaddingRight(),
                view.getPaddingBottom());
    }


    /**
     * Used wherever an int is given to a Drawable-typed attribute, for example a background bound
     * to a color value.
     */
    @BindingConversion
    public static ColorDrawable createColorDrawable(int color) {
        return new ColorDrawable(color);
    }
}
