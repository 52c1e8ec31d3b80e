/*
 * Defines a callback that receives a Bitmap with an associated file path.
 */
package com.melvitra.kcwc.util;

import android.graphics.Bitmap;

public interface BitmapCallback {

    void onBitmapReady(Bitmap bmp, String filePath);
}
