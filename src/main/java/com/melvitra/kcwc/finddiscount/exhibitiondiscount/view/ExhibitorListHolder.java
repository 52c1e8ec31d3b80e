/*
 * Lists the exhibitors taking part in a discount. At most maxShowCount of them go in as items, and
 * the overflow list can be shown or hidden as footers with showAll and hideAll.
 */
package com.melvitra.kcwc.finddiscount.exhibitiondiscount.view;

import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.viewholder.AbstractBindingHolder;
import com.melvitra.kcwc.databinding.ExhibitionDiscountOrgsBinding;
import com.melvitra.kcwc.finddiscount.limitdiscount.view.OrgItemViewHolder;
import com.melvitra.kcwc.mvp.model.LimitDiscountNewDetailsModel;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ViewUtil;

public class ExhibitorListHolder extends AbstractBindingHolder<ExhibitionDiscountOrgsBinding, LimitDiscountNewDetailsModel> {
    /**
     * Limits how many exhibitors appear before the list is expanded.
     */
    int maxShowCount = 5;

    public ExhibitorListHolder(ExhibitionDiscountOrgsBinding binding) {
        super(binding);
        // adapter2 is a field initializer, so it already exists when the constructor body
        // registers the row type on it.
        OrgItemViewHolder.register(adapter2);
    }

    @Override
    public void bindData(LimitDiscountNewDetailsModel model) {
        super.bindData(model);

        // With no exhibitors the section is never made visible.
        if(ListUtils.isListEmpty(model.exhibitor))
            return;

        // In debug builds the first exhibitor is added 20 more times, changing the model's own
        // list.
        if(AppConfig.isDebug()){
            for (int i = 0; i < 20; i++) {
                model.exhibitor.add(model.exhibitor.get(0));
            }
        }
        ViewUtil.setVisible(binding.getRoot());
        // Items and footers are cleared first, so binding again does not add rows twice.
        adapter2.items.clear();
        adapter2.footers.clear();
        adapter2.items.addAll(takeFirst(model.exhibitor, maxShowCount));
        binding.recyclerView.setAdapter(adapter2);

        // The expand prompt shows only when the overflow list has entries.
        ViewUtil.setVisible(!ListUtils.isListEmpty(overflow),binding.subtitleView);
    }

    /**
     * Adds the overflow entries as footers, then shows the title view and hides the expand prompt.
     */
    public void showAll(){
        adapter2.footers.clear();
        adapter2.footers.addAll(overflow);
        adapter2.notifyDataSetChanged();
        ViewUtil.setVisible(binding.titleView);
        ViewUtil.setGone(binding.subtitleView);
    }

    /**
     * Removes the footers and swaps the two views back.
     */
    public void hideAll(){
        adapter2.footers.clear();
        adapter2.notifyDataSetChanged();
        ViewUtil.setVisible(binding.subtitleView);
        ViewUtil.setGone(binding.titleView);
    }

    HeaderAndFooterAdapter adapter2 = new HeaderAndFooterAdapter();
}
