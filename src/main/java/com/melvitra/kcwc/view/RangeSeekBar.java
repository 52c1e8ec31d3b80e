/*
 * Draws and drives a horizontal slider whose values lie in 0..100 and map linearly onto a track
 * inset by the thumb radius on each side. Two fields, leftValue and rightValue, hold the state. In
 * one-thumb mode only leftValue moves and rightValue stays at 100; in range mode the code keeps
 * leftValue at or below rightValue. The setters and every touch move all go through changed, which
 * redraws and notifies the listener, with isFromUser false for setters and true for drags. A touch
 * picks a thumb on down, moves it on each move, and releases it on up or cancel.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A slider over the range 0..100 with one thumb (setValue(v)) or two (setValue(min, max) and
 * setValues). Dragging a thumb reports the current values to the OnRangeChangedListener; the text
 * set with setProgressDescription is drawn above the (left) thumb.
 */
public class RangeSeekBar extends View {

    public interface OnRangeChangedListener {
        void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);
    }

    private static final float MIN = 0f;
    private static final float MAX = 100f;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final float thumbRadius;
    private final float textHeight;

    private boolean rangeMode;
    private float leftValue = MIN;
    private float rightValue = MAX;
    private String progressDescription;
    private OnRangeChangedListener onRangeChangedListener;
    /** 0 none, 1 the left thumb, 2 the right thumb. */
    private int dragging;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        linePaint.setStrokeWidth(3 * density);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setColor(0xFFFFFFFF);
        thumbPaint.setShadowLayer(2 * density, 0, density, 0x40000000);
        // The software layer lets the shadow layer set on the thumb paint show on the drawn
        // circles, which hardware acceleration does not draw on shapes on older platform levels.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        textPaint.setColor(0xFF333333);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        textHeight = textPaint.getFontSpacing();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.onRangeChangedListener = listener;
    }

    /** One thumb at value. */
    public void setValue(float value) {
        rangeMode = false;
        leftValue = clamp(value);
        rightValue = MAX;
        // Setters also notify, with isFromUser false, so a listener sees programmatic changes too.
        changed(false);
    }

    /** Two thumbs at min and max. */
    public void setValue(float min, float max) {
        rangeMode = true;
        // Swapped arguments are reordered, so setValue(80, 20) gives left 20 and right 80.
        // Out-of-range values are clamped, so 150 becomes 100.
        leftValue = clamp(Math.min(min, max));
        rightValue = clamp(Math.max(min, max));
        changed(false);
    }

    public void setValues(float min, float max) {
        setValue(min, max);
    }

    /** The left and right values; with one thumb both are its value's range ends [value, max]. */
    public float[] getCurrentRange() {
        return new float[]{leftValue, rightValue};
    }

    public void setProgressDescription(String description) {
        this.progressDescription = description;
        invalidate();
    }

    private float clamp(float v) {
        return Math.max(MIN, Math.min(MAX, v));
    }

    private void changed(boolean fromUser) {
        invalidate();
        if (onRangeChangedListener != null) {
            onRangeChangedListener.onRangeChanged(this, leftValue, rightValue, fromUser);
        }
    }

    private float lineLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    private float lineRight() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float xOf(float value) {
        // With no padding, density 1 and width 220, the track runs from 10 to 210. Value 50 then
        // sits at x 110, and in valueOf, x 60 gives 25.
        return lineLeft() + (lineRight() - lineLeft()) * (value - MIN) / (MAX - MIN);
    }

    private float valueOf(float x) {
        float width = lineRight() - lineLeft();
        // Before layout the track can have no length, so every touch maps to 0 instead of dividing
        // by zero.
        if (width <= 0) {
            return MIN;
        }
        return clamp(MIN + (x - lineLeft()) / width * (MAX - MIN));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Leaves room for the description text, the thumb and 8dp of spacing. onDraw puts 4dp of
        // it between the text and the thumb and leaves the rest below.
        int desired = (int) (textHeight + thumbRadius * 2 + 8 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(desired, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + textHeight + 4 * density + thumbRadius;
        // One thumb fills the track from its start to the thumb; two thumbs fill only the span
        // between them.
        float from = rangeMode ? xOf(leftValue) : lineLeft();
        float to = rangeMode ? xOf(rightValue) : xOf(leftValue);
        linePaint.setColor(0xFFDDDDDD);
        canvas.drawLine(lineLeft(), cy, lineRight(), cy, linePaint);
        linePaint.setColor(isEnabled() ? 0xFF2196F3 : 0xFF9E9E9E);
        canvas.drawLine(from, cy, to, cy, linePaint);
        canvas.drawCircle(xOf(leftValue), cy, thumbRadius, thumbPaint);
        if (rangeMode) {
            canvas.drawCircle(xOf(rightValue), cy, thumbRadius, thumbPaint);
        }
        if (!TextUtils.isEmpty(progressDescription)) {
            // The baseline sits one font spacing below the top padding, lifted by the descent, so
            // the text fits the band above the thumbs and follows the left thumb.
            canvas.drawText(progressDescription, xOf(leftValue), getPaddingTop() + textHeight - textPaint.descent(),
                    textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // When the thumbs coincide, nearest-thumb picking cannot decide. A touch to the
                // right takes the right thumb, and so does any touch when both are at 0, where the
                // left thumb, capped by the right, could not move.
                if (rangeMode && leftValue == rightValue) {
                    dragging = x > xOf(rightValue) || rightValue == MIN ? 2 : 1;
                } else if (rangeMode && Math.abs(x - xOf(rightValue)) < Math.abs(x - xOf(leftValue))) {
                    dragging = 2;
                } else {
                    dragging = 1;
                }
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // The chosen thumb jumps to the touch point at once, not only on the first move.
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = 0;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float x) {
        float value = valueOf(x);
        if (dragging == 1) {
            // Left is capped at right and right is floored at left, so the thumbs can meet but
            // never cross.
            leftValue = rangeMode ? Math.min(value, rightValue) : value;
        } else if (dragging == 2) {
            rightValue = Math.max(value, leftValue);
        }
        changed(true);
    }
}
