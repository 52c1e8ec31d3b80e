/*
 * Callbacks that show purchasable tickets and report order generation: a JSON string on success, a
 * message on failure.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.BuyTicketModel;

/**
 * @description: 车展购票
 */
public interface BuyTicketView extends WrapView {

    void showBuyTickets(BuyTicketModel model);

    void generateOrderSuccess(String jsonString);

    void generateOrderFailure(String message);

}
