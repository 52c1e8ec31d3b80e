/*
 * Shows a list of selectable actions, drawing each row as selected or not from its selected flag.
 * createBinding only inflates item_lottery_join_action. All wiring happens in bindAction, which
 * runs for every bind. The click handler there captures the action and position of that bind and
 * passes both to the ActionClickListener. Actions are told apart by title.
 */
package com.melvitra.kcwc.adapter;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.PositionDataBoundListAdapter;
import com.melvitra.kcwc.databinding.ItemLotteryJoinActionBinding;
import com.melvitra.kcwc.mvp.model.LotteryAddActionPolo;

public class LotteryAddActionAdapter
        extends PositionDataBoundListAdapter<LotteryAddActionPolo, ItemLotteryJoinActionBinding> {
    private final DataBindingComponent bindingComponent;

    private final ActionClickListener clickListener;

    public LotteryAddActionAdapter(DataBindingComponent bindingComponent,
            ActionClickListener clickListener) {
        this.bindingComponent = bindingComponent;
        this.clickListener = clickListener;
    }

    @Override
    protected ItemLotteryJoinActionBinding createBinding(ViewGroup parent) {
        final ItemLotteryJoinActionBinding binding;
        if (bindingComponent != null) {
            // A component, when given, supplies the layout's binding adapters; otherwise
            // DataBindingUtil's default is used.
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_lottery_join_action, parent, false, bindingComponent);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_lottery_join_action, parent, false);
        }

        return binding;
    }

    @Override
    protected void onBindItem(ItemLotteryJoinActionBinding binding, LotteryAddActionPolo item,
            int position) {
        bindAction(binding, item, position);
    }

    protected void bindAction(ItemLotteryJoinActionBinding binding, final LotteryAddActionPolo action, final int position) {
        binding.setAction(action);

        // The handler is replaced on every bind, so it always reports the action and position from
        // the latest bind of this row.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != clickListener && null != action) {
                    clickListener.onActionClick(action, position);
                }
            }
        });

        // Selected rows get the tv_1fb497 colour and the rest tv_999999, both looked up from the
        // row's context resources.
        binding.actionText.setTextColor(action.selected?binding.getRoot().getContext().getResources().getColor(R.color.tv_1fb497):binding.getRoot().getContext().getResources().getColor(R.color.tv_999999));
        // The background follows the same selected flag as the text colour.
        binding.actionText.setBackgroundResource(action.selected?R.drawable.bg_lottery_action_on:R.drawable.bg_lottery_action_off);
    }

    @Override
    protected boolean areItemsTheSame2(LotteryAddActionPolo item,
            LotteryAddActionPolo otherItem) {
        // Titles are compared with TextUtils.equals, which treats two null titles as equal.
        return TextUtils.equals(item.title, otherItem.title);
    }

    @Override
    protected boolean areContentsTheSame2(LotteryAddActionPolo item,
            LotteryAddActionPolo otherItem) {
        // Content equality uses the same title check as identity.
        return TextUtils.equals(item.title, otherItem.title);
    }

    /**
     * Receives the tapped action with the adapter position it had when it was bound.
     */
    public static interface ActionClickListener {
        public void onActionClick(LotteryAddActionPolo obj, int position);
    }
}
