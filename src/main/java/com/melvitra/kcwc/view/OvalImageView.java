/*
 * Clips the image's drawing to a rounded rectangle the size of the view. Per-corner radii are kept
 * in an array that the setters fill and onDraw reads; when no radius is positive, the image is
 * drawn unclipped.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An ImageView whose corners are rounded by clipping. Radii are in pixels, in the order top-left,
 * top-right, bottom-right, bottom-left; all zero draws a plain rectangle.
 */
public class OvalImageView extends AppCompatImageView {

    /**
     * Four x/y pairs in the order Path.addRoundRect reads them; each pair holds the same value, so
     * the corners are circular.
     */
    private final float[] radii = new float[8];
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    public OvalImageView(Context context) {
        super(context);
    }

    public OvalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OvalImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The same radius on all four corners. */
    public void setRadius(float radius) {
        setRadius(radius, radius, radius, radius);
    }

    public void setRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        radii[0] = radii[1] = topLeft;
        radii[2] = radii[3] = topRight;
        radii[4] = radii[5] = bottomRight;
        radii[6] = radii[7] = bottomLeft;
        invalidate();
    }

    /**
     * Same as the four-corner setRadius; setCornerRadius below is another name for it.
     */
    public void setCornerRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        setRadius(topLeft, topRight, bottomRight, bottomLeft);
    }

    public void setCornerRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        setRadius(topLeft, topRight, bottomRight, bottomLeft);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only a positive radius turns clipping on, and zeros or negatives skip the path. For
        // example, setRadius(12, 12, 0, 0) rounds only the top two corners.
        boolean rounded = false;
        for (float radius : radii) {
            if (radius > 0) {
                rounded = true;
                break;
            }
        }
        if (!rounded) {
            super.onDraw(canvas);
            return;
        }
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
        // Saving and restoring around the clip keeps it from reaching anything drawn on this
        // canvas after the image.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
