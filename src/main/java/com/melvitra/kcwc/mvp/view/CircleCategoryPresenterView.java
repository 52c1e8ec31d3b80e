/*
 * Callbacks that deliver the nested Category entries of CarfriendCircleModel as an ArrayList, or
 * report a failure message.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.CarfriendCircleModel;

import java.util.ArrayList;

public interface CircleCategoryPresenterView extends WrapView {

    void showCircleCates(ArrayList<CarfriendCircleModel.Category> array);

    void failed(String message);
}
