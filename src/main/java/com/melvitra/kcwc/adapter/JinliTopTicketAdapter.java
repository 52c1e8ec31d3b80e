/*
 * Shows one line of text per coupon in a LotteryModel list entry, and reports taps on a row to a
 * TopTicketClickListener. createBinding inflates item_jinli_home_top_ticket and attaches the click
 * handler. onBindItem passes through to bindTicket, which stores the coupon and writes its text.
 * Coupons are matched by id and compared by equals.
 */
package com.melvitra.kcwc.adapter;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.PositionDataBoundListAdapter;
import com.melvitra.kcwc.databinding.ItemJinliHomeTopTicketBinding;
import com.melvitra.kcwc.mvp.model.LotteryModel;

public class JinliTopTicketAdapter
        extends PositionDataBoundListAdapter<LotteryModel.ListBean.CouponListsBean, ItemJinliHomeTopTicketBinding> {
    private final DataBindingComponent bindingComponent;

    private final TopTicketClickListener clickListener;

    public JinliTopTicketAdapter(DataBindingComponent bindingComponent,
            TopTicketClickListener clickListener) {
        this.bindingComponent = bindingComponent;

        this.clickListener = clickListener;
    }

    @Override
    protected ItemJinliHomeTopTicketBinding createBinding(ViewGroup parent) {
        final ItemJinliHomeTopTicketBinding binding;
        if (bindingComponent != null) {
            // With a component, the layout's binding adapters come from it; else DataBindingUtil's
            // default is used.
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_jinli_home_top_ticket, parent, false, bindingComponent);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_jinli_home_top_ticket, parent, false);
        }
        // The coupon is read at tap time, so recycled rows report their current item.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LotteryModel.ListBean.CouponListsBean obj = binding.getCoupon();
                // A row whose coupon is still null is ignored, so the listener always gets a
                // non-null coupon.
                if (clickListener != null && obj != null) {
                    clickListener.onTopTicketClick(obj);
                }
            }
        });
        return binding;
    }

    @Override
    protected void onBindItem(ItemJinliHomeTopTicketBinding binding, LotteryModel.ListBean.CouponListsBean item,
            int position) {
        bindTicket(binding, item, position);
    }

    protected void bindTicket(ItemJinliHomeTopTicketBinding binding, LotteryModel.ListBean.CouponListsBean item,
            int position) {
        binding.setCoupon(item);
        // Joins the title, the count with a fixed label, two spaces, and the denomination between
        // fixed labels; title "A", nums 3 and denomination 10 give "A3张  价值10元".
        binding.couponText.setText(item.title + item.nums + "张" + "  "+"价值"+item.denomination+"元");
    }

    @Override
    protected boolean areItemsTheSame2(LotteryModel.ListBean.CouponListsBean item,
            LotteryModel.ListBean.CouponListsBean otherItem) {
        // Equal ids mean the same coupon.
        return item.id == otherItem.id;
    }

    @Override
    protected boolean areContentsTheSame2(LotteryModel.ListBean.CouponListsBean item,
            LotteryModel.ListBean.CouponListsBean otherItem) {
        return item.equals(otherItem);
    }


    /**
     * Receives a non-null coupon from a tapped row.
     */
    public static interface TopTicketClickListener {
        public void onTopTicketClick(LotteryModel.ListBean.CouponListsBean obj);
    }
}
