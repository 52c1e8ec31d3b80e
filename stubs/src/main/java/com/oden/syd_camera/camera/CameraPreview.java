// Stand-in for syd_camera's CameraPreview (device stand-in): a SurfaceView that shows the CameraManager's camera.
package com.oden.syd_camera.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

@SuppressWarnings("deprecation")
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    public CameraPreview(Context context) {
        super(context);
        getHolder().addCallback(this);
        CameraManager.getInstance().attach(this);
    }

    void startPreview() {
        Camera camera = CameraManager.getInstance().getCamera();
        if (camera == null || getHolder().getSurface() == null || !getHolder().getSurface().isValid()) return;
        try {
            camera.setPreviewDisplay(getHolder());
            camera.startPreview();
        } catch (IOException | RuntimeException ignored) {
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        CameraManager.getInstance().releaseCamera();
    }
}
