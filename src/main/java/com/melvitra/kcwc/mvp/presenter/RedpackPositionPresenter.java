/*
 * Sends a position to the redpacket service. Neither the response nor an error leads to any call
 * on the view. attachView must run before addRedpackPosition, and detachView disposes the request.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.RedpacketService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.RedpackPositionView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RedpackPositionPresenter extends WrapPresenter<RedpackPositionView> {
    private RedpacketService mService;

    private RedpackPositionView mView;

    @Override
    public void attachView(RedpackPositionView view) {
        mView = view;
        mService = ServiceFactory.getRedpacketService();
    }


    @Override
    public void detachView() {
        unDispose();
    }

    public void addRedpackPosition(String token,double latitude,double longitude){
        // The response type is the raw ResponseMessage, because no payload is read. Unlike the map
        // request, the coordinates are passed as doubles.
        HttpClientUtil.subscribe(mService.addRedpackPosition(token,latitude,longitude), new Observer<ResponseMessage>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                // This lets detachView cancel the request if the screen goes away.
                addSubscription(d);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseMessage msg) {

            }
        });
    }

}
