/*
 * Common contract for a payment provider. requestOrder fetches order data and reports through
 * PayResultListener. pay or payOrder then runs the payment and reports through PayCallback.
 */
package com.melvitra.kcwc.pay.a;

import android.app.Activity;

public interface PayChannel {

    public String getOrderInfo();

    public void pay(Activity activity, PayCallback payCallback);

    void payOrder(Activity activity, String orderInfo, PayCallback payCallback);

    void requestOrder(PayResultListener listener, String orderNo,String payData);

    int getIconRes();

    CharSequence getLabel();

    void release();

    /**
     * Plain holder pairing an order number with payment data.
     */
    public class Info{
        public String orderNo;
        public String payData;
    }

    interface PayResultListener {

        void onRequestFailed(String message);

        void onOrderCreated(String charge,String payChannelId);

        void onPayError(String message);
    }

    interface PayCallback {

        void onSuccess(PayChannel payChannel, Object message);

        void onFailure(PayChannel payChannel, Object message);

        void onCancel(PayChannel payChannel, Object message);

        void onOtherResult(PayChannel payChannel, Object message);

    }
}
