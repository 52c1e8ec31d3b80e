/*
 * Submits a fixed price for an order to the MotoBuyService and reports success or failure to a
 * SeecarClosePresenterView. attachView sets the view and the service, so it must come before
 * postClosePrice. detachView is overridden to call the inherited unDispose. Both outcomes reach
 * the view through showCloseSuccess or showCloseFailed.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.MotoBuyService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.SeecarClosePresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

/**
 * 一口价
 */

public class SeecarClosePresenter extends WrapPresenter<SeecarClosePresenterView> {

    private SeecarClosePresenterView mView;
    private MotoBuyService mService;
    @Override
    public void attachView(SeecarClosePresenterView view) {
        this.mView =view;
        mService = ServiceFactory.getMotoBuyService();
    }

    @Override
    public void detachView() {
        unDispose();
    }

    /**
     * The price goes through as an int with the orderId. The response is a raw ResponseMessage, so
     * only its status fields are read.
     */
    public void postClosePrice(String orderId,int price){
        HttpClientUtil.subscribeWithAction(mService.postClosePrice(orderId, price), new Observer<ResponseMessage>() {

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage responseMessage) {
                // Status 0 means success. Any other code passes the server's statusMessage to
                // showCloseFailed.
                if(responseMessage.statusCode == 0){
                    mView.showCloseSuccess();
                }else{
                    mView.showCloseFailed(responseMessage.statusMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On error the indicator is cleared, and the exception message goes through the
                // same showCloseFailed used for a non-zero status, so the view gets both kinds of
                // failure in one form. That message can be null.
                mView.setLoadingIndicator(false);
                mView.showCloseFailed(e.getMessage());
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
