/*
 * Shows a sale list that is delivered as a CarFriendListModel, the same model CarFriendListView
 * uses.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.CarFriendListModel;

/**
 * Filename:   com.melvitra.kcwc.mvp.view.CarSaleListView.java
 */
public interface CarSaleListView extends WrapView {

    void showCarSaleList(CarFriendListModel model);
}
