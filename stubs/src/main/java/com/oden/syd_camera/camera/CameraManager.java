// Stand-in for syd_camera's camera manager (device stand-in): opens android.hardware.Camera where the device has
// one, switches front/back, sets flash and focus, and takes a JPEG into the app's picture folder, reporting the
// file (or the failure) to the TakePictureCallback.
package com.oden.syd_camera.camera;

import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

@SuppressWarnings("deprecation")
public class CameraManager {
    public interface TakePictureCallback {
        void onTakePictureSuccess(File pictureFile);

        void onTakePictureFail(byte[] data);
    }

    private static final CameraManager INSTANCE = new CameraManager();
    private Camera camera;
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    private int previewMaxWidth = CameraParams.DEFAULT_PREVIEW_MAX_WIDTH;
    private int pictureMaxWidth = CameraParams.DEFAULT_PICTURE_WIDTH;
    private TakePictureCallback callback;
    private CameraPreview preview;

    public static CameraManager getInstance() {
        return INSTANCE;
    }

    public void setPreviewMaxWidth(int width) { previewMaxWidth = width; }
    public void setPictureMaxWidth(int width) { pictureMaxWidth = width; }
    public void setTakePictureCallback(TakePictureCallback callback) { this.callback = callback; }
    public int getCameraId() { return cameraId; }

    /** The open camera, opening it on first use; null when the device has none or it cannot be opened. */
    public Camera getCamera() {
        if (camera == null) {
            try {
                camera = Camera.open(cameraId);
            } catch (RuntimeException e) {
                camera = null;
            }
        }
        return camera;
    }

    void attach(CameraPreview preview) {
        this.preview = preview;
    }

    public void releaseCamera() {
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (RuntimeException ignored) {
            }
            camera.release();
            camera = null;
        }
    }

    public void switchCamera() {
        releaseCamera();
        cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_BACK ? Camera.CameraInfo.CAMERA_FACING_FRONT
                : Camera.CameraInfo.CAMERA_FACING_BACK;
        if (preview != null) preview.startPreview();
    }

    public void setFlashMode(String mode) {
        Camera c = getCamera();
        if (c == null) return;
        try {
            Camera.Parameters p = c.getParameters();
            if (p.getSupportedFlashModes() != null && p.getSupportedFlashModes().contains(mode)) {
                p.setFlashMode(mode);
                c.setParameters(p);
            }
        } catch (RuntimeException ignored) {
        }
    }

    /** Focuses on the touched point of the preview view. */
    public void handleFocus(int x, int y, View view) {
        Camera c = getCamera();
        if (c == null || view.getWidth() == 0 || view.getHeight() == 0) return;
        try {
            Camera.Parameters p = c.getParameters();
            if (p.getMaxNumFocusAreas() > 0) {
                int fx = x * 2000 / view.getWidth() - 1000, fy = y * 2000 / view.getHeight() - 1000;
                Rect rect = new Rect(Math.max(-1000, fx - 100), Math.max(-1000, fy - 100), Math.min(1000, fx + 100),
                        Math.min(1000, fy + 100));
                p.setFocusAreas(Collections.singletonList(new Camera.Area(rect, 1000)));
                c.setParameters(p);
            }
            c.autoFocus(null);
        } catch (RuntimeException ignored) {
        }
    }

    public void takePicture() {
        Camera c = getCamera();
        if (c == null) {
            if (callback != null) callback.onTakePictureFail(null);
            return;
        }
        c.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera cam) {
                File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "camera");
                File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
                try {
                    if (!dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        out.write(data);
                    }
                    if (callback != null) callback.onTakePictureSuccess(file);
                } catch (IOException e) {
                    if (callback != null) callback.onTakePictureFail(data);
                }
                try {
                    cam.startPreview();
                } catch (RuntimeException ignored) {
                }
            }
        });
    }

    int getPreviewMaxWidth() {
        return previewMaxWidth;
    }

    int getPictureMaxWidth() {
        return pictureMaxWidth;
    }
}
