/*
 * Shows one pie slice as a legend row: a dot filled with the slice colour and the label text in
 * that same colour. register links the row layout to this holder class through the base inject
 * call. bind casts its argument, so only PieSlice items may be passed to it, and any other type
 * throws ClassCastException.
 */
package com.melvitra.kcwc.view.chart;

import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBindMultiTypeViewHolder;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.PieLegendItemBinding;
import com.melvitra.kcwc.util.ViewUtil;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 饼图图例
 */
public class PieLegendItemViewHolder extends BaseBindMultiTypeViewHolder {

    public static void register(MultiTypeAdapter adapter) {
        BaseMultiTypeViewHolder.inject(adapter, R.layout.pie_chart_legend_item, PieLegendItemViewHolder.class);

    }

    @Override
    public void bind(Object data) {
        bindPieSlice((PieChartsView.PieSlice) data);
    }

    @Override
    public void clearViewState() {
    }

    public PieLegendItemViewHolder(View view) {
        super(view);
    }

    public void bindPieSlice(PieChartsView.PieSlice data) {
        // The lines below read bindData and binding from the base class after this base bind call.
        super.bind(data);
        ((PieLegendItemBinding) binding).dianView.setSolidColor(((PieChartsView.PieSlice) bindData).getColor());
        ViewUtil.setTextShow(((PieLegendItemBinding) binding).textView, ((PieChartsView.PieSlice) bindData).getLabel());
        ((PieLegendItemBinding) binding).textView.setTextColor(((PieChartsView.PieSlice) bindData).getColor());
    }


}
