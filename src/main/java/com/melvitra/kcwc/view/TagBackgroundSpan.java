/*
 * Replaces a text run with a pill: the run is measured and drawn at 80% of the surrounding text
 * size, inside a rounded rectangle padded 4dp on each side and centred on the line. The shared
 * paint is resized and recoloured only briefly and restored after each use, so text after the span
 * keeps its size and colour.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws its text as a small tag: smaller text in textColor on a rounded rectangle of bgColor.
 */
public class TagBackgroundSpan extends ReplacementSpan {

    private final int bgColor;
    private final int textColor;
    private final float padding;
    private final float radius;
    private final RectF rect = new RectF();

    public TagBackgroundSpan(int bgColor, int textColor, Context context) {
        this.bgColor = bgColor;
        this.textColor = textColor;
        float density = context.getResources().getDisplayMetrics().density;
        this.padding = 4 * density;
        this.radius = 2 * density;
    }

    private float tagTextSize(Paint paint) {
        return paint.getTextSize() * 0.8f;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        float old = paint.getTextSize();
        paint.setTextSize(tagTextSize(paint));
        float width = paint.measureText(text, start, end);
        paint.setTextSize(old);
        // Reserves one padding more than the drawn rectangle, which leaves a gap after the tag. At
        // density 2 with 40 px of text, getSize returns 64 while the rectangle is 56 wide.
        return (int) (width + padding * 2 + padding);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     Paint paint) {
        int oldColor = paint.getColor();
        float oldSize = paint.getTextSize();
        paint.setTextSize(tagTextSize(paint));
        float width = paint.measureText(text, start, end) + padding * 2;
        Paint.FontMetrics fm = paint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float centerY = (top + bottom) / 2f;
        // The rectangle is the text's ascent-to-descent height plus a quarter padding above and
        // below, centred between the line's top and bottom.
        rect.set(x, centerY - textHeight / 2f - padding / 4f, x + width, centerY + textHeight / 2f + padding / 4f);
        paint.setColor(bgColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + padding, centerY - (fm.ascent + fm.descent) / 2f, paint);
        paint.setColor(oldColor);
        paint.setTextSize(oldSize);
    }
}
