// Stand-in for RangeSeekBar (com.jaygoo.widget): a track with one (single mode) or two thumbs between a min and a
// max; dragging a thumb changes its value and reports the range to the listener.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    public static final int SEEKBAR_MODE_SINGLE = 1;
    public static final int SEEKBAR_MODE_RANGE = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode = SEEKBAR_MODE_RANGE;
    private float min = 0, max = 100;
    private float left = 0, right = 100;
    private boolean draggingLeft;
    private boolean dragging;
    private OnRangeChangedListener listener;
    private final float radius;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 10 * getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (radius * 3));
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public void setSeekBarMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setRange(float min, float max) {
        if (max <= min) return;
        this.min = min;
        this.max = max;
        setValue(left, right);
    }

    public void setValue(float value) {
        setValue(value, max);
    }

    public void setValue(float leftValue, float rightValue) {
        left = clamp(Math.min(leftValue, rightValue));
        right = clamp(Math.max(leftValue, rightValue));
        invalidate();
        if (listener != null) listener.onRangeChanged(this, left, right, false);
    }

    public float getMinProgress() {
        return min;
    }

    public float getMaxProgress() {
        return max;
    }

    private float clamp(float v) {
        return Math.max(min, Math.min(max, v));
    }

    private float toX(float value) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * radius;
        return getPaddingLeft() + radius + w * (value - min) / (max - min);
    }

    private float toValue(float x) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * radius;
        return clamp(min + (x - getPaddingLeft() - radius) / Math.max(1, w) * (max - min));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        paint.setStrokeWidth(radius / 3);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(toX(min), cy, toX(max), cy, paint);
        paint.setColor(0xff4a90e2);
        float start = mode == SEEKBAR_MODE_SINGLE ? toX(min) : toX(left);
        canvas.drawLine(start, cy, toX(mode == SEEKBAR_MODE_SINGLE ? left : right), cy, paint);
        canvas.drawCircle(toX(left), cy, radius, paint);
        if (mode != SEEKBAR_MODE_SINGLE) canvas.drawCircle(toX(right), cy, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float value = toValue(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggingLeft = mode == SEEKBAR_MODE_SINGLE || Math.abs(value - left) <= Math.abs(value - right);
                dragging = true;
                if (listener != null) listener.onStartTrackingTouch(this, draggingLeft);
                // fall through to move the thumb
            case MotionEvent.ACTION_MOVE:
                if (draggingLeft) left = Math.min(value, mode == SEEKBAR_MODE_SINGLE ? max : right);
                else right = Math.max(value, left);
                invalidate();
                if (listener != null) listener.onRangeChanged(this, left, right, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging && listener != null) listener.onStopTrackingTouch(this, draggingLeft);
                dragging = false;
                return true;
        }
        return super.onTouchEvent(event);
    }
}
