/*
 * readExtras gathers the brand and flow flags, load asks the presenter for the brand's series, and
 * showData puts the optional 不限 row in front before handing the list to the base picker. A pick
 * takes one of two paths. It may store a display label in the app's values and close the chain of
 * brand, series and model pickers through finishPickers. Otherwise it forwards the brand, series
 * and flow extras to the next model picker. All the state onItemClick reads is set in readExtras.
 */
package com.melvitra.kcwc.app;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择车系: the series of the brand given by "id" (name in "data" or "brand_name"), each with its
 * factory. A "不限" entry with id 0 comes first when "has_infinite" is 1 or "unlimited_series_tag"
 * is set. A pick ends the flow over RxBus ("select_carseries", and "select_carmodel" for "不限")
 * when the app value "pre_reg_select_model" is "series" or "不限" is picked; with a "SponsorPlease"
 * screen waiting it opens SelectModelActivity, otherwise SelectModelBySeriesActivity.
 */
public class SelectFactorySeriesActivity extends CarPickerActivity {

    /**
     * -1 when "id" is missing, in which case load asks for brand "-1".
     */
    private int brandId;
    private String brandName;
    private String moduleType;
    private String vehicleType;
    private String unlimitedCarTag;
    private int hasInfinite;
    private final ArrayList<CarBean> series = new ArrayList<>();

    @Override
    protected CharSequence titleText() {
        return getString(R.string.select_series);
    }

    @Override
    void readExtras(Intent intent) {
        brandId = intent.getIntExtra("id", -1);
        brandName = intent.getStringExtra("data");
        if (TextUtils.isEmpty(brandName)) {
            brandName = intent.getStringExtra("brand_name");
        }
        moduleType = intent.getStringExtra("module_type");
        vehicleType = intent.getStringExtra("type");
        unlimitedCarTag = intent.getStringExtra("unlimited_car_tag");
        // A non-empty "unlimited_series_tag" forces 1 whatever "has_infinite" holds; only 1 adds
        // the 不限 row.
        hasInfinite = intent.getIntExtra("has_infinite", 0);
        if (!TextUtils.isEmpty(intent.getStringExtra("unlimited_series_tag"))) {
            hasInfinite = 1;
        }
    }

    @Override
    void load(String token) {
        // Without a type (the brand pickers pass none) the brand's series of any type.
        presenter.getSeriesByBrand(brandId + "", token, TextUtils.isEmpty(vehicleType) ? null : vehicleType);
    }

    @Override
    public void showData(List<CarBean> list) {
        // Rebuilt on each call, so a reload does not add a second 不限 row.
        series.clear();
        if (hasInfinite == 1) {
            CarBean any = new CarBean();
            // id 0 marks 不限; onItemClick treats any item with id 0 as 不限 and ends the flow.
            any.id = 0;
            any.name = "不限";
            any.factoryId = brandId;
            any.brandId = brandId;
            any.factoryName = brandName;
            any.brandName = brandName;
            series.add(any);
        }
        if (list != null) {
            series.addAll(list);
        }
        // The base receives this field's list, with the 不限 row included, and onItemClick reads
        // rows back from the adapter.
        super.showData(series);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CarBean item = (CarBean) parent.getAdapter().getItem(position);
        // A series bean may lack brand data; the brand from the extras fills the gaps so listeners
        // get both name and id.
        if (TextUtils.isEmpty(item.brandName)) {
            item.brandName = brandName;
        }
        if (item.brandId == 0) {
            item.brandId = brandId;
        }
        // The label is the factory name, or else the brand name, then the series name. For
        // example, factory "X" and series "Y" give "X Y", and with no name at all the label is
        // just "Y".
        String factoryName = TextUtils.isEmpty(item.factoryName) ? brandName : item.factoryName;
        if ("series".equals(KPlayCarApp.getValue("pre_reg_select_model")) || item.id == 0) {
            KPlayCarApp.setValue("pre_reg_select_model_value",
                    (factoryName == null ? "" : factoryName + " ") + item.name);
            RxBus.getInstance().dispatchEvent("select_carseries", item);
            // Only 不限 also fires select_carmodel, so a listener waiting for a model receives the
            // series bean in its place.
            if (item.id == 0) {
                RxBus.getInstance().dispatchEvent("select_carmodel", item);
            }
            // This screen closes too, as its type is in finishPickers' list.
            finishPickers();
            return;
        }
        Map<String, Serializable> extra = new HashMap<>();
        extra.put("id", item.id);
        // Only a non-empty String counts as a waiting sponsor screen; in that case the series id
        // is also stored as "carid".
        Object sponsor = KPlayCarApp.getValue("SponsorPlease");
        if (sponsor instanceof String && !TextUtils.isEmpty((String) sponsor)) {
            KPlayCarApp.setValue("carid", item.id);
            extra.put("data", brandName);
            extra.put("data2", item.name);
            extra.put("id2", brandId);
            // SelectModelActivity gets "car" when no type was passed.
            extra.put("type", TextUtils.isEmpty(vehicleType) ? "car" : vehicleType);
            ToastUtil.startActivity(this, extra, SelectModelActivity.class);
        } else {
            extra.put("module_type", moduleType);
            extra.put("has_infinite", hasInfinite);
            extra.put("factory_id", brandId);
            extra.put("brand_name", brandName);
            extra.put("series_name", item.name);
            extra.put("unlimited_car_tag", unlimitedCarTag);
            ToastUtil.startActivity(this, extra, SelectModelBySeriesActivity.class);
        }
    }

    /** Closes the brand and series pickers of this flow. */
    static void finishPickers() {
        // Iterates over a copy so the loop is not disturbed if the app's list changes while
        // activities finish.
        for (Activity activity : new ArrayList<>(KPlayCarApp.getActivities())) {
            if (activity instanceof SelectBrandActivity || activity instanceof SelectBrandIaskActivity
                    || activity instanceof BrandListsActivity || activity instanceof FactoryBrandActivity
                    || activity instanceof SelectSeriesByFactoryBrandActivity
                    || activity instanceof SelectFactorySeriesActivity
                    || activity instanceof SelectModelBySeriesActivity) {
                activity.finish();
            }
        }
    }
}
