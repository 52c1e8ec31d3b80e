package com.melvitra.kcwc.see;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.mvp.model.Brand;

/**
 * The vehicle (brand) panel of the sale filter bar: the brand list of a region drawn into the
 * panel's view; a tap on a brand reaches the BrandSelectListener.
 */
public class VehicleFilterPanel {

    public interface BrandSelectListener {
        void onBrandSelected(ViewGroup parent, View view, Brand brand, int position);
    }

    private BrandSelector selector;
    private BrandSelectListener brandSelectListener;

    public void init(Context context, View panel) {
        selector = new BrandSelector(context, panel);
        selector.setSingleSelect(true);
        selector.setOnBrandSelectedListener(new BrandSelector.OnBrandSelectedListener() {
            @Override
            public void onBrandSelected(ViewGroup parent, View view, Brand brand, int position) {
                if (brandSelectListener != null) {
                    brandSelectListener.onBrandSelected(parent, view, brand, position);
                }
            }
        });
    }

    /** The brands of the region (a city id); the token is the one the list reads itself. */
    public void loadData(String token, int regionId) {
        selector.loadBrands(1, String.valueOf(regionId), 0);
    }

    public void setSelectable(boolean selectable) {
        selector.setSelectable(selectable);
    }

    public void setBrandSelectListener(BrandSelectListener listener) {
        this.brandSelectListener = listener;
    }
}
