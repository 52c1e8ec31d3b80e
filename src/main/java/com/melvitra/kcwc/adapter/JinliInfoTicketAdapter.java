/*
 * Shows coupon rows from LotteryInfoModel, each holding the coupon's value text and a cover image
 * in a Fresco drawee. createBinding inflates a row and wires its click handler once. onBindItem
 * then fills that row for each item it is given. The id and equals checks let the base adapter
 * tell items and their contents apart. A click passes the coupon bound to the row at that moment
 * to the TicketClickListener.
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
import com.melvitra.kcwc.databinding.ItemJinliInfoTicketBinding;
import com.melvitra.kcwc.mvp.model.LotteryInfoModel;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;

public class JinliInfoTicketAdapter
        extends PositionDataBoundListAdapter<LotteryInfoModel.CouponListsBean, ItemJinliInfoTicketBinding> {
    private final DataBindingComponent bindingComponent;

    private final TicketClickListener clickListener;

    public JinliInfoTicketAdapter(DataBindingComponent bindingComponent,
            TicketClickListener clickListener) {
        this.bindingComponent = bindingComponent;

        this.clickListener = clickListener;
    }

    @Override
    protected ItemJinliInfoTicketBinding createBinding(ViewGroup parent) {
        final ItemJinliInfoTicketBinding binding;
        // With a component given, the layout's binding adapters come from it; otherwise
        // DataBindingUtil uses its default component.
        if (bindingComponent != null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_jinli_info_ticket, parent, false, bindingComponent);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_jinli_info_ticket, parent, false);
        }
        // The handler is attached once per inflated row and reads the coupon back from the binding
        // at click time, so a reused row reports the item it was last bound to, or null if it was
        // never bound.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LotteryInfoModel.CouponListsBean obj = binding.getCoupon();
                if (clickListener != null) {
                    clickListener.onTicketClick(obj);
                }
            }
        });
        return binding;
    }

    @Override
    protected void onBindItem(ItemJinliInfoTicketBinding binding, LotteryInfoModel.CouponListsBean item, int position) {
        bindTicket(binding, item, position);
    }

    protected void bindTicket(ItemJinliInfoTicketBinding binding, LotteryInfoModel.CouponListsBean item, int position) {
        // The coupon must be stored on the binding here, because the click handler reads it back
        // with getCoupon.
        binding.setCoupon(item);
        binding.value.setText("" + ToastUtil.toDouble(item.denomination, 0.0));
        // A new hierarchy is built and set on every bind, not once per row.
        binding.cover.setHierarchy(buildHierarchy(binding.getRoot().getResources()));
        // Integer math makes the requested size 150 by 100: 120*5 = 600, 600/4 = 150, and 80*5 =
        // 400, 400/4 = 100.
        binding.cover.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(item.cover,120*5/4,80*5/4)));
    }

    @Override
    protected boolean areItemsTheSame2(LotteryInfoModel.CouponListsBean item,
            LotteryInfoModel.CouponListsBean otherItem) {
        // Two entries count as the same coupon when their id fields are equal.
        return item.id == otherItem.id;
    }

    @Override
    protected boolean areContentsTheSame2(LotteryInfoModel.CouponListsBean item,
            LotteryInfoModel.CouponListsBean otherItem) {
        return item.equals(otherItem);
    }

    /**
     * Builds the cover's look: corners rounded with a 10 px radius and a 2000 ms fade-in, and the
     * red 10 px border on the first params does not reach the result either.
     */
    private GenericDraweeHierarchy buildHierarchy(Resources res) {
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setRoundAsCircle(true);
        roundingParams.setBorder(Color.RED, 10.0f);
        // the corner rounding set last replaces the circle rounding
        GenericDraweeHierarchy hierarchy = GenericDraweeHierarchyBuilder.newInstance(res)
                .setRoundingParams(roundingParams)
                .setRoundingParams(RoundingParams.fromCornersRadius(10f))
                .setFadeDuration(2000)
                .build();
        return hierarchy;
    }


    /**
     * Receives the coupon bound to a clicked row, which can be null for a row that was never
     * bound.
     */
    public static interface TicketClickListener {
        public void onTicketClick(LotteryInfoModel.CouponListsBean obj);
    }
}
