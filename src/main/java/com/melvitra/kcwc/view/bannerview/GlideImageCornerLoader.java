/*
 * Supplies banner pages as ImageViews that draw clipped to a rounded rectangle, with Glide loading
 * inherited from GlideImageLoader. The constructor expands four corner radii into the eight-value
 * x/y array that Path.addRoundRect expects. createImageView hands that same array to each
 * CornerImageView it makes and applies the scale type set at that moment.
 */
package com.melvitra.kcwc.view.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.ImageView;

/**
 * GlideImageLoader whose pages are clipped to rounded corners, given in pixels as top-left,
 * top-right, bottom-right, bottom-left.
 */
public class GlideImageCornerLoader extends GlideImageLoader {
    private final float[] radii;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;

    public GlideImageCornerLoader(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        // Holds an x and a y radius per corner, in the order top-left, top-right, bottom-right,
        // bottom-left, which matches addRoundRect.
        radii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
    }

    /**
     * Affects only views created after the call.
     */
    public GlideImageCornerLoader setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new CornerImageView(context, radii);
        imageView.setScaleType(scaleType);
        return imageView;
    }

    /**
     * ImageView that clips its drawing to a rounded rectangle.
     */
    static class CornerImageView extends ImageView {
        private final float[] radii;
        private final Path path = new Path();
        private final RectF rect = new RectF();

        CornerImageView(Context context, float[] radii) {
            super(context);
            this.radii = radii;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The path is rebuilt from the current size on every draw, so it follows any resize.
            rect.set(0, 0, getWidth(), getHeight());
            path.reset();
            path.addRoundRect(rect, radii, Path.Direction.CW);
            // Saving and restoring around the clip limits it to this view's own drawing.
            int save = canvas.save();
            canvas.clipPath(path);
            super.onDraw(canvas);
            canvas.restoreToCount(save);
        }
    }
}
