/*
 * Requests the redpackets near a coordinate and hands them to the map view. attachView must run
 * first to set the service, and detachView disposes the pending requests.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.RedpacketService;
import com.melvitra.kcwc.mvp.model.RepackMapModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.RedpackMapView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RedpackMapPresenter extends WrapPresenter<RedpackMapView> {
    private RedpacketService mService;

    private RedpackMapView mView;

    @Override
    public void attachView(RedpackMapView view) {
        mView = view;
        mService = ServiceFactory.getRedpacketService();
    }


    @Override
    public void detachView() {
        unDispose();
    }

    public void getRedpacksMap(String token, double latitude, double longitude) {
        // The coordinates are sent as strings built by concatenation, so they use Java's default
        // double format: for example, 31.2 becomes "31.2".
        HttpClientUtil.subscribe(mService.getRedpacksMap(token, latitude + "", longitude + ""), new Observer<ResponseMessage<RepackMapModel>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseMessage<RepackMapModel> msg) {
                // The data is forwarded whatever the response's status code is.
                mView.showMapRedpacks(msg.getData());
            }
        });
    }
}
