/*
 * Draws a bar chart of per-city values from a list of chart slices inside a bound layout. The
 * constructor configures the chart once through setupChart. Each setData call then either loads
 * fixed demo bars in debug builds or rebuilds the bars from the slices, switching between the
 * chart and an empty view. The entries field is shared: setData refills it and the x-axis label
 * formatter reads it back, so the labels follow the most recent real data.
 */
package com.melvitra.kcwc.me.prizeforward.useranalysis;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.viewholder.AbstractBindingHolder;
import com.melvitra.kcwc.databinding.FragmentPrizeForwardCityBarChartBinding;
import com.melvitra.kcwc.me.prizeforward.detail.ChartDataBean;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 城市bar 图
 */
public class CityDistributionHolder
        extends AbstractBindingHolder<FragmentPrizeForwardCityBarChartBinding, List<ChartDataBean.SliceBean>> {

    /**
     * Bar entries of the last real data set, kept as a field so the x-axis formatter can map an x
     * position back to the slice name stored as each entry's data.
     */
    ArrayList<BarEntry> entries = new ArrayList<>();

    public CityDistributionHolder(FragmentPrizeForwardCityBarChartBinding itemView) {
        super(itemView);
        // Axis, legend and formatter setup is done once here; setData only swaps the BarData.
        setupChart(itemView.chart);
    }

    @Override
    public void setData(List<ChartDataBean.SliceBean> cityPieList) {
        // After this call the list is read through the inherited data field, until a local BarData
        // with the same name hides that field further down.
        super.setData(cityPieList);

        // In debug builds the demo bars replace the real slices, and none of the visibility
        // switching below happens.
        if (loadDemoData())
            return;

        ViewUtil.setVisible(binding.getRoot());
        // A null or empty list shows the empty view and hides the chart, leaving whatever BarData
        // the chart already had.
        if (ListUtils.isListEmpty(data)) {
            ViewUtil.setVisible(binding.empty);
            ViewUtil.setGone(binding.chart);
            return;
        }

        ViewUtil.setGone(binding.empty);
        ViewUtil.setVisible(binding.chart);

        // Cleared first because the field outlives each call; without it, bars from the previous
        // list would stay at the front and shift every index.
        entries.clear();
        int[] colors = new int[data.size()];
        for (int i = 0; i < data.size(); i++) {
            // The x value is the list index, so slice i is drawn at x = i and its name travels
            // with the entry for the axis label.
            entries.add(new BarEntry(i, data.get(i).value, data.get(i).name));
            // One colour per bar, taken from the slice's color string, with 0xCC7ECEF4 (the colour
            // the demo bars use) passed as the second argument.
            colors[i] = ToastUtil.parseColor(data.get(i).color, 0xCC7ECEF4);
        }

        BarDataSet set1 = new BarDataSet(entries, "CityBarCharViewHolder");
        set1.setHighlightEnabled(false);
        set1.setDrawValues(false);
        set1.setColors(colors);

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        BarData data = new BarData(dataSets);
        data.setValueTextSize(10f);
        // Bar width is in x-axis units; with one bar per whole x value, 0.2 leaves most of each
        // slot as a gap.
        data.setBarWidth(0.2f);

        binding.chart.setData(data);
    }

    private void setupChart(BarChart mChart) {
        mChart.setDrawBarShadow(false);
        mChart.setDrawValueAboveBar(false);

        mChart.getDescription().setEnabled(false);

        // scaling can now only be done on x- and y-axis separately
        mChart.setPinchZoom(false);

        mChart.setDrawGridBackground(false);

        YAxis yAxisRight = mChart.getAxisRight();
        yAxisRight.setEnabled(false);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps axis labels on whole x values, the only positions that match an
        // entry index.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7);
        // x 轴标签显示城市名
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                try {
                    // The float position is truncated to an index: value 2.0 gives entries.get(2),
                    // the third slice's name. An index outside the list, or an entry without data,
                    // throws and is turned into an empty label.
                    return entries.get((int) value).getData().toString();
                } catch (Throwable error) {
                    error.printStackTrace();
                    return "";
                }
            }
        });

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Left-axis labels are truncated to integers, so 12.5 shows as 12.
                return "" + (int) value;
            }
        });
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // The axis starts at zero, with 15 percent headroom above the tallest bar.
        mChart.getAxisLeft().setSpaceTop(15f);
        mChart.getAxisLeft().setAxisMinimum(0f);


        mChart.getLegend().setEnabled(false);
    }

    /**
     * This returns false and leaves the chart untouched unless AppConfig.isDebug() is true.
     * Otherwise it sets four fixed bars at x 1 to 4.
     */
    private boolean loadDemoData() {
        if (!AppConfig.isDebug())
            return false;

        ArrayList<BarEntry> entries = new ArrayList<>();
        entries.add(new BarEntry(1, 40, "重庆"));
        entries.add(new BarEntry(2, 50, "成都"));
        entries.add(new BarEntry(3, 30, "北京"));
        entries.add(new BarEntry(4, 60, "上海"));

        // Unlike setData, the bars here sit at x 1 to 4 in a local list and share one colour; the
        // entries field is left as it was.
        BarDataSet set1 = new BarDataSet(entries, "The year 2017");

        set1.setHighlightEnabled(false);

        set1.setDrawValues(false);

        set1.setColors(new int[]{0xCC7ECEF4});

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        BarData data = new BarData(dataSets);
        data.setValueTextSize(10f);
        // Width 0.4 makes the demo bars twice as wide as those drawn by setData.
        data.setBarWidth(0.4f);

        binding.chart.setData(data);

        return true;
    }

}
