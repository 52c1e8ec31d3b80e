/*
 * Single callback that receives the BrandExhibitionCarModel to display; no separate failure
 * callback is declared.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.BrandExhibitionCarModel;

/**
 * Filename:   com.melvitra.kcwc.mvp.view.BrandExhibitionCarView.java
 */
public interface BrandExhibitionCarView extends WrapView {

  void showBrandExhibitionCar(BrandExhibitionCarModel model);
}
