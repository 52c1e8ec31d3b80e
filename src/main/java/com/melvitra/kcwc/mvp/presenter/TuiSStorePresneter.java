/*
 * Requests pushed store info for a position through RedpacketService and shows it on a
 * TuiSStoreView only when the server reports success. attachView stores the view and service and
 * must run before getRedpackTuisStore. The request's disposable goes to the base presenter through
 * addSubscription, and detachView calls unDispose from that base class.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.RedpacketService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.TuisongStoreModel;
import com.melvitra.kcwc.mvp.view.TuiSStoreView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class TuiSStorePresneter extends WrapPresenter<TuiSStoreView> {

    private TuiSStoreView   mView;


    private RedpacketService mService;

    @Override
    public void attachView(TuiSStoreView view) {
        this.mView = view;
        mService = ServiceFactory.getRedpacketService();
    }


    public void getRedpackTuisStore(String token,int position){

        HttpClientUtil.subscribe(mService.getRedpackTuisStore(token,position), new Observer<ResponseMessage<TuisongStoreModel>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);

            }

            // On error the view receives no callback at all.
            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(ResponseMessage<TuisongStoreModel> responseMessage) {

                // A statusCode of 0 means success; for any other code, for example 1,
                // showStoreModel is not called and the view hears nothing.
                if(responseMessage.statusCode == 0) {
                    mView.showStoreModel(responseMessage.getData());
                }
            }
        });

    }

    @Override
    public void detachView(){
        unDispose();

    }

}
