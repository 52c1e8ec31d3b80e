/*
 * Shows the shop home's recommended road books. The constructor builds a single adapter, registers
 * the row type and a click listener, and sets it on the list. Later binds only swap the items.
 * bindShopHome loads shopHome.roadbook.data into that adapter, or hides the whole section when the
 * data is null or empty. Tapping a row opens the road book detail by id, and onClickMore opens a
 * road book search prefilled with the shop's orgName. In mock mode two empty RoadBooks are listed,
 * and each row then draws sample text instead.
 */
package com.melvitra.kcwc.see.shop.shophome.view;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.viewholder.BindingHolder;
import com.melvitra.kcwc.databinding.FragmentShopHomeRecommendBinding;
import com.melvitra.kcwc.databinding.RecommendItemBinding;
import com.melvitra.kcwc.friend.RoadBookSearchActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadBookDetailActivity;
import com.melvitra.kcwc.see.shop.shophome.ShopHomeData;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.ArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

public class RecommendListHolder extends BindingHolder {
    FragmentShopHomeRecommendBinding binding13;
    ShopHomeData.RoadbookInfo recommendSection;
    ShopHomeData shopHome;

    public RecommendListHolder(FragmentShopHomeRecommendBinding binding) {
        super(binding);
        this.binding13 = binding;
        // Built once here. bindShopHome only replaces its items, so the registration and click
        // listener stay in place across binds.
        adapter = new HeaderAndFooterAdapter();
        RecommendListHolder.ItemViewHolder.register(adapter);
        binding13.recommendList.setAdapter(adapter);
        // Taps on RoadBook items pass through onItemTap to onClickItem.
        adapter.setItemClickListener(RecommendListHolder.RoadBook.class, new HeaderAndFooterAdapter.ItemClickListener<RoadBook>() {
            @Override
            public void onClick(RoadBook item) {
                onItemTap(item);
            }

            public void onItemTap(RecommendListHolder.RoadBook item) {
                onClickItem(item);
            }
        });
    }

    private void onClickItem(RoadBook item) {
        ToastUtil.log("onClickItem");
        // Opens the detail screen for the tapped book's bookId.
        RoadBookDetailActivity.start(context, item.bookId);
    }

    public void onClickMore() {
        ToastUtil.log("onClickMore");
        // Falls back to an empty keyword when no shop has been bound.
        String keyword = shopHome == null || shopHome.shop == null ? "" : shopHome.shop.orgName;
        RoadBookSearchActivity.startWithKeyword(binding13.getRoot().getContext(), keyword);
    }

    public void bindShopHome(ShopHomeData shopHome) {
        this.shopHome = shopHome;
        if (this.shopHome == null) {
            return;
        }
        recommendSection = this.shopHome.roadbook;
        // Runs after reading roadbook and before the emptiness check, so mock data always makes
        // the section visible.
        fillSampleData();

        if (recommendSection == null || ListUtils.isListEmpty(recommendSection.data)) {
            ViewUtil.setGone(binding13.getRoot());
            return;
        }

        ViewUtil.setVisible(binding13.getRoot());
        // Clears and refills the item list, then notifies the adapter, so the list fully redraws
        // with the new data.
        adapter.getItemList().clear();
        adapter.getItemList().addAll(recommendSection.data);
        adapter.notifyDataSetChanged();
    }
    private void fillSampleData() {
        if (!AppConfig.isMockMode()) {
            return ;
        }

        recommendSection = new ShopHomeData.RoadbookInfo();
        recommendSection.data = new ArrayList<>();
        recommendSection.data.add(new RoadBook());
        recommendSection.data.add(new RoadBook());

        // Mock mode also forces the title view to be visible.
        ViewUtil.setVisible(binding13.titleView);
    }

    /**
     * Jackson model for one recommended road book. Unknown keys are ignored, and price_coupon
     * stays a string that is parsed at bind time.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RoadBook {

        @JsonProperty("id")
        public int bookId;
        @JsonProperty("title")
        public String title;
        @JsonProperty("cover")
        public String cover;
        @JsonProperty("days")
        public int days;
        @JsonProperty("user_info")
        public UserInfo userInfo;
        @JsonProperty("view_count")
        public int viewCount;
        @JsonProperty("price_coupon")
        public String priceCoupon;
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class UserInfo {
            @JsonProperty("nickname")
            public String nickname;
        }
    }

    public static class ItemViewHolder extends BaseMultiTypeViewHolder {

        RecommendItemBinding binding;

        public ItemViewHolder(View v) {
            super(v);
            binding = (RecommendItemBinding) DataBindingUtil.bind(v);
        }

        /**
         * In mock mode sample text is drawn and the method returns early, so the roadBook fields
         * (all empty in mock data) are never read.
         */
        public void bindRoadBook(RoadBook roadBook) {
            if (fillSampleRoadBook()) {
                return;
            }

            ViewUtil.setTextShow(binding.name, roadBook.title);
            // Price text goes into the days view only when the value parses above 0. For example,
            // "1.5" shows "￥1.5W元". Otherwise the view is cleared.
            if(ToastUtil.parseDouble(roadBook.priceCoupon,0D)>0){
                ViewUtil.setTextShow(binding.days,"￥"+ roadBook.priceCoupon + "W元");
            } else {
                ViewUtil.setTextShow(binding.days, "");
            }

            // Passes the nickname, a "·" separator and the view count with "浏览" ("views"), e.g.
            // "12浏览". A missing userInfo passes null as the nickname.
            ViewUtil.setTextShow(binding.nickname,(roadBook.userInfo == null ? null : roadBook.userInfo.nickname),"·", roadBook.viewCount + "浏览");
            // The cover is requested through buildSizedUrl at 350 by 350.
            binding.pic.setImageURI(ImageUrlUtil.buildSizedUrl(roadBook.cover, 350, 350, true));
        }

        @Override
        public void clearViewState() {


        }

        @Override
        public void bind(Object model) {
            bindRoadBook((RoadBook) model);
        }

        private boolean fillSampleRoadBook() {
            if (!AppConfig.isMockMode()) {
                return  false;
            }
            ViewUtil.setTextShow(binding.name, AppConfig.mockText());
            ViewUtil.setTextShow(binding.days, "6日玩法");
            ViewUtil.setTextShow(binding.nickname, AppConfig.mockText());
            binding.pic.setImageURI(ImageUrlUtil.buildUrl(AppConfig.mockImageUrl()));
            return true;
        }

        public static void register(MultiTypeAdapter adapter) {
            BaseMultiTypeViewHolder.inject(adapter, R.layout.fragment_shop_home_recommend_item, ItemViewHolder.class);
        }
    }

}
