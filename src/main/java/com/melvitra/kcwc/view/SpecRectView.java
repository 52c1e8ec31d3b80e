package com.melvitra.kcwc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * The coloured band of a ticket: a rectangle in the ticket's colour with a row of small round
 * notches cut along its bottom edge, like a torn-off stub.
 */
public class SpecRectView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int bgColor = 0xFF1FB497;

    public SpecRectView(Context context) {
        super(context);
    }

    public SpecRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpecRectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBGColor(int color) {
        this.bgColor = color;
        invalidate();
    }

    /** A colour string such as "#909996"; an empty or unreadable one keeps the current colour. */
    public void setBGColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return;
        }
        try {
            setBGColor(Color.parseColor(color.startsWith("#") ? color : "#" + color));
        } catch (IllegalArgumentException e) {
            // keeps the current colour
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        float radius = Math.max(2f, Math.min(h / 4f, getResources().getDisplayMetrics().density * 3f));
        path.reset();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, w, h, Path.Direction.CW);
        float step = radius * 4f;
        int count = (int) (w / step);
        float start = (w - (count - 1) * step) / 2f;
        for (int i = 0; i < count; i++) {
            path.addCircle(start + i * step, h, radius, Path.Direction.CW);
        }
        paint.setColor(bgColor);
        canvas.drawPath(path, paint);
    }
}
