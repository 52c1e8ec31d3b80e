/*
 * Header row of a multi-type list that shows a shop's cover, name, address and three count
 * buttons. The adapter calls bind with a ShopOrganization, and bindShop stores it in shopInfo. The
 * three open methods later read that field, so they rely on bind having run first. In preview
 * mode, fixed placeholder text and images replace the shop's data.
 */
package com.melvitra.kcwc.see.shop.view;

import android.databinding.DataBindingUtil;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.databinding.FragmentShopOrgcarHeadBinding;
import com.melvitra.kcwc.see.shop.ShopOrganization;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import me.drakeet.multitype.MultiTypeAdapter;

public class ShopOrgHeadViewHolder extends BaseMultiTypeViewHolder {
    FragmentShopOrgcarHeadBinding binding;

    ShopOrganization shopInfo;

    @Override
    public void bind(Object o) {
        bindShop((ShopOrganization) o);
    }

    @Override
    public void clearViewState() {

    }

    /**
     * Registers this holder type and the fragment_shop_orgcar_head layout with the given adapter.
     */
    public static void register(MultiTypeAdapter adapter) {
        inject(adapter, R.layout.fragment_shop_orgcar_head, ShopOrgHeadViewHolder.class);
    }

    public ShopOrgHeadViewHolder(FragmentShopOrgcarHeadBinding itemBinding) {
        super(itemBinding.getRoot());
        this.binding = itemBinding;
    }

    /**
     * Used when the holder is created from a plain view; DataBindingUtil.bind attaches the
     * generated binding for that layout.
     */
    public ShopOrgHeadViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    public void bindShop(ShopOrganization shopOrganization) {
        this.shopInfo = shopOrganization;

        // In preview mode this returns before setViewHolder, so on that path the layout gets no
        // holder for its click handlers.
        if (showDefaults()) {
            return;
        }
        binding.setViewHolder(this);
        binding.cover.setImageURI(ImageUrlUtil.toImageUrl(shopInfo.banner));
        ViewUtil.setTextShow(binding.name, shopInfo.orgName);
        ViewUtil.setTextShow(binding.description, shopInfo.address);

        // Each label colours only its count part. For example, a count formatted as "15" gives
        // "15人打卡", with "15人" in orange (0xffff7f2c).
        String patternWord = ToastUtil.formatCount(shopInfo.punchCount) + "人";

        ViewUtil.setTextShow(binding.minusButton, ViewUtil.getSpannableString(patternWord + "打卡", patternWord, new ForegroundColorSpan(0xffff7f2c)));

        patternWord = ToastUtil.formatCount(shopInfo.imprintCount) + "条";
        ViewUtil.setTextShow(binding.checkButton, ViewUtil.getSpannableString(patternWord + "游记", patternWord, new ForegroundColorSpan(0xffff7f2c)));

        patternWord = ToastUtil.formatCount(shopInfo.commentCount) + "条";
        ViewUtil.setTextShow(binding.plusButton, ViewUtil.getSpannableString(patternWord + "点评", patternWord, new ForegroundColorSpan(0xffff7f2c)));

    }

    // 新打卡
    public void openCheckIn() {
        // These handlers read shopInfo, which only bindShop sets.
        shopInfo.openRoadmap(binding.getRoot().getContext());
    }

    // 游记
    public void openTravelNotes() {
        shopInfo.openRoadImprint(binding.getRoot().getContext());
    }

    // 门店点评
    public void openReviews() {
        shopInfo.openNodeEvaluation(binding.getRoot().getContext());
    }

    // in preview mode fixed placeholder content is shown instead of the shop's data
    private boolean showDefaults() {
        // Outside preview mode this returns false, and bindShop goes on with the real data.
        if (!AppConfig.isPreviewMode()) {
            return false;
        }
        binding.cover.setImageURI(ImageUrlUtil.toImageUrl(AppConfig.getPreviewImage()));
        ViewUtil.setTextShow(binding.name, AppConfig.getPreviewText());
        ViewUtil.setTextShow(binding.description, AppConfig.getPreviewText());

        ViewUtil.setTextShow(binding.minusButton, ViewUtil.getSpannableString("15人打卡", "15人", new ForegroundColorSpan(0xffff7f2c)));
        ViewUtil.setTextShow(binding.checkButton, ViewUtil.getSpannableString("15人游记", "15人", new ForegroundColorSpan(0xffff7f2c)));
        ViewUtil.setTextShow(binding.plusButton, ViewUtil.getSpannableString("15人点评", "15人", new ForegroundColorSpan(0xffff7f2c)));

        return true;
    }
}
