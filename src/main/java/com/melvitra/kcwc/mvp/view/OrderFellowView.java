/*
 * Declares callbacks that receive a follow-up detail model, success messages for two separate
 * actions, and a failure message shared by both actions.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.OrderFellowDetailModel;

public interface OrderFellowView extends WrapView {

    void showOrederFeloowDetail(OrderFellowDetailModel orderFellowDetailModel);

    void showNoDisturbSuccess(String msg);

    void showCompleteSuccess(String msg);

    void showPostDataFailed(String msg);
}
