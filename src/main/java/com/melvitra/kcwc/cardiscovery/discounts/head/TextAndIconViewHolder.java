/*
 * Binds one category entry, an icon and its name, inside a grid cell and routes taps on it. A
 * categoryId of 0 opens the discount filter screen with default FilterParams. Any other id opens
 * the online coupon list for that category, passing the entry's name and, when brand is set, its
 * brand name and id. IconItem is the JSON shape of an entry, read by Jackson with unknown keys
 * ignored.
 */
package com.melvitra.kcwc.cardiscovery.discounts.head;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.HeadItemBinding;
import com.melvitra.kcwc.cardiscovery.discounts.filter.DiscountsFilterActivity;
import com.melvitra.kcwc.coupon.CouponOnlineActivity;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ViewUtil;

import me.drakeet.multitype.MultiTypeAdapter;

public class TextAndIconViewHolder extends BaseMultiTypeViewHolder {
    HeadItemBinding binding;
    IconItem item;

    @Override
    public void bind(Object data) {
        bindData((IconItem) data);
    }

    public static void register(MultiTypeAdapter adapter) {
        BaseMultiTypeViewHolder.inject(adapter, R.layout.fragment_car_discovery_discounts_head_item, TextAndIconViewHolder.class);
    }

    public TextAndIconViewHolder(View itemView) {
        super(itemView);
        // The binding is created once per view and reused by every later bindData.
        binding = DataBindingUtil.bind(itemView);
    }

    public void bindData(IconItem item) {
        this.item = item;
        binding.icon.setImageURI(ImageUrlUtil.getImageUrl(this.item.icon));
        ViewUtil.setTextShow(binding.title, this.item.name);

        // Each bind replaces the previous click listener with a new one.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's field at tap time, so a tap acts on whatever item was bound
                // last.
                IconItem item = TextAndIconViewHolder.this.item;
                // 0 is also the int default, so an entry whose JSON has no "id" key lands on the
                // filter screen.
                if (item.categoryId == 0) {
                    new DiscountsFilterActivity.FilterParams( ).launch(getContext());
                } else {
                    // With no brand, both brand arguments are passed as null.
                    CouponOnlineActivity.startWithCity(getContext(), item.categoryId, item.name,
                            item.brand == null ? null : item.brand.brandName,
                            item.brand == null ? null : item.brand.brandId
                    );
                }
            }
        });
    }

    @Override
    public void clearViewState() {

    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class IconItem {
        @JsonProperty("id")
        public int categoryId;
        @JsonProperty("name")
        public String name;
        @JsonProperty("icon")
        public String icon;
        @JsonProperty("pid")
        public int parentId;
        @JsonProperty("desc")
        public String description;
        @JsonProperty("has_brand")
        public int hasBrand;
        @JsonProperty("coupon_total")
        public int couponTotal;

        /**
         * brand has no JSON property mapping; it stays null unless code assigns it, and then taps
         * send null brand values.
         */
        transient public BrandInfo brand;

        public static class BrandInfo {
            public String brandId;
            public String brandName;

            public BrandInfo(String brandId , String brandName) {
                this.brandId = brandId;
                this.brandName = brandName;
            }
        }
    }
}
