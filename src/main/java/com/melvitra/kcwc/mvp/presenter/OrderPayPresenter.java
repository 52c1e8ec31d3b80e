/*
 * Queries the outcome of three kinds of payment by order id and token. The ticket and coupon
 * results go through request, so only code-0 replies with data reach the view. The top-up result
 * goes through send, which hands over the whole ResponseMessage whatever its code, so the view can
 * judge it.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.CouponPayModel;
import com.melvitra.kcwc.mvp.model.OrderModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.OrderPayView;

/**
 * Asks the server how a payment ended: a ticket order (OrderModel), a coupon order
 * (CouponPayModel) or a balance top-up (the whole reply).
 */
public class OrderPayPresenter extends ReplyPresenter<OrderPayView> {
    private ApiService mService;

    @Override
    public void attachView(OrderPayView view) {
        super.attachView(view);
        mService = ServiceFactory.getApiService();
    }

    public void queryPayResult(String orderId, String token) {
        request(mService.getTicketPayResult(orderId, token), new Reply<OrderModel>() {
            @Override
            public void onData(OrderModel data) {
                // Nothing is shown for a code-0 reply without data; the coupon query below does
                // the same.
                if (data != null) {
                    mView.showData(data);
                }
            }
        });
    }

    public void queryCouponPayResult(String orderId, String token) {
        request(mService.getCouponPayResult(orderId, token), new Reply<CouponPayModel>() {
            @Override
            public void onData(CouponPayModel data) {
                if (data != null) {
                    mView.showPayCouponResult(data);
                }
            }
        });
    }

    /**
     * The view reads the reply's statusCode and its data's is_pay (1 paid).
     */
    public void findPrePaidResultByOrderId(String orderSn, String token) {
        // send skips the code check that request makes, so a reply with a non-zero statusCode also
        // reaches showData and no toast appears. A failed request still ends in
        // showLoadingTasksError.
        send(mService.getPrePaidResult(orderSn, token), new Reply<ResponseMessage<Object>>() {
            @Override
            public void onData(ResponseMessage<Object> response) {
                mView.showData(response);
            }
        });
    }
}
