/*
 * Single callback that receives a ChangeExhibitionModel, named positionModel, for changing the
 * exhibition position.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.ChangeExhibitionModel;

/**
 * Filename:   com.melvitra.kcwc.mvp.view.ChangeExhibitionView.java
 */
public interface ChangeExhibitionView extends WrapView {

  void changeExhibitionPos(ChangeExhibitionModel positionModel);
}
