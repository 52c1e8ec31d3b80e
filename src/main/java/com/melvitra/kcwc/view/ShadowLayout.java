/*
 * Frame layout that paints a shadowed rounded rectangle in its own onDraw. It uses one paint
 * created at construction and the shadow color and radius fields. The draw and background
 * overrides pass straight to FrameLayout.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 带有阴影的Layout
 */

public class ShadowLayout extends FrameLayout {

    /**
     * 阴影
     */
    Paint shadowPaint;


    /**
     * 阴影颜色
     */
    int shadowColor;

    /**
     * 阴影大小
     */
    int shadowRadius;

    /**
     * 矩形圆角度
     */
    int cornerRadius;


    public ShadowLayout(@NonNull Context context) {
        super(context);
        initPaint(null);
    }

    public ShadowLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint(attrs);
    }

    public ShadowLayout(@NonNull Context context, @Nullable AttributeSet attrs,
                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(attrs);
    }


    /**
     * Creates the anti-aliased paint reused by every onDraw. The attribute set is not read here.
     */
    private void initPaint(AttributeSet attrs) {
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }


    /**
     * Only delegates to FrameLayout.draw, which runs onDraw before drawing children, so children
     * paint over the shadow rectangle.
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Color and shadow are set on the paint on each draw from the current fields. The
        // rectangle is inset by shadowRadius on every side, and its corner radii are also
        // shadowRadius: width 100 with shadowRadius 8 gives a rectangle from 8 to 92.
        int height = getHeight();
        int width = getWidth();
        shadowPaint.setColor(shadowColor);
        //偏移 表明在x和y坐标轴的偏移的程度
        shadowPaint.setShadowLayer(shadowRadius, 1, 1, shadowColor);
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        //圆角矩形
        canvas.drawRoundRect(new RectF(shadowRadius, shadowRadius, width - shadowRadius, height - shadowRadius),
                shadowRadius, shadowRadius, shadowPaint);
    }

    /**
     * These overrides only delegate, so any background is drawn first, beneath the shadow
     * rectangle.
     */
    @Override
    public void setBackground(Drawable background) {
        super.setBackground(background);
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
    }

}
