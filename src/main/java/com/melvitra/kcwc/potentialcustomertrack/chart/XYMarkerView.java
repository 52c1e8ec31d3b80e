/*
 * Chart marker that shows both coordinates of the highlighted entry in the tag_brower_record
 * layout. x goes through the axis formatter supplied at construction and y through a fixed
 * one-decimal pattern. The marker is centred above the touched point.
 */
package com.melvitra.kcwc.potentialcustomertrack.chart;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.melvitra.kcwc.R;

import java.text.DecimalFormat;

/**
 * Custom implementation of the MarkerView.
 */
public class XYMarkerView extends MarkerView {

    private TextView tagView;

    private DecimalFormat decimalFormat;

    private IAxisValueFormatter valueFormatter;

    public XYMarkerView(Context context, IAxisValueFormatter formatter) {
        super(context, R.layout.tag_brower_record);

        this.valueFormatter = formatter;

        tagView = (TextView) findViewById(R.id.tag_name);

        // "###.0" always prints one decimal and no forced leading zero, so 12.34 prints "12.3" and
        // 0.5 prints ".5".
        decimalFormat = new DecimalFormat("###.0");
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        // The axis argument is passed as null, so the supplied formatter must not use it.
        // AxisLabelFormatter and ThousandValueFormatter both ignore it.
        tagView.setText("x: " + valueFormatter.getFormattedValue(e.getX(),null) + ", y: " + decimalFormat.format(e.getY()));

        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Minus half the width and minus the full height puts the marker's bottom centre on the
        // highlighted point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
