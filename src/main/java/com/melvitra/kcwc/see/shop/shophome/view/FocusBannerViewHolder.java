/*
 * Binds the shop home's focus carousel. The focus list from ShopHomeData becomes the banner's
 * items, and each page is a layout inflated per item and filled with that item's image. A tap
 * opens the item's title and URL in a web page. The section is hidden when the list is empty, and
 * autoplay is turned off.
 */
package com.melvitra.kcwc.see.shop.shophome.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.CommonWebActivity;
import com.melvitra.kcwc.common.viewholder.BindingHolder;
import com.melvitra.kcwc.databinding.ShopHomeFocusBinding;
import com.melvitra.kcwc.see.shop.shophome.ShopHomeData;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.bannerview.BannerClickListener;
import com.melvitra.kcwc.view.bannerview.ImageLoaderInterface;

public class FocusBannerViewHolder extends BindingHolder {
    ShopHomeData data;
    ShopHomeFocusBinding binding;

    public FocusBannerViewHolder(ShopHomeFocusBinding itemView) {
        super(itemView);
        binding = itemView;
    }

    /**
     * JSON shape of one focus entry. Unknown keys are ignored so extra server fields don't fail
     * parsing, and "img" maps to imageUrl.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class FocusItem {
        @JsonProperty("id")
        public int id;
        @JsonProperty("title")
        public String title;
        @JsonProperty("img")
        public String imageUrl;
        @JsonProperty("url")
        public String url;
    }

    public void bindData(ShopHomeData data) {
        this.data = data;
        // With no data the section keeps whatever visibility it already had.
        if (this.data == null) return;
        if (ListUtils.isListEmpty(this.data.focus)) {
            ViewUtil.setGone(binding.getRoot());
            return;
        }
        ViewUtil.setVisible(binding.getRoot());

        binding.focusBanner.setImages(this.data.focus)
                .setImageLoader(new ImageLoaderInterface<View>() {

                    @Override
                    public void bindData(Context context, Object path, View view) {
                        // The cast relies on the item layout's root being a SimpleDraweeView; path
                        // is one FocusItem from the focus list given to setImages.
                        SimpleDraweeView img = (SimpleDraweeView)view;
                        img.setImageURI(ImageUrlUtil.getImageUrl(((FocusItem)path).imageUrl));
                    }

                    @Override
                    public View createView(Context context) {
                        // Inflated with the banner as parent so the item's layout params resolve,
                        // but left unattached and returned as the page view.
                        View view = LayoutInflater.from(context).inflate(R.layout.fragment_shop_home_focus_item, binding.focusBanner, false);
                        return view;
                    }
                })
                .setOnBannerListener(new BannerClickListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        Context context = binding.focusBanner.getContext();
                        // The code treats the click position as one-based, so position 1 opens the
                        // title and URL of focus.get(0).
                        CommonWebActivity.startWebPage(context, data.focus.get(position - 1).title, data.focus.get(position - 1).url);
                    }
                })
                .setAutoPlay(false)
                .start();
    }
}
