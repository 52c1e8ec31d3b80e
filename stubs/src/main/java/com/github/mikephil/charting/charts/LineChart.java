// Stand-in for MPAndroidChart v3 (charts.LineChart): draws each line data set as a polyline with circles and optional values.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                float[] px = entryPixel(set.getEntryForIndex(i), s);
                // Only straight segments are drawn here, while MPAndroidChart can draw cubic or
                // stepped lines by mode.
                if (i == 0) path.moveTo(px[0], px[1]);
                else path.lineTo(px[0], px[1]);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth() * density);
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float[] px = entryPixel(e, s);
                if (set.isDrawCirclesEnabled()) {
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(px[0], px[1], set.getCircleRadius() * density, paint);
                    if (set instanceof com.github.mikephil.charting.data.LineDataSet
                            && ((com.github.mikephil.charting.data.LineDataSet) set).isDrawCircleHoleEnabled()) {
                        paint.setColor(android.graphics.Color.WHITE);
                        canvas.drawCircle(px[0], px[1], set.getCircleRadius() * density / 2, paint);
                    }
                }
                // Only the set's flag is checked here. MPAndroidChart also skips values when the
                // entry count reaches its max visible count.
                if (set.isDrawValuesEnabled()) {
                    mTextPaint.setTextAlign(Paint.Align.CENTER);
                    mTextPaint.setTextSize(set.getValueTextSize());
                    mTextPaint.setColor(set.getValueTextColor());
                    canvas.drawText(formatValue(set, e, s), px[0], px[1] - set.getCircleRadius() * density - 2 * density, mTextPaint);
                }
            }
        }
    }
}
