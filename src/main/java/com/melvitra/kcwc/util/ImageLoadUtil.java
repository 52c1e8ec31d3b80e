/*
 * Sizes an image path through ImageUrlUtil.getSizedUrl and shows it: a Fresco SimpleDraweeView
 * gets the URI directly, any other ImageView loads through Glide, and the named variants forward
 * to loadImage unchanged.
 */
package com.melvitra.kcwc.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Loads a server image, sized for the view, into a Fresco view (or, for a plain ImageView, with
 * Glide).
 */
public class ImageLoadUtil {

    /** Loads {@code path} at {@code width} x {@code height}; an empty path clears the view. */
    public static void loadImage(ImageView view, String path, int width, int height) {
        // A null view is ignored.
        if (view == null) {
            return;
        }
        // A null or empty path gives a null URI, which clears the view in either branch.
        Uri uri = TextUtils.isEmpty(path) ? null : Uri.parse(ImageUrlUtil.getSizedUrl(path, width, height));
        if (view instanceof SimpleDraweeView) {
            ((SimpleDraweeView) view).setImageURI(uri);
        } else if (uri == null) {
            // Cancels any Glide request still loading into the view, so it cannot land after the
            // view is cleared.
            Glide.clear(view);
            view.setImageDrawable(null);
        } else {
            Glide.with(view.getContext()).load(uri).into(view);
        }
    }

    /**
     * Forwards unchanged, as do the other loaders down to loadDrawable.
     */
    public static void display(ImageView view, String path, int width, int height) {
        loadImage(view, path, width, height);
    }

    public static void displayImage(ImageView view, String path, int width, int height) {
        loadImage(view, path, width, height);
    }

    public static void load(ImageView view, String path, int width, int height) {
        loadImage(view, path, width, height);
    }

    public static void loadAvatar(ImageView view, String path, int width, int height) {
        loadImage(view, path, width, height);
    }

    public static void loadCover(ImageView view, String path, int width, int height) {
        loadImage(view, path, width, height);
    }

    public static void loadImageWithSize(ImageView view, String path, int width, int height) {
        loadImage(view, path, width, height);
    }

    public static void loadResizedImage(ImageView view, String path, int width, int height) {
        loadImage(view, path, width, height);
    }

    public static void loadSizedImage(ImageView view, String path, int width, int height) {
        loadImage(view, path, width, height);
    }

    public static void loadThumbnail(ImageView view, String path, int width, int height) {
        loadImage(view, path, width, height);
    }

    /** Shows a drawable of the app in the view. */
    public static void loadDrawable(Context context, SimpleDraweeView view, int drawableRes) {
        if (view != null) {
            view.setImageURI(Uri.parse("res://" + context.getPackageName() + "/" + drawableRes));
        }
    }
}
