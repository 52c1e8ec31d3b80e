/*
 * Shows a paged list of vehicles that owners have put up for sale, filtered by area, brand or
 * series, price range and sort order, with an ad banner above it. A grid of four filter tabs opens
 * panels that are stacked in one container, and only one panel is visible at a time. Choosing a
 * value writes a filter field, renames the tab, clears the list and asks the presenter for page 1.
 * buildQueryParams turns those fields plus the page counters into request parameters, and the
 * presenter answers through showData, which appends rows. Pull-down and pull-up both go through
 * loadMore, which asks for the next page until the row count reaches the server total.
 */
package com.melvitra.kcwc.me.sale;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.app.selectbrand.GlobalSelectBrandActivity;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.cardiscovery.view.adbanner.Model;
import com.melvitra.kcwc.common.PriceFilterView;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.model.BannerNewModel;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.mvp.model.FilterItem;
import com.melvitra.kcwc.mvp.model.SaleListModel;
import com.melvitra.kcwc.mvp.presenter.OwnerSalePresenter;
import com.melvitra.kcwc.mvp.view.OwnerSaleDataView;
import com.melvitra.kcwc.see.BrandPickerView;
import com.melvitra.kcwc.see.BrandSelector;
import com.melvitra.kcwc.util.DateUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.ThreeLevelView;
import com.melvitra.kcwc.view.bannerview.Banner;
import com.melvitra.kcwc.view.bannerview.BannerClickListener;
import com.melvitra.kcwc.view.bannerview.GlideImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车主自售列表页
 */

public class SaleListActivity extends BaseActivity implements OwnerSaleDataView ,BannerClickListener{

    /**
     * Tab indexes are positions in the filter grid and in areaItems, and they match the case
     * labels 0 to 3 in showPanel; the vehicle tab at index 1 is the one relabelled with a brand
     * name.
     */
    private static final int TAB_AREA = 0;
    private static final int TAB_VEHICLE = 1;
    private static final int TAB_PRICE = 2;
    private static final int TAB_SORT = 3;

    private GridView filterGrid;
    private RelativeLayout filterContainer;

    private View areaPanel;
    private View pricePanel;
    private View vehiclePanel;
    private View sortPanel;

    private ThreeLevelView areaView;

    private ListView sortList;
    private PriceFilterView priceFilter;
    private BrandPickerView menuHelper;
    /**
     * Guards the "no more data" footer so that loadMore adds it once and resetList removes it only
     * when it is present.
     */
    private boolean footerAdded;
    private View footerView;
    private Banner banner;

    private ThreeLevelView brandView;
    private List<BannerNewModel.Data> banners = new ArrayList<>();
    /**
     * Holds the labels of every filter tab, not only the area tab, one DataItem per entry of
     * R.array.filter_lists, with id equal to its index.
     */
    private List<DataItem> areaItems = null;
    private CommonListAdapter<DataItem> areaAdapter = null;
    private CommonListAdapter<DataItem> sortAdapter = null;
    private List<DataItem> sortItems = null;

    private List<SaleListModel.SaleItemBean> saleItems = new ArrayList<>();
    private CommonListAdapter<SaleListModel.SaleItemBean> saleAdapter;

    /**
     * Sent as area_id on every request; it starts as the app's city id and is replaced by the area
     * picker.
     */
    private String areaId = "";

    private String brandId = "";
    private String brandName = "";
    private String sortValue = "";
    private String seriesId = "";
    private String carId = "";

    private String filterKey= "";

    private String priceMin = "";
    private String priceMax = "";

    private OwnerSalePresenter presenter;

    private Model adModel;


    private ListView saleListView;

    @Override
    public void showData(Object result2) {
        // The cast assumes the presenter always delivers a SaleListModel; any other type throws
        // ClassCastException here.
        SaleListModel data = (SaleListModel) result2;
        showSales(data);

    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sale);

    }

    @Override
    protected void setUpViews() {
        // The order matters: brandName must be read from the intent before initFilterGrid, the
        // list adapter must exist before loadSalesList, and sortList must be found before
        // initSortList sets its adapter.
        initRefreshLayout(refreshListener);
        footerView = LayoutInflater.from(mContext).inflate(R.layout.bottom_hint_layout, null, false);
        presenter = new OwnerSalePresenter();
        presenter.attachView(this);

        KPlayCarApp app = (KPlayCarApp) getApplication();
        String prov = app.provinceName;
        areaId = app.cityId + "";

        brandId = "";
        sortValue = "";
        // The series id comes first from an app-wide value, which onDestroy removes, and an intent
        // extra overrides it.
        seriesId = (String) KPlayCarApp.getValue("series_id");
        if (getIntent().hasExtra("series_id")) {
            seriesId = getIntent().getStringExtra("series_id");

            String type = getIntent().getStringExtra("type");
            // For type "moto" the id is also kept as carId, and because buildQueryParams prefers
            // carId, the request sends car_id instead of car_series_id.
            if (!TextUtils.isEmpty(type) && TextUtils.equals(type, "moto")) {
                carId = seriesId;
            }
        }

        if (getIntent().hasExtra("tag_brand_id")) {
            brandId = getIntent().getStringExtra("tag_brand_id");
        }

        if(getIntent().hasExtra("brand_name")){
            brandName = getIntent().getStringExtra("brand_name");
        }

        // Turns a null from the app value or the intent into "" so that the field is never null.
        if (TextUtils.isEmpty(seriesId)) {
            seriesId = "";
        }
        Log.e("TAG", "mSeriesId: " + seriesId);
        Log.e("TAG", "mBrandId: " + brandId);

        filterGrid = (GridView) findViewById(R.id.filterGridView);
        filterGrid.setOnItemClickListener(filterClickListener);
        initFilterGrid();

        banner = (Banner) findViewById(R.id.bannerView);

        filterContainer = (RelativeLayout) findViewById(R.id.filterContent);


        LayoutInflater inflater = LayoutInflater.from(mContext);
        areaPanel = inflater.inflate(R.layout.filter_area_list, null, false);
        View view = inflater.inflate(R.layout.three_level_view_region, (RelativeLayout) areaPanel, true);
        areaView = new ThreeLevelView(this, view, ThreeLevelView.FilterType.AREA, areaId);
        areaView.setOnSelectListener(new ThreeLevelView.LevelSelectListener() {

            @Override
            public void onSelect(View layout, FilterItem data, int position) {
                // A row with a zero id stands for its parent, so selecting id 0 with pid 12 sends
                // area_id "12".
                if (data.id != 0) {
                    areaId = data.id + "";
                } else {
                    areaId = data.pid + "";
                }
                Log.e("TAG", "item.id: " + data.id);
                Log.e("TAG", "item.pid: " + data.pid);

                areaPanel.setVisibility(View.GONE);

                updateFilterItem(TAB_AREA, data.name);
            }
        });

        pricePanel = inflater.inflate(R.layout.common_price_layout, null, false);
        // Price choices come back through priceListener, which routes both preset and custom
        // ranges into applyPriceFilter.
        priceFilter = new PriceFilterView(mContext, (RelativeLayout) pricePanel, priceListener);


        vehiclePanel = inflater.inflate(R.layout.filter_vehicle_list, null, false);
        LinearLayout menu = (LinearLayout) vehiclePanel;
        initEmptyView();
        // The in-page brand picker fills vehiclePanel; its selections go to brandSelectListener.
        BrandSelector brandSelector = new BrandSelector(mContext, vehiclePanel);
        brandSelector.setFullScreen(true);
        brandSelector.setItemClickEnabled(true);
        brandSelector.setOnBrandSelectedListener(brandSelectListener);
        brandSelector.loadBrandData(1, "1", 0);

        sortPanel = inflater.inflate(R.layout.filter_sort_list, null, false);
        sortList = (ListView) sortPanel.findViewById(R.id.list);
        sortList.setOnItemClickListener(sortClickListener);

        // All four panels share one container, so every tab handler must set the visibility of all
        // four to keep a single panel showing.
        filterContainer.removeAllViews();
        filterContainer.addView(areaPanel);
        filterContainer.addView(vehiclePanel);
        filterContainer.addView(pricePanel);
        filterContainer.addView(sortPanel);

        initSortList();

        // 列表布局
        saleListView = (ListView) findViewById(R.id.list);

        initSaleList();

        // 加载自售列表
        loadSalesList();

        //横幅广告
        adModel = new Model(this)
                .brands(brandId)
                .mark("USEDCAR_A02-1");
        // onText and onFailure do nothing, so on failure the banner keeps the visibility its
        // layout gives it.
        adModel.getAdDate(new ResultListener<BannerNewModel>() {
            @Override
            public void onText(String msg) {

            }

            @Override
            public void onValue(BannerNewModel result) {
                // Clearing first makes each result replace the old list instead of adding to it,
                // and an empty or null result hides the banner.
                banners.clear();
                if (result.data != null && !result.data.isEmpty()&&result.data.size()>0) {
                    banner.setVisibility(View.VISIBLE);
                    for (int i=0;i<result.data.size();i++){
                        banners.add(result.data.get(i));
                    }
                    updateBanner();
                } else {
                    banner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    @Override
    protected void titleBarCallback(ImageButton btnSearch, FunctionView btnLocation, TextView txtLocation) {
        // Uses the search button slot as the back button and shows a fixed page title.
        backEvent(btnSearch);
        txtLocation.setText("车主自售");
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // These ids only switch which panel is visible; they do not show the container or change
        // the tab highlight state, which filterClickListener handles.
        switch (view.getId()) {
            case R.id.areaLayout:
                showPanel(TAB_AREA);
                break;
            case R.id.priceLayout:
                showPanel(TAB_PRICE);
                break;
            case R.id.sortLayout:
                showPanel(TAB_SORT);
                break;
            case R.id.vehicleLayout:
                showPanel(TAB_VEHICLE);
                break;

        }
    }

    /**
     * Accepts the TAB_ values; any other number changes nothing.
     */
    public void showPanel(int type) {
        switch (type) {
            case 0:
                areaPanel.setVisibility(View.VISIBLE);
                pricePanel.setVisibility(View.GONE);
                vehiclePanel.setVisibility(View.GONE);
                sortPanel.setVisibility(View.GONE);
                break;
            case 1:
                vehiclePanel.setVisibility(View.VISIBLE);
                pricePanel.setVisibility(View.GONE);
                areaPanel.setVisibility(View.GONE);
                sortPanel.setVisibility(View.GONE);
                break;
            case 2:
                pricePanel.setVisibility(View.VISIBLE);
                areaPanel.setVisibility(View.GONE);
                vehiclePanel.setVisibility(View.GONE);
                sortPanel.setVisibility(View.GONE);
                break;
            case 3:
                sortPanel.setVisibility(View.VISIBLE);
                pricePanel.setVisibility(View.GONE);
                areaPanel.setVisibility(View.GONE);
                vehiclePanel.setVisibility(View.GONE);
                break;
        }
    }

    private BrandSelector.OnBrandSelectedListener brandSelectListener = new BrandSelector.OnBrandSelectedListener() {
        @Override
        public void onBrandSelected(ViewGroup parent, View view, Brand data, int position) {
            // The local variable shadows the field, which is why the field is written through
            // SaleListActivity.this.
            int brandId = data.brandId;

            SaleListActivity.this.brandId = "" + brandId;
            vehiclePanel.setVisibility(View.GONE);
            // Renaming the tab also resets the list and reloads it with the new brand_id.
            updateFilterItem(TAB_VEHICLE, data.brandName);

        }
    };

    private PriceFilterView.OnPriceSelectListener priceListener = new PriceFilterView.OnPriceSelectListener() {

        @Override
        public void onPriceRangeSet(String min, String max) {
            // A custom range has no label or key, so empty strings are passed for both.
            applyPriceFilter("", min, max, "");
        }

        @Override
        public void onPriceSelected(DataItem item) {
            applyPriceFilter(item.title, item.priceMin + "", item.priceMax + "", item.key);
        }

    };

    private AdapterView.OnItemClickListener sortClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            DataItem item = (DataItem) parent.getAdapter().getItem(position);
            // The sort parameter is the row position, which equals the item id given in
            // initSortList, so the order of R.array.filter_sort decides what each value means.
            sortValue = position + "";

            item.isSelected = true;
            // The item is marked first and then passed with the full list to singleChecked before
            // the adapter redraws the checkmarks.
            singleChecked(sortItems, item);
            sortAdapter.notifyDataSetChanged();

            sortPanel.setVisibility(View.GONE);
            updateFilterItem(TAB_SORT, item.name);
        }
    };

    /**
     * @desc 初始化排序列表
     * @return void
     */
    private void initSortList() {
        // 数据源
        sortItems = new ArrayList<>();
        // Each entry becomes a row whose id is its index in the string array.
        String[] array = mRes.getStringArray(R.array.filter_sort);
        int index = 0;
        for (String key : array) {
            DataItem item = new DataItem();

            item.name = key;
            item.id = index;
            sortItems.add(item);

            index++;
        }
        // 适配器
        sortAdapter = new CommonListAdapter<DataItem>(mContext, R.layout.common_list_item, sortItems) {

            @Override
            public void convert(CommonListAdapter.ViewHolder2 holder, DataItem dataItem) {
                TextView title = (TextView) holder.findView(R.id.title);
                ImageView checkedImg = (ImageView) holder.findView(R.id.select_status_img);

                // The selected row shows the check image and the highlight colour; every other row
                // hides the image.
                if (dataItem.isSelected) {
                    checkedImg.setVisibility(View.VISIBLE);
                    title.setTextColor(mRes.getColor(R.color.tab_text_s_color));
                } else {
                    checkedImg.setVisibility(View.GONE);
                    title.setTextColor(mRes.getColor(R.color.text_color12));
                }

                title.setText(dataItem.name);

            }
        };

        sortList.setAdapter(sortAdapter);
    }

    /**
     * @desc 重置列表数据
     * @return void
     */
    private void resetList() {
        // The page counter restarts at 1 and the rows are cleared, because showSales only appends.
        // Any new filter query must pass through here first, or old rows stay above the new ones.
        currentPage = 1;
        // Removing the footer matters because loadMore adds it once everything is loaded, and it
        // would otherwise stay under the new results.
        saleItems.clear();
        if (footerAdded) {
            saleListView.removeFooterView(footerView);
            footerAdded = false;
        }

    }

    /**
     * @desc 应用价格筛选
     * @return void
     */
    private void applyPriceFilter(String name, String min, String max, String key) {
        // Hides the panel before the reload, and keeps the preset key in filterKey.
        pricePanel.setVisibility(View.GONE);
        priceMin = min;
        priceMax = max;
        filterKey = key;
        Logger.print((Object) ("mPriceMin:" + priceMin + ",mPriceMax:" + priceMax + ",key:" + key));
        // The tab label is built from the bounds, so min "10" and max "20" gives "10-20万".
        updateFilterItem(TAB_PRICE, priceMin + "-" + priceMax + "万");
    }

    /**
     * @desc 构建请求查询参数
     * @return
     */
    private Map<String, String> buildQueryParams() {
        KPlayCarApp app = (KPlayCarApp) getApplication();
        Map<String, String> params = new HashMap<>();

        params.put("area_id", "" + areaId); // 地区
        // brand_id is sent only when a brand has been chosen.
        if (!TextUtils.isEmpty(brandId)) {
            params.put("brand_id", brandId);
        }

        // car_id takes priority, and car_series_id is sent only when no car id is set.
        if (!TextUtils.isEmpty(carId)) {
            params.put("car_id", carId);

        } else if (!TextUtils.isEmpty(seriesId)) {
            params.put("car_series_id", seriesId);
        }

        // A range of 0 to 0 means no price limit, and the fields themselves are blanked, so later
        // pages also send empty min_price and max_price.
        if (TextUtils.equals("0", priceMax) && TextUtils.equals("0", priceMin)) {
            priceMax = "";
            priceMin = "";
        }

        params.put("max_price", priceMax + ""); // 最大价格 String型
        params.put("min_price", priceMin + ""); // 最小价格 String型

        params.put("sort", sortValue); // 排序
        // page is the 1-based currentPage, which loadMore raises before it calls here and
        // resetList sets back to 1.
        params.put("page", currentPage + "");
        params.put("pageSize", pageSize + "");
        // Location comes from the application object on every call, so each page uses the current
        // coordinates.
        params.put("longitude", app.getLongitude()); // 经度
        params.put("latitude", app.getLatitude()); // 纬度

        return params;
    }

    /**
     * @param i
     * @param name
     *            更新过滤菜单信息
     * @desc
     * @return void
     */
    private void updateFilterItem(int i, String name) {
        // The size check keeps an index past the tab count from throwing; in that case the tab is
        // not renamed, but the list is still reset and reloaded.
        if (areaItems != null && !areaItems.isEmpty() && areaItems.size() > i) {
            // Clearing isSelected returns the tab to its closed arrow after a value has been
            // chosen.
            areaItems.get(i).isSelected = false;
            areaItems.get(i).name = name;
        }

        areaAdapter.notifyDataSetChanged();
        // Reset has to come before the load, because showSales appends to saleItems.
        resetList();

        // 加载数据
        loadSalesList();
    }

    /**
     * @desc 加载自售列表
     * @return void
     */
    private void loadSalesList() {

        // Parameters are rebuilt from the current fields on every call, so any field changed
        // before this point is included in the request.
        Map<String, String> params = buildQueryParams();
        presenter.loadOwnerSalesList(params);

    }

    /**
     * @desc 加载各过滤条目数据
     */
    private void initFilterGrid() {
        areaItems = new ArrayList<>();


        String[] filter_lists = mRes.getStringArray(R.array.filter_lists);
        int i = 0;
        for (String key : filter_lists) {
            DataItem item = new DataItem();

            item.name = key;
            item.id = i;

            areaItems.add(item);
            i++;
        }

        // A brand passed in the intent replaces the label of tab 1, the vehicle tab, but only when
        // at least two tabs exist.
        if(!TextUtils.isEmpty(brandName)){
            if (areaItems != null&&!areaItems.isEmpty()&&areaItems.size() > 1) {
                areaItems.get(1).title = brandName;
                areaItems.get(1).name = brandName;
            }
        }

        // 适配器
        areaAdapter = new CommonListAdapter<DataItem>(mContext, R.layout.common_filter_layout2, areaItems) {

            @Override
            public void convert(CommonListAdapter.ViewHolder2 holder, DataItem dataItem) {
                TextView title = (TextView) holder.findView(R.id.filterTitle);
                ImageView img = (ImageView) holder.findView(R.id.filterImg);

                title.setText(dataItem.name);
                // The open tab shows the raised arrow image and a selected title; the others show
                // the normal arrow.
                if (dataItem.isSelected) {
                    img.setImageResource(R.drawable.filter_drop_down_r);
                    title.setSelected(true);
                } else {
                    img.setImageResource(R.drawable.fitler_drop_down_n);
                    title.setSelected(false);
                }

            }
        };

        filterGrid.setAdapter(areaAdapter);
    }

    /**
     * @desc 初始化自售列表
     * @return void
     */
    private void initSaleList() {
        saleAdapter = new CommonListAdapter<SaleListModel.SaleItemBean>(mContext, R.layout.owner_sale_list_item, saleItems) {

            @Override
            public void convert(CommonListAdapter.ViewHolder2 holder, SaleListModel.SaleItemBean dataItem) {

                ((TextView) holder.findView(R.id.title1)).setText(dataItem.title);

                SimpleDraweeView draweeView = (SimpleDraweeView) holder.findView(R.id.img);
                // The cover is requested at a 270 by 203 size through ImageUrlUtil.
                String imgUrl = ImageUrlUtil.getResizedUrl(dataItem.cover, 270, 203);
                draweeView.setImageURI(Uri.parse(imgUrl));

                TextView content1 = (TextView) holder.findView(R.id.content1);
                TextView moneyTV = (TextView) holder.findView(R.id.moneyTag);

                String priceStr = ToastUtil.formatPrice(dataItem.price + "");
                // A price of exactly 0.0 is shown as "面议" with no currency sign; any other price
                // is formatted and shown after "￥".
                if (dataItem.price == 0.0) {
                    priceStr = "面议";
                    moneyTV.setText("");
                } else {
                    moneyTV.setText("￥");
                }
                content1.setText(priceStr);

                TextView content2 = (TextView) holder.findView(R.id.content2);
                // Produces text such as "2015  |  3.5万公里" from the purchase year and mileage
                // fields.
                content2.setText(dataItem.buyYear + "  |  " + dataItem.roadHaul + "万公里");

                TextView content3 = (TextView) holder.findView(R.id.content3);
                Date date = new Date();
                // createTime is converted to milliseconds and formatted by DateUtil.
                date.setTime(DateUtil.toMillis(dataItem.createTime));
                String createTime = DateUtil.formatDate(date);
                content3.setText(createTime);

                TextView eventStatus = (TextView) holder.findView(R.id.area);
                // Rows with hasEvent equal to 1 show the event name in the area slot, and all
                // other rows show the area.
                if (dataItem.hasEvent == 1) {
                    eventStatus.setText(dataItem.eventName);
                } else {
                    eventStatus.setText(dataItem.area);
                }
            }

        };

        saleListView.setAdapter(saleAdapter);
        saleListView.setOnItemClickListener(saleItemClickListener);
    }

    /**
     * 自售列表项点击
     */
    private AdapterView.OnItemClickListener saleItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Once the footer is added, the ListView adapter returns null for the footer row, and
            // the null check stops taps on it.
            SaleListModel.SaleItemBean item = (SaleListModel.SaleItemBean) parent.getAdapter().getItem(position);
            if (item == null) {
                return;
            }

            Map<String, Serializable> params = new HashMap<>();
            params.put("id", item.id);
            // Only the sale id is passed to the detail screen.
            ToastUtil.startActivity(mContext, params, SaleDetailActivity.class);

        }
    };

    /**
     * 过滤项点击事件
     */
    private AdapterView.OnItemClickListener filterClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            DataItem data = (DataItem) parent.getAdapter().getItem(position);

            // Tapping an open tab closes the whole container, and tapping a closed tab opens it;
            // the panel switch below still runs in both cases.
            if (data.isSelected) {
                data.isSelected = false;
                filterContainer.setVisibility(View.GONE);
                filterContainer.setClickable(false);
            } else {
                data.isSelected = true;
                filterContainer.setVisibility(View.VISIBLE);
                filterContainer.setClickable(true);
            }

            switch (position) {
                case TAB_AREA:
                    areaPanel.setVisibility(View.VISIBLE);
                    pricePanel.setVisibility(View.GONE);
                    vehiclePanel.setVisibility(View.GONE);
                    sortPanel.setVisibility(View.GONE);

                    break;
                case TAB_VEHICLE:
                    // The vehicle tab opens the global brand picker screen instead of the inline
                    // panel, and its choice comes back through onActivityResult.
                    new GlobalSelectBrandActivity.SelectBrandIntentBuilder(SaleListActivity.this)

                            .setLevel(268435457)

                            .start();
                    vehiclePanel.setVisibility(View.GONE);

                    pricePanel.setVisibility(View.GONE);
                    areaPanel.setVisibility(View.GONE);
                    sortPanel.setVisibility(View.GONE);
                    break;
                case TAB_PRICE:
                    pricePanel.setVisibility(View.VISIBLE);
                    areaPanel.setVisibility(View.GONE);
                    vehiclePanel.setVisibility(View.GONE);
                    sortPanel.setVisibility(View.GONE);

                    break;
                case TAB_SORT:
                    sortPanel.setVisibility(View.VISIBLE);
                    pricePanel.setVisibility(View.GONE);
                    areaPanel.setVisibility(View.GONE);
                    vehiclePanel.setVisibility(View.GONE);
                    break;
            }

            // Runs after the toggle so that the tapped tab's new state is what singleChecked
            // receives with the full list.
            singleChecked(areaItems, data);
            areaAdapter.notifyDataSetChanged();

        }
    };

    /**
     * @param bean
     * @desc 更新列表数据展示
     * @return void
     */
    public void showSales(SaleListModel bean) {
        stopRefreshAll();
        // A missing pagination block sets the total to 0, so loadMore then treats the list as
        // fully loaded.
        totalCount = bean.pagination != null ? bean.pagination.count : 0;
        Log.e("--mCount-",""+totalCount);
        // Rows are only appended; clearing for a new query is left to resetList.
        if (bean.list != null && !bean.list.isEmpty() && bean.list.size() > 0) {
            saleItems.addAll(bean.list);
        }

        int size = saleItems.size();
        Log.e("--size-",""+size);
        // With no rows, the empty layout from initEmptyView replaces the list.
        if(size == 0){
            saleListView.setVisibility(View.GONE);
            mEmptyLayout.setVisibility(View.VISIBLE);
        }else{
            saleListView.setVisibility(View.VISIBLE);
            mEmptyLayout.setVisibility(View.GONE);

            saleAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void setLoadingIndicator(boolean active) {

        showLoadingIndicator(active);

        // When loading ends, the container stops taking clicks and the refresh animations are
        // stopped.
        if (!active) {
            filterContainer.setClickable(false);
            stopRefreshAll();
        }
    }

    @Override
    public void showLoadingTasksError() {

        // An error ends the refresh animations and closes the loading dialog, and the rows already
        // loaded stay in place.
        filterContainer.setClickable(false);
        stopRefreshAll();
        dismissLoadingDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the shared series id keeps it from pre-filtering the next time this screen
        // opens.
        KPlayCarApp.removeValue("series_id");
        if (presenter != null) {
            presenter.detachView();
        }

        if (areaView != null) {
            areaView.release();
        }

        if (brandView != null) {
            brandView.release();
        }

    }


    /**
     * 上拉加载，下拉刷新
     */
    BGARefreshLayout.BGARefreshLayoutDelegate refreshListener = new BGARefreshLayout.BGARefreshLayoutDelegate() {

        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
            // Pull-down refresh also calls loadMore, so it asks for the next page instead of
            // reloading page 1.
            loadMore();
        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
            loadMore();
            return false;
        }
    };

    /**
     * The page counter starts at 1, each request asks for 10 rows, and totalCount holds the last
     * server count.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    private int totalCount;

    private void loadMore() {

        // Example with a total of 25: pages 1 and 2 give 20 rows, 20 is less than 25, so page 3 is
        // requested; once 25 rows are loaded, the next call adds the footer, shows a toast and
        // stops.
        if (saleItems.size() >= totalCount) {
            if (!footerAdded) {
                saleListView.addFooterView(footerView);
                footerAdded = true;
            }
            stopRefreshAll();
            ToastUtil.showToast(mContext, "暂无最新数据！");
            return;
        }

        currentPage++;// 页码+1
        presenter.loadOwnerSalesList(buildQueryParams());
    }

    /**
     * 轮播View
     */
    private boolean bannerInitialized = false;
    private void updateBanner(){
        try {
            // Returns early when there are no ads to show.
            if(banners==null||banners.isEmpty()||banners.size()<=0){
                return;
            }
            List<String> bannerUrlList = new ArrayList<>();
            int size = banners.size();
            if( size > 0 )
            {
                for ( int i = 0 ; i < size ; i ++ )
                {
                    if( banners.size() > i ) {
                        // Each ad image is requested at a 540 by 270 size.
                        bannerUrlList.add(ImageUrlUtil.getResizedUrl(banners.get(i).image, 540 , 270));
                    }
                }

                // The first call sets up the loader, the click listener and playback; later calls
                // only swap the image list.
                if (!bannerInitialized) {
                    banner.setImages(bannerUrlList).setImageLoader(new GlideImageLoader()).setOnBannerListener((BannerClickListener) this).start();
                    bannerInitialized = true;
                } else {
                    banner.update(bannerUrlList);
                }
            }
        } catch (Exception e ) {
            // Errors are printed and swallowed, so a failure leaves the banner as it was.
            e.printStackTrace();
        }
    }

    @Override
    public void OnBannerClick(int position) {
        try {
            int size =banners.size();
            // The position is read as 1-based, so position 1 opens banners index 0, and only
            // entries with a non-empty url are opened.
            if ( size > ( position -1 ) && !TextUtils.isEmpty( banners.get( position -1 ).url ) ) {
                banners.get( position - 1 ).onClick(this);
            }
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 3500 is handled.
        if (resultCode == Activity.RESULT_OK && 3500 == requestCode) {

            Bundle bundle = GlobalSelectBrandActivity.SelectBrandIntentBuilder.extractBundle(data);
            Brand brand = GlobalSelectBrandActivity.SelectBrandIntentBuilder.getFirstBrand(bundle);

            if (brand != null) {
                brandId = "" + brand.brandId;
                // A brand chosen here clears the series so that the query filters by brand only.
                seriesId = "";

                if (areaItems != null&&!areaItems.isEmpty()&&areaItems.size() > 1) {
                    areaItems.get(1).title = brand.brandName;
                    areaItems.get(1).name = brand.brandName;
                    areaAdapter.notifyDataSetChanged();
                }

                vehiclePanel.setVisibility(View.GONE);

                // This also resets the list and reloads it with the new brand.
                updateFilterItem(TAB_VEHICLE, brand.brandName);
            }

        }
    }
}
