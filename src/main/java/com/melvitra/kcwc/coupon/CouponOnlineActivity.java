/*
 * Shows a paged list of coupons, filtered by category, brand, distance and sort order around a
 * chosen location or city. onCreate sets up the layout and asks for a banner. setUpViews reads the
 * start extras for coordinates, category and city, asks the near presenter for filter options and
 * sends the first coupon query. Each filter, address or brand change updates one of the shared
 * query fields, resets the page to 1, marks a refresh and sends the same ten-argument query again.
 * Results arrive in showSuccess, which clears or appends to couponItems depending on the
 * refreshing flag before the list redraws.
 */
package com.melvitra.kcwc.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.amap.api.services.help.Tip;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.app.SelectAddressActivity;
import com.melvitra.kcwc.app.selectbrand.GlobalSelectBrandActivity;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.home.itemview.HomeRecommendBannerView;
import com.melvitra.kcwc.home.model.HomeBannerModel;
import com.melvitra.kcwc.mvp.model.BannerNewModel;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.mvp.model.CouponCategory;
import com.melvitra.kcwc.mvp.model.CouponDistanceFilterModel;
import com.melvitra.kcwc.mvp.model.CouponNearModel;
import com.melvitra.kcwc.mvp.model.OnlineCoupon;
import com.melvitra.kcwc.mvp.presenter.BannerNewPresenter;
import com.melvitra.kcwc.mvp.presenter.CouponNearPresenter;
import com.melvitra.kcwc.mvp.presenter.CouponOnlinePresenter;
import com.melvitra.kcwc.mvp.view.BannerNewPresenterView;
import com.melvitra.kcwc.mvp.view.CouponNearView;
import com.melvitra.kcwc.mvp.view.CouponOnlineView;
import com.melvitra.kcwc.seek.SearchActivity;
import com.melvitra.kcwc.util.ImageLoadUtil;
import com.melvitra.kcwc.util.DistanceUtils;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.SpanUtils;
import com.melvitra.kcwc.view.StatusBarUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewTextUtil;
import com.melvitra.kcwc.view.CategoryFilterPopupWindow;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.OverlapLinearLayoutManager;
import com.melvitra.kcwc.view.SingleSelectPopWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:代金券界面
 */
public class CouponOnlineActivity
        extends BaseActivity
        implements BannerNewPresenterView, CouponNearView, CouponOnlineView {
    private KPlayCarApp app;
    private CategoryFilterPopupWindow categoryFilter;
    private SingleSelectPopWindow distanceFilter;
    private SingleSelectPopWindow rankFilter;
    private SingleSelectPopWindow unusedFilter;
    private CouponOnlinePresenter onlinePresenter;
    private CouponNearPresenter nearPresenter;
    private ListView couponListView;
    private CommonListAdapter<OnlineCoupon.OnlineCouponItem> couponAdapter;
    private TextView filterTitleTv;
    private int unusedCount = 0;
    private View emptyView;
    private View exclusiveView;
    private TextView titleView;
    private LinearLayout extraFilterLayout;
    private TextView addressTv;
    /**
     * Read once in setUpViews and sent with every coupon query.
     */
    private String deviceId;
    private Intent intent;


    private LinearLayout categoryLayout;
    private LinearLayout brandLayout;
    private LinearLayout filterLayout;
    private LinearLayout distanceLayout;
    private LinearLayout rankLayout;

    /**
     * Kept as strings because they come from the app's location, from intent extras, or from a
     * picked address converted with + "".
     */
    private String latitude;
    private String longitude;
    /**
     * Request code for SelectAddressActivity, matched in onActivityResult next to the brand
     * picker's 3500.
     */
    private final int REQUEST_ADDRESS = 101;

    /**
     * 0 matches the id of the "全部" item that showCategorylist puts first. brandId returns to 0
     * whenever a category other than buy-car is chosen.
     */
    private Integer categoryId = 0;
    private Integer brandId = 0;
    /**
     * Null until the rank or distance popup returns a selection, so early queries pass null for
     * both.
     */
    private Integer rankId;
    private Integer distanceId;
    private String cityId = "0";

    private ArrayList<DataItem> rankItems = new ArrayList<>();
    private ArrayList<DataItem> categoryItems = new ArrayList<>();
    private ArrayList<DataItem> distanceItems = new ArrayList<>();
    /**
     * Set true on every reset to page 1 and false on load-more. showSuccess reads it to choose
     * between replacing and appending rows.
     */
    private boolean refreshing = false;
    /**
     * The adapter is built over this same list instance, so clearing or adding to it and calling
     * notifyDataSetChanged is enough to redraw.
     */
    private List<OnlineCoupon.OnlineCouponItem> couponItems = new ArrayList<>();

    @Override
    protected void titleBarCallback(ImageButton mLeftBtn, FunctionView mRightBtn,
            TextView mTitleTv) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_oline);

        // Pads the root down by the status bar height so the content starts below the status bar;
        // older versions keep the layout's own padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            findViewById(R.id.exclusive_root_lv).setPadding(
                    0,
                    StatusBarUtil.getStatusBarHeight(this),
                    0,
                    0);
        }
        AnalyticsEvents.onEvent(getContext(), "TGF_CouponListLoad");
        BannerNewPresenter presenter = new BannerNewPresenter();
        presenter.attachView(this);
        // The banner answer arrives in showBannerView, which adds it as a list header only if the
        // list is non-empty.
        presenter.getBanner("CAR_COUPON_INDEX  ");

    }

    @Override
    protected void setUpViews() {
        // Pull-down refresh and load-more are routed to refreshListener below.
        initRefreshLayout(refreshListener);
        app = (KPlayCarApp) getApplication();
        findViewById(R.id.voucher_searchIv).setOnClickListener(this);

        findViewById(R.id.voucher_back).setOnClickListener(this);

        filterTitleTv = (TextView) findViewById(R.id.filterTitle);
        addressTv = (TextView) findViewById(R.id.voucher_addressTv);
        addressTv.setOnClickListener(this);

        filterTitleTv.setText(app.titleText);
        filterTitleTv.setTextColor(mRes.getColor(R.color.white));


        couponListView = (ListView) findViewById(R.id.onlineCoupon_contentlv);
        // The hint footer is added before any adapter exists, so it sits under every coupon row.
        couponListView.addFooterView(
                View.inflate(getContext(), R.layout.bottom_hint_layout, null));

        onlinePresenter = new CouponOnlinePresenter();
        nearPresenter = new CouponNearPresenter();
        // The near presenter is attached before its three requests. The popup fields they fill
        // stay null until their callbacks run, and the tab clicks in onClick check for that.
        nearPresenter.attachView(this);
        nearPresenter.getDistanceOrder();
        nearPresenter.getRankOrder();
        nearPresenter.getRecomendCategory();
        onlinePresenter.attachView(this);
        deviceId = UserUtil.getDeviceId(mContext);
        // The page size must be set before the first query below uses mPageSize.
        mPageSize = 10;
        intent = getIntent();
        String lat = intent.getStringExtra("lat");
        // With no "lat" extra (start, startWithCategory, startWithCity) the app's current location
        // and address are used. startWithLocation supplies lat, lng and ride_address instead.
        if (HtmlFontUtil.isBlankText(lat)) { // 没有传入坐标时使用当前定位

            latitude = app.getLatitude();
            longitude = app.getLongitude();
            addressTv.setText(app.getAddress());
        } else { // ride 的地址
            longitude = intent.getStringExtra("lng");
            String ride_address = intent.getStringExtra("ride_address");
            addressTv.setText(ride_address);
            latitude = lat;
        }
        // Falls back to 0, the "全部" category, when no "id" extra was passed.
        categoryId = intent.getIntExtra("id", 0);

        // 选择的城市Id
        cityId = intent.getStringExtra("key_city_id");

        // A positive city id means startWithCity was used. For example, "12" parses to 12, so its
        // ride_address replaces the address text set above.
        if (ToastUtil.parseInt(cityId) > 0) { // 如果城市Id 存在设置显示城市的名字
            String ride_address = intent.getStringExtra("ride_address");
            addressTv.setText(ride_address);
        }

        // First load, with distanceId and rankId still null and brandId still 0.
        onlinePresenter.loadOnlineCoupons(
                deviceId,
                mPageIndex,
                mPageSize,
                categoryId,
                brandId,
                distanceId,
                rankId,
                latitude,
                longitude,
                cityId);

        // Must run after intent is assigned above, because initFilterViews reads the "name" extra
        // from it.
        initFilterViews();
    }

    private void initFilterViews() {
        categoryLayout = (LinearLayout) findViewById(R.id.nearact_categroy);
        brandLayout = (LinearLayout) findViewById(R.id.nearact_brand);
        distanceLayout = (LinearLayout) findViewById(R.id.nearact_kilometer);
        filterLayout = (LinearLayout) findViewById(R.id.nearact_filterLayout);
        rankLayout = (LinearLayout) findViewById(R.id.nearact_rank);

        emptyView = findViewById(R.id.msgTv2);

        setFilterTitle(distanceLayout, "附近");
        setFilterTitle(rankLayout, "排序");
        setFilterTitle(brandLayout, "品牌");

        // A category name from startWithCategory or startWithCity replaces the default "分类" label.
        // Only the buy-car name makes the brand tab visible here; otherwise it keeps the
        // visibility set by the layout.
        String name = intent.getStringExtra("name");
        if (TextUtils.isEmpty(name)) {
            setFilterTitle(categoryLayout, "分类");
        } else {
            setFilterTitle(categoryLayout, name);
            if ("买车".equals(name)) {
                brandLayout.setVisibility(View.VISIBLE);
            }
        }


        categoryLayout.setOnClickListener(this);
        distanceLayout.setOnClickListener(this);
        rankLayout.setOnClickListener(this);
        brandLayout.setOnClickListener(this);
    }

    /**
     * Sends the query with whatever the fields hold now. Only the refresh delegate uses this; the
     * filter and result handlers call the presenter directly after changing fields.
     */
    private void loadCoupons() {
        onlinePresenter.loadOnlineCoupons(
                deviceId,
                mPageIndex,
                mPageSize,
                categoryId,
                brandId,
                distanceId,
                rankId,
                latitude,
                longitude,
                cityId);
    }

    /**
     * Pull-down restarts at page 1 and replaces rows. Load-more goes, for example, from page 1 to
     * 2 and appends the next ten rows.
     */
    BGARefreshLayout.BGARefreshLayoutDelegate refreshListener = new BGARefreshLayout.BGARefreshLayoutDelegate() {

        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
            mPageIndex = 1;
            refreshing = true;
            loadCoupons();
        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
            refreshing = false;
            mPageIndex++;
            loadCoupons();
            return false;
        }
    };

    /**
     * Each filter tab layout holds its own filterTitle TextView, so the lookup is scoped to the
     * given layout rather than the activity.
     */
    private void setFilterTitle(LinearLayout nearactCategroy, String title) {
        TextView filterTitle = (TextView) nearactCategroy.findViewById(R.id.filterTitle);
        filterTitle.setText(title);
        filterTitle.setTextColor(mRes.getColor(R.color.text_color));
    }

    /**
     * show loading task result
     */
    @Override
    public void showSuccess(ArrayList<OnlineCoupon.OnlineCouponItem> list) {

        // Example: after a filter change, 20 shown rows are cleared and page 1's ten replace them;
        // a later load-more adds ten more for 20. A null list leaves the current rows as they are.
        if (refreshing)
            couponItems.clear();
        if (list != null)
            couponItems.addAll(list);
        // The adapter is created lazily on the first result and bound to couponItems, so later
        // results only need a notify.
        if (couponAdapter == null) {

            createAdapter();
            couponListView.setAdapter(couponAdapter);
        } else {
            couponAdapter.notifyDataSetChanged();
        }
        // Shows the empty message instead of the list when no rows remain, including after a
        // refresh that returns nothing.
        if (couponItems.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            couponListView.setVisibility(View.GONE);
        } else {
            couponListView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    private void createAdapter() {
        // Each row shows title, formatted distance and issuer, value, remaining count, a resized
        // cover and the online staff strip.
        couponAdapter = new CommonListAdapter<OnlineCoupon.OnlineCouponItem>(
                mContext,
                R.layout.listitem_online_coupon,
                couponItems) {

            @Override
            public void convert(ViewHolder2 holder, final OnlineCoupon.OnlineCouponItem item) {
                TextView titleView = (TextView) holder.findView(R.id.listitem_recoment_coupontitle);
                titleView.setText(item.title);

                holder.setText3(R.id.dealer_name,
                        DistanceUtils.formatDistance(item.distance) + " | " + item.issueOrg);

                holder.findView(R.id.listviewitem_recomment_salenum);

                TextView nowPriceView = (TextView) holder.findView(R.id.recyleitem_near_nowprice);

                nowPriceView.setText("价值￥" + item.denomination);

                holder.setText3(R.id.onlincoupon_getTv, item.getSurplus());

                // The cover URL is requested at 270 by 203 through ImageUrlUtil.
                holder.loadImage(
                        R.id.exculsivecoupon_cover,
                        ImageUrlUtil.getResizedUrl(item.cover, 270, 203));

                bindOnlinePersons(holder, item);

                // A new listener is set on every bind so a reused row opens the coupon it
                // currently shows.
                holder.getView2().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnalyticsEvents.onEvent(CouponOnlineActivity.this.getContext(),
                                "TGF_CouponListDetailClick");
                        CouponDetailActivity.start(context, item.id);
                    }
                });

            }

            private void bindOnlinePersons(ViewHolder2 holder, OnlineCoupon.OnlineCouponItem item) {
                // Both branches set the strip's visibility explicitly because ListView reuses row
                // views, and a row reused from an item with staff would otherwise keep showing it.
                if (item.OnlinePersonlist != null && item.OnlinePersonlist.size() > 0) {
                    holder.findView(R.id.couponOnline_Layout).setVisibility(View.VISIBLE);
                    OnlineCoupon.OnlinePerson onlinePerson = item.OnlinePersonlist.get(0);

                    // For a first nickname "A" and five people, the text reads "A等5人在线服务".
                    StringBuilder txtName = new StringBuilder(onlinePerson.nickname).append("等")
                            .append(item.OnlinePersonlist.size())
                            .append("人在线服务");

                    // The "5人" part of that text is given the text_color68 colour through
                    // SpanUtils.
                    holder.setSpannedText(R.id.couponOnline_personTv,
                            SpanUtils.applyForegroundColorToken(
                                    CouponOnlineActivity.this.mRes.getColor(R.color.text_color68),
                                    txtName.toString(),
                                    item.OnlinePersonlist.size() + "人"));

                    // A new layout manager and adapter are built on every bind, so nothing carries
                    // over from the row's previous item.
                    RecyclerView onlinePersonRV =
                            (RecyclerView) holder.findView(R.id.couponOnline_personRV);
                    onlinePersonRV.setLayoutManager(
                            new OverlapLinearLayoutManager(0,
                                    OverlapLinearLayoutManager.OverlapMode.FIRST_ABOVE_LAST,
                                    0.75f));

                    BaseRVAdapter adapter = new BaseRVAdapter() {
                        @Override
                        public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                            return new CommonHolder(
                                    LayoutInflater.from(CouponOnlineActivity.this.getContext())
                                            .inflate(R.layout.item_coupononline_person, parent,
                                                    false));
                        }

                        @Override
                        public void onBindViewHolder(CommonHolder holder, int position) {
                            OnlineCoupon.OnlinePerson person =
                                    (OnlineCoupon.OnlinePerson) getItem(position);

                            SimpleDraweeView simpleDraweeView =
                                    (SimpleDraweeView) holder.itemView.findViewById(R.id.iv_avatar);
                            // Each avatar is loaded at 144 by 144 into the row's drawee view.
                            ImageLoadUtil.loadImage(
                                    simpleDraweeView,
                                    person.avatar,
                                    144,
                                    144);
                        }
                    };

                    // 最多显示前 3 位在线人员头像
                    if (item.OnlinePersonlist.size() > 3) {
                        // subList is a view of the first three elements; for five people only
                        // three avatars are drawn, while the text still counts five.
                        adapter.setList(item.OnlinePersonlist.subList(0, 3));
                    } else {
                        adapter.setList(item.OnlinePersonlist);
                    }

                    onlinePersonRV.setAdapter(adapter);
                } else {
                    holder.findView(R.id.couponOnline_Layout).setVisibility(View.GONE);
                }
            }
        };
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        /**
         * 搜索跳转
         */
            case R.id.voucher_searchIv:
                AnalyticsEvents.onEvent(getContext(), "TGF_CouponListSearchClick");

                // Opens search with the coupon tab chosen.
                new SearchActivity.SearchIntentBuilder().setTab("代金券").startActivityForResult(this);
                break;

            case R.id.voucher_back:
                AnalyticsEvents.onEvent(getContext(), "TGF_CouponListBackClick");
                finish();
                break;
            case R.id.nearact_categroy:
                // The indicator flips before the null check, so it changes even while the popup is
                // not built yet; the popup's dismiss listener sets it back.
                ViewTextUtil.setFilterIndicator(categoryLayout, R.drawable.filter_drop_down_r);
                if (categoryFilter != null) {
                    categoryFilter.showBelow(filterLayout);
                    AnalyticsEvents.onEvent(getContext(), "TGF_CouponListCategoryFilterClick");
                }
                break;
            case R.id.nearact_rank:
                ViewTextUtil.setFilterIndicator(rankLayout, R.drawable.filter_drop_down_r);
                if (rankFilter != null) {
                    AnalyticsEvents.onEvent(getContext(), "TGF_CouponListOrderFilterClick");
                    rankFilter.showBelowAnchor(filterLayout);
                }

                break;
            case R.id.nearact_kilometer:
                ViewTextUtil.setFilterIndicator(distanceLayout, R.drawable.filter_drop_down_r);
                if (distanceFilter != null) {
                    AnalyticsEvents.onEvent(getContext(), "TGF_CouponListDistanceFilterClick");
                    distanceFilter.showBelowAnchor(filterLayout);
                }
                break;
            case R.id.nearact_brand:
                // Request code 3500 is matched in onActivityResult to read the picked brand.
                AnalyticsEvents.onEvent(getContext(), "TGF_CouponListBrandFilterClick");
                // 品牌
                new GlobalSelectBrandActivity.SelectBrandIntentBuilder(this).setRequestCode(
                        3500).start();
                break;
            case R.id.voucher_addressTv:
                AnalyticsEvents.onEvent(getContext(), "TGF_CouponListAdressSet");
                Intent selectAddress = new Intent(getContext(), SelectAddressActivity.class);
                startActivityForResult(selectAddress, REQUEST_ADDRESS);
                break;
            case R.id.exclusive_expirely:
                unusedFilter.showBelowAnchor(exclusiveView);
                break;
            default:
                break;
        }
    }

    @Override
    public void setLoadingIndicator(boolean active) {

        // Both branches show the given state; only the inactive case also ends any running refresh
        // or load-more animation.
        if (active) {
            showLoadingIndicator(active);
        } else {
            showLoadingIndicator(active);
            stopRefreshAll();
        }
    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results fall through and leave every filter and the list unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ADDRESS:
                    String ADDRESS = "data";
                    Tip tip = data.getParcelableExtra(ADDRESS);
                    // Picking a place with the same name as the current text is ignored, so no
                    // reload happens.
                    if (tip != null && !addressTv.getText().equals(tip.getName())) {

                        mPageIndex = 1;
                        refreshing = true;
                        // The picked point replaces the coordinates from the intent or app
                        // location.
                        latitude = tip.getPoint().getLatitude() + "";
                        longitude = tip.getPoint().getLongitude() + "";
                        // The city id goes back to its initial "0", dropping any city passed by
                        // startWithCity.
                        cityId = "0";
                        onlinePresenter.loadOnlineCoupons(
                                deviceId,
                                mPageIndex,
                                mPageSize,
                                categoryId,
                                brandId,
                                distanceId,
                                rankId,
                                latitude,
                                longitude,
                                cityId);
                        // The label is updated after the query is sent; the response arrives
                        // through showSuccess.
                        addressTv.setText(tip.getName());
                    }
                    break;
                case 3500:
                    // The first brand in the returned bundle is used; a null brand leaves the
                    // brand filter as it was.
                    Bundle bundle = GlobalSelectBrandActivity.SelectBrandIntentBuilder.extractBundle(data);
                    Brand brand = GlobalSelectBrandActivity.SelectBrandIntentBuilder.getFirstBrand(bundle);
                    if (brand != null) {
                        // The tab text is updated even when the brand id did not change.
                        ViewTextUtil.setFilterText(brandLayout, brand.brandName);
                        // Unboxes brandId for the comparison; a reload happens only when the id
                        // differs.
                        if (brand.brandId != brandId.intValue()) {
                            brandId = brand.brandId;
                            mPageIndex = 1;
                            refreshing = true;
                            onlinePresenter.loadOnlineCoupons(
                                    deviceId,
                                    mPageIndex,
                                    mPageSize,
                                    categoryId,
                                    brandId,
                                    distanceId,
                                    rankId,
                                    latitude,
                                    longitude,
                                    cityId);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void showNearList(CouponNearModel r) {

    }

    @Override
    public void showRankFilter(ArrayList<DataItem> items) {
        // A new popup is built each time the rank options arrive; until then rankFilter is null
        // and the rank tab shows nothing.
        rankItems = items;

        rankFilter = new SingleSelectPopWindow(this, rankItems);

        rankFilter.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewTextUtil.setFilterIndicator(rankLayout, R.drawable.fitler_drop_down_n);
                // Only a non-null selection updates the tab text and rankId and reloads from page
                // 1.
                DataItem item = rankFilter.getSelectedItem();
                if (item != null) {

                    ViewTextUtil.setFilterText(rankLayout, item.name);
                    rankId = item.id;
                    mPageIndex = 1;
                    refreshing = true;
                    onlinePresenter.loadOnlineCoupons(
                            deviceId,
                            mPageIndex,
                            mPageSize,
                            categoryId,
                            brandId,
                            distanceId,
                            rankId,
                            latitude,
                            longitude,
                            cityId);
                }
            }
        });
    }

    @Override
    public void showDistanceOrderFilter(CouponDistanceFilterModel r) {
        // The distance options come from the model's nearby list; the popup and dismiss handling
        // mirror the rank filter.
        distanceItems = r.nearby;
        distanceFilter = new SingleSelectPopWindow(this, distanceItems);

        distanceFilter.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewTextUtil.setFilterIndicator(distanceLayout, R.drawable.fitler_drop_down_n);
                DataItem item = distanceFilter.getSelectedItem();
                if (item != null) {
                    ViewTextUtil.setFilterText(distanceLayout, item.name);

                    // The chosen id is stored before the query so the reload already uses it.
                    distanceId = item.id;
                    mPageIndex = 1;
                    refreshing = true;
                    onlinePresenter.loadOnlineCoupons(
                            deviceId,
                            mPageIndex,
                            mPageSize,
                            categoryId,
                            brandId,
                            distanceId,
                            rankId,
                            latitude,
                            longitude,
                            cityId);
                }
            }
        });
    }

    @Override
    public void showCategorylist(ArrayList<CouponCategory> categories) {
        // Copies each server category into a DataItem. For categories [A id 4, B id 7],
        // categoryItems ends as [全部 id 0, A, B].
        for (int i = 0; i < categories.size(); i++) {

            CouponCategory category = categories.get(i);
            DataItem item = new DataItem();
            item.name = category.name;
            item.id = category.id;
            categoryItems.add(item);
        }
        DataItem item = new DataItem();

        item.name = "全部";
        item.id = 0;
        // Inserted at index 0 so "全部" with id 0 is the first choice and matches the default
        // categoryId.
        categoryItems.add(0, item);

        categoryFilter = new CategoryFilterPopupWindow(this, categoryItems);
        // When the activity was started with a category id, that item is preselected in the popup.
        if (categoryId != 0) {
            categoryFilter.selectById(categoryId);
        }
        categoryFilter.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewTextUtil.setFilterIndicator(categoryLayout, R.drawable.fitler_drop_down_n);
                DataItem item = categoryFilter.getSelectedItem();
                if (item != null) {
                    // Compared before the buy-car override below, so the reload decision uses the
                    // id of the picked item.
                    boolean changed = categoryId != item.id;
                    if (changed) {
                        categoryId = item.id;

                        ViewTextUtil.setFilterText(categoryLayout, item.name);
                        mPageIndex = 1;
                        refreshing = true;
                    }
                    // Applied before the reload below, so the query already carries these
                    // resets. Choosing the buy-car category sends category 0 and shows the
                    // brand filter; any other category clears the brand and hides it.
                    if (categoryFilter.isBuyCarChosen()) {
                        categoryId = 0;
                        brandLayout.setVisibility(View.VISIBLE);
                    } else {
                        brandId = 0;
                        brandLayout.setVisibility(View.GONE);
                    }
                    // The query runs only when the picked id differs from the stored one, after
                    // the buy-car and brand resets above.
                    if (changed) {
                        onlinePresenter.loadOnlineCoupons(
                                deviceId,
                                mPageIndex,
                                mPageSize,
                                categoryId,
                                brandId,
                                distanceId,
                                rankId,
                                latitude,
                                longitude,
                                cityId);
                    }
                }
            }
        });

    }

    /**
     * No extras: the list uses the app's location, category 0 and the default tab titles.
     */
    public static void start(Context context) {

        Intent starter = new Intent(context, CouponOnlineActivity.class);

        context.startActivity(starter);
    }

    /**
     * The name becomes the category tab title; "买车" also shows the brand tab.
     */
    public static void startWithCategory(Context context, int categoryId, String name) {
        Intent starter = new Intent(context, CouponOnlineActivity.class);
        starter.putExtra("id", categoryId);
        starter.putExtra("name", name);
        context.startActivity(starter);
    }

    public static void startWithCity(Context context, int categoryId, String name, String cityId,
            String address) {

        // Logs the arguments through ToastUtil before building the intent.
        ToastUtil.log(new Object[]{"CouponOnlineActivity", categoryId, name, cityId, address});

        Intent starter = new Intent(context, CouponOnlineActivity.class);
        starter.putExtra("id", categoryId); // 分类ID
        starter.putExtra("key_city_id", cityId);// 城市ID
        // The address is shown only when the city id parses above zero in setUpViews.
        starter.putExtra("ride_address", address); // 城市名称
        starter.putExtra("name", name); // 分类的名称
        context.startActivity(starter);
    }

    /**
     * Coordinates travel as strings and are used as-is; a blank lat makes setUpViews fall back to
     * the app location.
     */
    public static void startWithLocation(Context context, String lat, String lng, String address) {

        Intent starter = new Intent(context, CouponOnlineActivity.class);

        starter.putExtra("lat", lat);
        starter.putExtra("lng", lng);
        starter.putExtra("ride_address", address);
        context.startActivity(starter);
    }

    @Override
    public void showBannerView(List<BannerNewModel.Data> dataList) {
        // No header is added for a null or empty banner list.
        if (dataList == null || dataList.size() == 0) {

            return;
        }

        HomeRecommendBannerView bannerView = new HomeRecommendBannerView(getContext());
        // The banner's height follows this ratio of its width.
        bannerView.setRatio(0.2325f);
        bannerView.bindData(new HomeBannerModel(dataList), 0);
        // The banner becomes a header above the coupon rows; the notify redraws an adapter that
        // already exists.
        couponListView.addHeaderView(bannerView);
        if (couponAdapter != null) {

            couponAdapter.notifyDataSetChanged();
        }
    }
}
