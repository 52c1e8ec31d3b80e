/*
 * Single callback that renders the header part from a BeautyDetailModel.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.BeautyDetailModel;

/**
 * Filename:   com.melvitra.kcwc.mvp.view.BeautyDetailView.java
 */
public interface BeautyDetailView extends WrapView {

  void showHead(BeautyDetailModel model);
}
