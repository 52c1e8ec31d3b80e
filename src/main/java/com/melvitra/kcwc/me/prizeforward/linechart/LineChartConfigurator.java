/*
 * Sets up an MPAndroidChart LineChart for one section and rebuilds its data from the shared list
 * of ChartItemData. Callers set the axis and value formatters, call styleChart once and then
 * buildData, and buildData runs again whenever a series is toggled. Only selected series are
 * drawn, each in its own colour, and a ChartDataDialog built over the same list serves as the
 * marker popup. X axis labels go through formatXLabel to the caller's formatter and are drawn by a
 * custom renderer that moves the first and last labels.
 */
package com.melvitra.kcwc.me.prizeforward.linechart;

import android.graphics.Canvas;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.melvitra.kcwc.util.ToastUtil;

import java.util.ArrayList;

public class LineChartConfigurator {
    /**
     * Upper limit on the number of X axis labels; for example, ten points give seven labels.
     */
    final int maxLabelCount = 7;
    ChartDataDialog marker;
    ArrayList<ChartItemViewHolder.ChartItemData> items;
    LineChart chart;
    IAxisValueFormatter axisFormatter;
    IValueFormatter valueFormatter;
    /**
     * The longest series length seen by buildData. It is only ever raised, so a long series still
     * counts after it has been deselected.
     */
    int maxDataPoints = 0;

    public LineChartConfigurator(LineChart chart, ArrayList<ChartItemViewHolder.ChartItemData> items) {

        this.chart = chart;
        this.items = items;

        marker = new ChartDataDialog(chart).setItems(items);
    }

    public LineChartConfigurator setValueFormatter(IValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
        return this;
    }

    public LineChartConfigurator setAxisFormatter(IAxisValueFormatter axisFormatter) {
        this.axisFormatter = axisFormatter;
        return this;
    }

    public LineChartConfigurator styleChart() {

        // A touch on the chart opens the ChartDataDialog popup.
        chart.setMarker(marker);


        chart.setDrawGridBackground(false);
        chart.getDescription().setEnabled(false);
        chart.setDrawBorders(false);


        chart.getAxisRight().setEnabled(false);
        chart.getAxisLeft().setEnabled(true);
        chart.getAxisLeft().setDrawAxisLine(false);
        chart.getAxisLeft().setDrawGridLines(true);

        // Fixes the left axis at zero, so the Y range starts at 0 whatever the data.
        chart.getAxisLeft().setAxisMinimum(0f);


        chart.getXAxis().setEnabled(true);
        chart.getXAxis().setDrawAxisLine(true);


        chart.getXAxis().setDrawGridLines(false);
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chart.getXAxis().setLabelRotationAngle(-45);
        // Labels go through formatXLabel, so axisFormatter must be set before the chart draws its
        // labels.
        chart.getXAxis().setValueFormatter((value, axis) -> formatXLabel(value, axis));
        // No padding beyond the first and last points, so the lines reach both chart edges.
        chart.getXAxis().setSpaceMin(0);
        chart.getXAxis().setSpaceMax(0);


        // enable touch gestures
        chart.setTouchEnabled(true);
        // enable scaling and dragging
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);


        // With pinch zoom off, the X and Y axes scale separately.
        chart.setPinchZoom(false);


        chart.getLegend().setEnabled(false);

        return this;
    }


    /**
     * With a single data point, buildData asks for three labels. Only the label at 0 keeps its
     * text and the others are blank, so the lone point gets one label.
     */
    private String formatXLabel(float value, AxisBase axis) {
        ToastUtil.log(value, axis);

        if (maxDataPoints != 1) {
            return axisFormatter.getFormattedValue(value, axis);
        }

        if (value == 0) {
            return axisFormatter.getFormattedValue(value, axis);
        }

        return "";
    }

    public LineChartConfigurator buildData() {
        // Removes the old data before a new LineData is built from the current selection.
        chart.clear();

        chart.notifyDataSetChanged();

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();

        for (ChartItemViewHolder.ChartItemData item : items) {
            // Deselected series are left out. The legend's click check keeps at least one series
            // selected.
            if (!item.selected) {
                continue;
            }
            // Each selected series gets its own data set, with its colour used for the line, the
            // circles and the fill.
            LineDataSet set1 = new LineDataSet(item.series.getEntries(), "DataSet ");
            maxDataPoints = Math.max(item.series.getEntries().size(), maxDataPoints);
            set1.setLineWidth(1.5f);
            set1.setCircleRadius(3.5f);
            set1.setColor(item.series.getColor());
            set1.setCircleColor(item.series.getColor());
            set1.setFillColor(item.series.getColor());
            set1.setDrawCircleHole(false);

            dataSets.add(set1);
        }

        LineData chartData = new LineData(dataSets);
        chartData.setValueTextSize(20f);
        // Applies to every data set in this LineData.
        chartData.setValueFormatter(valueFormatter);
        chart.setData(chartData);

        // The label count is the longest series length capped at maxLabelCount, with a single
        // point raised to 3. For example, 10 points give 7 labels and 1 point gives 3. The true
        // flag forces exactly that many evenly spaced labels.
        int parts = maxDataPoints;
        if (parts == 1) {
            parts = 3;
        }
        ToastUtil.log(parts, maxLabelCount);

        chart.getXAxis().setLabelCount(Math.min(parts, maxLabelCount), true);


        // A new renderer is installed on each build, bound to the chart's current view port, X
        // axis and left-axis transformer.
        chart.setXAxisRenderer(new ChartXAxisRenderer(chart.getViewPortHandler(), chart.getXAxis(), chart.getTransformer(YAxis.AxisDependency.LEFT)));

        // Redraws the chart with the new data.
        chart.invalidate();
        return this;
    }

    public static class ChartXAxisRenderer extends XAxisRenderer {
        public ChartXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
            super(viewPortHandler, xAxis, trans);
        }

        /**
         * Draws labels as the library does, except that the first label is moved right by half its
         * width when first/last clipping avoidance is on, and the last label is always moved 50
         * pixels left.
         */
        @Override
        protected void drawLabels(Canvas c, float fixedPosition, com.github.mikephil.charting.utils.MPPointF pointF) {

            float labelRotationAngleDegrees = mXAxis.getLabelRotationAngle();
            boolean centeringEnabled = mXAxis.isCenterAxisLabelsEnabled();

            // Holds x,y pairs because the transformer works on pairs; only the x slots are filled,
            // since labels need only horizontal positions.
            float[] positions = new float[mXAxis.mEntryCount * 2];

            for (int i = 0; i < positions.length; i += 2) {
                // only fill x values
                if (centeringEnabled) {
                    positions[i] = mXAxis.mCenteredEntries[i / 2];
                } else {
                    positions[i] = mXAxis.mEntries[i / 2];
                }
            }

            // Converts the chart X values to screen pixels in place.
            mTrans.pointValuesToPixel(positions);

            for (int i = 0; i < positions.length; i += 2) {

                float x = positions[i];

                if (mViewPortHandler.isInBoundsX(x)) {

                    // The label text comes from the uncentred entry value even when centring is
                    // on.
                    String label = mXAxis.getValueFormatter().getFormattedValue(mXAxis.mEntries[i / 2], mXAxis);

                    if (mXAxis.isAvoidFirstLastClippingEnabled()) {

                        if (i == mXAxis.mEntryCount - 1 && mXAxis.mEntryCount > 1) {
                            float width = Utils.calcTextWidth(mAxisLabelPaint, label);

                            if (width > mViewPortHandler.offsetRight() * 2 &&
                                    x + width > mViewPortHandler.getChartWidth())
                                x -= width / 2;

                        } else if (i == 0) { // avoid clipping of the first

                            float width = Utils.calcTextWidth(mAxisLabelPaint, label);
                            x += width / 2;
                        }
                    }

                    // positions.length − 2 is the x slot of the last label.
                    if (i == positions.length - 2) {
                        // avoid clipping of the last
                        x -= 50;
                    }

                    drawLabel(c, label, x, fixedPosition, pointF, labelRotationAngleDegrees);


                }
            }
        }
    }
}
