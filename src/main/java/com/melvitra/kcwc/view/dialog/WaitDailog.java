/*
 * Draws a spinner image that turns in 30-degree steps while it is attached to a window. Attaching
 * starts a runnable that reposts itself, and detaching clears the flag so the next run stops
 * reposting.
 */
package com.melvitra.kcwc.view.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.melvitra.kcwc.R;

public class WaitDailog extends ImageView implements SpeedAdjustable {
    private float rotationAngle;

    private int frameDelay;

    private Runnable spinRunnable;

    private boolean spinning;

    public WaitDailog(Context context) {
        super(context);
        init();
    }

    public WaitDailog(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }



    private void init() {
        setImageResource(R.drawable.kprogresshud_spinner);
        // About 83 ms per step gives 12 steps a second, so one full turn takes a second.
        frameDelay = 1000 / 12;
        spinRunnable = new Runnable() {
            public void run() {
                rotationAngle += 30;
                // Wraps at 360: 330 plus 30 gives 360, which becomes 0.
                rotationAngle = rotationAngle < 360 ? rotationAngle : rotationAngle - 360;
                invalidate();
                if (spinning) {
                    postDelayed(this, frameDelay);
                }
            }
        };
    }

    @Override
    public void setAnimationSpeed(float scale) {
        // Divides the base delay: scale 2 gives 41 ms, twice as fast; scale must be positive.
        frameDelay = (int) (83f / scale);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rotating the canvas around the view's centre before the normal draw turns the image in
        // place.
        canvas.rotate(rotationAngle, getWidth() / 2, getHeight() / 2);
        super.onDraw(canvas);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        spinning = true;
        post(spinRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        spinning = false;
        super.onDetachedFromWindow();
    }

}
