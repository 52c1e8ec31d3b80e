/*
 * Single callback that passes a List of Brand items, named tracks, for display.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.Brand;

import java.util.List;

/**
 * Filename:   com.melvitra.kcwc.mvp.view.BrandDataView.java
 */
public interface BrandDataView extends WrapView {

  void showData(List<Brand> tracks);
}
