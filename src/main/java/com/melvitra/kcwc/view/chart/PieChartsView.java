/*
 * A ring chart. setData wraps each entry in a PieSlice and requests layout. The layout change
 * listener then sizes a centred circle and lays the slices out one after another from the top,
 * each one starting where the previous ended. onDraw paints the filled wedges, white separator
 * lines when there is more than one slice, and optional leader lines with labels. Last, it paints
 * a white disc of holeRadius over the centre, which turns the pie into a ring, so this disc must
 * stay the last thing drawn.
 */
package com.melvitra.kcwc.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 饼状图
 */
public class PieChartsView extends View {

    /**
     * This is the sum of entry values from setData, truncated to an int. Slice ratios in
     * layoutSlice use a float sum of the slice values computed in updateLayout.
     */
    private int totalValue;
    /**
     * Slice geometry and paints exist only after updateLayout has run for the current list.
     */
    private List<PieSlice> slices;
    /**
     * Canvas degrees run clockwise from the positive x axis, so -90 puts the first slice's start
     * at the top.
     */
    private float startAngle;
    RectF pieBounds;

    private float radius;
    private float holeRadius;
    /**
     * Holds the full view height, not a centre coordinate; updateLayout uses it only as the
     * vertical limit on the diameter.
     */
    private float centerY;
    /**
     * View width minus startOffset on each side, which leaves room for labels beside the circle.
     */
    private float contentWidth;
    private float startOffset;
    private boolean showLabels;
    private float ringWidth;
    /**
     * Set equal to startOffset; layoutSlice uses it as the horizontal length of each label line.
     */
    private float elbowLength;
    private Paint leaderPaint;
    private Paint labelPaint;
    private Paint separatorPaint;
    private Paint holePaint;
    private float separatorWidth;

    public PieChartsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        slices = new ArrayList<>();
        startAngle = -90;
        showLabels = false;
        ringWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, getResources().getDisplayMetrics());
        separatorWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0f, getResources().getDisplayMetrics());
        // startOffset is still at its default of 0 here; setShowLabels on the next line sets both
        // fields again.
        elbowLength = startOffset;
        setShowLabels(false);
        // Slice geometry is recomputed on every layout change, and setData relies on the layout
        // pass it requests to reach this listener.
        addOnLayoutChangeListener(((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> updateLayout(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)));


        leaderPaint = new Paint();
        labelPaint = new Paint();
        leaderPaint.setColor(0xffc0c0c0);
        leaderPaint.setStyle(Paint.Style.FILL);
        leaderPaint.setStrokeWidth(2);
        labelPaint.setColor(0xFF333333);
        // Labels are 14 sp and centred on the x position passed to drawText.
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        labelPaint.setAntiAlias(true);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        separatorPaint = new Paint();
        separatorPaint.setColor(Color.WHITE);
        separatorPaint.setStrokeWidth(separatorWidth);
        separatorPaint.setStyle(Paint.Style.FILL);
        separatorPaint.setAntiAlias(true);

        holePaint = new Paint();
        holePaint.setColor(Color.WHITE);
        holePaint.setAntiAlias(true);
        holePaint.setStyle(Paint.Style.FILL);


    }


    public PieChartsView(Context context) {
        this(context, null);
    }

    public PieChartsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Returns this for chaining; the new offset is applied by the next updateLayout.
     */
    public PieChartsView setShowLabels(boolean show) {
        showLabels = show;
        if (show) {
            startOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90.0f, getResources().getDisplayMetrics());
        } else {
            startOffset = 0;
        }
        elbowLength = startOffset;

        return this;
    }

    private void updateLayout(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Example: a 1080 by 600 view with labels off and a 60 px ringWidth gives a radius of
        // min(600, 1080) / 2 = 300 and a holeRadius of 240. The bounds are then (240, 0, 840,
        // 600). With labels on at density 3, startOffset is 270, contentWidth is 540 and the
        // radius is 270.
        centerY = getHeight();
        contentWidth = getWidth() - 2.0f * startOffset;
        radius = Math.min(centerY, contentWidth) / 2.0f;
        holeRadius = radius - ringWidth;
        float x = (getWidth() - radius * 2) / 2.0f;
        float y = (getHeight() - radius * 2) / 2.0f;
        pieBounds = new RectF(x, y, getWidth() - x, getHeight() - y);
        float angle = startAngle;
        // The float total here sets the slice ratios. If every value is 0, value / total in
        // layoutSlice gives NaN angles.
        float total = 0;
        for (PieSlice i : slices) {
            total += i.getValue();
        }
        // Example: values 1 and 3 give a total of 4. The first slice starts at -90 and sweeps 90,
        // and the second starts at 0 and sweeps 270.
        for (PieSlice i : slices) {
            i.layoutSlice(angle, total, getWidth(), getHeight(), radius, holeRadius, elbowLength, startAngle);
            angle += i.sweepAngle;
        }
    }

    public void setData(List<? extends PieEntry> data) {
        slices = new ArrayList<>();
        totalValue = 0;
        for (PieEntry entry : data) {
            slices.add(new PieSlice(entry));
            // The compound assignment casts to int after each addition, so values 0.6 and 0.6
            // leave totalValue at 0.
            totalValue += entry.getValue();
        }

        requestLayout();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The wedges come first so that the separators and labels lie on top of them.
        for (PieSlice i : slices) {
            i.drawSlice(canvas, pieBounds);
        }
        // A single slice covers the full circle, so no separator is drawn for it.
        if (slices.size() > 1) {
            for (PieSlice i : slices) {
                i.drawRadius(canvas, separatorPaint);
            }
        }

        if (showLabels) {
            for (PieSlice i : slices) {
                i.drawLabel(canvas, leaderPaint, labelPaint);
            }
        }
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, holeRadius, holePaint);
    }

    /**
     * Returns the same list object that onDraw iterates; setData swaps in a new list rather than
     * changing this one.
     */
    public List<PieSlice> getmData() {
        return slices;
    }

    public interface PieEntry {
        int getColor();

        float getValue();

        CharSequence getLabel();
    }


    /**
     * Copies colour, label and value from an entry and keeps the entry in source. The legend view
     * holder also uses it as its item data.
     */
    public static class PieSlice implements PieEntry {
        int color;
        float value;
        CharSequence label;

        private Paint fillPaint;
        private float startAngle;
        private float sweepAngle;
        private float ratio;
        PieEntry source;
        float centerX;
        float centerY;
        /**
         * The point on the outer circle at this slice's end angle, where the white separator line
         * ends.
         */
        double startX;
        double startY;
        PointF arcMidPoint;
        PointF elbowPoint;
        PointF labelStart;
        PointF labelEnd;


        public PieSlice() {

        }

        public PieSlice(PieEntry entry) {
            this.source = entry;
            setColor(entry.getColor())
                    .setLabel(entry.getLabel())
                    .setValue(entry.getValue());

        }

        public PieSlice setColor(int color) {
            this.color = color;
            return this;
        }

        public PieSlice setValue(float value) {
            this.value = value;
            return this;
        }

        public PieSlice setLabel(CharSequence label) {
            this.label = label;
            return this;
        }


        @Override
        public int getColor() {
            return color;
        }

        @Override
        public CharSequence getLabel() {
            return label;
        }

        @Override
        public float getValue() {
            return value;
        }

        /**
         * Receives the view width and height as contentWidth and contentHeight, so the slice
         * centre is the view centre.
         */
        private void layoutSlice(float start, float totalValue, float contentWidth, float contentHeight, float radius, float holeRadius, float elbowLength, float offset) {
            startAngle = start;
            ratio = value / totalValue;
            sweepAngle = ratio * 360;

            fillPaint = new Paint();
            fillPaint.setColor(color);
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setDither(true);
            fillPaint.setAntiAlias(true);


            centerX = contentWidth / 2;
            centerY = contentHeight / 2;

            // The angle is negated and y uses minus sine, which gives (cx + r cos a, cy + r sin a)
            // for the end angle a in the canvas's clockwise convention. Start -90 with sweep 90
            // gives a = 0, which is the 3 o'clock point.
            double cx1 = centerX + radius * Math.cos((-startAngle - sweepAngle) / 180 * Math.PI);
            double cy1 = centerY - radius * Math.sin((-startAngle - sweepAngle) / 180 * Math.PI);

            startX = cx1;
            startY = cy1;

            // This equals start + sweep / 2 in radians, the slice's mid angle. With start -90 and
            // sweep 90 it gives -45 degrees.
            double rad = (startAngle * 2 + sweepAngle) / 360 * Math.PI;
            // hscale and vscale form the unit direction toward the slice's middle; with y pointing
            // down, a positive vscale points below the centre.
            float hscale = (float) Math.cos(rad);
            float vscale = (float) Math.sin(rad);

            float midRadius = (radius + holeRadius) / 2;
            arcMidPoint = new PointF(
                    centerX + midRadius * hscale,
                    centerY + midRadius * vscale);

            // These give the sign of the direction as ±1, using 1 when a component is exactly
            // zero, so the elbow goes diagonally outward by 30 raw pixels on each axis.
            float xNormal = hscale != 0 ? hscale / Math.abs(hscale) : 1;
            float yNormal = vscale != 0 ? vscale / Math.abs(vscale) : 1;
            float elbowLengthX = 30;
            float elbowLengthY = 30;
            elbowPoint = new PointF(
                    arcMidPoint.x + xNormal * elbowLengthX,
                    arcMidPoint.y + yNormal * elbowLengthY);
            // This is the horizontal distance from the centre to the outer circle at the elbow's
            // height, and it is at least radius / 2. Example: radius 300 with the elbow 150 below
            // the centre gives sqrt(90000 - 22500), about 259.8.
            float xOffset = radius * radius - (elbowPoint.y - centerY) * (elbowPoint.y - centerY);
            xOffset = xOffset > 0 ? (float) Math.sqrt(xOffset) : 0;
            xOffset = Math.max(xOffset, radius * 0.5f);
            labelStart = new PointF(centerX + xOffset * xNormal, elbowPoint.y);
            // The label line runs outward from labelStart on the elbow's row, elbowLength long.
            labelEnd = new PointF(labelStart.x + xNormal * elbowLength, elbowPoint.y);


        }


        private void drawSlice(Canvas canvas, RectF pieBounds) {
            // Passing true for the centre draws a closed wedge rather than an arc strip.
            canvas.drawArc(pieBounds, startAngle, sweepAngle, true, fillPaint);
            // Logs the label and the angles at error level for every slice on every draw.
            Log.e("djjtest", "drawPie:" + label + " startAngle:" + startAngle + " sweepAngle:" + sweepAngle);
        }

        private void drawRadius(Canvas canvas, Paint separatorPaint) {
            canvas.drawLine(centerX, centerY, (float) startX, (float) startY, separatorPaint);
        }

        private void drawLabel(Canvas canvas, Paint leaderPaint, Paint labelPaint) {
            canvas.drawLine(arcMidPoint.x, arcMidPoint.y, elbowPoint.x, elbowPoint.y, leaderPaint);
            canvas.drawLine(elbowPoint.x, elbowPoint.y, labelEnd.x, labelEnd.y, leaderPaint);
            canvas.drawCircle(labelEnd.x, labelEnd.y, 3, leaderPaint);
            // label.toString() throws NullPointerException for a slice with a null label. The
            // label is drawn 20 px above the line, and the value one text size below it, both
            // centred on the line.
            canvas.drawText(label.toString(), (labelEnd.x + labelStart.x) / 2.0f, labelEnd.y - 20, labelPaint);
            canvas.drawText(value + "", (labelEnd.x + labelStart.x) / 2.0f, labelEnd.y + labelPaint.getTextSize(), labelPaint);

        }
    }


}
