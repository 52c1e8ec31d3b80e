/*
 * Renders an editable list of prize entries, numbering each by its position and reporting delete
 * taps, with the entry and its position, through AwardClickListener; rows have no tap handler of
 * their own.
 */
package com.melvitra.kcwc.adapter;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.PositionDataBoundListAdapter;
import com.melvitra.kcwc.databinding.ItemCreatePrizeForwardOneRankingBinding;
import com.melvitra.kcwc.me.prizeforward.create.model.RuleSubModel;

/**
 * 绑定方式的Adapter
 */

public class PrizeForwardAdapter
        extends PositionDataBoundListAdapter<RuleSubModel.AwardSub, ItemCreatePrizeForwardOneRankingBinding> {
    private final DataBindingComponent bindingComponent;
    private final AwardClickListener clickListener;

    public interface AwardClickListener {
        void onClick4(RuleSubModel.AwardSub item, int pos);
    }

    public PrizeForwardAdapter(DataBindingComponent bindingComponent, AwardClickListener clickListener) {
        super(false);
        this.bindingComponent = bindingComponent;
        this.clickListener = clickListener;
    }

    @Override
    protected boolean areItemsTheSame2(RuleSubModel.AwardSub oldItem, RuleSubModel.AwardSub newItem) {
        // Both comparisons return false, so no old and new entry is ever reported as the same item
        // or the same contents.
        return false;
    }

    @Override
    protected boolean areContentsTheSame2(RuleSubModel.AwardSub oldItem, RuleSubModel.AwardSub newItem) {
        return false;
    }

    protected ItemCreatePrizeForwardOneRankingBinding createBinding(ViewGroup parent) {
        if (bindingComponent != null) {
            return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_create_prize_forward_one_ranking, parent, false, bindingComponent);
        }else {
            return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_create_prize_forward_one_ranking, parent, false);
        }
    }

    /**
     * Titles are numbered from one: position 0 shows 奖品1 and position 2 shows 奖品3.
     */
    protected void onBindItem(ItemCreatePrizeForwardOneRankingBinding binding, final RuleSubModel.AwardSub item, final int position) {
        binding.setAwardSub(item);
        binding.titleView.setText("奖品" + (position + 1));

        // item and position are captured when the row is bound, and the next bind replaces them; a
        // null listener makes the tap do nothing.
        binding.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick4(item, position);
                }
            }
        });


    }
}
