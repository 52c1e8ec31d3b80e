/*
 * Drawable that fills a regular hexagon with either a solid color or a bitmap. The constructor
 * sets up an anti-aliased fill paint and builds the path once from the still-empty bounds. Each
 * setBounds call copies the new bounds and rebuilds the path, which is sized by the scale the
 * shared calculator returns for those bounds and the orientation. setBitmap installs the bitmap as
 * the paint's shader, and draw fills the current path with that one Paint, so color, bitmap, alpha
 * and color filter all act through it.
 */
package com.melvitra.kcwc.view.hivemanager;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.util.Log;

/**
 * 一个六角形，当设置 {@link #setColor(int)} 时传入 颜色int 值为色块，
 * 设置 {@link #setBitmap(Bitmap)} 时传入 bitmap 值为 背景。
 * <p>
 * 此构造器需要依赖方向 0 (横向) 或 1 (纵向)
 */
@SuppressWarnings("all")
public class HiveDrawable extends Drawable {

    private static final String TAG = HiveDrawable.class.getSimpleName();

    private Bitmap bitmap;                 // 位图
    private Paint paint;                   // 画笔 用于把位图转化成六边形
    private Path path;                     // 绘制路径
    private Rect bounds = new Rect();
    private HiveLayoutCalculator helper;
    @HiveLayoutManager.ArrangeMode
    private int orientation;

    public HiveDrawable(@HiveLayoutManager.ArrangeMode int orientation, Bitmap bm) {
        this.orientation = orientation;
        init();
        if (bm != null) {
            setBitmap(bm);
        }
    }

    public HiveDrawable(@HiveLayoutManager.ArrangeMode int orientation) {
        this(orientation, null);
    }

    private void init() {
        // The calculator has to be fetched first, because updatePath below asks it for the scale.
        helper = HiveCalculatorProvider.getCalculator();
        initPaint();
        updatePath();
    }

    private void ensurePaint() {
        if (paint == null) {
            paint = new Paint();
        }
    }

    private void ensurePath() {
        if (path == null) {
            path = new Path();
        }
    }

    private void initPaint() {
        ensurePaint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3f);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(@NonNull Bitmap bitmap) {
        this.bitmap = bitmap;
        // No local matrix is set, so the bitmap is anchored at the canvas origin rather than at
        // the bounds, and CLAMP repeats its edge pixels past its size.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
    }

    private void updatePath() {
        ensurePath();
        float scale = helper.getScaleForRect(bounds, orientation);
        // Flat sides are on top and bottom, with side length scale, width 2*scale and height
        // sqrt(3)*scale, starting at bounds.left and centred vertically; e.g. bounds 0,0,20,20
        // with scale 10 give height about 17.32, offset about 1.34, and vertices (5,1.34), (0,10),
        // (5,18.66), (15,18.66), (20,10), (15,1.34).
        if (orientation == HiveScrollHelper.ORIENTATION_HORIZONTAL) {
            float betterHeight = (float) (Math.sqrt(3) * scale);
            float startHeight = (bounds.height() - betterHeight) / 2f;

            path.reset();
            path.moveTo(bounds.left + scale / 2f, bounds.top + startHeight);
            path.lineTo(bounds.left + 0, bounds.top + (startHeight + betterHeight / 2f));
            path.lineTo(bounds.left + scale / 2f, bounds.top + (startHeight + betterHeight));
            path.lineTo(bounds.left + (float) (1.5 * scale), bounds.top + (startHeight + betterHeight));
            path.lineTo(bounds.left + 2 * scale, bounds.top + (startHeight + betterHeight / 2f));
            path.lineTo(bounds.left + (float) (1.5 * scale), bounds.top + startHeight);
            path.lineTo(bounds.left + scale / 2f, bounds.top + startHeight);
            path.close();
        } else if (orientation == HiveScrollHelper.ORIENTATION_VERTICAL) {
            // This is the same hexagon turned a quarter: points at top and bottom, height 2*scale
            // from bounds.top, and width sqrt(3)*scale centred horizontally.
            float betterWeight = (float) (Math.sqrt(3) * scale);
            float startWeight = (bounds.width() - betterWeight) / 2f;
            path.reset();

            path.moveTo(bounds.left + startWeight, bounds.top + scale / 2f);
            path.lineTo(bounds.left + (startWeight + betterWeight / 2f), bounds.top + 0);
            path.lineTo(bounds.left + (startWeight + betterWeight), bounds.top + scale / 2f);
            path.lineTo(bounds.left + (startWeight + betterWeight), bounds.top + (float) (1.5 * scale));
            path.lineTo(bounds.left + (startWeight + betterWeight / 2f), bounds.top + 2 * scale);
            path.lineTo(bounds.left + startWeight, bounds.top + (float) (1.5 * scale));
            path.lineTo(bounds.left + startWeight, bounds.top + scale / 2f);
            path.close();
        } else {
            // Orientation never changes after construction, so with any other value the path stays
            // empty and draw paints nothing.
            Log.e(TAG, String.format("hive drawable orientation mast be horizontal : %d or vertical : %d", //$NON-NLS-1$
                    HiveScrollHelper.ORIENTATION_HORIZONTAL,
                    HiveScrollHelper.ORIENTATION_VERTICAL));
        }
    }

    void setColor(@ColorInt int color) {
        paint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        if (paint != null) {
            paint.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (paint != null) {
            paint.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Drawable's setBounds(Rect) also routes through this method, so both forms rebuild the
        // path, whose points are absolute coordinates offset by left and top.
        bounds.set(left, top, right, bottom);
        updatePath();
    }

    @Override
    public int getIntrinsicWidth() {
        // Without a bitmap, Drawable's default of -1 reports no intrinsic size.
        if (bitmap != null) {
            return bitmap.getWidth();
        } else {
            return super.getIntrinsicWidth();
        }
    }

    @Override
    public int getIntrinsicHeight() {
        if (bitmap != null) {
            return bitmap.getHeight();
        } else {
            return super.getIntrinsicHeight();
        }
    }

    @HiveLayoutManager.ArrangeMode
    public int getOrientation() {
        return orientation;
    }
}
