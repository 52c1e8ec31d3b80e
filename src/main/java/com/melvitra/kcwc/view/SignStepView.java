/*
 * Draws a fixed row of seven dots joined by six segments. Dots and segments up to count are orange
 * and the rest grey, and each dot has its label from nums written under it. Each setter only
 * stores its value and redraws; onDraw reads both values on every pass.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The seven days of a sign-in streak: a row of dots joined by a line, the first count of them
 * filled, each with its label (the reward of that day) under it.
 */
public class SignStepView extends View {

    private static final int DAYS = 7;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private List<String> nums = new ArrayList<>();
    private int count;

    public SignStepView(Context context) {
        this(context, null);
    }

    public SignStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 6 * density;
        linePaint.setStrokeWidth(2 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        textPaint.setColor(0xFF666666);
    }

    public void setNums(List<String> nums) {
        // Null is replaced by an empty list, so no labels are drawn. The given list is kept rather
        // than copied, so its later contents show at the next draw.
        this.nums = nums == null ? new ArrayList<String>() : nums;
        invalidate();
    }

    /** The number of days signed in a row. */
    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height for one dot plus two font spacings, enough for the label line drawn under it.
        int desired = (int) (radius * 2 + textPaint.getFontSpacing() * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(desired, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The ends are inset by a full diameter so the end dots are not clipped. For example, a
        // 700-wide view with radius 6 and no padding spans 12 to 688, giving a step of 676 / 6 ≈
        // 112.7.
        float left = getPaddingLeft() + radius * 2;
        float right = getWidth() - getPaddingRight() - radius * 2;
        float step = (right - left) / (DAYS - 1);
        float cy = getPaddingTop() + radius;
        for (int i = 0; i < DAYS - 1; i++) {
            // A segment is orange only when the dots at both its ends are. Count 3 fills dots 0 to
            // 2 and segments 0 and 1. Counts of 7 or more fill everything, and counts of 0 or less
            // fill nothing.
            linePaint.setColor(i + 1 < count ? 0xFFFFA726 : 0xFFDDDDDD);
            canvas.drawLine(left + step * i, cy, left + step * (i + 1), cy, linePaint);
        }
        for (int i = 0; i < DAYS; i++) {
            float cx = left + step * i;
            dotPaint.setColor(i < count ? 0xFFFFA726 : 0xFFDDDDDD);
            canvas.drawCircle(cx, cy, radius, dotPaint);
            // Missing or null labels are skipped, and labels past the seventh are ignored.
            if (i < nums.size() && nums.get(i) != null) {
                canvas.drawText(nums.get(i), cx, cy + radius + textPaint.getFontSpacing(), textPaint);
            }
        }
    }
}
