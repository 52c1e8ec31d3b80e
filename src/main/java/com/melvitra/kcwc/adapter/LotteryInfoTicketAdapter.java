/*
 * Lists coupons as rows with a denomination label and a rounded-corner cover image. createBinding
 * inflates each row once and hooks a root click listener that forwards the CouponListsBean held by
 * the binding at tap time. onBindItem stores the item, formats the denomination as money text,
 * installs a fresh image hierarchy, and loads the cover from a 150 by 100 URL built by
 * ImageUrlUtil. Rows match by id and compare contents with the bean's equals.
 */
package com.melvitra.kcwc.adapter;

import android.content.res.Resources;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.PositionDataBoundListAdapter;
import com.melvitra.kcwc.databinding.LotteryInfoTicketBinding;
import com.melvitra.kcwc.mvp.model.LotteryInfoModel;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;

public class LotteryInfoTicketAdapter
        extends PositionDataBoundListAdapter<LotteryInfoModel.CouponListsBean, LotteryInfoTicketBinding> {
    /**
     * May be null, in which case taps do nothing.
     */
    private final OnTicketClickListener clickListener;
    /**
     * Null means rows are inflated without a custom binding component.
     */
    private final DataBindingComponent bindingComponent;

    public LotteryInfoTicketAdapter(DataBindingComponent bindingComponent,
                                      OnTicketClickListener clickListener) {
        this.bindingComponent = bindingComponent;
        this.clickListener = clickListener;
    }

    @Override
    protected LotteryInfoTicketBinding createBinding(ViewGroup parent) {
        final LotteryInfoTicketBinding binding;

        if (bindingComponent != null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_lottery_info_ticket, parent,
                    false, bindingComponent);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_lottery_info_ticket, parent,
                    false);
        }

        binding.getRoot()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Read at click time so a reused row reports its current coupon; a null
                        // before the first bind is skipped.
                        LotteryInfoModel.CouponListsBean couponListsBean = binding.getItem();

                        if (clickListener != null && couponListsBean != null) {
                            clickListener.onTicketClicked(couponListsBean);
                        }
                    }
                });

        return binding;
    }

    @Override
    protected void onBindItem(LotteryInfoTicketBinding binding,
                            LotteryInfoModel.CouponListsBean item,
                            int position) {
        binding.setItem(item);

        // formatMoney receives the denomination and 0.0; the empty-string concatenation turns its
        // result into text whatever type it returns.
        binding.denominationView.setText(""+ ToastUtil.formatMoney(item.denomination,0.0));

        // A new hierarchy on each bind replaces the one left by the row's previous coupon.
        binding.coverView.setHierarchy(createHierarchy(binding.getRoot().getResources()));
        // The cover path is passed to ImageUrlUtil without an empty check, with a requested size
        // of 150 by 100.
        binding.coverView.setImageURI(Uri.parse(ImageUrlUtil.getImageUrl(item.cover,150,100)));
    }

    @Override
    protected boolean areItemsTheSame2(LotteryInfoModel.CouponListsBean oldItem, LotteryInfoModel.CouponListsBean newItem) {
        // Rows are matched by id.
        return oldItem.id == newItem.id;
    }

    @Override
    protected boolean areContentsTheSame2(LotteryInfoModel.CouponListsBean oldItem, LotteryInfoModel.CouponListsBean newItem) {
        return oldItem.equals(newItem);
    }

    /**
     * The hierarchy ends with 10-pixel corner radii and a 2000 ms fade-in.
     */
    private GenericDraweeHierarchy createHierarchy(Resources resources) {

        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setRoundAsCircle(true);
        roundingParams.setBorder(Color.RED, 10f);

        RoundingParams params = RoundingParams.fromCornersRadius(10f);

        return GenericDraweeHierarchyBuilder.newInstance(resources)
                .setRoundingParams(roundingParams)
                .setRoundingParams(params)
                .setFadeDuration(2000)
                .build();

    }

    /**
     * Called with the tapped coupon, never null.
     */
    public static interface OnTicketClickListener {
        void onTicketClicked(LotteryInfoModel.CouponListsBean couponListsBean);
    }
}
