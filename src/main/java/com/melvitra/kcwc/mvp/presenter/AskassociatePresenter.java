/*
 * Fetches search-association strings for a key, an order value and a label from the ask service
 * and hands them to the view. attachView must run first to set the view and service. getAssociate
 * uses plain subscribe, so no loading indicator is toggled, and detachView calls unDispose.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.IaskService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.AskassociatePresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class AskassociatePresenter extends WrapPresenter<AskassociatePresenterView> {
    private IaskService mService;
    private AskassociatePresenterView mView;

    @Override
    public void attachView(AskassociatePresenterView view) {
        mView = view;
        mService = ServiceFactory.getIaskervice();
    }

    public void getAssociate(String key,int order,String lable){
        HttpClientUtil.subscribe(mService.getAssociate(key,order,lable),new Observer<ResponseMessage<ArrayList<String>>>(){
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
            public void onNext(ResponseMessage<ArrayList<String>> responseMessage) {
                // Only a statusCode of 0 reaches the view; other codes, errors and completion are
                // ignored, so the associations already shown stay unchanged.
                if (responseMessage.statusCode==0){
                    mView.showSearchAssociates(responseMessage.getData());
                }
            }
        });
    }
    @Override
    public void detachView() {
        unDispose();
    }
}
