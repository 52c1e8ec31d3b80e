package com.melvitra.kcwc.view.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 文档中文字位置:文字基线(baseline)用于定义字母 x、v、w 以及 y 的位置线,文字底线(bottomline)用于定义字母 j 以及 y 的延伸线,
 * 文字中线(medianline)用于定义字母 a, c, e, m, n, o, r, s, u, v, w 以及 z 的主体,文字高度(x-height)是中线与基线之间的距离<p/>
 *
 */

public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Context context, final int drawableRes) {
        super(context, drawableRes);
    }

    /**
     * 获取Spanned text的高和宽，在Paint.FontMetricsInt中可以看到所有信息,
     * 对bottom 和ascent 两个参数进行调整,然后写入 fm的 top,descent,ascent, bottom属性,注意中间四个参数需同时设置
     * @param paint 文字画笔
     * @param text 文字字符串
     * @param start 起始点
     * @param end 结束点
     * @param fm fm参数可以是 null
     * @return 图片宽度
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        /*getDrawable().setBounds()方法已经设置图片大小和位置,这里getBounds().bottom值代表图片高度值,上下各偏移1/4,为获取图片显示高度做基础*/
        Rect rect = d.getBounds();

        if (fm != null) {
            /* 获取Spanned text的尺寸*/
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            /*获取文字的尺寸*/
            int fontHeight = fmPaint.bottom - fmPaint.top;

            // Example: image height 60, font height 40 gives minHeightDelta 30, top/bottom deltas
            // 10, minHeight 20, maxHeight 40 and defaultHeight 20.
            int minHeightDelta = (rect.bottom - rect.top)/2;
            /* 上边缘最大值*/
            int convertedTopDelta = fontHeight / 4;
            /* 下边缘最大值*/
            int convertedBottomDelta = fontHeight / 4;

            int minHeight = minHeightDelta - convertedTopDelta ;
            int maxHeight = minHeightDelta + convertedBottomDelta;
            int defaultHeight = maxHeight - minHeight;

            // defaultHeight is about half the font height. Taller images set the line to ascent
            // -maxHeight and descent minHeight (-40 and 20 above), spanning the image height.
            // Shorter ones keep the font metrics.
            if (rect.bottom > defaultHeight) {
                fm.top = fm.ascent = -maxHeight;
                fm.bottom = minHeight;
                fm.descent = minHeight;
            } else {
                //这里要使用最小值来处理
                fm.ascent = fmPaint.ascent;
                fm.top = fmPaint.top;
                fm.bottom = fmPaint.bottom;
                fm.descent = fmPaint.descent;
            }

        }
        // Advance width is the drawable bounds' right edge.
        return rect.right;
    }

    /**
     * 将图片垂直居中绘制
     * @param canvas 画布
     * @param text 文字
     * @param start 起始点
     * @param end 结束点
     * @param x 左距离
     * @param top 可画区域上边界
     * @param y baseline
     * @param bottom 可画区域下边界
     * @param paint 文字画笔
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {

        Drawable d = getDrawable();
        canvas.save();
        // The image is centred between top and baseline y, then shifted down by textSize/8.
        // Example: top 0, y 40, image 24, textSize 32 gives (40-0-24)/2 + 0 + 4 = 12.
        int transY = (int) (paint.getTextSize() / 8);
        canvas.translate(x, (y - top - d.getBounds().bottom) / 2 + top + transY);
        d.draw(canvas);
        canvas.restore();
    }
}
