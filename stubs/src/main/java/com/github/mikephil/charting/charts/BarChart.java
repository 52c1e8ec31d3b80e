// Stand-in for MPAndroidChart v3 (charts.BarChart): draws each bar data set as bars of the data's bar width, with optional values.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private boolean highlightFullBar;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) { drawBarShadow = enabled; }
    public void setDrawValueAboveBar(boolean enabled) { drawValueAboveBar = enabled; }
    public void setHighlightFullBarEnabled(boolean enabled) { highlightFullBar = enabled; }

    /**
     * Always widens the x range by half a bar on each side, which MPAndroidChart does only after
     * setFitBars(true).
     */
    @Override
    protected float xPadding() {
        return mData == null ? 0 : mData.getBarWidth() / 2f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                // Draws one bar from 0 to y. MPAndroidChart splits a stacked entry into its parts,
                // but here only its total shows.
                float[] pts = {e.getX() - half, e.getY(), e.getX() + half, 0};
                mLeftAxisTransformer.pointValuesToPixel(pts);
                if (drawBarShadow) {
                    paint.setColor(0x22000000);
                    canvas.drawRect(pts[0], mViewPortHandler.contentTop(), pts[2], mViewPortHandler.contentBottom(), paint);
                }
                paint.setColor(set.getColor(i));
                canvas.drawRect(pts[0], Math.min(pts[1], pts[3]), pts[2], Math.max(pts[1], pts[3]), paint);
                if (set.isDrawValuesEnabled()) {
                    mTextPaint.setTextAlign(Paint.Align.CENTER);
                    mTextPaint.setTextSize(set.getValueTextSize());
                    mTextPaint.setColor(set.getValueTextColor());
                    float y = drawValueAboveBar ? pts[1] - 3 * density : pts[1] + set.getValueTextSize() + 2 * density;
                    canvas.drawText(formatValue(set, e, s), (pts[0] + pts[2]) / 2, y, mTextPaint);
                }
            }
        }
    }
}
