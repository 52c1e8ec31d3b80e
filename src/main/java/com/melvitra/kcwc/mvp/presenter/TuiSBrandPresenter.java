/*
 * Requests the pushed brand info for a position and passes the response data straight to a
 * TuiSBrandView. attachView stores the view and takes a RedpacketService from ServiceFactory, so
 * it must come before getRedpackTuisBrand. Each request's disposable is handed to the base
 * presenter through addSubscription, and detachView calls unDispose from that same base class.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.RedpacketService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.TuisongBrandModel;
import com.melvitra.kcwc.mvp.view.TuiSBrandView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class TuiSBrandPresenter extends WrapPresenter<TuiSBrandView> {

    private TuiSBrandView   mView;


    private RedpacketService   mService;


    @Override
    public void attachView(TuiSBrandView view) {

        this.mView = view;

        mService = ServiceFactory.getRedpacketService();

    }

    public void getRedpackTuisBrand(String token,int position){

        HttpClientUtil.subscribe(mService.getRedpackTuisBrand(token,position), new Observer<ResponseMessage<TuisongBrandModel>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable disposable) {

                addSubscription(disposable);

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(ResponseMessage<TuisongBrandModel> responseMessage) {

                // The status code is not checked here, unlike the store presenter, so whatever
                // getData returns is shown; if it returns null, null reaches the view.
                mView.showTuisBrandInfo(responseMessage.getData());

            }
        });
    }
    @Override
    public void detachView(){
        unDispose();

    }
}
