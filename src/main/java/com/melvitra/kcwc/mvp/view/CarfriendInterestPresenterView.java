/*
 * Callbacks that deliver the nested Interest entries of CarfriendCircleModel as an ArrayList, or
 * report a failure message.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.CarfriendCircleModel;

import java.util.ArrayList;

public interface CarfriendInterestPresenterView extends WrapView {

    void showInterestlist(ArrayList<CarfriendCircleModel.Interest> interestList);

    void failed(String message);
}
