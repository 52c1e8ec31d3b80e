/*
 * Draws a clear mark in the right-hand padding of an edit field and handles taps on it. The
 * constructor sizes the mark from the screen density and widens the right padding so the text
 * stops before it. onDraw and onTouchEvent both use showClear to decide whether the mark exists,
 * so it is hidden and inactive when the field is disabled or empty.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * An EditText with a clear mark (a grey circle with a cross) at its right end while it holds text;
 * tapping the mark empties the field.
 */
public class EditWithDelView extends AppCompatEditText {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint crossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;

    public EditWithDelView(Context context) {
        this(context, null);
    }

    public EditWithDelView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public EditWithDelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // The radius drives all sizes. With density 2 it is 16px, the padding grows by 40px, the
        // circle's centre sits 24px from the right edge, and taps in the last 48px clear the
        // field.
        radius = 8 * density;
        circlePaint.setColor(0xFFCCCCCC);
        crossPaint.setColor(0xFFFFFFFF);
        crossPaint.setStrokeWidth(1.5f * density);
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight() + (int) (radius * 2.5f), getPaddingBottom());
    }

    private boolean showClear() {
        return isEnabled() && !TextUtils.isEmpty(getText());
    }

    private float clearCenterX() {
        // Adding scrollX cancels the canvas translation applied for the field's scroll, which
        // keeps the mark fixed at the right edge while long text scrolls.
        return getWidth() + getScrollX() - radius * 1.5f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!showClear()) {
            return;
        }
        float cx = clearCenterX();
        float cy = getHeight() / 2f + getScrollY();
        canvas.drawCircle(cx, cy, radius, circlePaint);
        // The cross arms reach 40% of the radius from the centre, so they stay inside the circle.
        float d = radius * 0.4f;
        canvas.drawLine(cx - d, cy - d, cx + d, cy + d, crossPaint);
        canvas.drawLine(cx - d, cy + d, cx + d, cy - d, crossPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit zone is 3 radii wide, which is wider than the circle. The x value is
        // view-relative, so scrolling does not shift it.
        if (showClear() && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() > getWidth() - radius * 3f) {
            setText("");
            // Only the UP is consumed. The earlier DOWN has already gone to the normal EditText
            // handling.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
