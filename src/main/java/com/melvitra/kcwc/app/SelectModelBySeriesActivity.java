/*
 * Fills in the CarPickerActivity steps: readExtras reads the series, factory and name extras, load
 * asks the presenter for that series' models, showData builds the shown list, and onItemClick
 * completes the tapped model before sending it.
 */
package com.melvitra.kcwc.app;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.util.RxBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择车型: the models of the series given by "id" ("factory_id" its brand or factory). A "不限车型"
 * entry with id 0 comes first when "has_infinite" is 1 or "unlimited_car_tag" is set. The pick goes
 * out over RxBus as "select_carmodel" and the brand, series and model pickers close.
 */
public class SelectModelBySeriesActivity extends CarPickerActivity {

    private int seriesId;
    private int factoryId;
    private int hasInfinite;
    private String brandName;
    private String seriesName;
    /**
     * One list is reused for every result; showData clears it first, so a second load replaces the
     * rows instead of appending to them.
     */
    private final ArrayList<CarBean> models = new ArrayList<>();

    @Override
    void readExtras(Intent intent) {
        seriesId = intent.getIntExtra("id", -1);
        factoryId = intent.getIntExtra("factory_id", 0);
        hasInfinite = intent.getIntExtra("has_infinite", 0);
        // A non-empty tag forces the unlimited entry even when has_infinite is 0 or absent.
        if (!TextUtils.isEmpty(intent.getStringExtra("unlimited_car_tag"))) {
            hasInfinite = 1;
        }
        brandName = intent.getStringExtra("brand_name");
        seriesName = intent.getStringExtra("series_name");
    }

    @Override
    void load(String token) {
        presenter.getCarBySeries(seriesId + "", token);
    }

    @Override
    public void showData(List<CarBean> list) {
        models.clear();
        if (hasInfinite == 1) {
            CarBean any = new CarBean();
            any.id = 0;
            any.name = "不限车型";
            models.add(any);
        }
        // A null result shows only the unlimited entry when hasInfinite is 1, or an empty list
        // otherwise.
        if (list != null) {
            models.addAll(list);
        }
        super.showData(models);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CarBean item = (CarBean) parent.getAdapter().getItem(position);
        // Fields the model lacks (0 or empty) are filled from the extras, so the event carries the
        // series, factory and names. This changes the adapter's own item, so a second tap sees the
        // values already filled.
        if (item.carSeriesId == 0) {
            item.carSeriesId = seriesId;
        }
        if (item.seriesId == 0) {
            item.seriesId = seriesId;
        }
        if (item.factoryId == 0) {
            item.factoryId = factoryId;
        }
        if (TextUtils.isEmpty(item.brandName)) {
            item.brandName = brandName;
        }
        if (TextUtils.isEmpty(item.seriesName)) {
            item.seriesName = seriesName;
        }
        // The event goes out before any picker screen is closed.
        RxBus.getInstance().dispatchEvent("select_carmodel", item);
        SelectFactorySeriesActivity.finishPickers();
        finish();
    }
}
