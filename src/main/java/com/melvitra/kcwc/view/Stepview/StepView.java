/*
 * Draws a horizontal progress row from a list of step names and the index of the step reached,
 * both given together through setSteps. The width is split into equal slots, one per step, with a
 * dot centred in each slot and joined to the next dot by a line. Orange marks the dots, labels and
 * connecting lines up to the current step, and grey marks the rest. The height comes from fixed dp
 * and text-size values, not from the labels.
 */
package com.melvitra.kcwc.view.Stepview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of steps: a dot per step on a line with its name below; the steps up to and including the
 * current one are highlighted.
 */
public class StepView extends View {
    /**
     * Copied from the caller in setSteps, so later changes to the passed list do not show until
     * setSteps is called again.
     */
    private final List<String> steps = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int current;

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        linePaint.setStrokeWidth(2 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    /** current: index of the step reached (0-based). */
    public void setSteps(List<String> steps, int current) {
        this.steps.clear();
        if (steps != null) {
            this.steps.addAll(steps);
        }
        this.current = current;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Makes room for the 8dp dot offset, the dot and the 12dp gap, plus one and a half text
        // heights. At density 2 with 12sp text that is 40 + 36 = 76 px before padding.
        int height = (int) (20 * density + textPaint.getTextSize() * 1.5f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = steps.size();
        if (count == 0) {
            return;
        }
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float slot = width / count;
        float cy = getPaddingTop() + 8 * density;
        for (int i = 0; i < count; i++) {
            // With 300 px of content and three steps, each slot is 100 px, which puts the dots at
            // x 50, 150 and 250. The line from each dot runs one slot right to the next dot, so
            // the last dot gets none.
            float cx = left + slot * i + slot / 2;
            int color = i <= current ? 0xFFFF7F2C : 0xFFCCCCCC;
            if (i < count - 1) {
                // A segment is orange only when the step it leads to is also reached (i <
                // current). A current of -1 leaves everything grey, and one past the last index
                // lights everything.
                linePaint.setColor(i < current ? 0xFFFF7F2C : 0xFFCCCCCC);
                canvas.drawLine(cx, cy, cx + slot, cy, linePaint);
            }
            dotPaint.setColor(color);
            canvas.drawCircle(cx, cy, 5 * density, dotPaint);
            textPaint.setColor(i <= current ? 0xFF333333 : 0xFF999999);
            canvas.drawText(steps.get(i), cx, cy + 12 * density + textPaint.getTextSize(), textPaint);
        }
    }
}
