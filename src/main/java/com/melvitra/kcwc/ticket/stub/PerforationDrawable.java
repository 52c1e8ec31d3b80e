/*
 * Draws a ticket-shaped background. It fills a rectangle in the given colour, rounded with radius
 * 20 on Lollipop and later. It then draws white circles centred on the top and bottom edges at the
 * same x to cut notches, and a white dashed vertical line that joins them. The notch radius and
 * position scale with the width.
 */
package com.melvitra.kcwc.ticket.stub;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * 票的轮廓
 */
public class PerforationDrawable extends Drawable {

    private Paint mPaint;
    private int color;
    //声明虚线(分割线)
    private DashPathEffect effects;

    public PerforationDrawable(int color) {
        this.color = color;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        // The dash pattern draws 10 px, leaves a 5 px gap, and starts at phase 0.
        effects = new DashPathEffect(new float[]{10, 5},0);

    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
        int width = getBounds().width();
        int height = getBounds().height();
        // For a width of 500, r = 10 and t = 500 × 0.28 + 2 = 142, so the notches sit 142 px from
        // the left edge.
        float r = width * 0.02f;
        float t = width * 0.28f + 2;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            canvas.drawRoundRect(0, 0, width, height, 20, 20, mPaint);
        }else {
            canvas.drawRect(0, 0, width, height, mPaint);
        }
        // The white notches and line are painted over the fill, so they must be drawn after it.
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(t, 0, r, mPaint);
        canvas.drawCircle(t, height, r, mPaint);

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4);
        mPaint.setPathEffect(effects);
        Path path = new Path();
        path.moveTo(t,0);
        path.lineTo(t,height);
        canvas.drawPath(path, mPaint);

    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
