/*
 * Callbacks that either show the circle home from a CarfriendCircleModel or report a failure
 * string.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.CarfriendCircleModel;

public interface CarfriendCircleHomePresenterView extends WrapView {
    void showCarFriendHome(CarfriendCircleModel dataBeen);
    void failed(String error);
}
