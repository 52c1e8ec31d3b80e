package com.melvitra.kcwc.app.selectbrand.view;

import com.melvitra.kcwc.mvp.view.WrapView;

/**
 * View of the brand picker's category lookup.
 */
public interface BrandSelectView extends WrapView {

    /**
     * The vehicle categories an organisation sells: bit 0 car, bit 1 motorcycle, 0 none known.
     */
    void showCategory(int tag);
}
