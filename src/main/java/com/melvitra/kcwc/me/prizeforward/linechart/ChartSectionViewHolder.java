/*
 * Fills one chart section: a title, a list of series toggles and a line chart, or an empty view
 * when there are no series. setData turns each series into a ChartItemData wired to this holder's
 * click checker and selection listener. It also indexes every entry by integer X for the axis
 * labels and then builds the chart through LineChartConfigurator. Toggling a row calls
 * selectionListener, which rebuilds the chart from the same chartItems list that the adapter and
 * the marker popup read. ChartSectionData carries the section's input and supplies default
 * formatters and sample series.
 */
package com.melvitra.kcwc.me.prizeforward.linechart;

import android.util.SparseArray;
import android.view.View;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.SuccessCallback;
import com.melvitra.kcwc.common.viewholder.AbstractBindingHolder;
import com.melvitra.kcwc.databinding.FragmentPrizeForwardLineChartBinding;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class ChartSectionViewHolder extends AbstractBindingHolder<FragmentPrizeForwardLineChartBinding, ChartSectionViewHolder.ChartSectionData> {

    /**
     * Replaced on each non-empty setData. The selection listener rebuilds the chart through
     * whichever instance is current.
     */
    LineChartConfigurator chartHelper;
    /**
     * The list adapter, the configurator and its marker all hold this same list. That is why
     * setData clears and refills it rather than creating a new one.
     */
    ArrayList<ChartItemViewHolder.ChartItemData> chartItems = new ArrayList<>();
    /**
     * Entries keyed by their X truncated to int, used to look up axis label text.
     */
    SparseArray<Entry> entriesByX = new SparseArray<>();

    public ChartSectionViewHolder(FragmentPrizeForwardLineChartBinding binding) {
        super(binding);

    }

    @Override
    public void setData(@io.reactivex.annotations.NonNull ChartSectionData data) {

        super.setData(data);
        ViewUtil.setVisible(binding.getRoot());

        ViewUtil.setTextShow(binding.titleView, data.title);

        // With no series, the list and chart are hidden and the method returns early. chartItems
        // and entriesByX keep whatever the previous call left in them.
        if (ListUtils.isListEmpty(data.series)) {
            ViewUtil.setVisible(binding.emptyView);
            ViewUtil.setGone(binding.listView, binding.lineChart);
            return;
        }

        ViewUtil.setGone(binding.emptyView);
        ViewUtil.setVisible(binding.listView, binding.lineChart);

        chartItems.clear();
        entriesByX.clear();
        for (ChartItemViewHolder.ChartSeries item : data.series) {
            chartItems.add(new ChartItemViewHolder.ChartItemData()
                    .setSeries(item)
                    .setClickChecker(canClickChecker)
                    .setCallback(selectionListener));

            for (Entry entry : item.getEntries()) {
                // SparseArray holds one value per key, so when X values share an integer part the
                // later entry replaces the earlier one. For example, X 2.7 and X 2.0 both land on
                // key 2.
                entriesByX.append((int) entry.getX(), entry);
            }
        }

        setupAdapter();

        // Because this fills the field first, the fallback inside getAxisFormatter is not used on
        // this path.
        if (data.axisFormatter == null) {
            data.axisFormatter = (v, a) -> formatXValue(v, a);
        }

        // The formatters are set before styleChart and buildData so the axis and the values render
        // with them.
        chartHelper = new LineChartConfigurator(binding.lineChart, chartItems)
                .setValueFormatter(data.getValueFormatter())
                .setAxisFormatter(data.getAxisFormatter())
                .styleChart()
                .buildData();

    }

    /**
     * Labels an axis position with the data of the entry at that X. If that entry is missing or
     * its data counts as blank for HtmlFontUtil.isBlankObject, it tries X−1 and then X+1, and
     * returns an empty string if none fits. For example, v = 4.0 with no entry at 4 but one at 3
     * gives the label of the entry at 3.
     */
    String formatXValue(float v, AxisBase a) {
        ToastUtil.log("getFormattedValue", v);
        int idx = (int) v;

        Entry entry = entriesByX.get(idx);

        if (entry == null || HtmlFontUtil.isBlankObject(entry.getData())) {
            entry = entriesByX.get(idx - 1);
        }

        if (entry == null || HtmlFontUtil.isBlankObject(entry.getData())) {
            entry = entriesByX.get(idx + 1);
        }

        String label = entry == null || entry.getData() == null ? "" : entry.getData().toString();

        return label;
    }

    /**
     * Allows a deselect only while more than one series is selected.
     */
    ChartItemViewHolder.ClickChecker canClickChecker = () -> hasMultipleSelected();

    SuccessCallback<Boolean> selectionListener = new SuccessCallback<Boolean>() {
        @Override
        public void onSuccess(Boolean aBoolean) {
            onSelectionChanged(aBoolean);
        }

        public void onSelectionChanged(Boolean aBoolean) {
            // Rebuilds the chart from the current selection flags; the Boolean argument itself is
            // not read.
            chartHelper.buildData();
        }
    };

    private void setupAdapter() {
        // The adapter wraps the shared chartItems list, so the rows show the current flags.
        HeaderAndFooterAdapter adapter = new HeaderAndFooterAdapter(chartItems);
        binding.listView.setAdapter(adapter);
        ChartItemViewHolder.register(adapter);
        adapter.notifyDataSetChanged();
    }


    private boolean hasMultipleSelected() {
        int selectedCnt = 0;
        for (ChartItemViewHolder.ChartItemData item : chartItems) {
            if (item.selected) {
                selectedCnt++;
            }
        }
        return selectedCnt > 1;
    }

    /**
     * config a whole section
     **/
    public static class ChartSectionData {
        CharSequence title;
        /**
         * When this is null or empty, setData shows the empty view.
         */
        List<? extends ChartItemViewHolder.ChartSeries> series;
        IValueFormatter valueFormatter;
        IAxisValueFormatter axisFormatter;

        public ChartSectionData setAxisFormatter(IAxisValueFormatter formatter) {
            this.axisFormatter = formatter;
            return this;
        }

        public ChartSectionData setValueFormatter(IValueFormatter valueFormatter) {
            this.valueFormatter = valueFormatter;
            return this;
        }

        public ChartSectionData setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public ChartSectionData setSeries(List<? extends ChartItemViewHolder.ChartSeries> series) {
            this.series = series;
            return this;
        }

        /**
         * On first use, stores and returns a formatter that gives an empty string for every value.
         */
        public IValueFormatter getValueFormatter() {
            if (valueFormatter == null) {
                valueFormatter = (value, entry, dataSetIndex, viewPortHandler) -> {
                    return formatValue(value, entry, dataSetIndex, viewPortHandler);
                };
            }
            return valueFormatter;
        }

        private static String formatValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            return "";
        }

        /**
         * Builds four demo series, each with a fixed colour and label. Every getEntries call makes
         * a new random list, so two calls on the same series return different values.
         */
        public static List<ChartItemViewHolder.ChartSeries> createSampleSeries() {
            ArrayList<ChartItemViewHolder.ChartSeries> series = new ArrayList<>();

            series.add(new ChartItemViewHolder.ChartSeries() {
                @Override
                public int getColor() {
                    return 0xFF1FB497;
                }

                @Override
                public CharSequence getLabel() {
                    return "转发量";
                }

                @Override
                public ArrayList<Entry> getEntries() {
                    return createSampleEntries();
                }
            });

            series.add(new ChartItemViewHolder.ChartSeries() {
                @Override
                public int getColor() {
                    return 0xFF0C77C6;
                }

                @Override
                public CharSequence getLabel() {
                    return "查看量";
                }

                @Override
                public ArrayList<Entry> getEntries() {
                    return createSampleEntries();
                }
            });

            series.add(new ChartItemViewHolder.ChartSeries() {
                @Override
                public int getColor() {
                    return 0xFFFF7F2C;
                }

                @Override
                public CharSequence getLabel() {
                    return "领取数";
                }

                @Override
                public ArrayList<Entry> getEntries() {
                    return createSampleEntries();
                }
            });

            series.add(new ChartItemViewHolder.ChartSeries() {
                @Override
                public int getColor() {
                    return 0xFFFA5F74;
                }

                @Override
                public CharSequence getLabel() {
                    return "参与数";
                }

                @Override
                public ArrayList<Entry> getEntries() {
                    return createSampleEntries();
                }
            });

            return series;
        }

        private static ArrayList<Entry> createSampleEntries() {
            ArrayList<Entry> values = new ArrayList<>();
            for (int i = 0; i < 10; i++) {
                // Y falls between 3 and just under 1003, X runs from 0 to 9, and each entry's data
                // is a text label built from its index.
                final double val = (Math.random() * 1000) + 3;

                values.add(new Entry(i, (float) val, "第" + i));
            }
            return values;
        }

        /**
         * On first use, stores and returns a default axis formatter that is kept for later calls.
         */
        public IAxisValueFormatter getAxisFormatter() {
            if (axisFormatter == null) {
                axisFormatter = (v, a) -> formatAxisLabel(v, a);
            }
            return axisFormatter;
        }

        private static String formatAxisLabel(float v, AxisBase a) {
            return "6月"+(v*2) + "日";
        }
    }
}
