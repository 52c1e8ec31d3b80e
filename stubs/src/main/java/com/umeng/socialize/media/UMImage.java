// Stand-in for Umeng share's media.UMImage: an image to share, from a file, url, resource or bitmap; tells its
// source type and hands the source back.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage extends BaseMediaObject {
    public static final int FILE_IMAGE = 1;
    public static final int URL_IMAGE = 2;
    public static final int BITMAP_IMAGE = 3;
    public static final int BINARY_IMAGE = 4;
    public static final int RES_IMAGE = 5;

    private final int imageStyle;
    private File file;
    private int resId;
    private Bitmap bitmap;

    public UMImage(Context context, String url) {
        super(url);
        imageStyle = URL_IMAGE;
    }

    public UMImage(Context context, File file) {
        this.file = file;
        imageStyle = FILE_IMAGE;
    }

    public UMImage(Context context, int resId) {
        this.resId = resId;
        imageStyle = RES_IMAGE;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
        imageStyle = BITMAP_IMAGE;
    }

    public int getImageStyle() { return imageStyle; }
    public File asFileImage() { return file; }
    public String asUrlImage() { return url; }
    public int asResImage() { return resId; }
    public Bitmap asBitmap() { return bitmap; }
    public boolean isBitmapImage() { return bitmap != null; }
}
