/*
 * touch holds the fold's free corner. The touch handler moves it while folding, springBack
 * animates it back to the bottom-right corner, and onDraw reads it to draw the shadow and the
 * folded flap. folding gates both move handling and drawing, and it is cleared only when the
 * spring-back reaches its last frame. The turn test on release looks only at how far left the
 * corner was dragged.
 */
package com.melvitra.kcwc.view.pageTurn;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Page with a turnable bottom-right corner: dragging from the right part of the page folds the
 * corner after the finger; let go past a third of the width the page counts as turned and the
 * OnSlipListener hears onSliped. The fold then springs back.
 */
public class ActivityPageView extends View {
    /**
     * foldPaint fills the flap; shadowPaint fills the corner area that the flap uncovers.
     */
    private final Paint foldPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path foldPath = new Path();
    /**
     * Fold corner in view pixels, kept within [0, width] by [0, height] by moveTo.
     */
    private final FloatPoint touch = new FloatPoint();
    private boolean folding;
    private OnSlipListener onSlipListener;
    private ValueAnimator springAnimator;

    public ActivityPageView(Context context) {
        this(context, null);
    }

    public ActivityPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        foldPaint.setColor(0xFFF2F2F2);
        shadowPaint.setColor(0x33000000);
    }

    public void setOnSliped(OnSlipListener listener) {
        this.onSlipListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only a down in the rightmost third starts a fold, and returning false gives up
                // the whole gesture. Example: at width 900, downs at x below 600 are rejected.
                if (event.getX() < getWidth() * 2 / 3f) {
                    return false;
                }
                if (springAnimator != null) {
                    // A cancelled spring-back stops where it was, and moveTo below moves the
                    // corner to the finger.
                    springAnimator.cancel();
                }
                folding = true;
                // Keeps scrolling parents from stealing the fold mid-gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                moveTo(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (folding) {
                    moveTo(event.getX(), event.getY());
                }
                return folding;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!folding) {
                    return false;
                }
                boolean turned = event.getActionMasked() == MotionEvent.ACTION_UP
                        && getWidth() - touch.x > getWidth() / 3f;
                // The spring-back starts before the listener is called, so the fold animates back
                // whether or not the page turned.
                springBack();
                if (turned && onSlipListener != null) {
                    onSlipListener.onSliped();
                }
                return true;
            default:
                return folding;
        }
    }

    private void moveTo(float x, float y) {
        // Clamping keeps dx and dy in onDraw from going negative.
        touch.x = Math.max(0, Math.min(getWidth(), x));
        touch.y = Math.max(0, Math.min(getHeight(), y));
        invalidate();
    }

    private void springBack() {
        final float startX = touch.x;
        final float startY = touch.y;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (float) animation.getAnimatedValue();
                // Moves the corner linearly from its release point to (width, height). Example:
                // from (300, 500) in a 900x1200 view, f=0.5 gives (600, 850).
                moveTo(startX + (getWidth() - startX) * f, startY + (getHeight() - startY) * f);
                // folding ends only on the final frame; a cancelled spring-back leaves it set.
                if (f >= 1f) {
                    folding = false;
                    invalidate();
                }
            }
        });
        springAnimator = animator;
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!folding) {
            return;
        }
        float w = getWidth();
        float h = getHeight();
        // The fold line is the perpendicular bisector of the corner and the touch point.
        float mx = (w + touch.x) / 2;
        float my = (h + touch.y) / 2;
        float dx = w - touch.x;
        float dy = h - touch.y;
        // dx and dy are both zero only when the corner sits at (w, h), where there is nothing to
        // fold.
        if (dx <= 0 && dy <= 0) {
            return;
        }
        // Where the fold line meets the bottom edge (bottomX) and the right edge (rightY). A zero
        // dx or dy makes the line parallel to an edge, and the midpoint coordinate avoids a
        // division by zero. Example: w=900, h=1200, touch (600, 900) gives midpoint (750, 1050),
        // bottomX 600 and rightY 900.
        float bottomX = dx == 0 ? mx : mx - (h - my) * dy / dx;
        float rightY = dy == 0 ? my : my - (w - mx) * dx / dy;
        foldPath.reset();
        foldPath.moveTo(bottomX, h);
        foldPath.lineTo(w, h);
        foldPath.lineTo(w, rightY);
        foldPath.close();
        // The shadow fills the triangle cut off the corner; the flap is then drawn over it as that
        // triangle with its corner moved to the touch point.
        canvas.drawPath(foldPath, shadowPaint);
        foldPath.reset();
        foldPath.moveTo(bottomX, h);
        foldPath.lineTo(touch.x, touch.y);
        foldPath.lineTo(w, rightY);
        foldPath.close();
        canvas.drawPath(foldPath, foldPaint);
    }

    public interface OnSlipListener {
        void onSliped();
    }
}
