/*
 * Binds a list of funnel items to the funnel card and switches between the chart and an empty
 * view. When the sample-funnel config flag is on, the given list is ignored and four fixed
 * zero-valued stages are drawn instead. Otherwise a list that ListUtils reports as empty shows the
 * empty view, and a non-empty list goes to the FunnelView.
 */
package com.melvitra.kcwc.me.prizeforward.detail;

import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.viewholder.AbstractBindingHolder;
import com.melvitra.kcwc.databinding.FragmentPrizeForwardFunnelChartBinding;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class FunnelViewHolder extends AbstractBindingHolder<FragmentPrizeForwardFunnelChartBinding, List<? extends FunnelView.FunnelItem>> {

    public FunnelViewHolder(FragmentPrizeForwardFunnelChartBinding binding) {
        super(binding);
    }

    @Override
    public void setData(List<? extends FunnelView.FunnelItem> data) {
        super.setData(data);
        // The card is made visible before any branch runs, so the empty state is shown inside it.
        ViewUtil.setVisible(binding.getRoot());
        if(showSampleData()){
            return;
        }
        if(ListUtils.isListEmpty(this.data)){
            ViewUtil.setVisible(binding.emptyView);
            ViewUtil.setGone(binding.funnelChart);
            return;
        }
        ViewUtil.setGone(binding.emptyView);
        ViewUtil.setVisible(binding.funnelChart);
        binding.funnelChart.setData(this.data);
    }

    private boolean showSampleData() {
        if(!AppConfig.isSampleFunnelEnabled()){
            return false;
        }
        List<FunnelView.FunnelStage> funnelStages = new ArrayList<>();
        // All four sample values are zero, so FunnelView raises its total to 1 and every stage
        // gets a ratio of 0.
        funnelStages.add(new FunnelView.FunnelStage().setColor(0xffff6666).setValue(0).setLabel("查看量"));
        funnelStages.add(new FunnelView.FunnelStage().setColor(0xffffe97d).setValue(0).setLabel("转发量"));
        funnelStages.add(new FunnelView.FunnelStage().setColor(0xff6aea7f).setValue(0).setLabel("领取量"));
        funnelStages.add(new FunnelView.FunnelStage().setColor(0xff23aae5).setValue(0).setLabel("核销量"));
        binding.funnelChart.setData(funnelStages);
        return true;
    }
}
