/*
 * City load callbacks: a CityModel on success, an error message on failure.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.CityModel;

/**
 * Filename:   com.melvitra.kcwc.mvp.view.CityPlusView.java
 */
public interface CityPlusView extends WrapView {
    void dataListSucceed(CityModel b);

    void dataListDefeated(String errorMessage);
}
