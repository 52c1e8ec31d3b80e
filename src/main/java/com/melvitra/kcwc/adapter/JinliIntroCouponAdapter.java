/*
 * Lists the coupons of a LotteryCouponModel entry, each row showing the denomination and a cover
 * image in a Fresco drawee. createBinding inflates item_jinli_intro_coupon and attaches a click
 * handler that reads the bound coupon when tapped. onBindItem forwards to bindCoupon, which stores
 * the coupon on the binding and sets the views. Row identity is the coupon id, and content
 * equality is left to the bean's equals.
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
import com.melvitra.kcwc.databinding.ItemJinliIntroCouponBinding;
import com.melvitra.kcwc.mvp.model.LotteryCouponModel;
import com.melvitra.kcwc.util.ImageUrlUtil;

public class JinliIntroCouponAdapter
        extends PositionDataBoundListAdapter<LotteryCouponModel.ListBean.CouponBean, ItemJinliIntroCouponBinding> {
    private final DataBindingComponent bindingComponent;

    private final CouponClickListener clickListener;

    public JinliIntroCouponAdapter(DataBindingComponent bindingComponent,
            CouponClickListener clickListener) {
        this.bindingComponent = bindingComponent;

        this.clickListener = clickListener;
    }

    @Override
    protected ItemJinliIntroCouponBinding createBinding(ViewGroup parent) {
        final ItemJinliIntroCouponBinding binding;
        // A non-null component supplies the binding adapters used by the layout; with null, the
        // default component on DataBindingUtil applies.
        if (bindingComponent != null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_jinli_intro_coupon, parent, false, bindingComponent);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_jinli_intro_coupon, parent, false);
        }
        // Set up once per inflated view; the coupon is fetched at click time, so recycled rows
        // report their current item, and a null coupon still reaches the listener.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LotteryCouponModel.ListBean.CouponBean obj = binding.getCoupon();
                if (clickListener != null) {
                    clickListener.onCouponClick(obj);
                }
            }
        });
        return binding;
    }

    @Override
    protected void onBindItem(ItemJinliIntroCouponBinding binding, LotteryCouponModel.ListBean.CouponBean item,
            int position) {
        bindCoupon(binding, item, position);
    }

    protected void bindCoupon(ItemJinliIntroCouponBinding binding, LotteryCouponModel.ListBean.CouponBean item,
            int position) {
        // Storing the coupon lets getCoupon in the click handler return it.
        binding.setCoupon(item);
        // The denomination goes to the view unchanged, with no number parsing or formatting.
        binding.value.setText(item.denomination);
        // Every bind builds a new hierarchy for the cover.
        binding.cover.setHierarchy(buildHierarchy(binding.getRoot().getResources()));
        // The size arguments come out as 150 and 100 in integer math: 600/4 and 400/4.
        binding.cover.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(item.cover,120*5/4,80*5/4)));
    }

    @Override
    protected boolean areItemsTheSame2(LotteryCouponModel.ListBean.CouponBean item,
            LotteryCouponModel.ListBean.CouponBean otherItem) {
        // Matching ids mark two entries as the same coupon across list updates.
        return item.id == otherItem.id;
    }

    @Override
    protected boolean areContentsTheSame2(LotteryCouponModel.ListBean.CouponBean item,
            LotteryCouponModel.ListBean.CouponBean otherItem) {
        return item.equals(otherItem);
    }

    /**
     * Gives the cover 10 px rounded corners and a two-second fade-in; only the corner params
     * survive, so the red border is not drawn.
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
     * Called with the coupon currently bound to the tapped row.
     */
    public static interface CouponClickListener {
        public void onCouponClick(LotteryCouponModel.ListBean.CouponBean obj);
    }
}
