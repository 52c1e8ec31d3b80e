/*
 * Shows a chart result's dissemination statistics as a two-column table and hides the whole card
 * when that list is empty. The constructor builds the table adapter over the statistics list once.
 * Each setData call then either hides the root, or shows it and replaces the table rows with items
 * converted from the statistics.
 */
package com.melvitra.kcwc.me.prizeforward.detail;

import com.melvitra.kcwc.common.viewholder.AbstractBindingHolder;
import com.melvitra.kcwc.databinding.TransmissionStatisticsBinding;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.table.TableAdapter;
import com.melvitra.kcwc.view.table.TableItemViewHolder;

public class ChartTableViewHolder extends AbstractBindingHolder<TransmissionStatisticsBinding,ChartDataBean> {
    TableAdapter table;

    public ChartTableViewHolder(TransmissionStatisticsBinding binding) {
        super(binding);
         // Column count 2 fixes the row shape, and the spacing is 3dp converted to pixels for this
         // holder's context.
         table = new TableAdapter(
                binding.statisticsList
        ).setColumnCount(2).setSpacing(
                 ToastUtil.dp2px(context,3.0f)
         );
    }

     @Override
     public void setData(ChartDataBean data) {
         super.setData(data);
         // An empty list returns before setItems, so the hidden card is not rebound.
         if(ListUtils.isListEmpty(this.data.disseminateStatistics)){
             ViewUtil.setGone(binding.getRoot());
             return;
         }
         ViewUtil.setVisible(binding.getRoot());
         table.setItems(TableItemViewHolder.toItems(this.data.disseminateStatistics));
     }
}
