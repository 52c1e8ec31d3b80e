/*
 * Binds the lottery section of a roadbook detail: three summary figures, a short prize list, and a
 * link to the full prize dialog. setRoadmap stores the detail, hides the section when there is no
 * lottery, writes the figures, then calls bindPrizes. bindPrizes builds a fresh adapter of up to
 * three coupons, each drawn by ItemViewHolder. When AppConfig reports mock data, fillTestData
 * replaces the lottery with sample values and ItemViewHolder draws placeholders instead of coupon
 * fields. onClickPrizeList reads the lottery and roadmap left by the last setRoadmap.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.map.view;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.viewholder.BindingHolder;
import com.melvitra.kcwc.databinding.RoadMapPlayLotteryBinding;
import com.melvitra.kcwc.databinding.RoadMapPlayLotteryItemBinding;
import com.melvitra.kcwc.friend.carplay.roadbook.map.RoadbookDetail;
import com.melvitra.kcwc.friend.lottery.LotteryPrizeListDialogFragment;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.ArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

public class LotteryListHolder extends BindingHolder {

    /**
     * Typed reference to the same binding passed to the base class, kept for direct access to this
     * layout's views.
     */
    RoadMapPlayLotteryBinding binding2;
    RoadbookDetail roadmap;
    RoadbookDetail.Lottery lottery;

    public LotteryListHolder(RoadMapPlayLotteryBinding binding) {
        super(binding);
        this.binding2 = binding;
    }

    public void setRoadmap(RoadbookDetail roadmap) {
        this.roadmap = roadmap;
        // Runs before the null checks, so in mock mode the sample lottery is what gets shown.
        fillTestData();
        if (this.roadmap == null || this.roadmap.lottery == null) {
            ViewUtil.setGone(binding2.getRoot());
            return;
        }
        lottery = this.roadmap.lottery;
        ViewUtil.setVisible(binding2.getRoot());
        // Each figure goes through ToastUtil.formatNumber, with a unit suffix appended to the
        // second and third.
        ViewUtil.setTextShow(binding2.yuejiang, ToastUtil.formatNumber(lottery.priceTotal), binding2.yuejiangDes);
        ViewUtil.setTextShow(binding2.jiangci, ToastUtil.formatNumber(lottery.priceGive) + "元", binding2.jiangciDes);
        ViewUtil.setTextShow(binding2.quan, ToastUtil.formatNumber(lottery.codeNums) + "张", binding2.quanDes);
        bindPrizes();
    }

    /**
     * Opens the prize dialog for the current lottery id and the detail's orgId, using the fragment
     * manager found from context.
     */
    public void onClickPrizeList() {
        // 查看奖品详情
        LotteryPrizeListDialogFragment.showDialog(ViewUtil.getFragmentManager(context),lottery.lotteryId,roadmap.orgId);
    }

    private void bindPrizes() {
        // No coupons hides both the list and the more label.
        if (ListUtils.isListEmpty(lottery.couponLists)) {
            ViewUtil.setGone(binding2.recyclerView, binding2.name);
            return;
        }
        ViewUtil.setVisible(binding2.recyclerView);
        // couponNums is the total prize count, separate from couponLists. With 324, only 3 rows
        // are shown and the label offers the remaining 321.
        if (lottery.couponNums > 3) {
            ViewUtil.setTextShow(binding2.name, "查看更多" + (lottery.couponNums - 3) + "项奖品");
        } else {
            ViewUtil.setGone(binding2.name);
        }
        // A new adapter is built on each bind, so rows from an earlier detail never carry over.
        HeaderAndFooterAdapter adapter = new HeaderAndFooterAdapter();
        ItemViewHolder.register(adapter);
        // At most the first three coupons are added, matching the 3 subtracted in the more label.
        adapter.getDataList().addAll(ToastUtil.firstItems(lottery.couponLists, 3));
        // Clicks on coupon rows open the coupon module with that coupon's id.
        adapter.setItemClickListener(RoadbookDetail.Lottery.LotteryCoupon.class, new HeaderAndFooterAdapter.ItemClickListener() {
            @Override
            public void onClick(Object object) {
                onCouponClick((RoadbookDetail.Lottery.LotteryCoupon) object);
            }

            public void onCouponClick(RoadbookDetail.Lottery.LotteryCoupon coupon) {
                // 跳转到优惠券详情页
                GotoModuleUtils.openEventNewsModule(binding2.getRoot().getContext(), "coupon", coupon.couponId);
            }

        });
        binding2.recyclerView.setAdapter(adapter);
    }

    /**
     * Returns false and changes nothing unless mock data is on. Otherwise it overwrites
     * roadmap.lottery with nine blank coupons and fixed totals, so three rows show and the label
     * reads 321.
     */
    private boolean fillTestData() {
        if (!AppConfig.isMockData()) {
            return false;
        }
        roadmap.lottery = new RoadbookDetail.Lottery();
        roadmap.lottery.codeNums = 4;
        roadmap.lottery.priceGive = 433.0;
        roadmap.lottery.priceTotal = 435.0;
        roadmap.lottery.couponLists = new ArrayList<>();
        roadmap.lottery.couponLists.add(new RoadbookDetail.Lottery.LotteryCoupon());
        roadmap.lottery.couponLists.add(new RoadbookDetail.Lottery.LotteryCoupon());
        roadmap.lottery.couponLists.add(new RoadbookDetail.Lottery.LotteryCoupon());
        roadmap.lottery.couponLists.add(new RoadbookDetail.Lottery.LotteryCoupon());
        roadmap.lottery.couponLists.add(new RoadbookDetail.Lottery.LotteryCoupon());
        roadmap.lottery.couponLists.add(new RoadbookDetail.Lottery.LotteryCoupon());
        roadmap.lottery.couponLists.add(new RoadbookDetail.Lottery.LotteryCoupon());
        roadmap.lottery.couponLists.add(new RoadbookDetail.Lottery.LotteryCoupon());
        roadmap.lottery.couponLists.add(new RoadbookDetail.Lottery.LotteryCoupon());
        roadmap.lottery.couponNums = 324;
        return true;
    }

    /**
     * Row holder for one coupon, created from the layout that register injects into the adapter.
     */
    public static class ItemViewHolder extends BaseMultiTypeViewHolder {

        RoadMapPlayLotteryItemBinding binding;

        public ItemViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }

        @Override
        public void bind(Object item) {
            bindPrize((RoadbookDetail.Lottery.LotteryCoupon) item);
        }

        @Override
        public void clearViewState() {

        }

        public void bindPrize(RoadbookDetail.Lottery.LotteryCoupon coupon) {
            // In mock mode the placeholder wins and the coupon is ignored; a null coupon leaves
            // whatever the row last showed.
            if (showPlaceholder()) {
                return;
            }
            if (coupon == null) {
                return;
            }
            // The cover URL is requested at a 68 by 68 size.
            binding.cover.setImageURI(ImageUrlUtil.buildSizedUrl(coupon.cover, 68, 68, true));
            ViewUtil.setTextShow(binding.daiJinQuanName, coupon.title);
            ViewUtil.setTextShow(binding.quanCount, "x", coupon.quantity);
            ViewUtil.setTextShow(binding.prices, coupon.denomination + "元");
        }

        private boolean showPlaceholder() {
            if (!AppConfig.isMockData()) {
                return false;
            }
            binding.cover.setImageURI(AppConfig.mockImageUri());
            ViewUtil.setTextShow(binding.daiJinQuanName, AppConfig.mockText());
            ViewUtil.setTextShow(binding.quanCount, AppConfig.mockText());
            ViewUtil.setTextShow(binding.prices, AppConfig.mockText());
            return true;
        }

        public static void register(MultiTypeAdapter adapter) {
            inject(adapter, R.layout.fragment_road_map_play_lottery_item, ItemViewHolder.class);
        }

    }

}
