/*
 * Pays an order through the Alipay SDK in two steps. First, requestOrder fetches the order string
 * from the ticket service and keeps it in orderInfo. Then pay or payOrder hands that string to
 * PayTask and maps the returned resultStatus onto PayCallback. Both steps subscribe through
 * HttpClientUtil with RxJava observers.
 */
package com.melvitra.kcwc.pay.a;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class AlipayChannel implements PayChannel {
    /**
     * Holds the order string from the last successful requestOrder or from setOrderInfo; pay sends
     * whatever is stored, even null.
     */
    public String orderInfo;
    private String label = "支付宝";

    private static final String RESULT_STATUS_KEY = "resultStatus";
    private static final String RESULT_CANCELLED = "6001";
    private static final String RESULT_SUCCESS = "9000";


    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    @Override
    public String getOrderInfo() {
        return orderInfo;
    }

    @Override
    public void pay(Activity activity, PayCallback payCallback) {
        // Uses the stored order string, so requestOrder or setOrderInfo must have run first.
        payOrder(activity,orderInfo,payCallback);
    }

    @Override
    public void payOrder(final Activity activity, final String orderInfo, final PayCallback callback) {

        // payV2 runs only when HttpClientUtil subscribes this Observable. The emitter sends
        // exactly one result map and never calls onComplete.
        Observable<HashMap<String, String>> payAction = Observable.create(
                new ObservableOnSubscribe<HashMap<String, String>>() {
                    @Override
                    public void subscribe(ObservableEmitter<HashMap<String, String>> e){
                        PayTask alipay = new PayTask(activity);
                        // true asks the SDK to show its own loading indicator during payment.
                        boolean isShowPayLoading = true;
                        HashMap<String, String> result = (HashMap<String, String>) alipay.payV2(
                                orderInfo, isShowPayLoading);
                        e.onNext(result);
                    }
                });

        HttpClientUtil.subscribe(payAction, new Observer<HashMap<String, String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HashMap<String, String>result) {
                handleResponse(result);
            }

            @Override
            public void onError(Throwable e) {
                // RxJava routes an exception thrown by payV2 inside subscribe here, and the
                // callback gets its message, which may be null.
                callback.onFailure(AlipayChannel.this, e.getMessage());
            }

            @Override
            public void onComplete() {

            }

            public void handleResponse(HashMap<String, String> result) {
                String statusCode = result.get(RESULT_STATUS_KEY);
                // A resultStatus equal to RESULT_SUCCESS goes to onSuccess and one equal to
                // RESULT_CANCELLED goes to onCancel. Any other status goes to onOtherResult. Each
                // callback receives the raw status string.
                switch (statusCode) {
                    case RESULT_SUCCESS:
                        callback.onSuccess(AlipayChannel.this, statusCode);
                        break;
                    case RESULT_CANCELLED:
                        callback.onCancel(AlipayChannel.this, statusCode);
                        break;
                    default:
                        callback.onOtherResult(AlipayChannel.this, statusCode);
                        break;
                }

            }
        });
    }

    @Override
    public int getIconRes() {
        return R.drawable.icon_zhifubao;
    }

    @Override
    public CharSequence getLabel() {
        return label;
    }

    @Override
    public void requestOrder(final PayResultListener listener,String orderNo,String payData) {
        Observable<ResponseMessage<Object>> makeOrderAction = ServiceFactory
                .getTicketService().loadPayData( orderNo,payData);
        HttpClientUtil.subscribe(makeOrderAction, new Observer<ResponseMessage<Object>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseMessage<Object> message) {
                ToastUtil.log("makeOrder onNext", message.statusCode);
                // When statusCode is 0, data is turned into a string, kept for a later pay call
                // and passed on with an empty channel id.
                if (message.statusCode == 0) {
                    orderInfo = message.data.toString();
                    listener.onOrderCreated(orderInfo,"");

                } else {
                    // Any other code passes the server's statusMessage through unchanged.
                    listener.onRequestFailed(message.statusMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.log("makeOrder Throwable", e.getMessage());
                // The exception text is only logged, and the listener gets a fixed user-facing
                // message instead.
                listener.onRequestFailed("订单异常，请稍候重试！");
            }

            @Override
            public void onComplete() {

            }

        });
    }

    /**
     * This channel keeps no subscription, so there is nothing to release.
     */
    @Override
    public void release() {

    }
}
