/*
 * Single callback that shows the cars held in a CarLaunchModel.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.CarLaunchModel;

/**
 * Filename:   com.melvitra.kcwc.mvp.view.CarLaunchView.java
 */
public interface CarLaunchView extends WrapView {

  void showCars(CarLaunchModel carLaunch);
}
