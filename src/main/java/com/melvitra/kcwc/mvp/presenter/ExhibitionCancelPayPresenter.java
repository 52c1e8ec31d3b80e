/*
 * Cancels payment for an order and tells the cancel-pay view whether it worked. attachView stores
 * the view and fetches the cancel-pay service, and cancelPay depends on both being set. The
 * request is subscribed through HttpClientUtil.subscribeWithAction: the consumer shows the loading
 * indicator, onComplete or onError hides it, and the Disposable is registered with
 * addSubscription.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ExhibitionCancelPayService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.ExhibitionCancelPayView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 取消支付
 */

public class ExhibitionCancelPayPresenter extends WrapPresenter<ExhibitionCancelPayView> {
    ExhibitionCancelPayService mService;
    ExhibitionCancelPayView mView;

    @Override
    public void attachView(ExhibitionCancelPayView view) {
        this.mView = view;
        mService = ServiceFactory.getExhibitionCancelPayService();
    }

    public void cancelPay(String userId, int orderId) {
        // userId is passed as a String and orderId as an int, both unchanged, to the service.
        Observable<ResponseMessage<String>> observable = mService.cancelPay(userId, orderId);
        HttpClientUtil.subscribeWithAction(observable, new Observer<ResponseMessage<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<String> response) {

                // The response's String payload is never read; only statusCode and statusMessage
                // decide the outcome.
                if (response.statusCode == 0) {
                    mView.cancelSuccess();
                } else {
                    mView.cancelFail(response.statusMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                // An error only hides the indicator; cancelFail is not called on this path.
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });

    }
}
