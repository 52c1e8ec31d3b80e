/*
 * Shows a pie chart with a legend for a list of PieEntry values, or an empty-state view with a
 * configurable background icon when the list is empty. setData stores the list, lets buildPieData
 * replace it in debug builds, and hands it to the chart. It then rewrites each slice label
 * returned by the chart to append that slice's share of the total, and feeds those slices to a new
 * legend adapter. setTitle writes straight to the binding, so its order relative to setData does
 * not matter. setIconResource only takes effect on the next empty bind.
 */
package com.melvitra.kcwc.me.prizeforward.detail;

import android.annotation.SuppressLint;
import android.graphics.Color;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.viewholder.AbstractBindingHolder;
import com.melvitra.kcwc.databinding.PrizeForwardWinChartBinding;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.chart.PieChartsView;
import com.melvitra.kcwc.view.chart.PieLegendItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PrizePieViewHolder extends AbstractBindingHolder<PrizeForwardWinChartBinding, List<? extends PieChartsView.PieEntry>> {
    CharSequence title;
    /**
     * Background for the empty-state text; setIconResource changes it for later binds.
     */
    int iconRes = R.drawable.icon_zf_mc3x;

    public PrizePieViewHolder(PrizeForwardWinChartBinding view) {
        super(view);
    }

    public PrizePieViewHolder setTitle(CharSequence title) {
        this.title = title;
        ViewUtil.setTextShow(binding.title, title);
        return this;
    }

    public PrizePieViewHolder setIconResource(int iconResource) {
        this.iconRes = iconResource;
        return this;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void setData(List<? extends PieChartsView.PieEntry> pieEntries) {
        super.setData(pieEntries);
        ViewUtil.setVisible(binding.getRoot());
        // Must follow super.setData, since it may overwrite the stored list.
        buildPieData();

        if (ListUtils.isListEmpty(data)) {
            ViewUtil.setVisible(binding.emptyText);
            binding.emptyText.setBackgroundResource(iconRes);
            ViewUtil.setGone(binding.chart, binding.legend);
            return;
        }

        ViewUtil.setGone(binding.emptyText);
        ViewUtil.setVisible(binding.chart, binding.legend);
        binding.chart.setData(data);

        // Labels are rewritten on the slice objects the chart holds, and that same list then backs
        // the legend, so the legend shows the percentages.
        List<PieChartsView.PieSlice> pieSlices = binding.chart.getmData();
        float sum = 0;
        for (PieChartsView.PieSlice pieChartEntry : pieSlices) {
            sum += pieChartEntry.getValue();
        }
        for (PieChartsView.PieSlice pieChartEntry : pieSlices) {
            // Gives the percent of the total to two decimals. For example, five slices of 5000
            // give a sum of 25000, and each label ends in ": 20.00%". A zero sum prints 0.00
            // instead of dividing by zero.
            String label = pieChartEntry.getLabel() + ": "
                    + String.format("%.2f", sum == 0 ? 0f : pieChartEntry.getValue() * 100 / sum) + "%";
            pieChartEntry.setLabel(label);
        }
        // A new legend adapter with PieLegendItemViewHolder registered is built on every bind.
        HeaderAndFooterAdapter legendAdapter = new HeaderAndFooterAdapter(pieSlices);
        PieLegendItemViewHolder.register(legendAdapter);
        binding.legend.setAdapter(legendAdapter);
    }

    // In debug builds the chart is filled with placeholder slices
    private boolean buildPieData() {
        if(!AppConfig.isDebug()){
            return false;
        }
        // All five placeholder values are equal, so each slice comes out at 20.00%.
        PieChartsView.PieSlice slice1 = new PieChartsView.PieSlice()
                .setColor(Color.RED).setValue(5000).setLabel("查看量");
        PieChartsView.PieSlice slice2 = new PieChartsView.PieSlice()
                .setColor(Color.YELLOW).setValue(5000).setLabel("转发量");
        PieChartsView.PieSlice slice3 = new PieChartsView.PieSlice()
                .setColor(Color.GREEN).setValue(5000).setLabel("领取量");
        PieChartsView.PieSlice slice4 = new PieChartsView.PieSlice()
                .setColor(Color.BLUE).setValue(5000).setLabel("核销量");
        PieChartsView.PieSlice slice5 = new PieChartsView.PieSlice()
                .setColor(Color.GRAY).setValue(5000).setLabel("XXX");

        ArrayList<PieChartsView.PieEntry> data = new ArrayList<>();
        data.add(slice1);
        data.add(slice2);
        data.add(slice3);
        data.add(slice4);
        data.add(slice5);
        this.data = data;
        return true;
    }

}
