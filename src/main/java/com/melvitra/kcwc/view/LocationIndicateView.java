/*
 * Draws a pointer: a triangle from both top corners down to a tip at half the width and 70% of the
 * height, painted over a circle centred on that tip. The circle's radius is 30% of the height, so
 * its bottom touches the view's bottom edge. The circle is drawn first, so the triangle covers its
 * upper part.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.melvitra.kcwc.R;

/**
 * 指示器
 */

public class LocationIndicateView extends View {

    Paint paint;
    int fgColor;
    int bgColor;

    public LocationIndicateView(Context context) {
        super(context);
        initPaints();
    }

    public LocationIndicateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public LocationIndicateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        fgColor = getResources().getColor(R.color.white);
        bgColor = getResources().getColor(R.color.bg_10);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();

        float circleY = 0.7f * height;
        float zeroX = 0.5f * width;

        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(zeroX, circleY);
        // The path is left open; FILL style fills it as if it closed back to the top-left corner.
        path.lineTo(width, 0);

        paint.setColor(bgColor);
        canvas.drawCircle(zeroX, circleY, height * 0.3f, paint);
        paint.setColor(fgColor);
        canvas.drawPath(path, paint);
    }
}
