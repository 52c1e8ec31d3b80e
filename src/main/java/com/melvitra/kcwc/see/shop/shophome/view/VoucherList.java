/*
 * Shows the shop's vouchers. bindData fills a list of voucher rows from ShopHomeData.coupon, hides
 * the section when there are none, and relabels the more button with how many vouchers aren't
 * listed. Each row shows title, value, validity and cover, greys the value when the voucher has
 * expired, and opens the coupon detail page on tap. The holder is a layout variable, so the more
 * button reaches onMoreClicked, which switches the shop activity to its discount tab. In sample
 * mode three blank vouchers with a count of 45 replace the server data.
 */
package com.melvitra.kcwc.see.shop.shophome.view;

import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.viewholder.BindingHolder;
import com.melvitra.kcwc.coupon.CouponDetailActivity;
import com.melvitra.kcwc.databinding.FragmentShopHomeVoucherItemBinding;
import com.melvitra.kcwc.databinding.VoucherBinding;
import com.melvitra.kcwc.see.shop.ShopActivity;
import com.melvitra.kcwc.see.shop.discount.ShopDiscountFragment;
import com.melvitra.kcwc.see.shop.shophome.ShopHomeData;
import com.melvitra.kcwc.util.DateUtil;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.ArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 优惠券、代金券
 */
public class VoucherList extends BindingHolder {
    int layoutId = R.layout.fragment_shop_home_voucher;
    ShopHomeData.CouponInfo voucherData;
    VoucherBinding binding;

    public VoucherList(VoucherBinding itemView) {
        super(itemView);
        binding = itemView;
        // adapter is an inherited field; the row type is registered on it before it is attached to
        // the recycler.
        adapter = new HeaderAndFooterAdapter();
        ItemViewHolder.register(adapter);
        itemView.voucherRecycler.setAdapter(adapter);
        // Lets the layout call onMoreClicked.
        itemView.setVoucherList(this);
    }


    public static class ItemViewHolder extends BaseMultiTypeViewHolder {
        ShopHomeData.CouponInfo.CouponItem voucher;
        FragmentShopHomeVoucherItemBinding binding;

        @Override
        public void bind(Object item) {
            bindVoucher((ShopHomeData.CouponInfo.CouponItem) item);
        }

        public static void register(MultiTypeAdapter adapter) {
            inject(adapter, R.layout.fragment_shop_home_voucher_item, ItemViewHolder.class);
        }

        public ItemViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            // One listener per row, set when the row is created; it reads the voucher field at
            // click time, so it follows whatever was bound last.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Negative ids are ignored; an id of zero still opens the detail page.
                    if (voucher == null || voucher.id < 0) return;
                    CouponDetailActivity.start(binding.getRoot().getContext(), voucher.id);
                }
            });
        }

        public void bindVoucher(ShopHomeData.CouponInfo.CouponItem data) {
            voucher = data;
            if (fillSampleVoucher()) return;


            ViewUtil.setTextShow(binding.name, voucher.title);
            // Expired vouchers show "已过期" and the whole value text grey and bold, and no validity
            // date.
            if (voucher.isExceed()) {
                ViewUtil.setTextShow(binding.description, "已过期");
                ViewUtil.setTextShow(binding.value,
                                     ViewUtil.getSpannableString("价值 " + voucher.price,
                                                                 new StyleSpan(Typeface.BOLD),
                                                                 new ForegroundColorSpan(0xFF666666)
                                     ));
            } else {
                // Only the price part is bold: price "100" bolds "100" within "价值 100".
                ViewUtil.setTextShow(binding.value,
                                     ViewUtil.getSpannableString("价值 " + voucher.price,
                                                                 voucher.price,
                                                                 new StyleSpan(Typeface.BOLD)
                                     ));

                // A blank end time clears the description rather than leaving text from a recycled
                // row.
                if (!HtmlFontUtil.isBlankText(voucher.endTime)) {
                    ViewUtil.setTextShow(binding.description, "有效期至", DateUtil.formatDate(
                            voucher.endTime
                    ));
                } else {
                    ViewUtil.setTextShow(binding.description, "");
                }
            }
            // The cover is set for expired and valid vouchers alike.
            binding.cover.setImageURI(ImageUrlUtil.getImageUrl(voucher.cover));
        }

        private boolean fillSampleVoucher() {
            if (!AppConfig.isSampleMode()) return false;
            ViewUtil.setTextShow(binding.name, AppConfig.sampleText());
            ViewUtil.setTextShow(binding.description, AppConfig.sampleText());
            ViewUtil.setTextShow(binding.value,
                                 ViewUtil.getSpannableString("价值 ¥1000.00", "¥1000.00",
                                                             new StyleSpan(Typeface.BOLD)
                                 ));
            binding.cover.setImageURI(ImageUrlUtil.getImageUrl(AppConfig.sampleImageUrl()));
            return true;
        }

        @Override
        public void clearViewState() {
        }
    }

    public void onMoreClicked() {
        ToastUtil.log("onClickMore");

        // Only acts when the root's context is a ShopActivity; it then selects the discount tab
        // with the voucher tag.
        if (!(binding.getRoot().getContext() instanceof ShopActivity)) return;
        ShopActivity shopActivity = (ShopActivity) binding.getRoot().getContext();
        shopActivity.selectTab(ShopDiscountFragment.class, ShopDiscountFragment.voucherTag);
    }

    public void bindData(ShopHomeData data) {

        // Null data leaves the section as it was.
        if (data == null) return;

        voucherData = data.coupon;
        // In sample mode the server coupons are replaced before the emptiness check.
        fillSampleData();
        if (voucherData == null || voucherData.list == null || voucherData.list.size() == 0) {
            ViewUtil.setGone(binding.getRoot());
            return;
        }
        ViewUtil.setVisible(binding.getRoot());
        adapter.getDataList().clear();
        adapter.getDataList().addAll(voucherData.list);
        adapter.notifyDataSetChanged();

        // The label changes only when count exceeds the listed size: count 45 with 3 listed gives
        // "查看其他42条代金券". Otherwise it keeps its previous text.
        if (voucherData.list.size() < voucherData.count) {
            ViewUtil.setTextShow(binding.useButton, "查看其他" + (voucherData.count - voucherData.list.size()) + "条代金券");
        }
    }

    /**
     * Outside sample mode returns false and leaves voucherData alone; otherwise it installs three
     * empty items with count 45 and returns true.
     */
    private boolean fillSampleData() {
        if (!AppConfig.isSampleMode()) return false;
        voucherData = new ShopHomeData.CouponInfo();
        voucherData.list = new ArrayList<ShopHomeData.CouponInfo.CouponItem>();
        voucherData.list.add(new ShopHomeData.CouponInfo.CouponItem());
        voucherData.list.add(new ShopHomeData.CouponInfo.CouponItem());
        voucherData.list.add(new ShopHomeData.CouponInfo.CouponItem());

        voucherData.count = 45;
        return true;
    }
}
