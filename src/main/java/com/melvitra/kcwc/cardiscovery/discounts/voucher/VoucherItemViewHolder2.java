/*
 * Binds one coupon into the card layout that VoucherFragment registers: cover, title, description,
 * distance, remaining count, price text and the face value struck through. Like
 * VoucherItemViewHolder, it exposes itself to the layout as voucherItem. openDetail opens
 * CouponDetailActivity unless the item is null or its id is negative.
 */
package com.melvitra.kcwc.cardiscovery.discounts.voucher;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.style.StrikethroughSpan;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.FragmentCarDiscoveryDiscountsBuyVoucherItem2Binding;
import com.melvitra.kcwc.coupon.CouponDetailActivity;
import com.melvitra.kcwc.mvp.model.OnlineCoupon;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;

import me.drakeet.multitype.MultiTypeAdapter;

public class VoucherItemViewHolder2 extends BaseMultiTypeViewHolder {
    OnlineCoupon.OnlineCouponItem item;

    Context context;
    private static final int layoutId = R.layout.fragment_car_discovery_discounts_buy_voucher_item2;

    FragmentCarDiscoveryDiscountsBuyVoucherItem2Binding binding;

    @Override
    public void bind(Object data) {
        bindData((OnlineCoupon.OnlineCouponItem) data);
    }

    public static void register(MultiTypeAdapter adapter) {
        BaseMultiTypeViewHolder.inject(adapter, layoutId, VoucherItemViewHolder2.class);
    }

    public VoucherItemViewHolder2(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
        context = itemView.getContext();
    }

    public void bindData(OnlineCoupon.OnlineCouponItem item) {
        this.item = item;

        if ( null == this.item ) {
            return ;
        }

        binding.setVoucherItem(this);

        binding.cover.setImageURI(ImageUrlUtil.getImageUrl(this.item.cover));
        ViewUtil.setTextShow(binding.name, this.item.title);
        ViewUtil.setTextShow(binding.description, this.item.desc);
        // INVISIBLE rather than GONE keeps the description's space, so a blank description does
        // not shift the rows below it.
        binding.description.setVisibility(HtmlFontUtil.isBlankText(this.item.desc) ? View.INVISIBLE : View.VISIBLE);
        // Distance is truncated to a whole number, so 3.8 shows as 3.
        ViewUtil.setTextShow(binding.distance, (int) this.item.distance);
        ViewUtil.setTextShow(binding.residue, this.item.getSurplus());

        // Zero and negative prices both show 免费; other prices get two decimals after the ¥ sign,
        // so 9.5 shows as 9.50.
        if ( this.item.price <= 0 ) {
            ViewUtil.setTextShow( binding.value, "免费" );
        } else {
            ViewUtil.setTextShow( binding.value, "¥" , String.format( "%.2f" , this.item.price ), new View[0]);
        }

        binding.cover.setImageURI(ImageUrlUtil.getImageUrl(this.item.cover));

        //面值中划线
        ViewUtil.setTextShow(binding.yuanJia, ViewUtil.getSpannableString(this.item.denomination, this.item.denomination, new StrikethroughSpan()));
    }

    @Override
    public void clearViewState() {

    }

    public void openDetail() {
        // Taps before a bind or on an item with a negative id do nothing; id 0 still opens the
        // detail screen.
        if (item == null || item.id < 0) {
            return;
        }

        CouponDetailActivity.start(context, item.id);
    }
}
