/*
 * Row view for the hotpot voucher list. Each constructor inflates the data-bound layout once and
 * keeps the binding. The adapter then calls bind for every item, which fills the text fields and
 * loads a thumbnail with Glide, reusing the same binding on each rebind.
 */
package com.melvitra.kcwc.me.hotpot.itemview;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.databinding.ScanWriteOffItemBinding;
import com.melvitra.kcwc.me.hotpot.model.ScanWriteOffModel;
import com.melvitra.kcwc.util.ImageUrlUtil;

/**
 * 项目视图
 */

public class ScanWriteOffItemView extends FrameLayout implements BaseRVAdapter.ItemBinder<ScanWriteOffModel.Item> {
    ScanWriteOffItemBinding binding;

    /**
     * Forwards to bindItem, which ignores payloads, so every rebind redraws the whole row.
     */
    @Override
    public void bind(ScanWriteOffModel.Item item, int position, Object... payloads) {
        bindItem(item, position, payloads);
    }

    public ScanWriteOffItemView(@NonNull Context context) {
        super(context);
        initView();
    }

    public ScanWriteOffItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ScanWriteOffItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // RecyclerView params make the row span the list width and wrap its content height.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // attachToRoot is true, so the inflated layout is added as a child of this FrameLayout and
        // needs no separate addView.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_scan_write_off, this, true);
    }

    public void bindItem(ScanWriteOffModel.Item item, int position, Object... payloads) {
        // The price gets a yuan sign prefix, so "38" shows as "￥38", and the time and count get
        // fixed Chinese labels.
        binding.priceText.setText(item.name);
        binding.dateText.setText("￥" + item.price);
        binding.nameText.setText("有效时间:" + item.datetime);
        binding.writeOffCountText.setText("核销次数:" + item.countnum);

        // Loads a 180 by 180 thumbnail URL and center-crops it. The default cover shows while
        // loading and again if the load fails.
        Glide.with(getContext())
                .load(ImageUrlUtil.getThumbnailUrl(item.pic, 180, 180))
                .asBitmap()
                .placeholder(R.drawable.img_default_cover2)
                .error(R.drawable.img_default_cover2)
                .centerCrop()
                .into(binding.avatarImage);
    }

}
