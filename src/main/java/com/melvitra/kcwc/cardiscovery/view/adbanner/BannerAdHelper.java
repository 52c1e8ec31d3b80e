/*
 * Requests ads through Model and shows them in a Banner carousel. Each load method stores the
 * activity, sets filters on a new Model and fetches asynchronously, and its callback passes the
 * result to a show method. The show methods build image URLs in item order, keep the matching
 * items in a field, and forward a click to that item's onClick. Because the show methods read the
 * activity's resources, a load method must run first. Only the one-argument constructor and
 * loadIntoBanner set the banner.
 */
package com.melvitra.kcwc.cardiscovery.view.adbanner;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.model.BannerNewModel;
import com.melvitra.kcwc.mvp.model.CarSeriesDetailModel;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.bannerview.Banner;
import com.melvitra.kcwc.view.bannerview.BannerClickListener;
import com.melvitra.kcwc.view.bannerview.GlideImageCornerLoader;

import java.util.ArrayList;
import java.util.List;

public class BannerAdHelper {
    /**
     * The carousel that the show methods draw into. The no-argument constructor leaves it null
     * until loadIntoBanner assigns one.
     */
    Banner banner;
    Model adModel;
    /**
     * Set by every load method before its request. The show methods need it for the corner radius
     * and for click handling.
     */
    Activity activity;
    /**
     * The list that click handlers index into. Each show call replaces it, and handlers read it at
     * click time, so a later show call changes which item an earlier carousel's click resolves to.
     */
    List<BannerNewModel.Data> items;


    public BannerAdHelper() {

    }

    public BannerAdHelper(Banner banner) {
        this.banner = banner;
    }

    /**
     * Returns without touching the view on null data or an empty list. Otherwise image i is built
     * from item i, which keeps click positions aligned with items.
     */
    public void showBanners(BannerNewModel data) {
        if (data == null) {
            return;
        }
        items = data.data;
        if (items == null || items.size() == 0) {
            return;
        }

        final List<String> resItems = new ArrayList<>();
        for (BannerNewModel.Data item : data.data) {
            resItems.add(ImageUrlUtil.getImageUrl(item.image));
        }
        banner.setVisibility(View.VISIBLE);
        banner.setShowIndicator(false);

        // A radius of dp4 in pixels, applied to all four corners here.
        int radius = activity.getResources().getDimensionPixelOffset(R.dimen.dp4);
        banner.setImages(resItems).setImageLoader(new GlideImageCornerLoader(radius, radius, radius, radius)).setOnBannerListener(new BannerClickListener() {
            @Override
            public void OnBannerClick(int position) {

                if (items == null || items.size() == 0) {
                    return;
                }

                // Treats the click position as 1-based. For example, a click reported as position
                // 1 reads items.get(0).
                BannerNewModel.Data item = items.get(position - 1);
                if (item == null) {
                    return;
                }
                item.onClick(activity);
            }
        }).setAutoPlay(true).start();

    }


    /**
     * Works like showBanners, except that only the last two corner arguments get the radius and
     * images are stretched with FIT_XY.
     */
    public void showBannersWithSize(BannerNewModel data, int w, int h) {
        if (data == null) {
            return;
        }
        items = data.data;
        if (items == null || items.size() == 0) {
            return;
        }

        final List<String> resItems = new ArrayList<>();
        for (BannerNewModel.Data item : data.data) {
            resItems.add(ImageUrlUtil.getImageUrl(item.image));
        }
        banner.setVisibility(View.VISIBLE);
        banner.setShowIndicator(false);

        int radius = activity.getResources().getDimensionPixelOffset(R.dimen.dp4);
        banner.setImages(resItems).setImageLoader(new GlideImageCornerLoader(0, 0, radius, radius).setScaleType(ImageView
                .ScaleType.FIT_XY)).setOnBannerListener(new BannerClickListener() {
            @Override
            public void OnBannerClick(int position) {

                // Ignores the click when ToastUtil.isOutOfBounds reports the position as outside
                // items.
                if (ToastUtil.isOutOfBounds(items,position)) {
                    return;
                }

                BannerNewModel.Data item = items.get(position - 1);
                if (item == null) {
                    return;
                }
                item.onClick(activity);
            }
        }).setAutoPlay(true).start();

    }

    /**
     * Loads the banner images at the given width and height.
     */
    public void showBannersWithImageSize(BannerNewModel data, int w, int h) {
        // Same flow as showBannersWithSize, but each URL is requested at w by h through
        // getSizedImageUrl.
        if (data == null) {
            return;
        }
        items = data.data;
        if (items == null || items.size() == 0) {
            return;
        }

        final List<String> resItems = new ArrayList<>();
        for (BannerNewModel.Data item : data.data) {
            resItems.add(ImageUrlUtil.getSizedImageUrl(item.image, w, h));
        }
        banner.setVisibility(View.VISIBLE);
        banner.setShowIndicator(false);

        int radius = activity.getResources().getDimensionPixelOffset(R.dimen.dp4);
        banner.setImages(resItems).setImageLoader(new GlideImageCornerLoader(0, 0, radius, radius).setScaleType(ImageView
                .ScaleType.FIT_XY)).setOnBannerListener(new BannerClickListener() {
            @Override
            public void OnBannerClick(int position) {

                if (ToastUtil.isOutOfBounds(items,position)) {
                    return;
                }

                BannerNewModel.Data item = items.get(position - 1);
                if (item == null) {
                    return;
                }
                item.onClick(activity);
            }
        }).setAutoPlay(true).start();

    }


    /**
     * Drops items of type 103 unless filter is positive, then shows the rest at w by h. URLs and
     * kept items are collected in the same loop, so their indexes match.
     */
    public void showBannersFiltered(BannerNewModel data, int w, int h, int filter) {
        if (data == null) {
            return;
        }
        items = data.data;
        if (items == null || items.size() == 0) {
            return;
        }

        final List<String> resItems = new ArrayList<>();
        final List<BannerNewModel.Data> shownItems = new ArrayList<>();
        for (BannerNewModel.Data item : data.data) {
            // items of type 103 are only shown when filter is positive
            if (item.type == 103) {
                if (filter > 0) {
                    resItems.add(ImageUrlUtil.getSizedImageUrl(item.image, w, h));
                    shownItems.add(item);
                }
                continue;
            }
            resItems.add(ImageUrlUtil.getSizedImageUrl(item.image, w, h));
            shownItems.add(item);
        }
        // Replaces the field with the kept items so clicks index the filtered list. For example,
        // with items A(type 1), B(103), C(5) and filter 0, the carousel shows A and C, and
        // position 2 gives items.get(1), which is C.
        items = shownItems;
        banner.setVisibility(View.VISIBLE);
        banner.setShowIndicator(false);

        int radius = activity.getResources().getDimensionPixelOffset(R.dimen.dp4);
        // Rounds only the last two corners and sets no scale type, unlike the sized variants.
        banner.setImages(resItems).setImageLoader(new GlideImageCornerLoader(0, 0, radius, radius)).setOnBannerListener(new BannerClickListener() {
            @Override
            public void OnBannerClick(int position) {

                // If every item was type 103 and filter is 0 or less, items is empty here and
                // every click is ignored.
                if (items == null || items.size() == 0) {
                    return;
                }

                BannerNewModel.Data item = items.get(position - 1);
                if (item == null) {
                    return;
                }
                item.onClick(activity);
            }
        }).setAutoPlay(true).start();

    }


    /**
     * Filters by the series' brand and factory, and chooses the mark "MOTO_DETAIL_AD" when
     * vehicle_type equals "moto", otherwise "CAR_DETAIL_AD". series must not be null, and the
     * banner must already come from the constructor.
     */
    public void loadForCarSeries(CarSeriesDetailModel series, Activity activity) {

        if (activity == null) {
            return;
        }
        this.activity = activity;

        adModel = new Model(activity).brands(series.brand_id).factory_ids(series.factory_id).mark("moto".equals(series.vehicle_type) ?
                "MOTO_DETAIL_AD" : "CAR_DETAIL_AD");
        // onText and onFailure do nothing, so a failed request leaves the banner in its current
        // state.
        adModel.getAdDate(new ResultListener<BannerNewModel>() {
            @Override
            public void onText(String msg) {

            }

            @Override
            public void onValue(BannerNewModel data) {
                showBanners(data);
            }

            @Override
            public void onFailure(String err) {
            }
        });


    }


    /**
     * markID is sent as the brands filter. The container is hidden for an empty result and shown
     * once sized images are set.
     */
    public void loadForCity(String cityID, final RelativeLayout container, String markID, String mark, Activity activity, final int width, final int height) {
        if (activity == null) {
            return;
        }
        this.activity = activity;

        adModel = new Model(activity).brands(markID).city_id(cityID).mark(mark);
        adModel.getAdDate(new ResultListener<BannerNewModel>() {
            @Override
            public void onText(String msg) {

            }

            @Override
            public void onValue(BannerNewModel data) {

                if (data == null || data.data == null
                        || data.data.isEmpty() || data.data.size() <= 0) {
                    container.setVisibility(View.GONE);
                    return;
                }

                showBannersWithImageSize(data, width, height);
                container.setVisibility(View.VISIBLE);

            }

            @Override
            public void onFailure(String err) {
            }
        });


    }

    /**
     * Receives the BannerNewModel exactly as delivered, before any type filtering.
     */
    public interface AdLoadListener {
        void onAdLoaded(BannerNewModel data);
    }


    /**
     * Filters by city and mark only. It shows filtered images first, then hands the listener the
     * full data, whose list still includes any type 103 items that were hidden.
     */
    public void loadWithCallback(String cityID, final int filterFlag, String mark, Activity activity, final int width, final int height, final AdLoadListener l) {
        if (activity == null) {
            return;
        }
        this.activity = activity;

        if (activity == null) {
            return;
        }

        adModel = new Model(activity).city_id(cityID).mark(mark);
        adModel.getAdDate(new ResultListener<BannerNewModel>() {
            @Override
            public void onText(String msg) {

            }

            @Override
            public void onValue(BannerNewModel data) {

                showBannersFiltered(data, width, height, filterFlag);
                if (l != null) {
                    l.onAdLoaded(data);
                }
            }

            @Override
            public void onFailure(String err) {
            }
        });
    }


    /**
     * Requests by mark alone and shows the filtered result, with no container or listener.
     */
    public void loadForMark(final int filterFlag, String mark, Activity activity, final int width, final int height) {
        if (activity == null) {
            return;
        }
        this.activity = activity;

        adModel = new Model(activity).mark(mark);
        adModel.getAdDate(new ResultListener<BannerNewModel>() {
            @Override
            public void onText(String msg) {

            }

            @Override
            public void onValue(BannerNewModel data) {

                showBannersFiltered(data, width, height, filterFlag);
            }

            @Override
            public void onFailure(String err) {
            }
        });
    }


    /**
     * The cityID argument is sent as the mark value.
     */
    public void loadIntoBanner(final Banner banner, String cityID, Activity activity, final int width, final int height) {
        if (activity == null) {
            return;
        }
        this.activity = activity;

        adModel = new Model(activity).brands("").mark(cityID);
        adModel.getAdDate(new ResultListener<BannerNewModel>() {
            @Override
            public void onText(String msg) {

            }

            @Override
            public void onValue(BannerNewModel data) {

                // An empty list hides the Banner passed in; otherwise it becomes the field that
                // showBanners draws into.
                if (data.data == null || data.data.isEmpty() || data.data.size() <= 0) {
                    banner.setVisibility(View.GONE);
                    return;
                }
                // The field is assigned only when there are items, so an empty result leaves any
                // earlier banner field unchanged.
                BannerAdHelper.this.banner = banner;
                showBanners(data);
                banner.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(String err) {
            }
        });
    }


    /**
     * Changes no view and only forwards the fetched data. The cityID argument is sent as the
     * brands filter.
     */
    public void loadWithListener(String cityID, String mark, Activity activity, final AdLoadListener l) {
        if (activity == null) {
            return;
        }
        this.activity = activity;

        adModel = new Model(activity).brands(cityID).mark(mark);
        adModel.getAdDate(new ResultListener<BannerNewModel>() {
            @Override
            public void onText(String msg) {

            }

            @Override
            public void onValue(BannerNewModel data) {

                if (l != null) {
                    l.onAdLoaded(data);
                }
            }

            @Override
            public void onFailure(String err) {
            }
        });
    }


}
