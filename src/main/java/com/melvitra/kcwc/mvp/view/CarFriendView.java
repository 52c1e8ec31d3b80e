/*
 * Single callback that receives the whole CarFriendModel, unlike CarFriendDetailView, which takes
 * only DetailData.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.CarFriendModel;

/**
 * Filename:   com.melvitra.kcwc.mvp.view.CarFriendView.java
 */
public interface CarFriendView extends WrapView {

    void showCarFriend(CarFriendModel carFriendModel);
}
