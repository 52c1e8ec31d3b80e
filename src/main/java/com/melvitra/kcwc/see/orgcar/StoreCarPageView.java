/*
 * Renders one in-store car as a full list page: shop line, title, two image banners, color
 * swatches, flags and the favorite icon, filled by bindData each time the adapter binds a
 * StoreCarModel. Clicks from the layout call the public open and toggle methods, each of which
 * starts from the currently bound model. Favoriting uses one FavorPresenter per holder. favorModel
 * records which car the pending request is for, so replies update that car's data and touch the
 * views only while the holder still shows it. A successful favorite scrolls the parent list to the
 * next page.
 */
package com.melvitra.kcwc.see.orgcar;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.animation.PraiseOverlay;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.cardiscovery.VehicleTypes;
import com.melvitra.kcwc.cardiscovery.detail.wantbuy.buycarask.BuyCarAskFragment;
import com.melvitra.kcwc.databinding.ItemStoreCarPageBinding;
import com.melvitra.kcwc.mvp.presenter.FavorPresenter;
import com.melvitra.kcwc.mvp.view.FavoriteView;
import com.melvitra.kcwc.see.dealer.gallery.StoreCarGalleryActivity;
import com.melvitra.kcwc.see.orgcar.bean.StoreCarModel;
import com.melvitra.kcwc.see.orgcar.report.StoreCarReportFragment;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.bannerview.Banner;
import com.melvitra.kcwc.view.bannerview.BannerClickListener;
import com.melvitra.kcwc.view.bannerview.CornerLoader;
import com.melvitra.kcwc.view.bannerview.ImageLoader;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 店内车单页视图
 */
public class StoreCarPageView extends BaseMultiTypeViewHolder {

    /**
     * Called from StoreCarActivity.injectAdapter before that adapter is set on the list.
     */
    public static void injectInto(MultiTypeAdapter multiTypeAdapter) {
        BaseMultiTypeViewHolder.inject(multiTypeAdapter, R.layout.item_store_car_page, StoreCarPageView.class);
    }

    ItemStoreCarPageBinding binding;
    StoreCarModel model;

    FavorPresenter favorPresenter;
    /**
     * Car of the latest favorite request; the presenter callbacks read it, and they may arrive
     * after the holder has been rebound.
     */
    private StoreCarModel favorModel;

    /**
     * One animator per holder, attached again to the like icon on each successful favorite.
     */
    PraiseOverlay favoriteAnimator = new PraiseOverlay();
    /**
     * First exterior image of the bound car, or null. It is taken before bindBanner rewrites that
     * list, so it holds the value as received, and it is sent as img_path with favorite requests.
     */
    String imagePath;

    /**
     * 10 dp converted to pixels; banner corners use it as a float and the swatch bitmaps use the
     * truncated int.
     */
    float cornerRadius;
    int cornerPixels;
    Context context;

    @Override
    public void bind(Object o) {
        bindData((StoreCarModel) o);
    }

    public StoreCarPageView(View itemView) {
        super(itemView);
        cornerRadius = ToastUtil.dpToPx(itemView.getContext(), 10f);
        cornerPixels = (int) cornerRadius;
        context = itemView.getContext();
        binding = DataBindingUtil.bind(itemView);
        binding.setStoreCarPage(this);

        // Blank texts and default color labels are in place before the first bind.
        clearViewState();
    }

    /**
     * Only texts are reset; images, banners and visibility keep their last state until bindData
     * sets them.
     */
    @Override
    public void clearViewState() {
        ViewUtil.setTextShow(binding.tvTitle, "");
        ViewUtil.setTextShow(binding.tvBrief, "");
        ViewUtil.setTextShow(binding.tvAddress, "");
        ViewUtil.setTextShow(binding.des, "");

        ViewUtil.setTextShow(binding.outColorText, "外观颜色");
        ViewUtil.setTextShow(binding.innerColorText, "内饰颜色");

    }

    public void bindData(StoreCarModel data) {
        // A null model leaves the cleared defaults shown and skips the rest.
        clearViewState();
        model = data;
        if (model == null) {
            return;
        }

        bindShopInfo();

        // is_collect of 1 marks the car as favorited; toggleFavorite reads this selected state to
        // choose between add and cancel.
        binding.likeIcon.setSelected(data.is_collect == 1);

        ViewUtil.setTextShow(binding.des, data.diffConf);

        imagePath = null;
        if (data.appearance_img != null && data.appearance_img.size() > 0) {
            imagePath = data.appearance_img.get(0);
        }

        // The exterior loader gets the radius for two of its four corner values and 0 for the
        // other two, while the interior loader rounds all four.
        bindBanner(binding.bannerFirst, data.appearance_img, new CornerLoader(cornerRadius, cornerRadius, 0, 0));

        bindBanner(binding.bannerSecond, data.interior_img, new CornerLoader(cornerRadius, cornerRadius, cornerRadius, cornerRadius));

        // The title is the series name, or the factory name when the series is empty, followed by
        // a space and the car name. Example: series X3 with car 2.0T gives X3 2.0T, and a null car
        // name leaves X3 with a trailing space.
        String title = null;

        if (TextUtils.isEmpty(data.series_name)) {
            title = "" + data.factory_name + " " + (data.car_name != null ? data.car_name : "");
        } else {
            title = "" + data.series_name + " " + (data.car_name != null ? data.car_name : "");
        }
        ViewUtil.setTextShow(binding.tvTitle, title);
        ViewUtil.setTextShow(binding.tvPicsCount, "" + data.image_count + "张");

        ViewUtil.setTextShow(binding.tvBrandName, data.factory_name);
        binding.ivBrandLogo.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(data.logo, 100, 100)));

        // An empty color value hides the swatch row. A value containing 全部 passes null colors to
        // createGradientBitmapOrDefault; any other value is split on commas into the gradient's
        // colors.
        if (TextUtils.isEmpty(data.appearance_color_value)) {
            binding.layoutOuter.setVisibility(View.GONE);
        } else {
            if (data.appearance_color_value.contains("全部")) {
                binding.vColorOuter.setImageBitmap(BitmapUtils.createGradientBitmapOrDefault(context, null, cornerPixels, cornerPixels, 0, 2));

            } else {
                String[] arrColor = data.appearance_color_value.split(",");
                binding.vColorOuter.setImageBitmap(BitmapUtils.createGradientBitmapOrDefault(context, arrColor, cornerPixels, cornerPixels, 0, 2));

            }
            binding.layoutOuter.setVisibility(View.VISIBLE);

        }


        // The interior swatch follows the same rule as the exterior one.
        if (TextUtils.isEmpty(data.interior_color_value)) {
            binding.layoutInner.setVisibility(View.GONE);

        } else {
            if (data.interior_color_value.contains("全部")) {
                binding.vColorInner.setImageBitmap(BitmapUtils.createGradientBitmapOrDefault(context, null, cornerPixels, cornerPixels, 0, 2));
            } else {

                String[] arrColor = data.interior_color_value.split(",");
                binding.vColorInner.setImageBitmap(BitmapUtils.createGradientBitmapOrDefault(context, arrColor, cornerPixels, cornerPixels, 0, 2));

            }
            binding.layoutInner.setVisibility(View.VISIBLE);

        }


        // tvType1 and tvType2 are shown only when type_show and type_exist equal 1.
        ViewUtil.setVisible(data.type_show == 1, new View[]{binding.tvType1});
        ViewUtil.setVisible(data.type_exist == 1, new View[]{binding.tvType2});

        // The color names replace the default labels set by clearViewState.
        ViewUtil.setTextShow(binding.outColorText, data.appearance_color_name);
        ViewUtil.setTextShow(binding.innerColorText, data.interior_color_name);


    }

    private void bindShopInfo() {
        //店铺地址: 距离 | 地址
        ViewUtil.setTextShow(binding.tvAddress, model.distance, " | ", model.address);
        ViewUtil.setTextShow(binding.tvBrief, model.o_name);
        binding.ivAvatar.setImageURI(ImageUrlUtil.getSizedUrl(model.oLogo, 50, 50));
    }

    /**
     * 绑定banner
     *
     * @param banner
     */
    private void bindBanner(Banner banner, List<String> data, ImageLoader loader) {
        // An empty list hides the banner and skips the rest of the setup.
        if (ListUtils.isListEmpty(data)) {
            banner.setVisibility(View.GONE);
            return;
        } else
            banner.setVisibility(View.VISIBLE);

        // Converts each entry in place, so the model's own list holds the converted URLs after
        // binding.
        int len = data.size();
        for (int i = 0; i < len; i++) {
            data.set(i, ImageUrlUtil.toImageUrl(data.get(i)));
        }

        // Each page change in either banner is tracked as a slide event.
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                AnalyticsEvents.trackEvent(context, "TGF_StoreCarBannerSlide");

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        banner.setShowIndicator(false);

        if (data.size() != 0)
            banner.setImages(data).setImageLoader(loader).setOnBannerClickListener(new BannerClickListener() {
                @Override
                public void OnBannerClick(int pos) {

                    openGallery();
                }
            }).start();
    }

    public void openGallery() {

        if (model == null)
            return;

        HashMap<String, Serializable> data = new HashMap<>();
        // The gallery receives only the car id and vehicle type, passed as extras through
        // ToastUtil.startActivityWithData.
        data.put("id", model.id);
        data.put("key_vehicle_type", model.vehicle_type);
        ToastUtil.startActivityWithData(context, data, StoreCarGalleryActivity.class);

    }


    public void openShop() {
        if (model == null)
            return;
        // Only negative shop ids are ignored here, so 0 still opens a shop; openBuyAsk requires a
        // positive id instead.
        if (model.o_id < 0)
            return;

        GotoModuleUtils.openShopWithType(itemView.getContext(), model.o_id, 5);
    }

    public void openReport() {
        if (model == null)
            return;
        if (!UserUtil.checkLogin(getContext())) {
            return;
        }

        StoreCarReportFragment.show29(ViewUtil.getFragmentManager(binding.getRoot().getContext()), String.valueOf(model.id));
    }

    public void toggleFavorite() {

        if (model == null)
            return;

        if (!UserUtil.checkLogin(itemView.getContext())) {
            return;
        }

        // Inverts the icon's selected state, which bindData sets from is_collect and the presenter
        // callbacks keep in step.
        setFavorite(model, !binding.likeIcon.isSelected());
    }

    private void setFavorite(StoreCarModel model, boolean shouldFavor) {

        if (model == null)
            return;

        // Created once per holder and reused across rebinds. The callbacks write to the model of
        // the request and update the views only while the holder still shows that model.
        if (favorPresenter == null) {
            favorPresenter = new FavorPresenter();
            favorPresenter.attachView(new FavoriteView() {
                @Override
                public void addFavoriteSuccess(Object data) {
                    // The car's flag is updated even if the holder now shows another car, so the
                    // car shows as favorited when it is bound again.
                    favorModel.is_collect = 1;
                    if (StoreCarPageView.this.model != favorModel)
                        return;

                    binding.likeIcon.setSelected(true);

                    favoriteAnimator.attach(binding.likeIcon);
                    favoriteAnimator.start();


                    // 收藏成功后滚动到下一页
                    itemView.getRootView().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollToNext();
                        }
                    }, 1000);
                }

                @Override
                public void cancelFavorite(Object data) {
                    favorModel.is_collect = 0;
                    if (StoreCarPageView.this.model != favorModel)
                        return;

                    binding.likeIcon.setSelected(false);
                    ToastUtil.show(context, "取消收藏成功");
                }

                @Override
                public void setLoadingIndicator(boolean active) {

                }

                @Override
                public void showLoadingTasksError() {

                }

                @Override
                public Context getContext() {
                    return context;
                }
            });
        }
        // Must be set before the request is sent, because the shared callbacks act on whichever
        // car this field holds when the reply arrives.
        favorModel = model;
        final String storeCar = "store_car";
        // Each value is turned into text by concatenation, so a null field is sent as the text
        // null; the token is read again on every call.
        HashMap<String, String> params = new HashMap<>();
        params.put("model", storeCar);
        params.put("source_id", model.id + "");
        params.put("title", model.car_name + "");
        params.put("img_path", imagePath + "");
        params.put("type", model.vehicle_type + "");
        String token = UserUtil.getToken(context);
        params.put("token", token + "");

        if (shouldFavor) {
            favorPresenter.addFavoriteData(params);
        } else {
            favorPresenter.cancelFavoriteData(params);
        }
    }

    private void scrollToNext() {
        // The holder may have been detached during the delay, or may sit in a parent that is not a
        // RecyclerView; in either case nothing happens.
        if (itemView.getParent() == null)
            return;

        if (!(itemView.getParent() instanceof RecyclerView))
            return;

        RecyclerView recyclerView = (RecyclerView) itemView.getParent();
        int itemCount = 0;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        itemCount = adapter.getItemCount();


        // Example: with 5 items at layout position 4 there is no next page, so it stops; at
        // position 2 it scrolls smoothly to position 3.
        if (getLayoutPosition() >= itemCount - 1)
            return;
        recyclerView.smoothScrollToPosition(getLayoutPosition() + 1);
    }

    public void openBuyAsk() {
        if (model == null)
            return;

        // A sale_info with a positive id opens the buy-inquiry dialog after a login check;
        // otherwise the shop opens when o_id is positive, and nothing happens when it is not.
        if (model.sale_info != null && model.sale_info.id > 0) {
            if (!UserUtil.checkLogin(itemView.getContext())) {
                return;
            }

            new BuyCarAskFragment.BuyCarParams()
                    .setSeriesId(model.series_id)
                    .setBrandId(model.o_id)
                    .setLinkName(model.appearance_color_name)
                    .setColorIdValue(model.out_color_id)
                    .setCarId(model.car_id)
                    .setType(VehicleTypes.toTypeId(model.vehicle_type))
                    .show(ViewUtil.getFragmentManager(this.getContext()));

            return;
        } else {

            if (model.o_id > 0)
                GotoModuleUtils.openShop(itemView.getContext(), model.o_id);
        }
    }

}
