/*
 * Has the same shape as CityPlusView, but the success callback receives a CityBean instead of a
 * CityModel.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.CityBean;

/**
 * Filename:   com.melvitra.kcwc.mvp.view.CityView.java
 */
public interface CityView extends WrapView {
    void dataListSucceed(CityBean b);

    void dataListDefeated(String errorMessage);
}
