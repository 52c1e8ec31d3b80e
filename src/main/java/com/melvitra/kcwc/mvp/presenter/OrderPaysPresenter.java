/*
 * Fetches one order's detail by order number and token and passes the OrderPayModel to
 * showOrderDetail. Non-zero codes are toasted through ReplyPresenter, and a code-0 reply without
 * data shows nothing.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.OrderPayModel;
import com.melvitra.kcwc.mvp.model.OrderPayService;
import com.melvitra.kcwc.mvp.view.OrderPaysView;

/**
 * The detail of a paid exhibition-application order (car/consumersale/orderInfo).
 */
public class OrderPaysPresenter extends ReplyPresenter<OrderPaysView> {
    private OrderPayService mService;

    @Override
    public void attachView(OrderPaysView view) {
        // Sets mView before the service is fetched; the reply callback reads mView.
        super.attachView(view);
        mService = ServiceFactory.getOrderPayService();
    }

    public void getOrderDetail(String token, String orderSn) {
        request(mService.getOrderDetail(token, orderSn), new Reply<OrderPayModel>() {
            @Override
            public void onData(OrderPayModel data) {
                if (data != null) {
                    mView.showOrderDetail(data);
                }
            }
        });
    }
}
