/*
 * A custom view that sizes itself to 200 by 300 dp unless its parent's measure spec says
 * otherwise, and keeps a PlotArea whose bounds follow the measured size. The plot rectangle is
 * inset 10 dp from every view edge, and its inner rectangle is inset a further 5 dp on each side.
 * The private helpers draw the outer border lines with a black paint, and the grid lines with a
 * light grey paint at even steps between the inner edges. onDraw itself only calls the base View
 * drawing.
 */
package com.melvitra.kcwc.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ChartView extends View {

    /**
     * Each constructor sets this to an anonymous subclass whose edges are read from the measured
     * size on every call, so its values only make sense after onMeasure has run.
     */
    protected PlotArea plotArea;

    /**
     * Grid line counts include both end lines; the grid helpers divide by the count minus one, so
     * each count must be at least 2.
     */
    private final int horizontalLines = 5;

    private final int verticalLines = 5;


    private Paint axisPaint;

    private Paint gridPaint;


    public ChartView(Context context) {
        super(context);

        // Example at density 2 with a measured width of 400 px: left is 20, width 360 and right
        // 380, and with the 5 dp margins the inner left is 30 and the inner right 370.
        plotArea = new PlotArea(dpToPx(5), dpToPx(5), dpToPx(5), dpToPx(5)) {
            @Override
            public float getLeft() {
                return dpToPx(10);
            }

            @Override
            public float getTop() {
                return dpToPx(10);
            }

            @Override
            public float getWidth() {
                return getMeasuredWidth() - dpToPx(10) * 2;
            }

            @Override
            public float getHeight() {
                return getMeasuredHeight() - dpToPx(10) * 2;
            }
        };
        // init runs after plotArea is set so that the paints exist before any drawing.
        init();
    }


    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Same plot area as the one-argument constructor; all three copies must be changed
        // together.
        plotArea = new PlotArea(dpToPx(5), dpToPx(5), dpToPx(5), dpToPx(5)) {
            @Override
            public float getLeft() {
                return dpToPx(10);
            }

            @Override
            public float getTop() {
                return dpToPx(10);
            }

            @Override
            public float getWidth() {
                return getMeasuredWidth() - dpToPx(10) * 2;
            }

            @Override
            public float getHeight() {
                return getMeasuredHeight() - dpToPx(10) * 2;
            }
        };
        init();
    }

    public ChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Same plot area as the other constructors; this is the constructor for a default style
        // attribute.
        plotArea = new PlotArea(dpToPx(5), dpToPx(5), dpToPx(5), dpToPx(5)) {
            @Override
            public float getLeft() {
                return dpToPx(10);
            }

            @Override
            public float getTop() {
                return dpToPx(10);
            }

            @Override
            public float getWidth() {
                return getMeasuredWidth() - dpToPx(10) * 2;
            }

            @Override
            public float getHeight() {
                return getMeasuredHeight() - dpToPx(10) * 2;
            }
        };
        init();
    }


    private void init() {
        initPaints();
    }

    /**
     * This is called from the constructors through init, so an override in a subclass runs before
     * that subclass's own field initializers.
     */
    protected void initPaints() {
        axisPaint = new Paint();
        axisPaint.setAntiAlias(true);
        axisPaint.setColor(0xff000000);


        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setColor(0xffcccccc);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size set by the base call is replaced below by setMeasuredDimension.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int desiredWidth = 200;
        int desiredHeight = 300;

        int width;
        int height;

        // The desired sizes are in dp and pass through dpToPx before they are compared with the
        // spec sizes in pixels.
        width = measureSize(dpToPx(desiredWidth), widthMeasureSpec);
        height = measureSize(dpToPx(desiredHeight), heightMeasureSpec);


        setMeasuredDimension(width, height);


    }

    /**
     * Example with a default of 600 px: AT_MOST 400 gives 400, EXACTLY 500 gives 500, and
     * UNSPECIFIED gives 600.
     */
    private int measureSize(int defaultSize, int measureSpec) {
        int result = defaultSize;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        switch (specMode) {
            // UNSPECIFIED：使用默认大小
            case MeasureSpec.UNSPECIFIED:
                break;
            // AT_MOST：默认大小，但不超过specSize
            case MeasureSpec.AT_MOST:
                result = Math.min(defaultSize, specSize);
                break;
            // EXACTLY：使用指定的specSize
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }
        return result;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }


    private void drawHorizontalBorders(Canvas canvas) {
        canvas.drawLine(plotArea.getLeft(), plotArea.getTop(), plotArea.getRight(), plotArea.getTop(), axisPaint);
        canvas.drawLine(plotArea.getLeft(), plotArea.getBottom(), plotArea.getRight(), plotArea.getBottom(), axisPaint);
    }

    private void drawVerticalBorders(Canvas canvas) {
        canvas.drawLine(plotArea.getLeft(), plotArea.getTop(), plotArea.getLeft(), plotArea.getBottom(), axisPaint);
        canvas.drawLine(plotArea.getRight(), plotArea.getTop(), plotArea.getRight(), plotArea.getBottom(), axisPaint);
    }

    private void drawHorizontalGrid(Canvas canvas) {

        // Example with an inner top of 30 and an inner bottom of 530: five lines give a step of
        // 125, so the lines fall at y 30, 155, 280, 405 and 530. Each line spans the outer left to
        // the outer right.
        float yStep = (plotArea.getInnerBottom() - plotArea.getInnerTop()) / (float) (horizontalLines - 1);

        for (int i = 0; i < horizontalLines; i++) {
            canvas.drawLine(plotArea.getLeft(), i * yStep + (plotArea.getInnerTop()), plotArea.getRight(), i * yStep + (plotArea.getInnerTop()), gridPaint);

        }
    }

    private void drawVerticalGrid(Canvas canvas) {

        // The x positions are spaced evenly from the inner left to the inner right in the same
        // way, and each line spans the outer top to the outer bottom.
        float xStep = (plotArea.getInnerRight() - plotArea.getInnerLeft()) / (float) (verticalLines - 1);

        for (int i = 0; i < verticalLines; i++) {
            canvas.drawLine(i * xStep + (plotArea.getInnerLeft()), plotArea.getTop(), i * xStep + (plotArea.getInnerLeft()), plotArea.getBottom(), gridPaint);
        }
    }


    protected int dpToPx(float value) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive values; for
        // example, 10 dp at density 2.625 gives 26.25 + 0.5, which becomes 26.
        return (int) (value * scale + 0.5f);
    }


}
