/*
 * Draws a map bitmap and optional overlay views into one ARGB_8888 bitmap, each at its layout
 * position. saveScreenshotAsync composes the image on the calling thread, then on a new thread
 * writes it as a PNG under external storage "kcwc/ride_shot/". It then recycles both bitmaps and
 * posts the File to the handler as msg.obj with what = 3. The other methods return a composed
 * bitmap at a size the caller chooses, with or without overlay views.
 */
package com.melvitra.kcwc.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.MapView;
import com.amap.api.maps.TextureMapView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 *  概   述：截屏
 */
public class ScreenshotUtil {
    public static void saveScreenshotAsync(final Bitmap mapBitmap,
                                           final ViewGroup mapView,
                                           final MapView mMapView,
                                           final Handler handler,
                                           final View... view) {
        // Composition happens before the thread starts, so the views' drawing caches are read on
        // the caller's thread.
        final Bitmap image = composeScreenshot(mapBitmap, mapView, mMapView, view);
        Thread mThread = new Thread() {
            @Override
            public void run() {
                // 判断sdcard是否已挂载
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    File file = com.lzy.imagepicker.ImagePicker.createFile(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/kcwc/ride_shot/"), "ride", ".png");
                    FileOutputStream fileOutputStream;
                    try {
                        fileOutputStream = new FileOutputStream(file);
                        image.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                        fileOutputStream.close();
                        // mapBitmap is recycled as well, so the caller must not draw it again
                        // after a successful save.
                        image.recycle();
                        mapBitmap.recycle();
                        Message msg = handler.obtainMessage();
                        msg.what = 3;
                        msg.obj = file;
                        handler.sendMessage(msg);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        mThread.start();
    }

    public static Bitmap composeScreenshot(Bitmap mapBitmap,
                                           ViewGroup mapView,
                                           MapView mMapView,
                                           View... view) {
        // getLeft and getTop are relative to each view's own parent, so positions line up when the
        // map and overlays are children of mapView.
        Bitmap image = Bitmap.createBitmap(mapView.getWidth(), mapView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawBitmap(mapBitmap, mMapView.getLeft(), mMapView.getTop(), null);
        if (view != null) {
            for (View v : view) {
                if (null != v) {
                    // Enabling the drawing cache makes getDrawingCache return the view's rendered
                    // bitmap; null entries in the array are skipped.
                    v.setDrawingCacheEnabled(true);
                    canvas.drawBitmap(v.getDrawingCache(), v.getLeft(), v.getTop(), null);
                }
            }
        }
        return image;
    }

    public static Bitmap composeWithSize(Bitmap mapBitmap,
                                         int width,
                                         int height,
                                         MapView mMapView,
                                         View... view) {
        // Identical to composeScreenshot except that the caller gives the output size; anything
        // drawn past width or height is cut off.
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawBitmap(mapBitmap, mMapView.getLeft(), mMapView.getTop(), null);
        if (view != null) {
            for (View v : view) {
                if (null != v) {
                    v.setDrawingCacheEnabled(true);
                    canvas.drawBitmap(v.getDrawingCache(), v.getLeft(), v.getTop(), null);
                }
            }
        }
        return image;
    }

    public static Bitmap drawMapOnCanvas(Bitmap mapBitmap,
                                         MapView mMapView,
                                         int width,
                                         int height) {
        // Only the map is drawn; any area it does not cover stays transparent.
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawBitmap(mapBitmap, mMapView.getLeft(), mMapView.getTop(), null);
        return image;
    }

    public static Bitmap drawTextureMapOnCanvas(Bitmap mapBitmap,
                                                TextureMapView mMapView,
                                                int width,
                                                int height) {
        // Same as drawMapOnCanvas, for a TextureMapView.
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawBitmap(mapBitmap, mMapView.getLeft(), mMapView.getTop(), null);
        return image;
    }

}
