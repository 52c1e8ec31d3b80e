/*
 * Single callback that shows the nested DetailData part of CarFriendModel, not the whole model.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.CarFriendModel;

/**
 * Filename:   com.melvitra.kcwc.mvp.view.CarFriendDetailView.java
 */
public interface CarFriendDetailView extends WrapView {

    void showCarFriendDetail(CarFriendModel.DetailData data);
}
