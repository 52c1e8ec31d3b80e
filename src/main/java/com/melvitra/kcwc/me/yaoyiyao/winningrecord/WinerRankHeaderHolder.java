/*
 * Shows the selected wheel's title as the first ranking header. performClick passes the click on
 * to the listener the activity attached with setClick, which opens the wheel chooser.
 */
package com.melvitra.kcwc.me.yaoyiyao.winningrecord;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.RankHeaderBinding;

import me.drakeet.multitype.MultiTypeAdapter;

public class WinerRankHeaderHolder extends BaseMultiTypeViewHolder {

    RankHeaderBinding binding;
    RankModel.WheelsBean item;

    @Override
    public void bind(Object obj) {
        bindItem((RankModel.WheelsBean) obj);
    }

    public static void register(MultiTypeAdapter adapter) {
        inject(adapter, R.layout.item_shake_winning_record_rank_header, WinerRankHeaderHolder.class);
    }

    public WinerRankHeaderHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    public void bindItem(RankModel.WheelsBean obj) {
        item = obj;
        binding.setHolder(this);

        if (item == null) return;
        binding.wheelTitle.setText(item.title);

    }

    /**
     * Needs a bound item, since item is read without a null check. The listener receives the
     * wheelSelector view, which the activity uses as the popup's anchor.
     */
    public void performClick() {
        if (item.mOnClickListener != null) {
            item.mOnClickListener.onClick(binding.wheelSelector);
        }
    }


    @Override
    public void clearViewState() {
    }
}
