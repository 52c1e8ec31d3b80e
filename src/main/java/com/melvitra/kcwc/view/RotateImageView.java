/*
 * An image view that spins continuously and can stop where it is. toggle() either starts a
 * repeating 0 to 360 degree animation or, while spinning, cancels it and folds the angle reached
 * into a fixed rotation. onDraw applies that rotation to the canvas, so the next spin runs on top
 * of it and continues from there. SpinAnimation records each frame's angle for toggle() to read,
 * and reset() returns the image upright.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;

public class RotateImageView extends AppCompatImageView {
    private float rotation;
    private float animationAngle;
    private int viewWidth;
    private int viewHeight;
    private SpinAnimation animation;

    public static final int STATE_ROTATING = 1;
    public static final int STATE_STOPPING = 2;
    public static final int STATE_IDLE = 3;
    /**
     * Only toggle and reset change it; toggle treats STATE_STOPPING like idle and starts a new
     * spin.
     */
    public int state;

    public RotateImageView(Context context) {
        super(context);
        initState();
    }

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initState();
    }

    public RotateImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initState();
    }

    private void initState() {
        state = STATE_IDLE;
        animationAngle = 0.0f;
        rotation = 0.0f;
        viewWidth = 0;
        viewHeight = 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rotates about the centre found in onMeasure; before the first measure both values are 0,
        // so the pivot is the top-left corner.
        canvas.rotate(rotation, viewWidth / 2, viewHeight / 2);
        super.onDraw(canvas);
    }

    public void toggle() {
        if (state == STATE_ROTATING) {
            // keep the angle reached so far so the image stays where it stopped
            rotation = (rotation + animationAngle) % 360;
            animation.cancel();
            state = STATE_STOPPING;
            invalidate();
        } else {
            // A 3000 ms linear turn is 120 degrees per second, and a repeat count of -1 keeps it
            // turning until cancelled.
            animation = new SpinAnimation(0, 360, viewWidth / 2, viewHeight / 2);
            animation.setDuration(3000);
            animation.setInterpolator(new LinearInterpolator());
            animation.setRepeatCount(-1);
            startAnimation(animation);
            state = STATE_ROTATING;
        }
    }

    public void reset() {
        rotation = 0.0f;
        // Clears the animation and the rest angle, so the image draws upright.
        clearAnimation();
        state = STATE_IDLE;
        invalidate();
    }

    public class SpinAnimation extends RotateAnimation {
        public SpinAnimation(float fromDegrees, float toDegrees, float pivotX, float pivotY) {
            super(fromDegrees, toDegrees, pivotX, pivotY);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // Stores the progress of the current turn, from 0 to 360, which toggle() adds to the
            // rest angle when stopping.
            animationAngle = 360 * interpolatedTime;
        }
    }
}
