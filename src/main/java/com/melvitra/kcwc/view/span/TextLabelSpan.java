/*
 * An image span that draws a text label after its drawable. getSize adds the label's measured
 * width to CenteredImageSpan's image width. draw paints the centered image first, then the label
 * on the line's baseline just right of the image, in this span's color.
 */
package com.melvitra.kcwc.view.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Render label text on the right of image
 */

public class TextLabelSpan extends CenteredImageSpan {

    /**
     * Default label color; the four-argument constructor replaces it.
     */
    public int color = Color.parseColor("#5F92DC");
    public String text;

    /**
     * render text label on the right side of the image.
     * @param context context.
     * @param drawableId image resource id.
     * @param text label text.
     */
    public TextLabelSpan(Context context, int drawableId, String text) {
        super(context, drawableId);
        this.text = text;
    }

    public TextLabelSpan(Context context, int drawableId, String text, int color) {
        super(context, drawableId);
        this.text = text;
        this.color = color;
    }


    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        super.draw(canvas, text, start, end, x, top, y, bottom, paint);
        canvas.save();

        Drawable d = getDrawable();
        // The label starts at the drawable's right bound, e.g. x 10 with a bound right of 40 puts
        // it at 50; without a drawable it starts at x.
        int tempDrawW = d != null ? d.getBounds().right : 0;
        canvas.translate(x + tempDrawW, y);

        // A copy, so changing the color leaves the layout's shared text paint unchanged.
        Paint paint1 = new Paint(paint);
        paint1.setColor(color);

        canvas.drawText(this.text, 0, this.text.length(), 0, 0, paint1);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        int tempSize = super.getSize(paint, text, start, end, fm);
        Paint paint1 = new Paint(paint);
        Rect rect = new Rect();
        paint1.getTextBounds(this.text, 0, this.text.length(), rect);
        // Width is the image width plus the label's right bound, e.g. 40 + 60 = 100.
        return tempSize + rect.right;
    }
}
