/*
 * Single callback that shows data from a ChangeExhibitionPositionModel; no failure callback is
 * declared here.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.ChangeExhibitionPositionModel;

/**
 * Filename:   com.melvitra.kcwc.mvp.view.ChangeExhibitionPositionView.java
 */
public interface ChangeExhibitionPositionView extends WrapView {

  void showChangeExhibitionPosition(ChangeExhibitionPositionModel model);
}
