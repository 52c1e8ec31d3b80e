/*
 * Pays an order through the WeChat SDK. requestOrder fetches the payment parameters and keeps them
 * as JSON in orderJson. payOrder parses that JSON, saves it, sends a PayReq through the app's
 * WeChat API and then waits for the result on the RxBus topic named after this class.
 * onPayResponse clears the app's paying flag, and dispatchResult maps the response code onto
 * PayCallback.
 */
package com.melvitra.kcwc.pay.a;

import android.app.Activity;
import android.util.Log;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.OrderPayParam;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.RxBus;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

public class WeChatPayChannel implements PayChannel {
    public static final String PAY_TYPE_APP = "APP";
    public static final int ERR_OK=0;
    private static final String LOG_TAG = "WeiXinPayChannel";

    /**
     * JSON form of OrderPayParam; requestOrder, serializeParam and setOrderJson set it, and pay
     * reads it.
     */
    private String orderJson;
    /**
     * Bus subscription for the pending payment; a new payment disposes the previous one first, so
     * at most one is active.
     */
    Disposable subscription;

    private String label = "微信支付";

    public void setOrderJson(String orderJson) {
        this.orderJson = orderJson;
    }

    @Override
    public String getOrderInfo() {
        return orderJson;
    }

    public void serializeParam(OrderPayParam param) {
        ObjectMapper objectMapper = new ObjectMapper();
        try {
            orderJson = objectMapper.writeValueAsString(param);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }


    @Override
    public CharSequence getLabel() {
        return label;
    }

    @Override
    public int getIconRes() {
        return R.drawable.icon_weixinzhifu;
    }

    @Override
    public void requestOrder(final PayResultListener listener, String orderNo, String payData) {
        Observable<ResponseMessage<OrderPayParam>> payAction = ServiceFactory
                .getTicketService().getWXPayParams(payData, PAY_TYPE_APP, orderNo);
        HttpClientUtil.subscribe(payAction, new Observer<ResponseMessage<OrderPayParam>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseMessage<OrderPayParam> message) {

                // On statusCode 0 the parameters are stored as JSON for a later pay call; a
                // serialization error is reported as a failed request.
                if (message.statusCode == 0) {
                    ObjectMapper objectMapper = new ObjectMapper();
                    try {
                        orderJson = objectMapper.writeValueAsString(message.data);
                        listener.onOrderCreated(orderJson,"");
                    } catch (JsonProcessingException e) {
                        e.printStackTrace();
                        listener.onRequestFailed(e.getMessage());
                    }

                } else {
                    // The listener receives the numeric status code as text, not a server message.
                    listener.onRequestFailed(String.valueOf(message.statusCode));
                }
            }

            @Override
            public void onError(Throwable e) {
                listener.onRequestFailed(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void payOrder(Activity activity, String orderInfo, PayCallback callback) {
        ObjectMapper objectMapper = new ObjectMapper();
        OrderPayParam param = null;
        try {
            // Unparsable input ends the payment silently: no request is sent and no callback is
            // invoked.
            param = objectMapper.readValue(orderInfo, OrderPayParam.class);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        // The parsed parameters are saved under wx_pay_data before the request goes out.
        KPlayCarApp.saveObject("wx_pay_data",param);

        PayReq req = buildPayReq(param);
        KPlayCarApp application = (KPlayCarApp) activity.getApplication();
        // The paying flag is set before sendReq and cleared in onPayResponse when a result
        // arrives.
        application.setPaying(true);
        application.getWxApi().sendReq(req);

        // the payment result arrives later through the bus
        if (subscription != null && !subscription.isDisposed()) {
            // Disposing the earlier subscription keeps an older callback from receiving this
            // payment's result.
            subscription.dispose();
        }
        // The lambda captures this call's application and callback, so the result reaches the
        // caller of the most recent payOrder.
        subscription = RxBus.getInstance()
                .observe(WeChatPayChannel.class.getName())
                .subscribe(baseResp -> {
                    onPayResponse(application, callback, baseResp);
                });

    }

    private void onPayResponse(KPlayCarApp application, PayCallback callback, Object baseResp) throws Exception {
        // The flag is cleared before the checks, so even an unusable event ends the paying state.
        application.setPaying(false);
        if (baseResp == null) {
            Log.e(LOG_TAG, " baseResp == null");
            return;
        }
        // Events that are not a BaseResp are logged and dropped without calling the callback.
        if (!(baseResp instanceof BaseResp)) {
            Log.e(LOG_TAG, " !(baseResp instanceof BaseResp)");
            return;
        }
        dispatchResult((BaseResp) baseResp,callback);
    }

    @Override
    public void pay(Activity activity, PayCallback payCallback) {
       payOrder(activity,orderJson,payCallback);
    }

    private void dispatchResult(BaseResp baseResp, PayCallback callback) {
        Logger.log("onPayFinish, errCode = " + baseResp.errCode);
        // Codes other than the four listed are reported as failures.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // The callback receives the whole BaseResp as its message, not just the code.
                callback.onSuccess(this, baseResp);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                callback.onCancel(this, baseResp);
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                callback.onFailure(this, baseResp);
                break;
            case BaseResp.ErrCode.ERR_COMM:
                callback.onFailure(this, baseResp);
                break;
            default:
                callback.onFailure(this, baseResp);
                break;
        }
    }

    @Override
    public void release() {
        // Unregistering the topic and disposing the subscription stop any later result from
        // reaching the last callback.
        RxBus.getInstance()
                .unregister(WeChatPayChannel.class.getName());
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    private PayReq buildPayReq(OrderPayParam param) {
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = param.partnerId;
        request.prepayId = param.prepayId;
        // The fixed Sign=WXPay value is the package the WeChat SDK expects for app payments.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = param.nonceStr;
        request.timeStamp = param.timeStamp;
        // The server's paySign becomes the request signature; the other fields are copied from the
        // parsed parameters unchanged.
        request.sign = param.paySign;
        return request;
    }
}
