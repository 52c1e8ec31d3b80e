/*
 * Receives one LoveStorecarModel from its presenter for display.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.LoveStorecarModel;

public interface LoverStorecarListPresenterView extends WrapView {
    void showLoveStorecar(LoveStorecarModel storecar);
}
