/*
 * Fills the shop page header from a ShopOrganization: cover carousel, name, address, counts, score
 * and stars, business text and the buy or consume label. The holder is also the layout's view
 * model for its buttons. bindData first tries sample mode, which fills fixed demo text and images
 * and returns early; otherwise bindImages builds the carousel and the rest is set field by field.
 * The favourite icon is driven by a callback registered on the shop, and the click methods hand
 * off to the shop object or open fragments and order pages, with managementType 1 choosing the
 * car-buying paths.
 */
package com.melvitra.kcwc.see.shop.shophome.view;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.cardiscovery.detail.wantbuy.buycarask.BuyCarAskFragment;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.SuccessCallback;
import com.melvitra.kcwc.common.viewholder.BindingHolder;
import com.melvitra.kcwc.databinding.FragmentShopHomeHeadBinding;
import com.melvitra.kcwc.see.shop.ShopOrganization;
import com.melvitra.kcwc.see.shop.album.ShopAlbumFragment;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.bannerview.GlideImageLoader;
import com.melvitra.kcwc.view.bannerview.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺封面、基本信息
 */
public class ShopInfoViewHolder extends BindingHolder {
    /**
     * Shop from the last bindData call; every click method reads it, so bindData must run before
     * any of them.
     */
    ShopOrganization shop;
    SuccessCallback<Boolean> favoriteCallback;
    FragmentShopHomeHeadBinding binding;

    public ShopInfoViewHolder(FragmentShopHomeHeadBinding itemView) {
        super(itemView);
        binding = itemView;
        // Makes this holder the layout's view model, so the layout can call the public open
        // methods below.
        itemView.setViewModel(this);
    }


    public void bindData(ShopOrganization shop) {
        this.shop = shop;

        // In sample mode only demo content is shown; images, real counts, score and the favourite
        // callback are all skipped.
        if (bindSampleData()) return;
        bindImages();

        ViewUtil.setTextShow(binding.name, this.shop.orgName);
        ViewUtil.setTextShow(binding.des, this.shop.address);

        // Only the count part ending in "人" gets the orange span, not the trailing "打卡".
        String priceStr = ToastUtil.formatCount(this.shop.punchCount) + "人";
        ViewUtil.setTextShow(binding.priceText,
                             ViewUtil.getSpannableString(
                                     priceStr + "打卡", priceStr,
                                     new ForegroundColorSpan(0xFFFF7F2C)
                             ));

        String actionStr = ToastUtil.formatCount(this.shop.imprintCount) + "条";
        ViewUtil.setTextShow(binding.actionText,
                             ViewUtil.getSpannableString(
                                     actionStr + this.shop.getActionLabel(), actionStr,
                                     new ForegroundColorSpan(0xFFFF7F2C)
                             ));

        String commentStr = ToastUtil.formatCount(this.shop.commentCount) + "条";
        ViewUtil.setTextShow(binding.subtitle,
                             ViewUtil.getSpannableString(
                                     commentStr + "点评", commentStr,
                                     new ForegroundColorSpan(0xFFFF7F2C)
                             ));
        ViewUtil.setTextShow(binding.brandManagement, this.shop.business,
                             binding.cardContainer);

        if (this.shop.managementType == 1) {
            ViewUtil.setTextShow(binding.toBuyTitle, "我要买车 | 预约看");
        } else {
            ViewUtil.setTextShow(binding.toBuyTitle, "我要消费 | 预约服务");
        }

        // Scores outside (0, 5] are replaced with 5 before display, so 0 or 7 show as 5; this
        // writes back into the shop object itself.
        if (this.shop.orgScore <= 0 || this.shop.orgScore > 5) {
            this.shop.orgScore = 5;
        }

        // Only the "分" suffix is shrunk to 11 dp-scaled size; the number keeps the view's own text
        // size.
        ViewUtil.setTextShow(binding.point,
                             ViewUtil.getSpannableString(
                                     this.shop.orgScore + "分", "分",
                                     new AbsoluteSizeSpan(11, true)
                             ));
        binding.commentStar.setStar(this.shop.orgScore);

        // Raw callback whose result is cast to Boolean and applied as the favourite icon's
        // selected state.
        favoriteCallback = new SuccessCallback() {
            @Override
            public void onSuccess(Object result) {
                updateFavorite((Boolean) result);
            }

            public void updateFavorite(Boolean favorite) {
                binding.picIcon.setSelected(favorite);
            }
        };
        // Registered on the shop so favourite changes it reports later update the icon.
        this.shop.addCallback(favoriteCallback);
    }

    /**
     * Builds the cover carousel from bannerList, resizing each URL to 750×563; the photo count
     * shown is shop.bannerCount, not the number of pages built.
     */
    private void bindImages() {
        List<String> images = new ArrayList<>();

        ViewUtil.setTextShow(binding.picNum, "" + shop.bannerCount, binding.infoLayout);
        // With no banners a placeholder background is set and the carousel is never started.
        if (ListUtils.isListEmpty(shop.bannerList)) {
            binding.covers.setBackgroundResource(R.drawable.icon_dp83_or);
            return;
        }

        for (ShopOrganization.BannerItem cover : shop.bannerList) {
            // Null entries and blank URLs are skipped, so the carousel can have fewer pages than
            // bannerList.
            if (cover == null || HtmlFontUtil.isBlankText(cover.url)) continue;
            images.add(ImageUrlUtil.getResizedImageUrl(cover.url, 750, 563, true));
        }

        binding.covers.setImages(images)
                .setImageLoader(new ImageLoader() {

                    @Override
                    public View createView(Context context) {
                        return createImageView(context);
                    }

                    @Override
                    public void bindData(Context context, Object path, ImageView img) {
                        ToastUtil.log("HeadViewHolder", path);
                        SimpleDraweeView image = (SimpleDraweeView)img;
                        image.setImageURI((String)path);
                    }

                    @Override
                    public ImageView createImageView(Context context) {
                        SimpleDraweeView v = new SimpleDraweeView(context);
                        return v;
                    }
                })
                .setAutoPlay(false)
                .setViewCallback(new SuccessCallback<View>() {

                    @Override
                    public void onSuccess(View result) {
                        applyPadding(result);
                    }

                    public void applyPadding(View view) {
                        view.setPadding(50, 50, 50, 50);
                    }
                })
                .start();
    }

    /**
     * Returns false outside sample mode so bindData carries on. Otherwise it fills fixed demo
     * text, five copies of the sample image URL and a photo count of 5, and returns true so
     * bindData stops.
     */
    private boolean bindSampleData() {
        if (!AppConfig.isSampleMode()) return false;
        ViewUtil.setTextShow(binding.name, "示例汽车星河店显示不下可以折行");
        ViewUtil.setTextShow(binding.des, "示例市星河区银杏路与梧桐路交叉处\n88号3楼2号 | 距我580m ");
        ViewUtil.setTextShow(binding.priceText,
                             ViewUtil.getSpannableString(
                                     "15人打卡", "15人",
                                     new ForegroundColorSpan(0xFFFF7F2C)
                             ));
        ViewUtil.setTextShow(binding.actionText,
                             ViewUtil.getSpannableString(
                                     "15人游记", "15人",
                                     new ForegroundColorSpan(0xFFFF7F2C)
                             ));
        ViewUtil.setTextShow(binding.subtitle,
                             ViewUtil.getSpannableString(
                                     "15人点评", "15人",
                                     new ForegroundColorSpan(0xFFFF7F2C)
                             ));

        ViewUtil.setTextShow(binding.point, "5.0分");
        binding.commentStar.setStar(4.5f);
        ViewUtil.setTextShow(binding.brandManagement,
                             "经营品牌：华晨宝马、进口宝马、凯迪拉克、一汽大众、广汽丰田、一汽丰田、一汽·大众奥迪、进口奥迪、北京奔驰、进口奔驰等。");
        List<String> images = new ArrayList<>();

        for (int i = 0; i < 5; i++) {
            images.add(AppConfig.sampleImageUrl());
        }
        binding.covers.setImages(images)
                .setImageLoader(new GlideImageLoader())
                .setAutoPlay(false)
                .setViewCallback(new SuccessCallback<View>() {

                    @Override
                    public void onSuccess(View result) {
                        applyPadding(result);
                    }

                    public void applyPadding(View view) {
                        view.setPadding(50, 50, 50, 50);
                    }

                })
                .start();
        ViewUtil.setTextShow(binding.picNum, "" + images.size(), binding.infoLayout);
        return true;
    }

    public void openAlbum() {
        // context is the holder's inherited field and must be an AppCompatActivity, or this cast
        // throws ClassCastException.
        ShopAlbumFragment.show32(((AppCompatActivity)context).getSupportFragmentManager(),
                                 shop.orgId
        );
    }

    public void openMap() {
        shop.openRoadmap(binding.getRoot().getContext());
    }

    public void openPhone() {
        shop.openRoadImprint(binding.getRoot().getContext());
    }

    public void openReviews() {
        shop.openNodeEvaluation(binding.getRoot().getContext());
    }

    /**
     * 点赞／收藏
     */
    public void openBooking() {
        // Needs the root view's context to be an Activity. This method doesn't touch the icon;
        // only favoriteCallback sets its selected state.
        shop.toggleCollect((Activity)binding.getRoot().getContext());
    }

    /**
     * 我要消费
     */
    public void openConsult() {
        // Stops when checkLogin reports no login.
        if (!UserUtil.checkLogin(context)) return;
        // managementType 1 opens the car-buying question sheet with orgId as brand id and
        // merchantType as type. Any other type opens an appointment order with that type and orgId
        // as a string.
        if (shop.managementType == 1) {
            new BuyCarAskFragment.BuyCarParams().setBrandId(shop.orgId).setType(shop.merchantType)
                    .show(ViewUtil.getFragmentManager(binding.getRoot().getContext()));
        } else {
            GotoModuleUtils.openYuyueOrder(context, shop.managementType, null, shop.orgId + "");
        }
    }
}
