/*
 * Draws a stroked ring: a full light track circle with an orange arc on top. The arc's length is a
 * 0..1 fraction set by setPercent, and its middle sits at the bottom of the ring.
 * CircularPointViewHolder feeds it a score divided by 5.
 */
package com.melvitra.kcwc.cardiscovery.praise.detail.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class AnnulusView extends View {

    public AnnulusView(Context context) {
        super(context);
    }

    public AnnulusView(Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AnnulusView(Context context,@Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    Paint paint;
    RectF arcRect;

    /**
     * Angles are in degrees, measured clockwise from the 3 o'clock position as Canvas.drawArc uses
     * them. Both stay 0 until setPercent runs, so the arc is empty until then.
     */
    int startAngle = 0,sweepAngle = 0;
    public int progressColor = 0xFFFB8F49;
    public int trackColor = 0xFFF1F1F1;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawRing(canvas);
    }

    public void setPercent(float p) {
        // Clamps the input, so negative values give no arc and values over 1 give a full circle.
        float fp = Math.max(0f, p);
         fp = Math.min(1f, fp);
        sweepAngle = (int) (360 * fp);
        // centre the arc on the bottom of the ring
        startAngle = (int) (90 - sweepAngle *1.0/2);
        // Example: p = 0.8 gives sweep 288 and start 90 - 144 = -54, which wraps to 306. The arc
        // then runs from 306 through 0 to 234 degrees.
        if(startAngle<0) {
            startAngle = startAngle + 360;
        }
    }


    public void drawRing(Canvas canvas) {

        // Paint and bounds are built on the first draw only, when getWidth and getHeight already
        // hold the laid-out size. The rect then keeps that size.
        if(paint==null) {
            paint = new Paint();
            paint.setStrokeWidth(5.0f); // 线宽
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            // An inset of 3 px is larger than half the 5 px stroke, so the stroke is not clipped
            // at the view edge.
            int outside = 3;
            arcRect = new RectF(outside,outside,getWidth()-outside,getHeight()-outside);
        }

        paint.setColor(trackColor); // 线的颜色
        // The track is drawn first so the progress arc paints over it.
        canvas.drawArc(arcRect,0,360,false, paint);
        paint.setColor(progressColor); // 线的颜色
        canvas.drawArc(arcRect,startAngle, sweepAngle,false, paint);
    }


}
