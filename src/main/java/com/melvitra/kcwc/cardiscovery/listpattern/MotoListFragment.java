/*
 * Motorcycle tab of the car list, built on CarListBaseFragment. Its four filter entries (brand,
 * price, displacement, battery range) open either the brand-picker activity, a price dialog or a
 * drop-down grid. Each picker writes its choice into the shared paramBuilder, and closing a picker
 * goes through dropDownListener, which resets the tab selection and refreshes the list. updateData
 * turns the current paramBuilder state into deletable tags and then requests a page of series with
 * vehicle_type "moto". The `filters` map of conditions is filled asynchronously by the presenter
 * from initView or by a filter-activity result, and the price, cc and battery pickers read from
 * it.
 */
package com.melvitra.kcwc.cardiscovery.listpattern;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melvitra.kcwc.app.selectbrand.GlobalSelectBrandActivity;
import com.melvitra.kcwc.cardiscovery.DisCarParamBuilder;
import com.melvitra.kcwc.cardiscovery.discounts.AdHolder;
import com.melvitra.kcwc.cardiscovery.view.adbanner.Model;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.mvp.model.CarFilterCond;
import com.melvitra.kcwc.mvp.model.SeriesModel;
import com.melvitra.kcwc.mvp.presenter.CarDiscoveryPresenter;
import com.melvitra.kcwc.mvp.view.CarDiscoveryView;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.DropDownGrid;
import com.melvitra.kcwc.view.PricePickerDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 文件描述： car - carlist - moto fragment
 */

public class MotoListFragment extends CarListBaseFragment {

    /**
     * Each run builds a fresh PricePickerDialog and keeps it in `dialog`, so the listener
     * callbacks, which are created before the assignment completes, can dismiss the same instance.
     */
    private Runnable priceRunnable = new Runnable() {
        PricePickerDialog dialog;

        private PricePickerDialog createDialog() {
            dialog = new PricePickerDialog(MotoListFragment.this.getActivity(), new PricePickerDialog.OnPriceSelectedListener() {
                @Override
                public void onPriceRangeInput(String min, String max) {
                    // Manually typed range: there is no key and no label, so applyPrice derives
                    // the label from the bounds.
                    applyPrice(min, max, null, null);
                }

                @Override
                public void onPriceItemSelected(DataItem priceItem) {
                    // A null item only closes the dialog and leaves paramBuilder untouched; the
                    // dismiss override below still triggers a refresh.
                    if (priceItem == null) {
                        dialog.dismiss();
                        return;
                    }
                    // The id is stored as a string because loadPriceItems later compares it with
                    // "" + item.id to restore the highlight.
                    applyPrice(priceItem.priceMinStr, priceItem.priceMaxStr, "" + priceItem.id, priceItem.title);
                    dropDownListener.onDismiss();
                }

                // Null bounds become "0". A real range stores min, max and a key pair whose text
                // falls back to the bounds, e.g. min "5", max "10", blank text gives "5-10元".
                // Every path ends in dismiss, which refreshes the list.
                private void applyPrice(String originMin, String originMax, String originKey, String originText) {
                    String min = originMin;
                    if (min == null) {
                        min = "0";
                    }

                    String max = originMax;
                    if (max == null) {
                        max = "0";
                    }

                    // "0" for both bounds means no price limit
                    if ("0".equals(max) && "0".equals(min)) {
                        paramBuilder.price_range_key(null);
                        paramBuilder.price_range_min(null);
                        paramBuilder.price_range_max(null);
                        dialog.dismiss();
                        return;
                    }

                    String showText = originText;
                    if (HtmlFontUtil.isBlankText(showText)) {
                        showText = min + "-" + max + "元";
                    }
                    paramBuilder.price_range_min(min)
                            .price_range_max(max)
                            .price_range_key(new DisCarParamBuilder.TextValuePair(originKey, showText));
                    dialog.dismiss();
                }
            }, "元") {
                // Uses the "price" conditions from `filters` when available, otherwise the
                // dialog's own default items. It then marks any item whose id equals the stored
                // key value as selected.
                @Override
                public void loadPriceItems() {
                    if (!loadPriceItemsFromFilters()) {
                        super.loadPriceItems();
                    }

                    // A cleared price or a typed range (key value null) has nothing to highlight.
                    if (paramBuilder.price_range_key == null) {
                        return;
                    }
                    if (paramBuilder.price_range_key.value == null) {
                        return;
                    }
                    for (DataItem item : priceItems) {
                        if (paramBuilder.price_range_key.value.equals("" + item.id)) {
                            item.isSelected = true;
                        }
                    }
                }

                // Routing every dismissal through dropDownListener makes the list refresh however
                // the dialog closes.
                @Override
                public void dismiss() {
                    super.dismiss();
                    dropDownListener.onDismiss();
                }

                // Returns false when there are no price conditions, so the caller falls back to
                // the default items. Otherwise each condition's key, bounds and description become
                // one item.
                private boolean loadPriceItemsFromFilters() {
                    ArrayList<CarFilterCond> items = CarFilterCondParser.getCcFilterConds(filters, "price");
                    if (items == null) {
                        return false;
                    }
                    for (CarFilterCond cond : items) {
                        addPriceItem(cond.key, cond.max + "", cond.min + "", cond.desc);
                    }
                    return true;
                }
            };
            return dialog;
        }

        @Override
        public void run() {
            final PricePickerDialog dialog = createDialog();
            // Anchored under the middle filter tab.
            dialog.showAt(binding.includedMiddle.getRoot());
        }
    };
    /**
     * Displacement picker; selectedCond is rebuilt on every run from the current cc_range_key.
     */
    private Runnable ccRunnable = new Runnable() {
        CarFilterCond selectedCond;
        @Override
        public void run() {
            selectedCond = null;
            // Java evaluates setItems(loadCcFilters()) before evaluating setSelectedItem's
            // argument, so selectedCond is already set by the match loop when it is passed in.
            DropDownGrid.builder(MotoListFragment.this.getActivity())
                    .setOnItemSelectedListener(new DropDownGrid.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(DropDownGrid.ShowItem data) {
                            // The cast holds because the grid's items come only from
                            // loadCcFilters. The key becomes the value and the shown string
                            // becomes the tag text.
                            CarFilterCond cond = (CarFilterCond) data;
                            paramBuilder.cc_range_key(new DisCarParamBuilder.TextValuePair(cond.key + "", data.getShowString()));
                        }
                    })
                    .setItems(loadCcFilters())
                    .setSelectedItem(selectedCond)
                    .setSpanCount(4)
                    .setOnDismissListener(dropDownListener)
                    .build().showAsDropDown(binding.includedBottom.getRoot());
        }

        // Matches the stored pair's toString() against each condition key as a string and stops at
        // the first hit. With no match, selectedCond stays null and nothing is preselected.
        private ArrayList<CarFilterCond> loadCcFilters() {
            ArrayList<CarFilterCond> ccFilterConds = CarFilterCondParser.getCcFilterConds(filters, "cc");
            if (paramBuilder.cc_range_key != null) {
                String sc = paramBuilder.cc_range_key.toString();
                for (CarFilterCond cond : ccFilterConds) {
                    if (sc.equals(cond.key + "")) {
                        selectedCond = cond;
                        break;
                    }
                }
            }
            return ccFilterConds;
        }
    };
    /**
     * Same flow as the displacement picker, reading the "battery" conditions, writing
     * battery_range_key and anchoring under includedExtra.
     */
    private Runnable batteryRunnable = new Runnable() {
        CarFilterCond selectedCond;
        @Override
        public void run() {
            selectedCond = null;
            DropDownGrid.builder(MotoListFragment.this.getActivity())
                    .setOnItemSelectedListener(new DropDownGrid.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(DropDownGrid.ShowItem data) {
                            CarFilterCond cond = (CarFilterCond) data;
                            paramBuilder.battery_range_key(new DisCarParamBuilder.TextValuePair(cond.key + "", data.getShowString()));
                        }
                    })
                    .setItems(loadBatteryFilters())
                    .setSelectedItem(selectedCond)
                    .setSpanCount(4)
                    .setOnDismissListener(dropDownListener)
                    .build().showAsDropDown(binding.includedExtra.getRoot());
        }

        // The first condition whose key string equals the stored pair's toString() becomes the
        // preselected one.
        private ArrayList<CarFilterCond> loadBatteryFilters() {
            ArrayList<CarFilterCond> ccFilterConds = CarFilterCondParser.getCcFilterConds(filters, "battery");
            if (paramBuilder.battery_range_key != null) {
                String sc = paramBuilder.battery_range_key.toString();
                for (CarFilterCond cond : ccFilterConds) {
                    if (sc.equals(cond.key + "")) {
                        selectedCond = cond;
                        break;
                    }
                }
            }
            return ccFilterConds;
        }
    };

    /**
     * Condition lists keyed by category ("price", "cc", "battery"). It stays null until the
     * presenter or a filter result supplies it.
     */
    HashMap<String, ArrayList<CarFilterCond>> filters;
    /**
     * Only results carrying this request code are read by handleFilterResult.
     */
    public final int FILTER_REQUEST_CODE = 3434;
    Runnable brandRunnable = new Runnable() {
        @Override
        public void run() {
            // Opens the brand selector in single-selection mode with category 2, preselecting the
            // current brand. The choice comes back through onActivityResult.
            new GlobalSelectBrandActivity.SelectBrandIntentBuilder(MotoListFragment.this).setSelectedBrands(bindFilterTabs()).setCategory(2).setMultiMode(false).start();
        }
    };
    /**
     * Shared close hook for the pickers and for activity results: it clears the highlighted tab
     * and reloads the list.
     */
    DropDownGrid.OnDismissListener dropDownListener = new DropDownGrid.OnDismissListener() {
        @Override
        public void onDismiss() {
            resetFilterSelection();
            refresh();
        }
    };

    @Override
    public CharSequence getFragmentTitle() {
        return "摩托车";
    }

    @Override
    LinkedHashMap<String, Runnable> getFilterMap() {
        // Built once and cached in filterMap. LinkedHashMap keeps insertion order, so the tabs
        // appear as brand, price, displacement, battery.
        if (filterMap != null) {
            return filterMap;
        }
        filterMap = new LinkedHashMap<>();
        filterMap.put("品牌", brandRunnable);
        filterMap.put("价格", priceRunnable);
        filterMap.put("排量", ccRunnable);
        filterMap.put("续航", batteryRunnable);
        return filterMap;
    }

    @Override
    protected void initView() {
        super.initView();

        final CarDiscoveryPresenter presenter = new CarDiscoveryPresenter();
        // Only showData does any work; the loading and error callbacks are empty and getContext
        // returns null.
        presenter.attachView(new CarDiscoveryView() {
            @Override
            public void setLoadingIndicator(boolean active) {

            }

            @Override
            public void showData(Object data) {
                // The unchecked cast relies on the presenter delivering the condition map for this
                // request.
                onFiltersLoaded((HashMap<String, ArrayList<CarFilterCond>>) data);
            }

            @Override
            public void showLoadingTasksError() {

            }

            @Override
            public Context getContext() {
                return null;
            }

            public void onFiltersLoaded(HashMap<String, ArrayList<CarFilterCond>> result) {
                // A null result keeps whatever conditions were already held.
                if (result != null) {
                    filters = result;
                }
            }
        });
        // The request is asynchronous, so a picker opened before it answers sees whatever
        // `filters` currently holds, possibly null.
        presenter.selectMotoCond(UserUtil.getToken(mContext));

        // Ten series per page; updateData sends this as pageSize.
        mPageSize = 10;
        adBanner.models.add(new Model(getActivity()).mark("SELECT_MOTO_LIST_ONE").setDimensionRatio("h,800:186"));
    }

    @Override
    void setupAdapter(MultiTypeAdapter adapter) {
        // Registers the car-item binder with the value 2, the same value passed as the brand
        // selector's category, plus the ad item type.
        ListPatternItemHolder.registerCarBinder(adapter, 2);
        AdHolder.register(adapter);
    }

    @Override
    protected void updateData() {

        // Tags are rebuilt before each request so they always mirror the parameters being sent.
        applyBrandFromIntent();

        paramBuilder.page("" + mPageIndex)
                .pageSize("" + mPageSize).vehicle_type("moto");
        // Every callback stops the refresh indicators; only a non-null value hands its list to
        // setData.
        paramBuilder.getSeriesList(new ResultListener<SeriesModel>() {
            @Override
            public void onText(String text) {
                stopRefreshAll();
            }

            @Override
            public void onValue(SeriesModel value) {
                stopRefreshAll();
                if (value == null) {
                    return;
                }
                setData(value.list);
            }

            @Override
            public void onFailure(String errorMsg) {
                stopRefreshAll();
            }
        });
    }

    /**
     * Replaces both the condition map and the whole paramBuilder from the filter activity's
     * result. mPageIndex goes back to 1 so the next load starts from the first page.
     */
    private void handleFilterResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != FILTER_REQUEST_CODE) {
            return;
        }
        if (data == null) {
            return;
        }
        Serializable rs = data.getSerializableExtra("key_selected_filters");
        // Only a HashMap payload replaces `filters`; anything else keeps the current map.
        if (rs!=null && rs instanceof  HashMap){
            filters = (HashMap<String,ArrayList<CarFilterCond>>)rs;
        }
        paramBuilder = DisCarParamBuilder.getFilterBack(data, this);
        mPageIndex = 1;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both handlers see every result, and each returns early unless the result is its own.
        handleBrandResult(requestCode, resultCode, data);
        handleFilterResult(requestCode, resultCode, data);

        // Called unconditionally, so the list refreshes even after a cancelled or unrelated
        // result.
        dropDownListener.onDismiss();
    }

    /**
     * Stops at the first missing piece (intent, extras, result status, bundle, brand). On success
     * the selected brand becomes the only entry in brandList.
     */
    private void handleBrandResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        }
        if (data.getExtras() == null) {
            return;
        }
        if (!GlobalSelectBrandActivity.SelectBrandIntentBuilder.isResultOk(requestCode, resultCode, data)) {
            return;
        }
        Bundle rs = GlobalSelectBrandActivity.SelectBrandIntentBuilder.extractBundle(data);
        if (rs == null) {
            return;
        }
        Brand brand = GlobalSelectBrandActivity.SelectBrandIntentBuilder.getFirstBrand(rs);
        if (brand == null) {
            return;
        }
        // Clearing first makes a new single-mode choice replace the previous brand rather than add
        // to it.
        paramBuilder.brandList.clear();
        paramBuilder.add_brand_ids(new DisCarParamBuilder.TextValuePair("" + brand.brandId, brand.brandName));
    }

    /**
     * Turns the brand_ids pair into a one-element Brand list for preselection, or an empty list
     * when no brand is set.
     */
    private ArrayList<Brand> bindFilterTabs() {
        ArrayList<Brand> brands = new ArrayList<>();
        if (paramBuilder.brand_ids != null) {
            Brand brand = new Brand();
            brand.brandId = Integer.valueOf(paramBuilder.brand_ids.value);
            brand.brandName = paramBuilder.brand_ids.text;
            brands.add(brand);
        }
        return brands;
    }

    /**
     * Rebuilds the tag row from scratch: one tag per brand, then one each for price, displacement
     * and battery when set. Each tag's delete clears its own parameters and refreshes.
     */
    public void applyBrandFromIntent() {
        clearFilters();

        if (paramBuilder.brandList != null && paramBuilder.brandList.size() > 0) {
            for (DisCarParamBuilder.TextValuePair p : paramBuilder.brandList) {
                // `param` is the pair this tag was built from, so deleting it removes exactly that
                // brand.
                BaseFilterItem item = new BaseFilterItem(p) {
                    @Override
                    public void delete() {
                        paramBuilder.brandList.remove(param);
                        refresh();
                    }
                };
                addFilters(item);
            }
        }

        // The price max is the test for an active price filter because applyPrice always sets max
        // together with min, or clears all three.
        if (paramBuilder.price_range_max != null) {
            TagListAdapter.DeletableItem item = new TagListAdapter.DeletableItem() {
                @Override
                public String getText() {
                    // Prefers the stored label. Otherwise it formats the bounds, e.g. min "5", max
                    // "10" gives "5~10万".
                    if (paramBuilder.price_range_key != null
                            && paramBuilder.price_range_key.text !=null) {
                        return paramBuilder.price_range_key.text;
                    } else {
                        return new StringBuilder(paramBuilder.price_range_min).append("~")
                                .append(paramBuilder.price_range_max).append("万").toString();
                    }
                }

                @Override
                public void delete() {
                    // All three price fields are cleared together so the next applyBrandFromIntent
                    // shows no price tag.
                    paramBuilder.price_range_max = null;
                    paramBuilder.price_range_min = null;
                    paramBuilder.price_range_key = null;
                    refresh();
                }
            };
            addFilters(item);
        }

        // The displacement tag shows the pair's text; deleting it drops the filter and reloads.
        if (paramBuilder.cc_range_key != null) {
            TagListAdapter.DeletableItem item = new TagListAdapter.DeletableItem() {
                @Override
                public String getText() {
                    return paramBuilder.cc_range_key.text;
                }

                @Override
                public void delete() {
                    paramBuilder.cc_range_key = null;
                    refresh();
                }
            };
            addFilters(item);
        }
        // The battery tag works the same way as the displacement tag, using battery_range_key.
        if (paramBuilder.battery_range_key != null) {
            TagListAdapter.DeletableItem item = new TagListAdapter.DeletableItem() {
                @Override
                public String getText() {
                    return paramBuilder.battery_range_key.text;
                }

                @Override
                public void delete() {
                    paramBuilder.battery_range_key = null;
                    refresh();
                }
            };
            addFilters(item);
        }
    }
}
