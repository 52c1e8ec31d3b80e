/*
 * Replaces a text range with a fixed mention string drawn in its own colour and size. getSize
 * measures the width and draw paints the string at the baseline. Both build their paint through
 * spanPaint, so the measured width and the drawn text always agree.
 */
package com.melvitra.kcwc.me.storemanager.evaluate;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * Draws a mention ("@name") in its own colour as one unit, so that it is shown and deleted whole.
 */
public class MentionSpan extends ReplacementSpan {

    private final String mention;
    private final int color;
    private final float textSize;

    public MentionSpan(Resources resources, String mention, int color, float textSize) {
        this.mention = mention == null ? "" : mention;
        this.color = color;
        // A size of zero or less falls back to 14 sp in pixels, e.g. 14 × 3.0 = 42 px at
        // scaledDensity 3.
        this.textSize = textSize > 0 ? textSize : 14 * resources.getDisplayMetrics().scaledDensity;
    }

    /**
     * The number of characters the span covers.
     */
    public int getLength() {
        return mention.length();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Paint p = spanPaint(paint);
        if (fm != null) {
            // Fills in the line's font metrics from the span's own paint, so the line height
            // follows the span's text size.
            p.getFontMetricsInt(fm);
        }
        return Math.round(p.measureText(mention));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        canvas.drawText(mention, x, y, spanPaint(paint));
    }

    private Paint spanPaint(Paint paint) {
        // Working on a copy keeps the colour and size changes out of the paint handed in by the
        // caller.
        Paint p = new Paint(paint);
        p.setColor(color);
        p.setTextSize(textSize);
        return p;
    }
}
