/*
 * Fetches a waiting-price order and its newest price from MotoBuyService, cancels the order, and
 * passes each result to the attached WaittingPriceView. attachView must be called before any
 * request method, because it sets the service they use. The two loads go through request, while
 * cancelling goes through send, whose reply carries a status code.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.MotoBuyService;
import com.melvitra.kcwc.mvp.model.NewPriceModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.WaittingPriceModel;
import com.melvitra.kcwc.mvp.view.WaittingPriceView;

import java.util.ArrayList;

/**
 * A car order waiting for the dealers' prices: the order with the dealers it went to, the newest
 * price, and cancelling the order.
 */
public class WaittingPricePresenter extends ReplyPresenter<WaittingPriceView> {
    private MotoBuyService mService;

    @Override
    public void attachView(WaittingPriceView view) {
        super.attachView(view);
        mService = ServiceFactory.getMotoBuyService();
    }

    public void getWaittingPrice(String token, int orderId, String latitude, String longitude) {
        request(mService.getWaittingPrice(token, orderId, latitude, longitude), new Reply<WaittingPriceModel>() {
            @Override
            public void onData(WaittingPriceModel data) {
                // A null order ends the callback without calling the view, so neither the title
                // nor the org list is shown.
                if (data == null) {
                    return;
                }
                mView.showTitle(data);
                // A missing org list is replaced by an empty list, so showOrgList always receives
                // a list.
                mView.showOrgList(data.orgList == null ? new ArrayList<WaittingPriceModel.Org>() : data.orgList);
            }
        });
    }

    public void getNewPrice(String token, int orderId) {
        request(mService.getNewPrice(token, orderId), new Reply<NewPriceModel>() {
            @Override
            public void onData(NewPriceModel data) {
                // A null price leaves the view as it is.
                if (data != null) {
                    mView.showNewPrice(data);
                }
            }
        });
    }

    public void cancelOrderApi(String token, int orderId) {
        send(mService.cancelOrder(token, orderId), new Reply<ResponseMessage<Object>>() {
            @Override
            public void onData(ResponseMessage<Object> response) {
                // Status code 0 counts as success; any other code passes the server's status
                // message to cancleFailed.
                if (response.statusCode == 0) {
                    mView.cancelSuccess();
                } else {
                    mView.cancleFailed(response.statusMessage);
                }
            }
        });
    }
}
