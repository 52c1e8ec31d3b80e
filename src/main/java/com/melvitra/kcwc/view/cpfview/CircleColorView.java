package com.melvitra.kcwc.view.cpfview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Circle filled with one colour, or split into equal slices for several colours (a two-tone car
 * colour), with a thin grey border so that white shows. Colours are hex strings with or without
 * '#'; an unreadable one is drawn light grey.
 */
public class CircleColorView extends View {
    private final List<Integer> colors = new ArrayList<>();
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CircleColorView(Context context) {
        this(context, null);
    }

    public CircleColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setStyle(Paint.Style.FILL);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(0xFFDDDDDD);
        borderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setColorString(String color) {
        List<String> list = new ArrayList<>();
        list.add(color);
        setColorString(list);
    }

    public void setColorString(List<String> colorStrings) {
        colors.clear();
        if (colorStrings != null) {
            for (String s : colorStrings) {
                colors.add(parse(s));
            }
        }
        invalidate();
    }

    private static int parse(String s) {
        if (s == null) {
            return Color.LTGRAY;
        }
        String text = s.trim();
        if (!text.startsWith("#")) {
            text = "#" + text;
        }
        try {
            return Color.parseColor(text);
        } catch (IllegalArgumentException e) {
            return Color.LTGRAY;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int fallback = (int) (20 * getResources().getDisplayMetrics().density);
        int width = resolveSize(fallback, widthMeasureSpec);
        int height = resolveSize(fallback, heightMeasureSpec);
        int size = Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = borderPaint.getStrokeWidth();
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        if (colors.isEmpty()) {
            canvas.drawOval(oval, borderPaint);
            return;
        }
        float sweep = 360f / colors.size();
        for (int i = 0; i < colors.size(); i++) {
            fillPaint.setColor(colors.get(i));
            canvas.drawArc(oval, -90 + i * sweep, sweep, true, fillPaint);
        }
        canvas.drawOval(oval, borderPaint);
    }
}
