/*
 * Sends an onlook request for a question and tells the view whether it worked. attachView must run
 * before postOnlook, because it sets the view, the service and the application object that
 * supplies the current latitude and longitude. Each request's Disposable is added through
 * addSubscription, so detachView can cancel pending requests with unDispose.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.IaskService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.IaskOnlookPresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class IaskOnlookPresenter extends WrapPresenter<IaskOnlookPresenterView> {

    private IaskOnlookPresenterView mView;
    private IaskService mService;
    private KPlayCarApp mKPlayCarApp;

    @Override
    public void attachView(IaskOnlookPresenterView view) {
        this.mView = view;
        mService = ServiceFactory.getIaskervice();
        // The application context is cast to KPlayCarApp so that postOnlook can read the location
        // from it at the moment of each request.
        mKPlayCarApp = (KPlayCarApp) mView.getContext().getApplicationContext();
    }

    public void postOnlook(String questionId, int type) {
        HttpClientUtil.subscribe(mService.postOnlook(questionId, type, mKPlayCarApp.getLatitude(), mKPlayCarApp.getLongitude()), new Observer<ResponseMessage>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onError(Throwable e) {
                // A transport error and a non-zero status code both end in showOnlookFailed, so
                // the view has a single failure path.
                mView.showOnlookFailed();
            }

            @Override
            public void onNext(ResponseMessage responseMessage) {
                if (responseMessage.statusCode == 0) {
                    mView.showOnlookSuccess();
                } else {
                    mView.showOnlookFailed();
                }

            }
        });
    }

    @Override
    public void detachView() {
        unDispose();
    }

}
