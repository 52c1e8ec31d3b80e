/*
 * Single callback that delivers the BrowseMeModel list to the view.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.BrowseMeModel;

/**
 * Filename:   com.melvitra.kcwc.mvp.view.BrowseMeView.java
 */
public interface BrowseMeView extends WrapView {

  void showBrowseMeList(BrowseMeModel model);
}
