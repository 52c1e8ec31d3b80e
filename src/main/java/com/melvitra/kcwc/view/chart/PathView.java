/*
 * Draws a fixed red stroke, 10 px wide, along a polyline through five hard-coded pixel points.
 * init creates the paint and the path once, and each onDraw rebuilds the same path before stroking
 * it.
 */
package com.melvitra.kcwc.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class PathView extends View {

    private Paint paint;
    private Path path;

    public PathView(Context context) {
        super(context);
        init();
    }

    public PathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PathView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(10);
        paint.setStyle(Paint.Style.STROKE);//设置空心

        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The path object is reused on every frame, so without this reset each redraw would add
        // another copy of the contour to it.
        path.reset();//重置path
        path.moveTo(100, 500);//移动到(100,500)
        path.lineTo(200, 300);//连线到(200,300)
        path.lineTo(300, 600);
        path.lineTo(400, 200);
        path.lineTo(600, 200);
        canvas.drawPath(path, paint);//绘制当前路线
    }
}
