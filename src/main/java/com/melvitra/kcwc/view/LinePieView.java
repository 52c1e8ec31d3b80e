/*
 * Draws a ring chart: each value becomes a coloured arc of a stroked circle, and each positive
 * value gets a callout line ending in a dot, with its number and name written beside it. setData
 * stores the arrays, picks one random colour per slice and calls invalidate. onSizeChanged has to
 * run before drawing, because it sets the centre, radius and arc bounds that drawSlices, drawSlice
 * and pointOnCircle all read. Each onDraw walks the slices in order and carries the start angle
 * from one slice to the next, so the arcs follow each other round the circle.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.melvitra.kcwc.R;

import java.util.Random;

/**
 * 饼状图
 */

public class LinePieView extends View{
    /**
     * Used for a dimension whose measure spec is AT_MOST; see onMeasure.
     */
    private static final int DEFAULT_WIDTH = 800;
    private static final int DEFAULT_HEIGHT = 150;
    /**
     * Length of the diagonal callout segment on both axes, so each callout leaves the ring at 45
     * degrees; TEXT_MARGIN indents the text from the elbow and LABEL_GAP spaces the text off the
     * horizontal line.
     */
    private static final int ELBOW_LENGTH = 130;
    private static final int TEXT_MARGIN = 20;
    private static final int LABEL_GAP = 10;

    /**
     * 画弧形
     */
    private Paint arcPaint;
    private Paint valuePaint;
    private Paint labelPaint;
    private Paint fillPaint;
    private Paint linePaint;

    private RectF arcBounds;
    private int centerX;
    private int centerY;

    private float arcRadius;
    private float textSize;
    private float strokeWidth;

    private float radius;

    /**
     * Values as given to setData; drawSlices turns each into 360 times the value in degrees, so
     * 0.25 becomes a 90 degree arc.
     */
    private double[] values;
    private String[] labels;
    private int total;
    private Rect totalBounds;
    private Rect labelBounds;
    /**
     * Recomputed by drawLabel for every label as the wider of its two texts plus 30 px, and used
     * as the length of the horizontal callout segment.
     */
    private int labelWidth = 180;
    /**
     * 随机颜色
     */
    private Random random = new Random();

    /**
     * 每个点的颜色
     */
    private int[] sliceColors;
    private int textColor;
    private int lineColor;
    private float dotRadius;

    /**
     * The Context-only constructor keeps these hard-coded defaults and reads no attributes.
     */
    public LinePieView(Context context) {
        super(context);
        totalBounds = new Rect();
        labelBounds = new Rect();

        textSize = 80;
        strokeWidth = 40;
        textColor = Color.BLACK;
        lineColor = Color.BLACK;
        arcRadius = 50;
        dotRadius = 4;
        initPaints();
    }

    public LinePieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        totalBounds = new Rect();
        labelBounds = new Rect();

        textSize = 80;
        strokeWidth = 40;
        textColor = Color.BLACK;
        lineColor = Color.BLACK;
        arcRadius = 50;
        dotRadius = 4;

        // Reads the styled attributes by their position in the LinePieView styleable; each read
        // falls back to the default assigned just above, and recycle hands the TypedArray back
        // after all five are read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LinePieView);
        textSize = typedArray.getDimension(1, textSize);
        strokeWidth = typedArray.getDimension(4, strokeWidth);
        arcRadius = typedArray.getDimension(2, arcRadius);
        textColor = typedArray.getColor(0, textColor);
        lineColor = typedArray.getColor(3, lineColor);
        typedArray.recycle();

        initPaints();
    }

    public LinePieView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds the paints from fields the constructors set, so it must run after those assignments;
     * the ring thickness and label size come from fixed sp values, not from the attributes.
     */
    private void initPaints() {
        arcPaint = new Paint();
        arcPaint.setStrokeWidth(sp2px(20));
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);

        valuePaint = new Paint();
        valuePaint.setTextSize(textSize);
        valuePaint.setAntiAlias(true);
        valuePaint.setColor(textColor);


        labelPaint = new Paint();
        labelPaint.setTextSize(sp2px(12));
        labelPaint.setAntiAlias(true);
        labelPaint.setColor(getResources().getColor(R.color.sevicecity_tilefontopen));

        fillPaint = new Paint();
        fillPaint.setStrokeWidth(strokeWidth);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(getResources().getColor(R.color.text_more));

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setColor(getResources().getColor(R.color.text_color33));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(DEFAULT_WIDTH, DEFAULT_HEIGHT);
        } else if (widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(DEFAULT_WIDTH, heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, DEFAULT_HEIGHT);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = getMeasuredWidth() / 2;
        centerY = getMeasuredHeight() / 2;

        radius = Math.min(getMeasuredWidth(), getMeasuredHeight()) / 4;
        arcBounds = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //先画弧形
        drawSlices(canvas);
    }

    private void drawSlices(Canvas canvas) {
        // Returns early until setData has supplied values; Canvas arcs start at 3 o'clock and run
        // clockwise.
        if (values == null || values.length == 0) {
            return;
        }
        // start is an int, so start += sweep narrows the running angle; every sweep is already a
        // whole number of degrees.
        int start = 0;
        for (int i = 0; i < values.length; i++) {
            double value = values[i];
            float sweep = 0;
            // The last slice takes whatever is left of 360, so the sweeps add up to exactly 360;
            // with 0.25, 0.25 and 0.5 they are 90, 90 and 180, and rounding up gives even 0.001 a
            // 1 degree arc.
            if (i == (values.length - 1)) {
                sweep = 360 - start;
            } else {
                sweep = (float) (Math.ceil(360 * value));
            }

            //画弧形
            drawSlice(canvas, start, sweep, sliceColors[i]);
            start += sweep;
            // Zero and negative values still draw their arc and advance start, but get no callout.
            if (values[i] <= 0) {
                continue;
            }

            // start has already moved past this slice, so start - sweep / 2 is its middle in
            // Canvas degrees; adding 90 turns that into degrees clockwise from 12 o'clock, as
            // pointOnCircle expects. A first slice of 90 gives 90 + 90 - 45 = 135, between 3 and 6
            // o'clock.
            drawLabel(canvas, (start + 90) - sweep / 2, i, value);
        }
    }

    /**
     * @param rotation 旋转角度
     * @return 屏幕上一点
     */
    private float[] pointOnCircle(float rotation) {
        // Measures rotation clockwise from 12 o'clock: sine gives the x offset and minus cosine
        // the y offset because screen y grows downward, so 90 maps to (centerX + radius, centerY).
        return new float[]{centerX + (float) (radius * Math.sin(Math.toRadians(rotation))),
                centerY - (float) (radius * Math.cos(Math.toRadians(rotation)))};
    }

    //画文字
    private void drawLabel(Canvas canvas, float sweep, int i, double value) {
        // The sweep parameter holds the label's angle from 12 o'clock; the callout starts where
        // that angle meets the ring's centre line.
        float startX = pointOnCircle(sweep)[0];
        float startY = pointOnCircle(sweep)[1];

        float elbowX = 0, elbowY = 0;
        float endX = 0, endY = 0;
        float valueX = 0, valueY = 0;
        float labelX = 0, labelY = 0;
        float dotX = 0, dotY = 0;

        // The callout must fit the longer of the number and the name, plus 30 px.
        float labelWidth1 = labelPaint.measureText("" + values[i]);
        float labelWidth2 = labelPaint.measureText("" + labels[i]);
        labelWidth = (int) ((labelWidth1 > labelWidth2) ? labelWidth1 : labelWidth2) + 30;

        // Only the name's height is measured; it sets how far below the line the number sits.
        labelPaint.getTextBounds(labels[i], 0, labels[i].length(), labelBounds);

        // For a slice inside the turn, the angle lies between 90 and 450. The diagonal runs right
        // and down for 90..180, left and down for 180..270, left and up for 270..360, and right
        // and up past 360. The exact 180, 270 and 360 cases pin the start to the bottom, left and
        // top of the circle.
        if (sweep > 90 && sweep < 180) {
            //3点到6点钟方向
            elbowX = startX + ELBOW_LENGTH;
            elbowY = startY + ELBOW_LENGTH;

            endX = labelWidth + elbowX;
            endY = elbowY;

            valueX = elbowX + TEXT_MARGIN;
            // The number sits one name-height plus 5 px below the line (LABEL_GAP / 2 is integer
            // division), the name 10 px above it, and both start TEXT_MARGIN in from the elbow.
            valueY = elbowY + labelBounds.height() + LABEL_GAP / 2;
            labelX = elbowX + TEXT_MARGIN;
            labelY = elbowY - LABEL_GAP;
            dotX = endX - dotRadius;
            dotY = endY;
        } else if (sweep == 180) {
            startX = centerX;
            startY = centerY + radius;

            elbowX = startX + ELBOW_LENGTH;
            elbowY = startY + ELBOW_LENGTH;

            endX = labelWidth + elbowX;
            endY = elbowY;

            valueX = elbowX + TEXT_MARGIN;
            valueY = elbowY + labelBounds.height() + LABEL_GAP / 2;
            labelX = elbowX + TEXT_MARGIN;
            labelY = elbowY - LABEL_GAP;
            dotX = endX - dotRadius;
            dotY = endY;
        } else if (sweep > 180 && sweep < 270) {
            //6点到9点钟方向
            elbowX = startX - ELBOW_LENGTH;
            elbowY = startY + ELBOW_LENGTH;

            // On the left side the horizontal segment runs leftward, so the text starts labelWidth
            // left of the elbow.
            endX = elbowX - labelWidth;
            endY = elbowY;

            valueX = elbowX - labelWidth + TEXT_MARGIN;
            valueY = elbowY + labelBounds.height() + LABEL_GAP / 2;
            labelX = elbowX - labelWidth + TEXT_MARGIN;
            labelY = elbowY - LABEL_GAP;
            dotX = endX - dotRadius;
            dotY = endY;
        } else if (sweep == 270) {
            startX = centerX - radius;
            startY = centerY;

            elbowX = startX - ELBOW_LENGTH;
            elbowY = startY - ELBOW_LENGTH;

            endX = elbowX - labelWidth;
            endY = elbowY;

            valueX = elbowX - labelWidth + TEXT_MARGIN;
            valueY = elbowY + labelBounds.height() + LABEL_GAP / 2;
            labelX = elbowX - labelWidth + TEXT_MARGIN;
            labelY = elbowY - LABEL_GAP;
            dotX = endX - dotRadius;
            dotY = endY;
        } else if (sweep > 270 && sweep < 360) {
            //9点到12点钟方向
            elbowX = startX - ELBOW_LENGTH;
            elbowY = startY - ELBOW_LENGTH;

            endX = elbowX - labelWidth;
            endY = elbowY;

            valueX = elbowX - labelWidth + TEXT_MARGIN;
            valueY = elbowY + labelBounds.height() + LABEL_GAP / 2;
            labelX = elbowX - labelWidth + TEXT_MARGIN;
            labelY = elbowY - LABEL_GAP;
            dotX = endX + dotRadius;
            dotY = endY;
        } else if (sweep == 360) {
            startX = centerX;
            startY = centerY - radius;

            elbowX = startX - ELBOW_LENGTH;
            elbowY = startY - ELBOW_LENGTH;

            endX = elbowX - labelWidth;
            endY = elbowY;

            valueX = elbowX - labelWidth + TEXT_MARGIN;
            valueY = elbowY + labelBounds.height() + LABEL_GAP / 2;
            labelX = elbowX - labelWidth + TEXT_MARGIN;
            labelY = elbowY - LABEL_GAP;
            dotX = endX + dotRadius;
            dotY = endY;
        } else if (sweep > 360) {
            //超过12点钟方向
            elbowX = startX + ELBOW_LENGTH;
            elbowY = startY - ELBOW_LENGTH;

            endX = labelWidth + elbowX;
            endY = elbowY;

            valueX = elbowX + TEXT_MARGIN;
            valueY = elbowY + labelBounds.height() + LABEL_GAP / 2;
            labelX = elbowX + TEXT_MARGIN;
            labelY = elbowY - LABEL_GAP;
            dotX = endX + dotRadius;
            dotY = endY;
        }

        // values[i] is printed the way Java writes a double, so 0.25 shows as "0.25".
        canvas.drawText("" + values[i], valueX, valueY, labelPaint);
        canvas.drawText("" + labels[i], labelX, labelY, labelPaint);

        // A diagonal from the ring to the elbow, then a horizontal run to the end point, where the
        // dot is drawn.
        canvas.drawLine(startX, startY, elbowX, elbowY, linePaint);
        canvas.drawLine(elbowX, elbowY, endX, endY, linePaint);
        canvas.drawCircle(dotX, dotY, dotRadius, linePaint);
    }

    private void drawSlice(Canvas canvas, float start, float sweep, int color) {
        arcPaint.setColor(color);
        // Each arc starts half a degree early and sweeps half a degree further, so it overlaps the
        // end of the previous arc; useCenter false keeps it an open stroked arc, not a wedge.
        canvas.drawArc(arcBounds, start - 0.5f, sweep + 0.5f, false, arcPaint);
    }

    /**
     * 获取随机颜色
     *
     * @return 颜色
     */
    private int randomColor() {
        // Each channel is drawn on its own from 0..255 and alpha stays opaque, so slice colours
        // are unrelated and may repeat.
        return Color.rgb(random.nextInt(256),
                random.nextInt(256),
                random.nextInt(256));
    }

    /**
     * 创建数据
     *
     * @param values 值
     * @param labels 数据名称
     */
    public void setData(double[] values, String[] labels) {
        // Null, empty or mismatched arrays are ignored, and the previous data stays on screen.
        if (values == null || values.length == 0 || labels == null || labels.length == 0) {
            return;
        }
        if (values.length != labels.length) {
            return;
        }
        // The arrays are stored by reference, so later changes to them show on the next redraw.
        this.values = values;
        this.labels = labels;
        sliceColors = new int[values.length];
        total = 0;
        for (int i = 0; i < this.values.length; i++) {
            total += values[i];
            // Every call picks new random colours, so setting the same data again recolours the
            // chart.
            sliceColors[i] = randomColor();
        }
        valuePaint.getTextBounds(total + "", 0, (total + "").length(), totalBounds);
        invalidate();
    }

    private int dp2px(int dp) {
        // Adding 0.5 before the int cast rounds to nearest for positive input.
        return (int) (getContext().getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    private int sp2px(int sp) {
        // Works like dp2px but with scaledDensity, so the user's font scale applies: at 1.5, 13 sp
        // gives 19.5 + 0.5 = 20 px.
        return (int) (getContext().getResources().getDisplayMetrics().scaledDensity * sp + 0.5f);
    }
}
