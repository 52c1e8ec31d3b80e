/*
 * Draws a drawable inside text and reports line metrics that center it vertically. Drawing follows
 * the superclass's vertical alignment, while sizing always centers.
 */
package com.melvitra.kcwc.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * @Description: 垂直ImageSpan
 */
public class VerticalImageSpan extends ImageSpan {
    private final int alignment;

    public VerticalImageSpan(Context context, int resourceId) {
        super(context, resourceId);
        alignment = ALIGN_CENTER;
    }

    public VerticalImageSpan(Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
        alignment = ALIGN_CENTER;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        Paint.FontMetricsInt paintFontMetricsInt = paint.getFontMetricsInt();
        int bTop = 0;
        // Drawable height is read as bounds.bottom, so the bounds are taken to start at 0. For the
        // centered case, a baseline y of 50 with ascent -40 and descent 10 puts the text middle at
        // 35, so a 20-high drawable gets a top of 25.
        if (mVerticalAlignment == ALIGN_BASELINE) {
            bTop = (bottom - b.getBounds().bottom) - paintFontMetricsInt.descent;
        } else if (mVerticalAlignment == ALIGN_CENTER) {
            // 计算y方向上的位置
            int d = (y + paintFontMetricsInt.ascent + y + paintFontMetricsInt.descent) / 2;
            int bCenter = b.getBounds().bottom / 2;
            bTop = d - bCenter;
        } else {
            bTop = bottom - b.getBounds().bottom;
        }
        canvas.translate(x, bTop);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {

        Drawable r = getDrawable();
        Rect bounds = r.getBounds();
        // fm is null when only the width is wanted. Otherwise the line metrics are widened around
        // the drawable: a height of 40 with a font height of 32 gives ascent -28 and descent 12.
        if (fm != null) {
            Paint.FontMetricsInt paintFontMetricsInt = paint.getFontMetricsInt();
            int fontTextHeight = paintFontMetricsInt.bottom - paintFontMetricsInt.top;
            int drawableHeight = bounds.bottom - bounds.top;
            int i = drawableHeight / 2 - fontTextHeight / 4;//让图片居中
            fm.ascent = fm.top = (-drawableHeight / 2 - fontTextHeight / 4);
            fm.descent = fm.bottom = i;
        }
        // The width is bounds.right, which matches the drawable's width only when its bounds start
        // at x 0.
        return bounds.right;
    }
}
