/*
 * Callbacks a discount tab receives on city change and refresh.
 */
package com.melvitra.kcwc.cardiscovery.discounts;

import android.content.Context;

public interface CityAwareFragment {
    void onCityChanged(String cityName, String cityID);

    void attachContext(Context activity);
}
