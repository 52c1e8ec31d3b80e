/*
 * Shows a paged list of vehicle discount offers that the user narrows by vehicle type, brand or
 * series, benefit type and city. Launch parameters arrive as a JSON-serialized FilterParams in the
 * "data" extra; onCreate parses them and builds the request Model that every picker later writes
 * into. The platform type is resolved once, from the intent, then the per-user saved tab, then the
 * user's default. That one value drives initViews and the first updateData. Each picker (type
 * popup, brand screen, benefit popup, city screen) changes filterModel and then reloads, and
 * results are handed to the inherited list through setData.
 */
package com.melvitra.kcwc.cardiscovery.discounts.filter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.app.selectbrand.GlobalSelectBrandActivity;
import com.melvitra.kcwc.base.BaseBGARefreshActivity;
import com.melvitra.kcwc.databinding.FragmentDiscountsFilterBinding;
import com.melvitra.kcwc.cardiscovery.VehicleTypes;
import com.melvitra.kcwc.cardiscovery.discounts.AdHolder;
import com.melvitra.kcwc.cardiscovery.discounts.Model;
import com.melvitra.kcwc.cardiscovery.discounts.car.DiscountCarItemViewHolder;
import com.melvitra.kcwc.cardiscovery.discounts.car.DiscountListResponse;
import com.melvitra.kcwc.common.EmptyViewHolder;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.common.SearchBar;
import com.melvitra.kcwc.common.SuccessCallback;
import com.melvitra.kcwc.common.viewholder.TagViewHolder;
import com.melvitra.kcwc.driving.driv.SelectCityActivity;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.PrefUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.SingleSelectPopWindow;
import com.melvitra.kcwc.view.window.ChoosePopWindow;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class DiscountsFilterActivity extends BaseBGARefreshActivity {
    int layoutId = R.layout.fragment_discounts_filter;
    FragmentDiscountsFilterBinding binding;

    /**
     * Benefit-type choices filled by loadPreferentialTypes; the same list instance is handed to
     * SingleSelectPopWindow, so it is cleared and refilled in place rather than replaced.
     */
    private List<DataItem>  dataItems = new ArrayList<>();
    /**
     * Request parameters shared by updateData and every picker callback; created in onCreate from
     * filterParams and never replaced afterwards.
     */
    Model                   filterModel;
    /**
     * Both popups are built lazily on first click and then reused, so their listeners are
     * registered only once.
     */
    SingleSelectPopWindow   preferentialTypePopup;
    ChoosePopWindow         carTypePopup;

    /**
     * Top gaps in pixels for list rows, read from the dp20 and dp45 dimensions in initViews and
     * used by the item decoration.
     */
    int firstItemOffset, otherItemOffset;
    /**
     * Placed in the adapter footers by setIsEmpty and removed by setHasData.
     */
    EmptyViewHolder.EmptyViewData emptyState = new EmptyViewHolder.EmptyViewData().setVisible(true)
            .setActionText("暂无相关优惠");
    private final String    favourableRowTag = "CAR_ROW_FAVOURABLE";
    /**
     * Parsed launch parameters; platformType is overwritten once the effective tab has been
     * resolved in onCreate.
     */
    FilterParams            filterParams;

    public static void start(Context context) {
        Intent starter = new Intent(context, DiscountsFilterActivity.class);
        context.startActivity(starter);
    }

    /**
     * If params is null or Jackson fails to serialize it, the activity still starts, just without
     * the "data" extra, and readParams then yields an empty FilterParams.
     */
    public static void startWithParams(Context context, FilterParams params) {
        Intent starter = new Intent(context, DiscountsFilterActivity.class);
        if (params != null) {
            try {
                String jsonParams = new ObjectMapper().writeValueAsString(params);
                starter.putExtra("data", jsonParams);
            } catch (JsonProcessingException e) {
                e.printStackTrace();
            }
        }
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (FragmentDiscountsFilterBinding) DataBindingUtil.setContentView(this, layoutId);
        filterParams = readParams();
        // The model is built before the platform type is resolved, so initViews later overwrites
        // platform_type with the normalized "car" or "moto".
        filterModel = filterParams.toModel(this);
        // Starting at page 1 makes the first updateData show the full loading dialog instead of
        // the load-more indicator.
        mPageIndex = 1;
        binding.setDiscountsFilterActivity(this);

        // The banner header is added only here, not in initViews, so it appears once at the top of
        // the list.
        multiTypeAdapter.headers.add(new com.melvitra.kcwc.cardiscovery.view.adbanner.Model(this).mark(
                favourableRowTag));


        // Searching does not filter this list; the callback opens FilterPopFragment, which runs
        // its own keyword search.
        SearchBar.builder(binding.searchLayout).setHint("搜索你感兴趣的优惠").setClearOnly(true).setCallback(new SuccessCallback() {
            @Override
            public void onSuccess(Object result) {
                onSearch((String) result);
            }

            public void onSearch(String keyword) {
                ToastUtil.log("SearchEditor onSuccess", keyword);
                FilterPopFragment.showDialog(getSupportFragmentManager());
            }

        }).build();


        // Platform type: intent parameter first, then the last saved tab, then the user's default
        HttpClientUtil.subscribe(new Observable<String>() {
            @Override
            protected void subscribeActual(Observer<? super String> observer) {
                // Uses a blank check, so an empty platformType from the intent falls through to
                // the saved tab.
                if (!HtmlFontUtil.isBlankText(filterParams.platformType)) {
                    observer.onNext(filterParams.platformType);
                } else {
                    // The key includes the user id, so each user keeps a separate last tab;
                    // showCarTypePicker writes the same key.
                    String tab = PrefUtils.getString(
                            DiscountsFilterActivity.this,
                            "list_tab_car_last_tab" + UserUtil.getUserId(DiscountsFilterActivity.this));
                    if (!HtmlFontUtil.isBlankText(tab)) {
                        observer.onNext(tab);
                    } else {
                        // Every branch emits exactly one value, so onTabSelected, and with it
                        // initViews and the first load, runs once.
                        if (UserUtil.isCarDefault(DiscountsFilterActivity.this)) {
                            observer.onNext("car");
                        } else {
                            observer.onNext("moto");
                        }
                    }
                }
            }
        }, new HttpClientUtil.EmptyObserver() {
            @Override
            public void onNext(Object value) {
                onTabSelected((String) value);
            }

            // initViews must run before updateData, because it attaches the adapter and sets
            // filterModel.platform_type, which the request sends.
            public void onTabSelected(String tab) {
                filterParams.platformType = tab;
                initViews();
                updateData();
            }

        });


    }

    /**
     * Returns an empty FilterParams when the extra is missing or blank. If parsing throws, result
     * still holds that empty instance, so the caller never gets null.
     */
    private FilterParams readParams() {
        FilterParams result = new FilterParams();
        String dataValue = getIntent().getStringExtra("data");
        if (HtmlFontUtil.isBlankText(dataValue)) {
            return result;
        }

        try {
            result = new ObjectMapper().readValue(dataValue, FilterParams.class);
        } catch (IOException e) {
            ToastUtil.log("DiscountsFilterActivity ", e.getMessage());
            e.printStackTrace();
        }

        return result;
    }

    private void initViews() {
        ToastUtil.log("DiscountsFilterActivity initView ");

        // Any value for which isMoto is false counts as car. For example, a platformType of "car"
        // or of some unrecognized text gives the label "汽车" and the model value "car".
        String typeName = VehicleTypes.isMoto(filterParams.platformType) ? "摩托车" : "汽车";
        filterModel.platform_type = VehicleTypes.isMoto(filterParams.platformType) ? "moto" : "car";

        binding.filterLayoutOne.setTagViewHolder((TagViewHolder) new TagViewHolder(binding.filterLayoutOne.getRoot())
                .bindNew(new TagViewHolder.TagData(typeName, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showCarTypePicker();
                    }
                })));

        // Falls back to the default label when no carModelLabel was passed in.
        String brandName = HtmlFontUtil.isBlankText(filterParams.carModelLabel) ? "品牌车型" : filterParams.carModelLabel;

        binding.filterLayoutTwo.setTagViewHolder((TagViewHolder) new TagViewHolder(binding.filterLayoutTwo.getRoot())
                .bindNew(new TagViewHolder.TagData(brandName, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showBrandPicker();
                    }
                })));


        // benefitType is used only for this label; toModel does not copy it into the request, so
        // the first load is not filtered by it.
        String benefitName = HtmlFontUtil.isBlankText(filterParams.benefitType) ? "优惠类型" : filterParams.benefitType;

        binding.filterLayoutThree.setTagViewHolder((TagViewHolder) new TagViewHolder(binding.filterLayoutThree.getRoot())
                .bindNew(
                        new TagViewHolder.TagData(benefitName, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showPreferentialTypes();
                            }
                        })));

        binding.filterRecycler.setAdapter(multiTypeAdapter);
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Rebuilds the benefit-type options before the popup that reads them can be opened.
        loadPreferentialTypes();

        // This city is used when the application is not a KPlayCarApp or its stored city name is
        // blank.
        String cityName = "重庆";
        if (getApplication() instanceof KPlayCarApp) {
            cityName = ((KPlayCarApp) getApplication()).getCityName();
            if (HtmlFontUtil.isBlankText(cityName)) {
                cityName = "重庆";
            }
        }

        binding.titleText.setText(cityName);


        // getDimension returns pixels as a float; the cast truncates any fraction.
        firstItemOffset = (int) getResources().getDimension(R.dimen.dp20);
        otherItemOffset = (int) getResources().getDimension(R.dimen.dp45);
        binding.filterRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView    parent, RecyclerView.State state) {
                // Hidden rows get no gap, so they leave no blank space. Adapter positions 0 and 1
                // get the smaller dp20 top gap and every later position gets dp45; for example,
                // position 2 gets the dp45 gap.
                if (view.getVisibility() == View.GONE) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(0, parent.getChildAdapterPosition(view) > 1 ? otherItemOffset : firstItemOffset, 0, 0);
                }
            }
        });
    }

    @Override
    public void clear() {
        super.clear();
        binding.filterRecycler.scrollToPosition(0);
    }

    /**
     * Ids are given in array order from 0, and the chosen id becomes benefit_attr, so the order of
     * R.array.limit_type_values defines the values sent to the server.
     */
    private void loadPreferentialTypes() {
        dataItems.clear();
        String[] types = mRes.getStringArray(R.array.limit_type_values);
        int id = 0;
        for (String name : types) {
            DataItem item = new DataItem();
            item.id = id++;
            item.name = name;
            dataItems.add(item);
        }

    }

    private void showPreferentialTypes() {
        ToastUtil.log("onClickPreferentialType");

        if (preferentialTypePopup == null) {
            preferentialTypePopup = new SingleSelectPopWindow(this, dataItems);
            preferentialTypePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // The label and benefit_attr change only when an item was selected and
                    // confirmed, but the list reloads from page 1 on every dismiss, including a
                    // cancel.
                    DataItem selectItem = preferentialTypePopup.getSelectedItem();
                    if (selectItem != null && preferentialTypePopup.isConfirmed()) {
                        binding.filterLayoutThree.filterTitle.setText(selectItem.name);
                        filterModel.benefit_attr = selectItem.id + "";
                    }

                    mPageIndex = 1;
                    updateData();
                }
            });
        }

        preferentialTypePopup.showBelowAnchor(binding.filterLayoutThree.getRoot());
    }

    private void showBrandPicker() {
        ToastUtil.log("onClickCarType");
        // Brand category 1 for car and 2 for anything else; the selection returns through
        // onActivityResult.
        int platofrmType = VehicleTypes.isCar(filterModel.platform_type)
                ? 1 : 2;
        new GlobalSelectBrandActivity.SelectBrandIntentBuilder(this)
                .setCategory(platofrmType)
                .setLevel(1073741831)
                .start();

    }

    private void showCarTypePicker() {
        ToastUtil.log("onClickCarType");

        if (carTypePopup == null) {
            List<ChoosePopWindow.PopItem2> filterTypes = new ArrayList<>();
            filterTypes.add(new ChoosePopWindow.PopItem2("汽车", "car"));
            filterTypes.add(new ChoosePopWindow.PopItem2("摩托车", "moto"));

            carTypePopup = new ChoosePopWindow.Builder()
                    .setContext(this)
                    .setItems(filterTypes)
                    .setOnResultListener(new ChoosePopWindow.OnResultListener() {
                        @Override
                        public void onResult(Object popItem) {
                            // The label is updated before the change check. Re-picking the current
                            // type returns early with no reload and no save.
                            ChoosePopWindow.PopItem2 item = (ChoosePopWindow.PopItem2) popItem;
                            ViewUtil.setTextShow(binding.filterLayoutOne.filterTitle, item.name);
                            if (item.value.equalsIgnoreCase(filterModel.platform_type)) {
                                return;
                            }

                            filterModel.platform_type = item.value;


                            // Saves the choice under the per-user key off the main thread, so a
                            // later launch without platformType reopens on this tab.
                            HttpClientUtil.runInBackground(new Runnable() {
                                @Override
                                public void run() {
                                    PrefUtils.putString(DiscountsFilterActivity.this,
                                            "list_tab_car_last_tab" + UserUtil.getUserId(DiscountsFilterActivity.this),
                                            filterModel.platform_type);
                                }
                            });


                            // Brand and series ids were picked under the previous vehicle type, so
                            // they are cleared before the list is refreshed.
                            resetBrandFilters();
                            refresh();
                        }
                    })
                    .build()
            ;
        }

        carTypePopup.showAtLocation(binding.getRoot(), Gravity.NO_GRAVITY, 0, 0);

    }

    /**
     * Clears only brand-related fields and the second tag's label; benefit_attr, city_id and type
     * are kept.
     */
    private void resetBrandFilters() {
        ViewUtil.setTextShow(binding.filterLayoutTwo.filterTitle, "品牌车型");
        filterModel.car_id = null;
        filterModel.factory_id = null;
        filterModel.brand_id = null;
        filterModel.series_id = null;
    }

    /**
     * Public fields let Jackson write and read it as the "data" extra. The setters return this, so
     * callers can chain them and end with launch.
     */
    public static class FilterParams {
        public String platformType;
        public String brandId;
        public String seriesId;
        public String carModelLabel;
        public String extraFilter;
        public String keyword;
        public String benefitType;

        public FilterParams setPlatformType(String platformType) {
            this.platformType = platformType;
            return this;
        }

        public FilterParams setBrandId(String brandId) {
            this.brandId = brandId;
            return this;
        }

        public FilterParams setSeriesId(String seriesId) {
            this.seriesId = seriesId;
            return this;
        }

        public FilterParams setCarModelLabel(String carModelLabel) {
            this.carModelLabel = carModelLabel;
            return this;
        }

        public FilterParams setExtraFilter(String extraFilter) {
            this.extraFilter = extraFilter;
            return this;
        }

        public FilterParams setKeyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        public FilterParams setBenefitType(String benefitType) {
            this.benefitType = benefitType;
            return this;
        }

        /**
         * Copies only brandId, platformType and seriesId into the request and fixes the page size
         * at "6". carModelLabel and benefitType only feed labels in initViews, and extraFilter and
         * keyword are not read here.
         */
        private Model toModel(Activity activity) {
            Model filterModel = new Model(activity);
            filterModel.brand_id = brandId;
            filterModel.platform_type = platformType;
            filterModel.pageSize = "6";
            filterModel.series_id = seriesId;

            return filterModel;
        }

        public void launch(Context context) {
            startWithParams(context, this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no result intent, from a cancelled picker for example, neither the brand branch nor
        // the city handler runs.
        if (data == null) {
            return;
        }

        // Brand-screen result. A selected car is preferred, then a selected series; with neither,
        // only the first brand is applied.
        Bundle bundle = GlobalSelectBrandActivity.SelectBrandIntentBuilder.extractBundle(data);
        if (bundle != null) {
            CarBean selectedCar = GlobalSelectBrandActivity.SelectBrandIntentBuilder.getSelectedCar(bundle);
            if (selectedCar == null) {
                selectedCar = GlobalSelectBrandActivity.SelectBrandIntentBuilder.getSelectedSeries(bundle);
            }

            String displayName = "品牌车型";
            if (selectedCar != null) {
                // The candidates are passed from most to least specific, ending with the default
                // label.
                displayName = ToastUtil.excluding(new String[]{"所有", "不限"})
                        .firstValid(selectedCar.carName,
                                selectedCar.seriesName,
                                selectedCar.factoryName,
                                selectedCar.brandName,
                                "品牌车型");

                // Motorcycles take their id from id and cars from carId.
                filterModel.car_id = String.valueOf((VehicleTypes.isMoto(selectedCar.vehicle_type))
                        ? selectedCar.id : selectedCar.carId);
                filterModel.series_id = String.valueOf(selectedCar.carSeriesId);
                filterModel.brand_id = String.valueOf(selectedCar.brandId);
            } else {
                // A brand-only pick clears car, factory and series so that earlier narrower
                // choices do not stay in the request.
                Brand brand = GlobalSelectBrandActivity.SelectBrandIntentBuilder.getFirstBrand(bundle);
                filterModel.car_id = null;
                filterModel.factory_id = null;
                filterModel.series_id = null;
                if (brand != null) {
                    filterModel.brand_id = String.valueOf(brand.brandId);
                    displayName = ToastUtil.firstNotEmpty(new String[]{brand.brandName, "品牌车型"});
                }
            }
            ViewUtil.setTextShow(binding.filterLayoutTwo.filterTitle, displayName);
            refresh();
        }

        // Runs after the brand branch for the same result as well, and its callback refreshes the
        // list with the new city id.
        SelectCityActivity.handleResult(requestCode, resultCode, data, new SelectCityActivity.CitySelectCallback() {
            @Override
            public void onResult(String cityName, String cityId) {
                binding.titleText.setText(cityName);
                filterModel.city_id = cityId + "";
                refresh();
            }
        });
    }

    @Override
    public MultiTypeAdapter injectAdapter(MultiTypeAdapter adp) {
        AdHolder.register(adp);
        DiscountCarItemViewHolder.register(adp);
        EmptyViewHolder.register(adp);
        return adp;
    }

    @Override
    public void updateData() {
        filterModel.page = "" + mPageIndex;
        if (mPageIndex == 1) {
            showLoadingDialog();
        } else {
            showLoadingMore(binding.getRoot());
        }

        filterModel.getBenefitLists(new ResultListener<DiscountListResponse>() {
            @Override
            public void onValue(DiscountListResponse value) {
                stopRefreshAll();
                dismissLoadingDialog();
                showResponse(value);
            }

            @Override
            public void onFailure(String message) {
                dismissLoadingDialog();
                stopRefreshAll();
                ToastUtil.show(DiscountsFilterActivity.this, message);
            }

            @Override
            public void onText(String message) {
                dismissLoadingDialog();
                stopRefreshAll();
            }
        });
    }

    private void showResponse(DiscountListResponse response) {
        // A null response is passed on as null data rather than as an empty list.
        if (response == null) {
            setData(null);
        } else {
            setData(response.items);
        }
    }

    @Override
    protected void titleBarCallback(ImageButton ib, FunctionView function, TextView tvTitle) {

    }

    @Override
    public void setIsEmpty() {
        // The footers are cleared before the empty state is added, so repeated empty results never
        // stack two empty rows.
        mItems.clear();
        multiTypeAdapter.footers.clear();
        multiTypeAdapter.footers.add(emptyState);
    }

    @Override
    public void setHasData() {
        multiTypeAdapter.footers.clear();
    }


    /**
     * The chosen city comes back through onActivityResult.
     */
    public void openCityPicker() {
        SelectCityActivity.start(this);
    }

    /**
     * type is "1" in filter mode and "0" otherwise. The two text views swap visibility, and the
     * list reloads with the new type.
     */
    public void setFilterMode(boolean isFilter) {
        filterModel.type = isFilter ? "1" : "0";
        ViewUtil.setVisible(!isFilter, binding.leftText);
        ViewUtil.setVisible(isFilter, binding.rightText);
        refresh();
    }
}
