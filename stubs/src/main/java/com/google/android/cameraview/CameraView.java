// Stand-in for Google's CameraView sample library (device stand-in): no camera hardware is driven. start() and
// stop() report opened/closed to the callbacks, and takePicture() hands them a JPEG of what the view shows.
package com.google.android.cameraview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {
    public static final int FACING_BACK = 0;
    public static final int FACING_FRONT = 1;

    public abstract static class Callback {
        public void onCameraOpened(CameraView cameraView) {
        }

        public void onCameraClosed(CameraView cameraView) {
        }

        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }

        /** The activity that hosts the camera (this app's addition). */
        public Activity getActivity() {
            return null;
        }
    }

    private final List<Callback> callbacks = new ArrayList<>();
    private int facing = FACING_BACK;
    private boolean open;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }

    public void addCallback(Callback callback) {
        if (callback != null && !callbacks.contains(callback)) callbacks.add(callback);
    }

    public void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }

    public void start() {
        open = true;
        for (Callback c : new ArrayList<>(callbacks)) c.onCameraOpened(this);
    }

    public void stop() {
        if (!open) return;
        open = false;
        for (Callback c : new ArrayList<>(callbacks)) c.onCameraClosed(this);
    }

    public boolean isCameraOpened() {
        return open;
    }

    public int getFacing() {
        return facing;
    }

    public void setFacing(int facing) {
        // Only the value is stored, whereas the library also switches to the camera facing that
        // way when it is open.
        this.facing = facing;
    }

    public void takePicture() {
        // When the camera is not open this stub does nothing, whereas the library's CameraView
        // throws IllegalStateException.
        if (!open) return;
        int w = Math.max(1, getWidth()), h = Math.max(1, getHeight());
        Bitmap frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        canvas.drawColor(Color.DKGRAY);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        final byte[] data = out.toByteArray();
        post(new Runnable() {
            @Override
            public void run() {
                for (Callback c : new ArrayList<>(callbacks)) c.onPictureTaken(CameraView.this, data);
            }
        });
    }
}
