/*
 * Shows a carousel of ad banners, either as a row in a multi-type list or as a data-bound view. An
 * adbanner Model arrives through bind or the setAd binding adapter. bindModel keeps that model and
 * reuses any cached BannerNewModel; otherwise it asks the model to fetch banner data
 * asynchronously. bindBanner turns the result into image URLs on the banner widget. When nothing
 * arrives, optional placeholder banners fill in; if there are still none, the item collapses.
 * Clicks map the widget position back to an entry of dataList.
 */
package com.melvitra.kcwc.cardiscovery.discounts;

import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.AdBannerViewBinding;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.model.BannerNewModel;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.bannerview.GlideImageCornerLoader;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class AdHolder extends BaseMultiTypeViewHolder {

    /**
     * Layout resource that register hands to the adapter for this holder.
     */
    static int layoutId = R.layout.ad_banner_view;
    AdBannerViewBinding binding;

    com.melvitra.kcwc.cardiscovery.view.adbanner.Model adModel;
    BannerNewModel bannerData;
    List<BannerNewModel.Data> dataList;

    /**
     * Links this holder class and its layout to the adbanner Model type, so the adapter shows
     * items of that type with this holder.
     */
    public static void register(MultiTypeAdapter adapter) {
        inject(adapter, layoutId, AdHolder.class, com.melvitra.kcwc.cardiscovery.view.adbanner.Model.class);
    }

    /**
     * Binding entry point. It reuses the holder that getViewHolder finds for the view, or else
     * builds one. bannerData is cleared first so bindModel fetches again instead of showing the
     * previous banners.
     */
    @BindingAdapter("AdHolder")
    public static void setAd(View view, com.melvitra.kcwc.cardiscovery.view.adbanner.Model model) {
        ToastUtil.log(new Object[]{"AdHolder setAd == null", model});
        if (model == null) return;


        AdHolder h = (AdHolder) BaseMultiTypeViewHolder.getViewHolder(view);
        if (h == null) {
            h = new AdHolder(view);
        }
        h.bannerData = null;
        h.bindModel(model);
    }

    public AdHolder(View itemView) {
        super(itemView);

        binding = (AdBannerViewBinding) DataBindingUtil.bind(itemView);
    }

    /**
     * A null model keeps the previous adModel. Cached bannerData skips the fetch entirely. A text
     * callback leads to bindBanner(null), which either shows placeholders or hides the item. A
     * failure callback leaves the view as it was.
     */
    public void bindModel(com.melvitra.kcwc.cardiscovery.view.adbanner.Model model) {
        if (model != null) {
            adModel = model;
        }

        if (bannerData != null) {
            bindBanner(bannerData);
            return;
        }

        if (adModel == null) {
            ToastUtil.log(new Object[]{"AdHolder model == null"});
            return;
        }

        adModel.getAdDate(new ResultListener<BannerNewModel>() {
            @Override
            public void onText(String value) {
                bindBanner(null);
            }

            @Override
            public void onValue(BannerNewModel value) {
                bindBanner(value);
            }

            @Override
            public void onFailure(String message) {

            }
        });

    }

    @Override
    public void clearViewState() {
        binding.overlay.setVisibility(View.GONE);
    }

    @Override
    public void bind(Object data) {
        bindModel((com.melvitra.kcwc.cardiscovery.view.adbanner.Model) data);
    }

    public void bindBanner(BannerNewModel data) {
        // A ratio such as "h,800:186" (set by DiscountsFragment) makes the banner's height follow
        // its width. It is applied only when the ratio is non-empty.
        if (adModel != null && !HtmlFontUtil.isEmpty(adModel.dimensionRatio)) {

            ConstraintLayout.LayoutParams l = ((ConstraintLayout.LayoutParams) binding.banner.getLayoutParams());
            l.dimensionRatio = adModel.dimensionRatio;
            binding.banner.requestLayout();
        }
        // Stored before ensureDefaultData runs, so any placeholders replace it and are reused by
        // the next bindModel.
        this.bannerData = data;

        ensureDefaultData();

        // Still empty here means placeholders are disabled and nothing was loaded.
        if (bannerData == null || bannerData.data == null || bannerData.data.size() == 0) {
            setItemVisibility(View.GONE);
            return;
        }

        // Kept in a field because the click listener reads it later, after this method has
        // returned.
        dataList = bannerData.data;

        List<String> imageUrlList = new ArrayList<>();

        for (BannerNewModel.Data item : bannerData.data) {
            imageUrlList.add(ImageUrlUtil.buildImageUrl(item.image));
        }
        setItemVisibility(View.VISIBLE);
        binding.banner.setShowIndicator(false);
        // The dp4 dimension is used as the radius for all four corners of each image.
        final float radius = binding.getRoot().getResources().getDimensionPixelOffset(R.dimen.dp4);
        binding.banner.setImages(imageUrlList).setImageLoader((new GlideImageCornerLoader(radius, radius, radius, radius)).setScaleType(ImageView.ScaleType.FIT_XY)).setOnBannerListener(new com.melvitra.kcwc.view.bannerview.BannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                if (dataList != null && dataList.size() != 0) {
                    // The listener's position is treated as one-based. Position 1 maps to index 0.
                    // With three items, position 0 still gives index 0 and position 5 is clamped
                    // to index 2.
                    int bannerPos = Math.max(position - 1, 0);
                    bannerPos = Math.min(dataList.size() - 1, bannerPos);

                    BannerNewModel.Data data = dataList.get(bannerPos);
                    if (data == null) {
                        return;
                    }

                    data.onClick(binding.getRoot().getContext());
                }
            }
        }).setAutoPlay(true).start();
    }

    // Fills in placeholder banners when enabled and nothing was loaded
    private void ensureDefaultData() {
        // When enabled, three entries are added, i = 0 to 2. Each entry takes both its image and
        // its url from AppConfig.getDefaultBannerUrl(i).
        if (!AppConfig.isDefaultBannerEnabled()) return;

        if (bannerData == null || bannerData.data == null || bannerData.data.size() <= 0) {
            bannerData = new BannerNewModel();
            bannerData.data = new ArrayList<>();

            for (int i = 0; i < 3; i++) {
                BannerNewModel.Data data = new BannerNewModel.Data();
                data.image = AppConfig.getDefaultBannerUrl(i);
                data.url = AppConfig.getDefaultBannerUrl(i);
                bannerData.data.add(data);
            }
        }
    }

    /**
     * Inside a RecyclerView, changing visibility alone would leave the row's space in place. So
     * the row is also sized 0×0 when hidden, and restored to match-parent width and wrap-content
     * height when shown. Outside a RecyclerView, only visibility changes.
     */
    public void setItemVisibility(int visibility) {
        if (!(itemView.getParent() instanceof RecyclerView)) {
            itemView.setVisibility(visibility);
            return;
        }

        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();

        if (visibility == View.VISIBLE) {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            lp.height = 0;
            lp.width = 0;
        }

        itemView.setVisibility(visibility);
        itemView.setLayoutParams(lp);
    }
}
