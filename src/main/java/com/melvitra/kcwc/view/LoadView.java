/*
 * Draws a loading spinner of eight dots spaced evenly round a circle, with each dot's radius
 * pulsing while a linear animator sweeps from 0 to spread once a second. The first onDraw captures
 * the centre and ring radius and starts the animation. startAnimation then reposts itself every
 * animator duration while running is true, and setVisibility flips running so that hiding the view
 * ends that chain. While the animator runs, each frame copies its current value into dotRadius and
 * invalidates.
 */
package com.melvitra.kcwc.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.util.DensityUtil2;

public class LoadView extends View {

    public LoadView(Context context) {
        super(context);
        init(context);
    }

    public LoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private Paint paint;
    private int width;
    private int height;
    private float angle;
    private float radius;
    private Context context;
    /**
     * Replaced by init with 10 dp in pixels, and by the animator's value on every running frame.
     */
    private float dotRadius = 10;
    private boolean running=true;

    private void init(Context context) {
        this.context = context;
        paint = new Paint();
        dotRadius = DensityUtil2.dp2px(context, 10.0f);
        spread = DensityUtil2.dp2px(context, 16.0f);
        paint.setColor(getResources().getColor(R.color.app_main_color2));
    }

    /**
     * Field initializers run before the constructor body calls init, so this 16 is overwritten
     * with 16 dp in pixels.
     */
    private int spread = 16;

    private ValueAnimator animator;

    private boolean started = false;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!started) {
            started = true;
            startAnimation();
            // width and height hold half the view's size, i.e. the centre, and the ring radius is
            // the half-width minus spread so the dots stay inside the view.
            width = getWidth() / 2;
            height = getHeight() / 2;
            angle = (float) (Math.PI * 2);
            radius = width - spread;
        }

        // Dot k sits at angle k times 2π/8, measured from the bottom of the circle because cosine
        // feeds y. Its radius input grows by 2 px per dot, so neighbouring dots sit at different
        // points of bounce.
        canvas.drawCircle((float) (width + radius * Math.sin(0 / 8.0f)),
                (float) (height + radius * Math.cos(0 / 8.0f)),
                bounce(dotRadius + 0), paint);

        canvas.drawCircle((float) (width + radius * Math.sin(angle / 8 * 1.0f)),
                (float) (height + radius * Math.cos(angle / 8 * 1.0f)),
                bounce(dotRadius + 2), paint);

        canvas.drawCircle((float) (width + radius * Math.sin(angle / 8 * 2.0f)),
                (float) (height + radius * Math.cos((angle / 8 * 2.0f))),
                bounce(dotRadius + 4), paint);

        canvas.drawCircle((float) (width + radius * Math.sin(angle / 8 * 3.0f)),
                (float) (height + radius * Math.cos((angle / 8 * 3.0f))),
                bounce(dotRadius + 6), paint);

        canvas.drawCircle((float) (width + radius * Math.sin(angle / 8 * 4.0f)),
                (float) (height + radius * Math.cos((angle / 8.0f * 4.0f))),
                bounce(dotRadius + 8), paint);

        canvas.drawCircle((float) (width + radius * Math.sin(angle / 8 * 5.0f)),
                (float) (height + radius * Math.cos((angle / 8.0f * 5.0f))),
                bounce(dotRadius + 10), paint);

        canvas.drawCircle((float) (width + radius * Math.sin(angle / 8.0f * 6.0f)),
                (float) (height + radius * Math.cos((angle / 8.0f * 6.0f))),
                bounce(dotRadius + 12), paint);

        canvas.drawCircle((float) (width + radius * Math.sin(angle / 8.0f * 7.0f)),
                (float) (height + radius * Math.cos((angle / 8.0f * 7.0f))),
                bounce(dotRadius + 14), paint);
        if (animator.isRunning()) {
            // The value is read after this frame's dots are drawn, so it takes effect on the next
            // frame.
            dotRadius = (float) animator.getAnimatedValue();
            invalidate();
        }


    }

    private void startAnimation() {
        if(!running){
            return;
        }
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0, spread);
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(1000);
            animator.start();
        } else {
            animator.start();
        }
        // Restarts the animator every duration (1000 ms) and checks running on each pass, so
        // stopAnimation takes effect at the next repost.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                startAnimation();
                invalidate();
            }
        }, animator.getDuration());
        invalidate();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        switch (visibility) {
            case VISIBLE:
                running=true;
                startAnimation();
                break;
            case GONE:
            case INVISIBLE:
                stopAnimation();
                break;
        }
    }

    private void stopAnimation(){
        running=false;
    }

    /**
     * Folds a value into a triangle wave: it rises to spread/2, falls to 0 at spread, rises again
     * to spread/2 at 1.5 × spread, then falls. With spread 48: 10 → 10, 30 → 18, 60 → 12, 80 → 16.
     */
    private float bounce(float value) {
        if (value <= spread / 2) {
            return value;
        }
        if (value < spread) {
            return spread - value;
        }
        if (value < spread * 3 / 2) {
            return value - spread;
        }
        return spread * 2 - value;
    }


    public void setWidth(int width) {
        // The first onDraw overwrites width and height, so a value set before then is replaced.
        this.width = DensityUtil2.dp2px(context, width);
    }

    public void setHeight(int height) {
        this.height = DensityUtil2.dp2px(context, height);
    }

}
