package com.melvitra.kcwc.view.bannerview;

/**
 * Rounded-corner Glide loader for the store car banners (radii: top-left, top-right,
 * bottom-right, bottom-left, in pixels).
 */
public class CornerLoader extends GlideImageCornerLoader {

    public CornerLoader(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        super(topLeft, topRight, bottomRight, bottomLeft);
    }
}
