/*
 * Declares the inquiry detail callbacks: one receives the loaded OrderFellowDetailModel and the
 * other receives a failure message.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.OrderFellowDetailModel;

/**询价详情
 */

public interface OfferDetailPresenterView extends WrapView{

    void showOfferDetailSuccess(OrderFellowDetailModel detailModel);

    void showOfferFailed(String message);
}
