/*
 * Shows show cards, each with a cover image loaded by Glide and a start-to-end date range, and
 * forwards clicks with the position captured at bind time to the optional OnAskShowClickListener.
 * Identity is the model id, and content equality uses the model's equals.
 */
package com.melvitra.kcwc.adapter;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.PositionDataBoundListAdapter;
import com.melvitra.kcwc.databinding.ItemAskShowBinding;
import com.melvitra.kcwc.mvp.model.SaleAskShowModel;
import com.melvitra.kcwc.util.DateUtil;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.util.ImageUrlUtil;

public class AskShowAdapter extends PositionDataBoundListAdapter<SaleAskShowModel, ItemAskShowBinding> {
    private final DataBindingComponent bindingComponent;
    private final OnAskShowClickListener listener;

    public AskShowAdapter(DataBindingComponent bindingComponent, OnAskShowClickListener listener) {
        this.bindingComponent = bindingComponent;
        this.listener = listener;
    }

    @Override
    protected ItemAskShowBinding createBinding(ViewGroup parent) {
        ItemAskShowBinding binding;
        if (bindingComponent != null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_ask_show, parent, false, bindingComponent);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_ask_show, parent, false);
        }
        return binding;
    }

    @Override
    protected void onBindItem(ItemAskShowBinding binding, final SaleAskShowModel item, int position) {
        binding.setAskShow(item);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null) listener.onItemClick(item,position);
            }
        });
        // 5dp in pixels is passed as the first two radii, and 0 is passed for the other two.
        float DIP_5 = DensityUtil2.dip2px(binding.getRoot().getContext(), 5);
        binding.showCover.setRadius(DIP_5,DIP_5,0,0);
        // Glide loads a URL sized 690 by 400 into showCover on every bind, so a reused row gets
        // the new item's image.
        Glide.with(binding.getRoot().getContext()).load(ImageUrlUtil.getImageUrl(item.cover, 690, 400)).into(binding.showCover);
        // Both ends go through DateUtil.formatDate and are joined with " - ".
        binding.showTimeText.setText(DateUtil.formatDate(item.start_time) + " - " + DateUtil.formatDate(item.end_time));
    }


    @Override
    protected boolean areItemsTheSame2(SaleAskShowModel oldItem, SaleAskShowModel newItem) {
        return oldItem.id == newItem.id;
    }

    @Override
    protected boolean areContentsTheSame2(SaleAskShowModel oldItem, SaleAskShowModel newItem) {
        // Content comparison relies entirely on the model's equals.
        return oldItem.equals(newItem);
    }

    public interface OnAskShowClickListener {
        void onItemClick(SaleAskShowModel item, int position);
    }
}
