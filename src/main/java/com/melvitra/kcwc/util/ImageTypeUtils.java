package com.melvitra.kcwc.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.friend.carplay.nodeevalution.model.IImageModel;

/**
 * 类说明：判断图片类型
 */
public class ImageTypeUtils {

    /**
     * 判断是否是长图
     * sig=h/w , h>360 且 sig>2.5 为长图
     *
     * @param width  宽
     * @param height 高
     * @return 是否长图
     */
    public static boolean isLongImage(int width, int height) {
        // A zero side would make the float division yield Infinity or NaN, so an image with either
        // dimension zero never counts as long.
        if (width == 0 || height == 0) {
            return false;
        }

        int h = height;
        int w = width;
        float sig = (float) h / w;

        // Both limits must hold. 400x1100 gives 2.75 and is long, while 100x300 gives 3.0 but its
        // height of 300 is not above 360.
        if (h > 360 && sig > 2.5f) {
            return true;
        }

        return false;
    }

    /**
     * The model must not be null, because its width and height are read directly.
     */
    public static boolean isLongImage(IImageModel model) {
       return isLongImage(model.getWidth(),model.getHeight());
    }

    /**
     * 判断图片是否是宽图
     * W>h,w为宽，h为高
     *
     * @param width  宽
     * @param height 高
     * @return 是否宽图
     */
    public static boolean isWiderThan(int width, int height) {
        return width > height ? true : false;
    }

    public static boolean isWider(IImageModel model) {
        return isWiderThan(model.getWidth(), model.getHeight());
    }

    /**
     * 判断图片是否是窄图
     * w<h, w 为宽，h为高
     *
     * @param width  宽
     * @param height 高
     * @return 是否窄图
     */
    public static boolean isNarrowerThan(int width, int height) {
        return width < height ? true : false;
    }

    public static boolean isNarrower(IImageModel model) {
        return isNarrowerThan(model.getWidth(), model.getHeight());
    }

    /**
     * 判断宽是否小于高
     * w<h, w 为宽，h为高
     *
     * @param width  宽
     * @param height 高
     * @return 宽是否小于高
     */
    public static boolean isShorterThan(int width, int height) {
        return width < height ? true : false;
    }

    public static boolean isShorter(IImageModel model) {
        return isShorterThan(model.getWidth(), model.getHeight());
    }

    /**
     * 判断是否动图
     *
     * @return 图片地址是否为gif
     */
    public static boolean isAnimated(IImageModel model) {
        if (model == null) {
            return false;
        }

        return isGifUrl(model.getImg());
    }

    public static boolean isGifUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        // Matches ".gif" anywhere in the string, in all-lower or all-upper case only, so a
        // mixed-case ".Gif" is not detected.
        return url.contains(".gif") || url.contains(".GIF");
    }

    /**
     * 根据图片类型显示 动图/长图 标签，其他情况隐藏
     */
    public static void showImageTypeLabel(IImageModel model, TextView textView) {
        // The GIF check runs first, so a long GIF gets the 动图 label and never 长图.
        if (isAnimated(model)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText("动图");
        } else if (isLongImage(model)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText("长图");
        } else {
            textView.setVisibility(View.GONE);
        }
    }
}
