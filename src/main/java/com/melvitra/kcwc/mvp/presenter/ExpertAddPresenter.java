/*
 * Submits an expert-add form as a string map and reports success or failure to the attached view.
 * attachView must come before postExpertAdd because it sets the service and view the call uses. A
 * Consumer turns the loading indicator on, and the Observer clears it on completion or error. A
 * statusCode of 0 triggers the success callback, and other codes pass statusMessage to the failure
 * callback. detachView disposes the tracked subscriptions.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.IaskService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.ExpertAddPresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ExpertAddPresenter extends WrapPresenter<ExpertAddPresenterView> {

    private ExpertAddPresenterView mView;
    private IaskService mService;

    @Override
    public void attachView(ExpertAddPresenterView view) {
        mView = view;
        mService = ServiceFactory.getIaskervice();
    }



    /**
     * The raw ResponseMessage type is used because only statusCode and statusMessage are read,
     * never a payload.
     */
    public void postExpertAdd(Map<String, String> params){
        HttpClientUtil.subscribeWithAction(mService.postExpertAdd(params), new Observer<ResponseMessage>() {
            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onError(Throwable e) {
                // A transport error reaches neither the success nor the failure callback, so the
                // view only sees the indicator stop.
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onNext(ResponseMessage responseMessage) {
                if(responseMessage.statusCode==0){
                    mView.showPostExpertAddSuccess();
                }else {
                    mView.showPostExpertAddFailed(responseMessage.statusMessage);
                }
            }
        }, new Consumer<Object>() {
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
