/*
 * Single callback that displays the certificate detail held in a CarCertDetailModel.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.CarCertDetailModel;

/**
 * Filename:   com.melvitra.kcwc.mvp.view.CarCertDetailView.java
 */
public interface CarCertDetailView extends WrapView {

  void showCertDetail(CarCertDetailModel model);
}
