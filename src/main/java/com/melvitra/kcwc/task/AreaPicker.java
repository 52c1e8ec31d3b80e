/*
 * Shows an address picker built from the assets' city.json. The execute arguments set the preset
 * province, city and county. doInBackground parses the file on a background thread, and
 * onPostExecute builds the picker on the main thread or reports failure. The setters must be
 * called before execute, because onPostExecute reads the hide flags and the callback when it runs.
 */
package com.melvitra.kcwc.task;

import android.app.Activity;
import android.os.AsyncTask;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.util.ConvertUtils;

/**
 * Loads the province/city/county data from the assets' city.json off the main thread, then shows
 * an AddressPicker preset to the names given to execute (province, city, county). The pick goes
 * to the callback; with the county hidden it reports no county.
 */
public class AreaPicker extends AsyncTask<String, Void, ArrayList<Province>> {

    public interface OnAreaSelectedListener {
        void onAreaInitFailed();

        void onAreaPicked(Province province, City city, County county);
    }

    /**
     * The activity supplies the assets and hosts the picker; onPostExecute shows nothing once it
     * is finishing.
     */
    private final Activity activity;
    private boolean hideProvince;
    private boolean hideCounty;
    private OnAreaSelectedListener callback;
    /**
     * Empty defaults keep the equals check and setSelectedItem free of nulls when arguments are
     * missing.
     */
    private String selectedProvince = "";
    private String selectedCity = "";
    private String selectedCounty = "";

    public AreaPicker(Activity activity) {
        this.activity = activity;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setCallback(OnAreaSelectedListener callback) {
        this.callback = callback;
    }

    @Override
    protected ArrayList<Province> doInBackground(String... params) {
        if (params != null) {
            // The arguments are read by position: 0 is province, 1 is city, 2 is county. A missing
            // or null argument keeps "".
            if (params.length > 0 && params[0] != null) selectedProvince = params[0];
            if (params.length > 1 && params[1] != null) selectedCity = params[1];
            if (params.length > 2 && params[2] != null) selectedCounty = params[2];
        }
        ArrayList<Province> data = new ArrayList<>();
        try {
            // A missing or unparsable file is only logged; the empty list then leads to
            // onAreaInitFailed.
            String json = ConvertUtils.toString(activity.getAssets().open("city.json"));
            data.addAll(JSON.parseArray(json, Province.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    protected void onPostExecute(ArrayList<Province> result) {
        // Neither the picker nor the callback runs for a finishing activity.
        if (activity.isFinishing()) {
            return;
        }
        if (result == null || result.isEmpty()) {
            if (callback != null) {
                callback.onAreaInitFailed();
            }
            return;
        }
        // Keeps one province when the province column is hidden. With no break, the last name that
        // equals the preset wins; if none matches, the first is kept. Example: [A, B, C] with "B"
        // gives [B], and with "" gives [A]. A single-entry list is left as is.
        if (hideProvince && result.size() > 1) {
            // Only the selected (or first) province's cities are offered.
            Province only = result.get(0);
            for (Province p : result) {
                if (selectedProvince.equals(p.getAreaName())) {
                    only = p;
                }
            }
            result = new ArrayList<>();
            result.add(only);
        }
        AddressPicker picker = new AddressPicker(activity, result);
        picker.setHideCounty(hideCounty);
        // Presets the wheels to the names passed to execute.
        picker.setSelectedItem(selectedProvince, selectedCity, selectedCounty);
        picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
            @Override
            public void onAddressPicked(Province province, City city, County county) {
                if (callback != null) {
                    // With the county hidden, the callback always gets a null county, whatever the
                    // picker passes.
                    callback.onAreaPicked(province, city, hideCounty ? null : county);
                }
            }
        });
        picker.show();
    }
}
