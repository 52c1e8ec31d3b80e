/*
 * Base page loader for car series pictures with paged responses; prepare does nothing, and loading
 * is left to subclasses.
 */
package com.melvitra.kcwc.cardiscovery.view;

import com.melvitra.kcwc.cardiscovery.model.CarSeriesPic;
import com.melvitra.kcwc.mvp.model.ResponsePageData;
import com.melvitra.kcwc.pageloader.ViewPageLoader;

public abstract class CarSeriesPicPageLoader extends ViewPageLoader<CarSeriesPic, ResponsePageData<CarSeriesPic>> {
    @Override
    public void prepare() {
    }
}
