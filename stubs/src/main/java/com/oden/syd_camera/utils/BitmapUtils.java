// Stand-in for syd_camera's bitmap helpers: decode, rotate by camera and device orientation, shrink to a size
// budget, save as JPEG.
package com.oden.syd_camera.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

@SuppressWarnings("deprecation")
public class BitmapUtils {
    public static Bitmap decodeBitmap(byte[] data) {
        return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /** Turns a camera frame upright, given the camera and the device orientation (0-359, or -1 unknown). */
    public static Bitmap rotateBitmap(Bitmap bitmap, int cameraId, int deviceOrientation) {
        if (bitmap == null) return null;
        int sensor = 90;
        boolean front = false;
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            sensor = info.orientation;
            front = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        } catch (RuntimeException ignored) {
        }
        int device = deviceOrientation < 0 ? 0 : ((deviceOrientation + 45) / 90 * 90) % 360;
        int degrees = front ? (sensor - device + 360) % 360 : (sensor + device) % 360;
        if (degrees == 0 && !front) return bitmap;
        Matrix m = new Matrix();
        m.postRotate(degrees);
        if (front) m.postScale(-1, 1);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    /** Scales the bitmap down until its JPEG (quality 90) fits in maxKb kilobytes. */
    public static Bitmap compressBitmap(Bitmap bitmap, double maxKb) {
        Bitmap current = bitmap;
        while (current.getWidth() > 1 && current.getHeight() > 1) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            current.compress(Bitmap.CompressFormat.JPEG, 90, out);
            if (out.size() / 1024.0 <= maxKb) break;
            double f = Math.sqrt(maxKb * 1024.0 / out.size());
            current = Bitmap.createScaledBitmap(current, Math.max(1, (int) (current.getWidth() * Math.min(f, 0.9))),
                    Math.max(1, (int) (current.getHeight() * Math.min(f, 0.9))), true);
        }
        return current;
    }

    public static boolean saveBitmap(Bitmap bitmap, String path, int quality) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            return false;
        }
    }
}
