// Stand-in for syd_camera's camera constants (device stand-in library): intent extra keys with their defaults,
// and the last frame kept after a failed capture.
package com.oden.syd_camera.camera;

import android.graphics.Bitmap;

public class CameraParams {
    public static final String PICTURE_QUALITY = "picture_quality";
    public static final String PICTURE_WIDTH = "picture_width";
    public static final String PREVIEW_MAX_WIDTH = "preview_max_width";
    public static final String PICTURE_SIZE = "picture_size";
    public static final int DEFAULT_PICTURE_QUALITY = 90;
    public static final int DEFAULT_PICTURE_WIDTH = 1080;
    public static final int DEFAULT_PREVIEW_MAX_WIDTH = 1280;

    public static Bitmap bitmap;
}
