/*
 * Single callback that shows a comparison built from one CarContrastModel.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.CarContrastModel;

/**
 * Filename:   com.melvitra.kcwc.mvp.view.CarContrastView.java
 */
public interface CarContrastView extends WrapView {

    void showContrastView(CarContrastModel carContrast);
}
