/*
 * Draws a TextView so that its left compound drawable and its text are centred together as one
 * block, by shifting the canvas before the normal drawing runs; the top, right and bottom
 * drawables are not measured.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class DrawableCenterTextView extends TextView {
    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //获取设置的所有相对drawable的集合， 0123 分别为drawableLeft ， drawableTop, drawableRight ,drawableBottom
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            // Index 0 is the left drawable; without one the canvas is not shifted and the view
            // draws as usual.
            Drawable drawable = drawables[0];
            if (drawable != null) {
                // 获取文本宽度
                float textWidth = getPaint().measureText(getText().toString());
                // 获取相对的padding
                int drawablePadding = getCompoundDrawablePadding();
                // 获取drawable的宽度
                int drawableWidth = drawable.getIntrinsicWidth();
                float bodyWidth = textWidth + drawableWidth +drawablePadding;
                // The canvas shifts right by half the free width. For example, width 300, text
                // 100, drawable 40 and padding 10 give a body of 150 and a shift of 75.
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            }
        }
        super.onDraw(canvas);
    }
}
