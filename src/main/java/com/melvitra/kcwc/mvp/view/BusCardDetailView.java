/*
 * Single callback that shows the detail held in a BuscardModel.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.BuscardModel;

/**
 * Filename:   com.melvitra.kcwc.mvp.view.BusCardDetailView.java
 */
public interface BusCardDetailView extends WrapView {

    void showBuscardDetail(BuscardModel model);

}
