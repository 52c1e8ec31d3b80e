/*
 * Shows up to three merchant coupons along a road book route, each of which opens its coupon
 * detail, plus a "more" action for the online coupon list. bind hands a VoucherGroup to setData,
 * which in test mode first swaps in generated coupons. It then hides the row for a group without
 * coupons, or copies the first maxItems coupons into items and refreshes the shared adapter. The
 * group's address and coordinates stay in data so that onClickMore can open the coupon list at
 * that location.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.map.view;

import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.coupon.CouponDetailActivity;
import com.melvitra.kcwc.coupon.CouponOnlineActivity;
import com.melvitra.kcwc.databinding.VoucherListBinding;
import com.melvitra.kcwc.databinding.VoucherListItemBinding;
import com.melvitra.kcwc.friend.carplay.roadbook.map.RoadbookDetail;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 自驾结伴—路书详情-路线途经的商家优惠券
 */

public class VoucherListViewHolder extends BaseMultiTypeViewHolder {

    /**
     * 要显示的商家券总数
     */
    private int maxItems = 3;

    /**
     * Backing list shared with the adapter; setData refills it in place.
     */
    final ArrayList items = new ArrayList();
    VoucherListBinding binding;
    MultiTypeAdapter adapter;

    /**
     * Last group passed to setData, possibly replaced in test mode by fillDummyData; onClickMore
     * reads it.
     */
    VoucherGroup data;

    @Override
    public void bind(Object item) {
        setData((VoucherGroup) item);
    }

    /**
     * Holds a location, with latitude and longitude kept as strings, together with the coupons
     * found there.
     */
    public static class VoucherGroup {
        public String address;
        public String lat;
        public String lng;
        public List<RoadbookDetail.CouponItem> vouchers;

        public VoucherGroup(String address, String lat, String lng, List<RoadbookDetail.CouponItem> vouchers) {
            this.address = address;
            this.lat = lat;
            this.lng = lng;
            this.vouchers = vouchers;
        }
    }

    public static class VoucherListItemViewHolder extends BaseMultiTypeViewHolder {

        RoadbookDetail.CouponItem voucher;
        VoucherListItemBinding binding;

        @Override
        public void bind(Object item) {
            bindVoucher((RoadbookDetail.CouponItem) item);
        }

        public static void register(MultiTypeAdapter adapter) {
            inject(adapter, R.layout.fragment_road_map_voucher_list_item, VoucherListItemViewHolder.class);
        }

        public VoucherListItemViewHolder(View rootView) {
            super(rootView);
            binding = DataBindingUtil.bind(rootView);
        }

        public void bindVoucher(RoadbookDetail.CouponItem item) {
            this.voucher = item;
            // The holder is bound before the null check, so the layout can still reach
            // onClickDetail for a null coupon, which then returns early.
            binding.setViewHolder(this);

            if (voucher == null) {
                return;
            }

            binding.photoView.setImageURI(ImageUrlUtil.buildImageUrl(voucher.cover));

            ViewUtil.setTextShow(binding.nameView, voucher.title);
            ViewUtil.setTextShow(binding.titleView, voucher.distance, " | ", voucher.orgName);
            // The icon follows whatever visibility setTextShow left on titleView, so the two
            // appear or disappear together.
            ViewUtil.setVisible(binding.titleView.getVisibility() == View.VISIBLE, binding.iconView);
            ViewUtil.setTextShow(binding.priceView, "剩余 ", ""+voucher.surplus, new View[0]);
            // The remaining count is hidden when surplus is zero or below.
            ViewUtil.setVisible(voucher.surplus > 0, binding.priceView);

            // Only the "￥" plus description part gets the 15dp size span; for example description
            // 50 gives "价值 ￥50" with "￥50" enlarged.
            ViewUtil.setTextShow(binding.addressView,
                ViewUtil.getSpannableString("价值 ￥" + voucher.description, "￥" + voucher.description,
                new AbsoluteSizeSpan(15, true)));
            ViewUtil.setVisible(ToastUtil.toDouble(voucher.description, 0D) > 0D, binding.addressView);
        }

        @Override
        public void clearViewState() {

        }

        /**
         * 进入优惠券详情
         */
        public void onClickDetail() {
            ToastUtil.debug("onClickDetail");
            // No detail screen opens for a missing coupon or a negative coupon id.
            if (voucher == null || voucher.couponId < 0) {
                return;
            }

            CouponDetailActivity.start(itemView.getContext(), voucher.couponId);
        }
    }


    public VoucherListViewHolder(View rootView) {
        super(rootView);
        binding = DataBindingUtil.bind(rootView);

        adapter = new MultiTypeAdapter(items);
        VoucherListItemViewHolder.register(adapter);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every row except the last gets dp28 below it, so the spacing sits only between
                // coupons.
                if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    //vertical
                    outRect.bottom = 0;
                } else {

                    outRect.bottom = (int)rootView.getResources().getDimension(R.dimen.dp28);
                }
            }
        });
    }



    public void setData(VoucherGroup item) {
        this.data = item;

        // Runs before the checks below; in test mode it replaces the coupons of the group held in
        // data, which is the same object as item whenever item is non-null.
        fillDummyData();

        if (item == null || item.vouchers == null || item.vouchers.size() == 0) {
            itemView.setVisibility(View.GONE);
            return;
        }
        itemView.setVisibility(View.VISIBLE);


        items.clear();

        // Caps the copy; for example five coupons give three rows and two coupons give two.
        int max = Math.min(item.vouchers.size(), maxItems);
        for (int i=0; i<max; ++i) {
            items.add(item.vouchers.get(i));
        }

        ViewUtil.setVisible(binding.titleView);
        adapter.notifyDataSetChanged();

        binding.setHolder(this);
    }

    /**
     * Acts only in test mode: ensures data and its list exist, then fills four coupons with ids 0
     * to 3, surplus 200 to 203 and description "0" to "3", so the first coupon hides its value
     * line.
     */
    private void fillDummyData() {
        if (!AppConfig.isTestMode()) {
            return;
        }

        if (data == null) {
            data = new VoucherGroup("address", "29", "106", new ArrayList<RoadbookDetail.CouponItem>());
        }

        if (data.vouchers == null) {
            data.vouchers = new ArrayList<>();
        }
        data.vouchers.clear();
        for (int i=0;i<4; i++) {
            RoadbookDetail.CouponItem item = new RoadbookDetail.CouponItem();
            item.couponId = i;
            item.cover = AppConfig.getDemoImage(i);
            item.surplus = i + 200;
            item.description = "" + i;
            item.title = "title" + i;
            item.distance = "distance" + i;
            item.orgName = "org" + i;

            data.vouchers.add(item);
        }
    }

    /**
     * 更多商家
     */
    public void onClickMore() {
        ToastUtil.debug("onClickMore");

        // Without a group the coupon list opens with no location; otherwise it opens with the
        // group's latitude, longitude and address.
        if (data == null) {
            CouponOnlineActivity.start(itemView.getContext());
        } else {
            CouponOnlineActivity.startWithLocation(itemView.getContext(),
                data.lat, data.lng, data.address);
        }
    }

    @Override
    public void clearViewState() {

    }
}
