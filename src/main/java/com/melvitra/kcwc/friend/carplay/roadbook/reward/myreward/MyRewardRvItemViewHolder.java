/*
 * Row holder for one reward flow record in the dialog's list. register ties the row layout and
 * this class into a MultiTypeAdapter, and bindItem writes the record's text, amount and creation
 * time into the row.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.reward.myreward;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.RewardRvItemBinding;
import com.melvitra.kcwc.util.ViewUtil;

import me.drakeet.multitype.MultiTypeAdapter;

public class MyRewardRvItemViewHolder extends BaseMultiTypeViewHolder {
    RewardRvItemBinding binding;

    @Override
    public void bind(Object item) {
        bindItem((MyRewardDetail.FlowItem) item);

    }

    public static void register(MultiTypeAdapter adapter) {
        // Must run before the adapter receives FlowItem data; the dialog calls it from
        // createAdapter.
        inject(adapter,
                R.layout.fragment_my_reward_rv_item,
                MyRewardRvItemViewHolder.class);

    }

    public MyRewardRvItemViewHolder(View rootView) {
        super(rootView);

        binding = DataBindingUtil.bind(rootView);


    }

    public void bindItem(MyRewardDetail.FlowItem flowItem) {
        // A null item leaves the row's previous texts in place.
        if (flowItem == null) {
            return;
        }

        ViewUtil.setTextShow(binding.topTipText, flowItem.actionLog);

        ViewUtil.setTextShow(binding.moneyText, flowItem.reward);
        ViewUtil.setTextShow(binding.timeText, flowItem.createTime);
    }

    @Override
    public void clearViewState() {

    }
}
