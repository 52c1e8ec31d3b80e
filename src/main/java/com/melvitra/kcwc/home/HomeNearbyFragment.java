/*
 * Shows the nearby tab feed: it gets the device location, then pages the nearby feed from
 * NearbyPresenter by latitude and longitude, 20 items per page. listCallback is the presenter's
 * view and also drives paging, loading the banner as well on page 1. refreshContent rebuilds the
 * whole adapter list: the banner model when there are banners, then the location header, then the
 * feed items. An RxBus event keyed by this class's simple name carries a Tip that replaces the
 * location and starts a new refresh. The screen switches between loading, empty, network-failed
 * and content layouts.
 */
package com.melvitra.kcwc.home;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.help.Tip;
import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.coupon.CouponOnlineActivity;
import com.melvitra.kcwc.home.view.PagedHomeLoader;
import com.melvitra.kcwc.home.itemview.HomeNearEmptyItemView;
import com.melvitra.kcwc.home.model.HomeBannerModel;
import com.melvitra.kcwc.home.model.HomeNearbyLocationModel;
import com.melvitra.kcwc.home.presenter.NearbyPresenter;
import com.melvitra.kcwc.mvp.model.BannerNewModel;
import com.melvitra.kcwc.mvp.model.ComprehensiveModel;
import com.melvitra.kcwc.mvp.model.HomePageBean;
import com.melvitra.kcwc.pageloader.trigger.RefreshLayoutTrigger;
import com.melvitra.kcwc.util.GeocodeUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.refresh.LoadMoreFooterView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class HomeNearbyFragment extends AbsDynamicFragment {

    @BindView(R.id.home_contentLV)
    RecyclerView                 homeContentLV;
    @BindView(R.id.rl_modulename_refresh)
    BGARefreshLayout rlModulenameRefresh;

    @BindView(R.id.tv_tip)
    TextView      tvTip;
    @BindView(R.id.btn_refresh)
    TextView      btnRefresh;
    @BindView(R.id.layout_network_failed)
    View layoutNetworkFailed;
    @BindView(R.id.emptylayout)
    View mEmptyLayout;
    @BindView(R.id.layout_loading)
    FrameLayout    layoutLoading;
    @BindView(R.id.empty_tv)
    TextView       emptyTv;
    @BindView(R.id.empty_refreshbtn)
    CustomTextView emptyRefreshbtn;
    HomeDynamicAdapter dynamicAdapter;
    /**
     * Coordinates are kept as strings, null until a location fix or a Tip arrives, and passed
     * as-is to loadNearby.
     */
    String                      longitude;
    String                      latitude;
    private NearbyPresenter     nearbyPresenter;
    private AMapLocationClient  locationClient;
    HomeBannerModel bannerModel;
    String                      locationName;
    /**
     * Header item added to every rebuilt list; it holds the current place and coordinates plus the
     * near_org list from the last response.
     */
    HomeNearbyLocationModel     nearbyLocation  = new HomeNearbyLocationModel();
    PagedHomeLoader     listCallback    = new PagedHomeLoader() {
        @Override public List adaptData(Object object) {
            return getFeedsUpdatingLastPage((HomePageBean) object);
        }

        // Page 1 also fetches the banner, so a pull-to-refresh reloads both.
        @Override public void onRequst(int page) {
            if (page == 1) {
                nearbyPresenter.loadBanner();
            }
            nearbyPresenter.loadNearby(UserUtil.getToken(getActivity()), longitude, latitude, page, 20);
        }

        // The page data is ignored here because refreshContent rebuilds the whole list from
        // getList().
        @Override
        public void onSuccess(List<ComprehensiveModel> data, List<ComprehensiveModel> all) {
            stopRefreshAll();
            showContentState();
            refreshContent();
        }

        @Override public void onFailed(String code, String msg) {
            ToastUtil.show(mContext, msg);
        }

        // An empty first page still shows the banner and location header with the empty view; an
        // empty later page only shows a toast.
        @Override public void onPageEmpty(int page, List<ComprehensiveModel> data) {
            if (page == 1) {
                refreshContent();
            } else {
                ToastUtil.show(mContext, "没有更多了");
            }
        }

        @Override public Context getContext() {
            return getActivity();
        }

        // Only the end of loading is handled, by hiding the default page and stopping both refresh
        // animations.
        @Override public void setLoadingIndicator(boolean active) {
            if (!active) {
                hideDefaultPage();
                stopRefreshAll();
            }
        }

        @Override public void showLoadingTasksError() {
            hideDefaultPage();
            stopRefreshAll();
            ToastUtil.show(mContext, "网络加载出问题");
        }

        // Banner and feed responses each rebuild the list, so whichever arrives last leaves both
        // in place.
        @Override public void showBannerView(List<BannerNewModel.Data> banner) {

            bannerModel.banner  = banner;
            refreshContent();
        }

        @Override public List<ComprehensiveModel> getFeedsUpdatingLastPage(HomePageBean result) {
              // Copies near_org into the location header before the base class extracts the feed
              // items, which adaptData also goes through.
              nearbyLocation.locations = result.near_org;
            return  super.getFeedsUpdatingLastPage(result);
        }

    };

    @Override protected BaseRVAdapter getAdapter() {
        return dynamicAdapter;
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);

        // The Tip's point is turned into strings with + "", so a later refresh uses the picked
        // place instead of the device location.
        RxBus.getInstance().observe(HomeNearbyFragment.class.getSimpleName())
                           .subscribe(new Consumer<Object>() {
                               @Override public void accept(Object o) throws Exception {
                                   Tip item = (Tip) o;
                                   latitude = item.getPoint().getLatitude() + "";
                                   longitude = item.getPoint().getLongitude() + "";
                                   locationName = item.getName();

                                   nearbyLocation.lat = latitude;
                                   nearbyLocation.lng = longitude;
                                   nearbyLocation.location = locationName;

                                   // Both overlay layouts are hidden before refreshing so the list
                                   // is visible during the reload.
                                   layoutLoading.setVisibility(View.GONE);
                                   layoutNetworkFailed.setVisibility(View.GONE);
                                   beginRefreshing();

                               }
                           });
    }

    @Override public void onDetach() {
        // Unregisters the key subscribed in onAttach.
        RxBus.getInstance().unregister((HomeNearbyFragment.class.getSimpleName()));
        super.onDetach();
    }

    @Override public void onDestroy() {
        // The location client is stopped and destroyed, then nulled so this runs once.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }

    @Override protected boolean isButterKnifeEnable() {
        return true;
    }

    @Override protected void updateData() {

    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_home_nearby;
    }

    @Override protected void initView() {
        AnalyticsEvents.trackEvent(getContext(), "TGF_MainPageNearbyLoad");
        bannerModel = new HomeBannerModel();
        nearbyPresenter = new NearbyPresenter();
        // The presenter's view is set before the refresh layout is wired, so the first refresh can
        // issue requests.
        nearbyPresenter.setView(listCallback);
        mRefreshLayout = rlModulenameRefresh;
        new RefreshLayoutTrigger(mRefreshLayout, listCallback);
        LoadMoreFooterView moreFooterView = new LoadMoreFooterView(mContext, true);
        mRefreshLayout.setRefreshViewHolder(moreFooterView);

        dynamicAdapter = new HomeDynamicAdapter();
        dynamicAdapter.setTypeEmptyView(HomeNearEmptyItemView.class);
        // Starts with an empty list so the adapter has data before any response arrives.
        dynamicAdapter.setList(new ArrayList());

        homeContentLV.setLayoutManager(new GridLayoutManager(getActivity(), 1, OrientationHelper.VERTICAL, false));
        homeContentLV.setAdapter(dynamicAdapter);

        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { // 重新加载
                // Resets paging to the first page before showing the loading page and refreshing.
                mPageIndex = 1;
                showDefaultPage();
                layoutNetworkFailed.setVisibility(View.GONE);
                beginRefreshing();
            }
        });

        emptyRefreshbtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                mPageIndex = 1;
                showDefaultPage();
                layoutNetworkFailed.setVisibility(View.GONE);
                beginRefreshing();
            }
        });

        dynamicAdapter.setEventCallback(new DynamicFragmentEventListener() {
            @Override public void onEvent(int code, Object... data) {
                // Code 302 opens nearby friends and 304 opens coupons, both with the current
                // location; note the two calls take latitude and longitude in opposite order.
                // Other codes go to the default handling.
                if (code == 302) {

                    NearbyFriendListActivity.start(HomeNearbyFragment.this.getContext(), longitude, latitude, locationName);
                } else if (code == 304) {
                    CouponOnlineActivity.startWithLocation(HomeNearbyFragment.this.getContext(), latitude, longitude, locationName);
                } else {
                    super.onEvent(code, data);
                }
            }
        });

        initMorePopWindow();
        startLocating();
    }

    private void startLocating() {
        // Shows the loading layout until the first location result arrives.
        layoutLoading.setVisibility(View.VISIBLE);
        layoutNetworkFailed.setVisibility(View.GONE);
        //启动定位
        locationClient = GeocodeUtil.createLocationClient(getActivity());
        //异步获取定位结果
        AMapLocationListener aMapLocationListener = new AMapLocationListener() {
            @Override public void onLocationChanged(AMapLocation aMapLocation) {

                layoutLoading.setVisibility(View.GONE);
                // A result with an empty city counts as no location and shows the empty state;
                // otherwise the coordinates and place name are stored and a refresh starts, which
                // requests page 1.
                if (!TextUtils.isEmpty(aMapLocation.getCity())) {

                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mEmptyLayout.setVisibility(View.GONE);
                    latitude = aMapLocation.getLatitude() + "";
                    longitude = aMapLocation.getLongitude() + "";

                    locationName = aMapLocation.getPoiName();

                    nearbyLocation.location = locationName;
                    nearbyLocation.lat = latitude;
                    nearbyLocation.lng = longitude;
                    mRefreshLayout.beginRefreshing();
                } else {
                    hideDefaultPage();
                    showEmptyState();
                }
            }
        };
        locationClient.setLocationListener(aMapLocationListener);
        locationClient.startLocation();
    }

    protected void showEmptyState() {
        mRefreshLayout.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.VISIBLE);
        layoutLoading.setVisibility(View.GONE);
        layoutNetworkFailed.setVisibility(View.GONE);
    }

    protected void showContentState() {
        mRefreshLayout.setVisibility(View.VISIBLE);
        mEmptyLayout.setVisibility(View.GONE);
        layoutLoading.setVisibility(View.GONE);
        layoutNetworkFailed.setVisibility(View.GONE);
    }


    /**
     * Example: 2 banners and 5 feed items give [bannerModel, nearbyLocation, 5 items], 7 entries;
     * with no feed items the list is the header entries alone plus the adapter's empty view.
     */
    private void refreshContent() {
        ArrayList dataList = new ArrayList<>();
        if(!ListUtils.isListEmpty(bannerModel.banner)) {
            dataList.add(bannerModel);
        }
        dataList.add(nearbyLocation);
        if(ListUtils.isListEmpty(listCallback.getList())) {
            dynamicAdapter.setList(dataList);
            dynamicAdapter.showEmptyView();
        } else {

            dataList.addAll(listCallback.getList());
            dynamicAdapter.setList(dataList);
            dynamicAdapter.notifyDataSetChanged();
            // Runs only when feed items exist, after the data is set.
            handleLastPageView(dynamicAdapter, listCallback);
        }


    }

    public String getLocationName() {
        return locationName;
    }

    /**
     * Returns the latitude string, null until a location or Tip sets it.
     */
    public String getLatitude2() {
        return latitude;
    }

    public String getLongitude2() {
        return longitude;
    }
}
