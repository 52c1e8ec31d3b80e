/*
 * Image view that can set one side from the other through a ratio, and that clips its drawing to a
 * rounded rectangle. The constructor fills the eight-value corner array from XML attributes.
 * onMeasure uses the ratio to turn an exact width into an exact height, or an exact height into a
 * width. onDraw builds a clip path from the same array before the image draws. Of the setters,
 * only the radius setters redraw at once.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.melvitra.kcwc.R;

public class RoundRatioImageView extends AppCompatImageView {

    /**
     * Height divided by width. A value of 0 turns ratio sizing off and leaves measuring to the
     * image view.
     */
    private float ratio;
    /**
     * Radii for Path.addRoundRect, as x,y pairs for the top-left, top-right, bottom-right and
     * bottom-left corners. So the left, top, right and bottom values each round one corner, in
     * that clockwise order.
     */
    private float[] cornerRadii = new float[]{0, 0, 0, 0, 0, 0, 0, 0};

    public RoundRatioImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundRatioImageView);

        ratio = a.getFloat(5, 0.0f);
        // The shared radius is applied first, so any per-corner attribute read below overrides it
        // for its own corner.
        if (a.hasValue(0)) {
            float radius = a.getDimension(0, 0.0f);
            for (int i = 0; i < cornerRadii.length; i++) {
                cornerRadii[i] = radius;
            }
        }

        if (a.hasValue(2)) {
            float leftRadius = a.getDimension(2, 0.0f);
            cornerRadii[0] = leftRadius;
            cornerRadii[1] = leftRadius;
        }

        if (a.hasValue(4)) {
            float topRadius = a.getDimension(4, 0.0f);
            cornerRadii[2] = topRadius;
            cornerRadii[3] = topRadius;
        }

        if (a.hasValue(3)) {
            float rightRadius = a.getDimension(3, 0.0f);
            cornerRadii[4] = rightRadius;
            cornerRadii[5] = rightRadius;
        }

        if (a.hasValue(1)) {
            float bottomRadius = a.getDimension(1, 0.0f);
            cornerRadii[6] = bottomRadius;
            cornerRadii[7] = bottomRadius;
        }
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY && ratio != 0.0) {
            // Height comes from width, rounded to nearest: width 300 with ratio 0.75 gives 225.5,
            // which the cast turns into 225.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (widthSize * ratio + 0.5f), MeasureSpec.EXACTLY);
        } else if (widthMode != MeasureSpec.EXACTLY) {
            // Width comes from height by dividing: height 200 with ratio 0.5 gives 400.5, cast to
            // 400. If height is not exact either, or the ratio is zero, the image view measures as
            // usual.
            if (heightMode == MeasureSpec.EXACTLY & ratio != 0.0) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (heightSize / ratio + 0.5f), MeasureSpec.EXACTLY);
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }
        } else {
            // Reached when both sides are exact, or when only width is exact and the ratio is
            // zero. The given sizes stand.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt from the current size on every draw, so it follows layout changes
        // and new radii.
        Path path = new Path();
        int width = getWidth();
        int height = getHeight();
        RectF f = new RectF(0, 0, width, height);
        path.addRoundRect(f, cornerRadii, Path.Direction.CW);
        // Clipping before super.onDraw gives the image itself the rounded shape, not just its
        // frame.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    /**
     * Read only in onMeasure, so the new ratio takes effect on the next measure pass.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setCornerRadii(float leftRadius, float topRadius, float rightRadius, float bottomRadius) {
        cornerRadii[0] = leftRadius;
        cornerRadii[1] = leftRadius;
        cornerRadii[2] = topRadius;
        cornerRadii[3] = topRadius;
        cornerRadii[4] = rightRadius;
        cornerRadii[5] = rightRadius;
        cornerRadii[6] = bottomRadius;
        cornerRadii[7] = bottomRadius;
        // Redraws so that onDraw rebuilds the clip with the new radii.
        invalidate();
    }

    public void setRadius(float radius) {
        setCornerRadii(radius, radius, radius, radius);
    }

}
