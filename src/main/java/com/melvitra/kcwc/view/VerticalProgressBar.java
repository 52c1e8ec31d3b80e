/*
 * Turns a standard horizontal ProgressBar upright. It swaps width and height in the measure and
 * size callbacks and rotates the canvas when drawing, so the superclass lays out and draws as if
 * the bar were horizontal.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal-style ProgressBar (its layered progress drawable included) turned upright: it fills
 * from the bottom up, as in a score histogram.
 */
public class VerticalProgressBar extends ProgressBar {

    public VerticalProgressBar(Context context) {
        this(context, null);
    }

    public VerticalProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public VerticalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring with swapped specs, then swapping the result, makes the superclass size a
        // horizontal bar whose length becomes this view's height.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        canvas.save();
        canvas.rotate(-90);
        // After the -90 degree rotation the drawing would fall above the view. Shifting by minus
        // the height brings it back, so the bar starts at the bottom.
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
        canvas.restore();
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Runs the swapped size callback again so the superclass re-sizes to the swapped
        // dimensions after each change.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }
}
