/*
 * Draws a horizontal filled bar whose width is the share count/total of the view's width, using
 * one of two colours depending on the income flag. Data arrives through setDrawSRect, and the
 * income flag through setIncome. onDraw reads both and does not request a redraw itself. The
 * paints and the bar height in pixels are prepared once in initPaints from every constructor.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.util.BitmapUtils;

/**
 * 区域图控件
 */
public class ZoneChart extends View {
    private Paint normalPaint = new Paint();
    private Paint    incomePaint  = new Paint();
    private Paint    textPaint    = new Paint();
    /**
     * Stays null until setDrawSRect is called, and onDraw reads it directly, so data must be set
     * before the view is first drawn.
     */
    private ZoneData data         = null;
    private int      barHeight    = 0;
    private int      padding      = 0;
    /**
     * Chooses the fill colour: text_color10 when true, text_color18 when false.
     */
    private boolean  income;

    public ZoneChart(Context context) {
        super(context);
        initPaints(context);
    }

    public ZoneChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public ZoneChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints(context);
    }

    public void setIncome(boolean income) {
        this.income = income;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int maxWidth = getWidth();
        // The bar width is the view width scaled by count/total. A 1000 px view with count 50 and
        // total 200 draws 250 px. The bar is not clamped, so a count above total draws past the
        // view's width.
        float actWidth = maxWidth * 1.0f / data.total * data.count;
        if (income) {
            canvas.drawRect(0, 0, actWidth, barHeight, incomePaint);
        } else {
            canvas.drawRect(0, 0, actWidth, barHeight, normalPaint);
        }
        Logger.log("count:" + data.count + "maxWidth:" + maxWidth + ",actWidth:" + actWidth);
    }

    /**
     * Only stores the value; the bar changes on the next draw pass, which this method does not
     * request.
     */
    public void setDrawSRect(ZoneData value) {
        this.data = value;
    }

    private void initPaints(Context context) {
        Resources res = getResources();
        normalPaint.setAntiAlias(true);
        normalPaint.setStyle(Paint.Style.FILL);
        normalPaint.setColor(res.getColor(R.color.text_color18));

        incomePaint.setAntiAlias(true);
        incomePaint.setStyle(Paint.Style.FILL);
        incomePaint.setColor(res.getColor(R.color.text_color10));

        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(BitmapUtils.dip2px(getContext(), 15));
        textPaint.setColor(Color.WHITE);

        // The bar height and padding are converted from 34 and 10 units through BitmapUtils.dip2px
        // with the constructor's context.
        barHeight = BitmapUtils.dip2px(context, 34);
        padding = BitmapUtils.dip2px(context, 10);
    }

    /**
     * Plain holder for one bar. onDraw uses only count and total.
     */
    public static class ZoneData {
        public float minValue;
        public float maxValue;
        public int   color;
        public int   index;
        public float count;
        public String label;
        public float total;
    }

    /**
     * 计算文字宽度
     */
    private int measureTextWidth(Paint p, String text) {
        int textLen = 0;
        if (text != null && text.length() > 0) {
            int len = text.length();
            float[] widths = new float[len];
            p.getTextWidths(text, widths);
            for (int j = 0; j < len; j++) {
                textLen += (int) Math.ceil(widths[j]);
            }
        }
        return textLen;
    }

    /**
     * 计算文字高度
     */
    private int measureTextHeight(Paint p, String text) {
        Rect rect = new Rect();
        p.getTextBounds(text, 0, text.length(), rect);
        return rect.height();
    }
}
