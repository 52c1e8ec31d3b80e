/*
 * Single callback that delivers a whole CarFriendListModel for display.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.CarFriendListModel;

public interface CarFriendListView extends WrapView {

    void showCarFriendList(CarFriendListModel carFriendListModel);
}
