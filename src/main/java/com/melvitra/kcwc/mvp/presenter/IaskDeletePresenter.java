/*
 * Deletes an ask for an IaskDeletePresenterView via IaskService. deleteAction sends askId and uid
 * through subscribeWithAction, whose Consumer turns the loading indicator on. onError and
 * onComplete both turn it off, and only a statusCode of 0 calls showDeleteSuccess. attachView sets
 * mView and mService and must run before deleteAction; detachView calls unDispose.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.IaskService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.IaskDeletePresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

public class IaskDeletePresenter   extends WrapPresenter<IaskDeletePresenterView>{
    private IaskDeletePresenterView mView;

    private IaskService mService;
    @Override
    public void attachView(IaskDeletePresenterView view) {
        mView = view;
        mService = ServiceFactory.getIaskervice();
    }

    public void deleteAction(int askId, String uid){
        HttpClientUtil.subscribeWithAction(mService.deleteAsk(askId, uid), new Observer<ResponseMessage>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage responseMessage) {
                // A non-zero statusCode is dropped silently: with no failure callback, the view
                // sees only the indicator turn off.
                if (responseMessage.statusCode == 0){
                    mView.showDeleteSuccess();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Clearing the indicator in both onError and onComplete covers either ending,
                // since RxJava delivers only one of them.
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

    @Override
    public void detachView() {
        unDispose();
    }
}
