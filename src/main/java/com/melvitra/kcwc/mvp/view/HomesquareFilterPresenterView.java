/*
 * Receives the HomeSquareFilterModel used to show the square filters.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.HomeSquareFilterModel;

public interface HomesquareFilterPresenterView extends WrapView {
    void showSquareFilterModel(HomeSquareFilterModel model);
}
