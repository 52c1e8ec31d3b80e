/*
 * Fetches a check status for the given serviceid and userId and forwards the whole response model
 * to the status view. attachView must run first to set the view and the service. The loading
 * indicator follows the same pattern as the other presenters: the consumer turns it on, onComplete
 * or onError turns it off, and the Disposable goes to addSubscription.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ExhibitionCheckStatusModel;
import com.melvitra.kcwc.mvp.model.ExhibitionCheckStatusService;
import com.melvitra.kcwc.mvp.view.ExhibitionCheckStatusView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ExhibitionCheckStatusPresenter extends WrapPresenter<ExhibitionCheckStatusView> {
    ExhibitionCheckStatusService mService;
    ExhibitionCheckStatusView mView;

    @Override
    public void attachView(ExhibitionCheckStatusView view) {
        this.mView = view;
        mService = ServiceFactory.getExhibitionCheckStatusService();
    }

    public void getExhibitionCheckStatus(String serviceid, int userId) {
        // serviceid and userId go unchanged to getCheckStatus; the response model itself carries
        // the statusCode checked below.
        Observable<ExhibitionCheckStatusModel> observable =
                mService.getCheckStatus(serviceid, userId);
        HttpClientUtil.subscribeWithAction(observable, new Observer<ExhibitionCheckStatusModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ExhibitionCheckStatusModel response) {

                // Unlike the cancel and change presenters, failure passes the whole model rather
                // than just statusMessage, so the view can read any field of the failed response.
                if (response.statusCode == 0) {
                    mView.showSuccess(response);
                } else {
                    mView.showFail(response);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport error only clears the indicator; neither showSuccess nor showFail is
                // called.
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
