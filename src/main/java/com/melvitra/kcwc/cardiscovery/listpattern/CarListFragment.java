/*
 * Shows a paged list of car series that the user narrows by brand, price, seat count and tag. Each
 * filter tab maps to a runnable that opens a picker. Every picker writes its choice into the
 * shared paramBuilder, and closing a picker goes through gridDismissListener, which resets the tab
 * selection and reloads the list. Filter options arrive once from a presenter started in initView
 * and are cached in filterConds; an activity result can replace both that cache and paramBuilder.
 * updateData first rebuilds the removable filter chips from paramBuilder, then requests one page
 * of series of type "car" and hands the list to setData.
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
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.DropDownGrid;
import com.melvitra.kcwc.view.PricePickerDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import me.drakeet.multitype.MultiTypeAdapter;

public class CarListFragment extends CarListBaseFragment {
    @Override
    public CharSequence getFragmentTitle() {
        return "汽车";
    }

    /**
     * Only a result carrying this code is read as a filter result in handleFilterResult; the
     * parameter there has the same name, so the field is reached through this.requestCode.
     */
    public final int requestCode = 3434;

    @Override
    protected void initView() {
        super.initView();
        bindFilterTabs();
        // Set after super.initView so this page size of 10 is what updateData sends with every
        // request.
        mPageSize = 10;
        // Adds one banner slot, identified by its mark, with an "h,800:186" dimension ratio
        // string.
        adBanner.models.add(new Model(getActivity()).mark("SELECT_CAR_LIST_ONE").setDimensionRatio("h,800:186"));
    }

    // Tab title to the action that opens its picker
    @Override
    LinkedHashMap<String, Runnable> getFilterMap() {
        // The map is built once and then reused. Insertion order gives the tab order: brand,
        // price, seat, tag.
        if (filterMap != null)
            return filterMap;
        filterMap = new LinkedHashMap<>();
        filterMap.put("品牌", brandPickerRunnable);
        filterMap.put("价格", pricePickerRunnable);
        filterMap.put("座位", seatPickerRunnable);
        filterMap.put("标签", tagPickerRunnable);
        return filterMap;
    }

    @Override
    void setupAdapter(MultiTypeAdapter adapter) {
        // Mode 1 makes each car row show its match count and open the detail screen as type "car".
        ListPatternItemHolder.registerCarBinder(adapter, 1);
        AdHolder.register(adapter);
    }

    @Override
    protected void updateData() {
        // The chips are rebuilt before each request so they match the parameters that are about to
        // be sent.
        applyBrandFromIntent();
        paramBuilder.page("" + mPageIndex).pageSize("" + mPageSize).vehicle_type("car");

        paramBuilder.getSeriesList(new ResultListener<SeriesModel>() {
            @Override
            public void onValue(SeriesModel root) {
                // Every outcome stops the refresh indicators; a null result leaves the current
                // list as it is.
                stopRefreshAll();
                if (root == null)
                    return;
                setData(root.list);
            }

            @Override
            public void onFailure(String status) {
                stopRefreshAll();
            }

            @Override
            public void onText(String val) {
                stopRefreshAll();
            }
        });
    }

    /**
     * Filter options keyed by category; this class reads the "price", "seat" and "tag" entries.
     * The field stays null until the presenter delivers data or a filter result replaces it.
     */
    HashMap<String, ArrayList<CarFilterCond>> filterConds;

    private void bindFilterTabs() {
        final CarDiscoveryPresenter presenter = new CarDiscoveryPresenter();
        presenter.attachView(new CarDiscoveryView() {
            @Override
            public void showData(Object data) {
                if (data == null)
                    return;
                // The presenter's untyped payload is cast to the category map; a null payload
                // keeps any earlier value.
                filterConds = (HashMap<String, ArrayList<CarFilterCond>>) data;
            }

            @Override
            public void setLoadingIndicator(boolean active) {
            }

            @Override
            public void showLoadingTasksError() {
            }

            @Override
            public Context getContext() {
                return getActivity();
            }
        });
        // The conditions are requested for the current area, and the presenter passes them back
        // through showData above.
        presenter.selectCarCond(areaId);
    }

    /**
     * Each run builds a new dialog, and the field keeps the latest one so the listener callbacks
     * can dismiss it.
     */
    private Runnable pricePickerRunnable = new Runnable() {
        PricePickerDialog dialog;

        private PricePickerDialog createDialog() {
            dialog = new PricePickerDialog(getActivity(),
                    new PricePickerDialog.OnPriceSelectedListener() {
                        @Override
                        public void onCustomPrice(String min, String max) {
                            // A custom range has no id and no label, so applyPriceRange builds the
                            // label from the two bounds.
                            applyPriceRange(min, max, null, null);
                        }

                        @Override
                        public void onPriceItem(DataItem item) {
                            // A null item only closes the dialog; the overridden dismiss still
                            // triggers a refresh.
                            if (item == null) {
                                dialog.dismiss();
                                return;
                            }
                            applyPriceRange(item.priceMinStr, item.priceMaxStr, "" + item.id, item.title);
                        }

                        private void applyPriceRange(String min, String max, String key, String text) {
                            // A missing bound counts as "0", and when both bounds are "0" all
                            // three price parameters are cleared instead of set.
                            if (min == null)
                                min = "0";
                            if (max == null)
                                max = "0";
                            if ("0".equals(max) && "0".equals(min)) {
                                paramBuilder.price_range_key(null);
                                paramBuilder.price_range_min(null);
                                paramBuilder.price_range_max(null);
                                dialog.dismiss();
                                return;
                            }
                            String str;
                            // With no label, min "10" and max "20" give the text "10-20万"; a
                            // preset item uses its own title.
                            if (HtmlFontUtil.isEmpty(text)) {
                                str = min + "-" + max + "万";
                            } else {
                                str = text;
                            }
                            // The key pair stores the item id as its value; loadItems later
                            // compares that value with item ids to mark the current choice.
                            paramBuilder
                                    .price_range_min(min)
                                    .price_range_max(max)
                                    .price_range_key(new DisCarParamBuilder.TextValuePair(key, str));
                            dialog.dismiss();
                        }
                    }) {
                @Override
                public void loadItems() {
                    // Cached "price" conditions take priority over the dialog's own items. Either
                    // way, the item whose id equals the stored key value is then marked selected.
                    if (!applyCachedFilters())
                        super.loadItems();

                    if (paramBuilder.price_range_key != null
                            && paramBuilder.price_range_key.value != null) {
                        for (DataItem item : items) {
                            if (paramBuilder.price_range_key.value.equals("" + item.id)) {
                                item.isSelected = true;
                            }
                        }
                    }
                }

                @Override
                public void dismiss() {
                    super.dismiss();
                    // Every close path, including a null pick, runs the shared dismiss listener,
                    // so the list reloads.
                    gridDismissListener.onDismiss();
                }

                private boolean applyCachedFilters() {
                    // Returns false when no "price" entry is cached, which lets the dialog load
                    // its default items.
                    ArrayList<CarFilterCond> conds = CarFilterCondParser.getFilterConds(filterConds, "price");
                    if (conds == null)
                        return false;
                    for (CarFilterCond item : conds) {
                        addPriceItem(item.key, "" + item.max, "" + item.min, item.desc);
                    }
                    return true;
                }


            };
            return dialog;
        }

        @Override
        public void run() {

            // The dialog is anchored to the middle tab row.
            createDialog().showAt(binding.includedMiddle.getRoot());
        }
    };

    /**
     * selectedCond is cleared on each run and set inside getSeatConds. The builder chain calls
     * setItems(getSeatConds()) before setSelectedItem, so the match is ready by the time it is
     * read.
     */
    private Runnable seatPickerRunnable = new Runnable() {
        CarFilterCond selectedCond;

        @Override
        public void run() {
            selectedCond = null;

            DropDownGrid.builder(getActivity())
                    .setOnItemSelectedListener(new DropDownGrid.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(DropDownGrid.ShowItem item1) {

                            CarFilterCond item = (CarFilterCond) item1;
                            // Stores the condition key as the value and the grid's display string
                            // as the text, which is what the seat chip later shows.
                            paramBuilder.seat_num_range_key(new DisCarParamBuilder.TextValuePair("" + item.key, item1.getShowString()));
                        }
                    })
                    .setItems(getSeatConds())
                    .setSelectedItem(selectedCond)
                    .setSpanCount(3)
                    .setOnDismissListener(gridDismissListener)
                    .build()
                    .showAsDropDown(binding.includedBottom.getRoot());
        }

        private ArrayList<CarFilterCond> getSeatConds() {
            ArrayList<CarFilterCond> conds = CarFilterCondParser.getFilterConds(filterConds, "seat");
            // The current choice is found by comparing the stored pair's toString() with each
            // condition's key; the first match wins.
            if (paramBuilder.seat_num_range_key != null) {
                String text = paramBuilder.seat_num_range_key.toString();
                for (CarFilterCond item : conds) {
                    if (("" + item.key).equals(text)) {
                        selectedCond = item;
                        break;
                    }
                }
            }
            return conds;
        }
    };

    /**
     * Works the same way as the seat picker, except that it matches on condition id, uses four
     * columns and anchors to the extra tab row.
     */
    private Runnable tagPickerRunnable = new Runnable() {
        CarFilterCond selectedCond;
        ArrayList<CarFilterCond> tagConds;

        @Override
        public void run() {
            selectedCond = null;
            DropDownGrid.builder(getActivity())
                    .setOnItemSelectedListener(new DropDownGrid.OnItemSelectedListener() {

                        @Override
                        public void onItemSelected(DropDownGrid.ShowItem item1) {
                            CarFilterCond item = (CarFilterCond) item1;
                            // The tag is stored by condition id, and getTagConds matches on that
                            // same id when the grid next opens.
                            paramBuilder.tag_id(new DisCarParamBuilder.TextValuePair("" + item.id, item1.getShowString()));
                        }
                    })
                    .setItems(getTagConds())
                    .setSelectedItem(selectedCond)
                    .setSpanCount(4)
                    .setOnDismissListener(gridDismissListener)
                    .build()
                    .showAsDropDown(binding.includedExtra.getRoot());
        }


        private ArrayList<CarFilterCond> getTagConds() {
            tagConds = CarFilterCondParser.getFilterConds(filterConds, "tag");
            if (paramBuilder.tag_id != null) {
                String text = paramBuilder.tag_id.toString();
                // The stored pair's toString() is compared with each tag's id; the first match
                // becomes the preselected cell.
                for (CarFilterCond item : tagConds) {
                    if (text.equals("" + item.id)) {
                        selectedCond = item;
                        break;
                    }
                }
            }
            return tagConds;
        }
    };

    Runnable brandPickerRunnable = new Runnable() {
        @Override
        public void run() {
            // Opens brand selection in single-choice mode with category 1, preselecting the
            // current brand. The choice returns through onActivityResult.
            new GlobalSelectBrandActivity.SelectBrandIntentBuilder(CarListFragment.this)
                    .setSelectedBrands(buildSelectedBrands())
                    .setCategory(1)
                    .setMultiMode(false)
                    .start();
        }
    };

    /**
     * Shared by the seat and tag grids and by the price dialog. It resets the tab selection, then
     * reloads with whatever paramBuilder now holds.
     */
    DropDownGrid.OnDismissListener gridDismissListener = new DropDownGrid.OnDismissListener() {
        @Override
        public void onDismiss() {
            resetFilterSelection();
            refresh();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The brand result is read first, then the filter result, which can replace paramBuilder
        // as a whole. The list then refreshes even when neither result was accepted.
        handleBrandResult(requestCode, resultCode, data);
        handleFilterResult(requestCode, resultCode, data);
        gridDismissListener.onDismiss();
    }

    /**
     * Each guard returns quietly, so a cancelled or empty pick leaves the brand filter unchanged.
     */
    private void handleBrandResult(int requestCode, int resultCode, Intent data) {
        if (data == null)
            return;
        if (data.getExtras() == null)
            return;
        if (!GlobalSelectBrandActivity.SelectBrandIntentBuilder.isResultOk(requestCode, resultCode, data))
            return;
        Bundle bundle = GlobalSelectBrandActivity.SelectBrandIntentBuilder.extractBundle(data);
        if (bundle == null)
            return;
        Brand brand = GlobalSelectBrandActivity.SelectBrandIntentBuilder.getFirstBrand(bundle);
        if (brand == null)
            return;
        // Only the first returned brand is kept; the list is cleared so exactly one brand pair
        // remains.
        paramBuilder.brandList.clear();
        paramBuilder.add_brand_ids(new DisCarParamBuilder.TextValuePair("" + brand.brandId, brand.brandName));
    }

    private void handleFilterResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != this.requestCode)
            return;
        if (data == null)
            return;
        // A HashMap under "key_selected_filters" replaces the cached options. paramBuilder is then
        // rebuilt from the intent whenever the request code matches and data is present.
        Serializable filters = data.getSerializableExtra("key_selected_filters");
        if (filters != null && filters instanceof HashMap) {
            filterConds = (HashMap<String, ArrayList<CarFilterCond>>) filters;
        }
        paramBuilder = DisCarParamBuilder.getFilterBack(data, this);
    }

    /**
     * Returns at most one brand. A value that does not parse falls back to 0 and is dropped, so
     * "abc" yields an empty list.
     */
    private ArrayList<Brand> buildSelectedBrands() {
        ArrayList<Brand> brands = new ArrayList<>();
        if (paramBuilder.brand_ids != null) {
            Brand brand = new Brand();
            brand.brandId = ToastUtil.parseInt(paramBuilder.brand_ids.value, 0);
            brand.brandName = paramBuilder.brand_ids.text;
            if (brand.brandId > 0)
                brands.add(brand);
        }
        return brands;
    }

    /**
     * The chips are cleared and then one is added per active parameter. Each chip's delete clears
     * only its own parameter and reloads.
     */
    public void applyBrandFromIntent() {
        clearFilters();
        if (paramBuilder.brandList != null && paramBuilder.brandList.size() > 0) {
            for (final DisCarParamBuilder.TextValuePair brand : paramBuilder.brandList) {
                addFilters(new BaseFilterItem(brand) {
                    @Override
                    public void delete() {
                        // Removes only this chip's brand pair; other brands stay.
                        paramBuilder.brandList.remove(param);
                        refresh();
                    }
                });
            }
        }
        // The price chip appears whenever a maximum is set. Its label prefers the key text and
        // otherwise reads like "10~20万".
        if (paramBuilder.price_range_max != null) {
            addFilters(new TagListAdapter.DeletableItem() {
                @Override
                public String getText() {
                    if (paramBuilder.price_range_key != null && paramBuilder.price_range_key.text != null)
                        return paramBuilder.price_range_key.text;
                    return new StringBuilder(paramBuilder.price_range_min)
                            .append("~").append(paramBuilder.price_range_max).append("万").toString();
                }

                @Override
                public void delete() {
                    // All three price fields are cleared together so no stale key or bound is left
                    // behind.
                    paramBuilder.price_range_max = null;
                    paramBuilder.price_range_min = null;

                    paramBuilder.price_range_key = null;
                    refresh();
                }
            });
        }
        // The seat chip shows the text saved by the seat grid.
        if (paramBuilder.seat_num_range_key != null) {
            addFilters(new TagListAdapter.DeletableItem() {
                @Override
                public String getText() {
                    return paramBuilder.seat_num_range_key.text;
                }

                @Override
                public void delete() {
                    paramBuilder.seat_num_range_key = null;
                    refresh();
                }
            });
        }
        // The tag chip shows the text saved by the tag grid and clears only tag_id on delete.
        if (paramBuilder.tag_id != null) {
            addFilters(new TagListAdapter.DeletableItem() {
                @Override
                public String getText() {
                    return paramBuilder.tag_id.text;
                }

                @Override
                public void delete() {
                    paramBuilder.tag_id = null;
                    refresh();
                }
            });
        }
    }
}
