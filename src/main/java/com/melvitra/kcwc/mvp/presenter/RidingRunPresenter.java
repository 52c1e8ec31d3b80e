/*
 * Sends the four ride state changes to the server and ignores every reply. Unlike the
 * ReplyPresenter subclasses, it extends WrapPresenter directly, gets its service when it is
 * constructed rather than in attachView, and touches no view, so it works without one.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.WrapView;
import com.melvitra.kcwc.util.HttpClientUtil;

import java.util.Map;

import io.reactivex.Observable;

/**
 * Reports the state changes of a ride (start, pause, restart, end) with its track data; no view
 * listens to the replies.
 */
public class RidingRunPresenter extends WrapPresenter<WrapView> {
    private ApiService mService = ServiceFactory.getApiService();

    public void rideStart(Map<String, String> params) {
        report(mService.rideStart(params));
    }

    public void ridePause(Map<String, String> params) {
        report(mService.ridePause(params));
    }

    public void rideRestart(Map<String, String> params) {
        report(mService.rideRestart(params));
    }

    public void rideEnd(Map<String, String> params) {
        report(mService.rideEnd(params));
    }

    private void report(Observable<ResponseMessage<Object>> observable) {
        // Only onSubscribe and onNext are overridden here. The subscription is tied to this
        // presenter through addSubscription, and the reply is dropped.
        HttpClientUtil.subscribe(observable, new HttpClientUtil.EmptyObserver<ResponseMessage<Object>>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<Object> response) {
            }
        });
    }
}
