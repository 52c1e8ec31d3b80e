/*
 * Loads one page of the user's own activities. The caller's query map goes to
 * ApiService.getPersonalActivity, and the reply is delivered to PersonalActivityView as either
 * onPageSuccess or onPageFailure. Subscription goes through HttpClientUtil.subscribeWithAction,
 * whose Consumer shows the loading indicator; onComplete and onError hide it. attachView must run
 * first.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.PersonalActivityModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.PersonalActivityView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class PersonalActivityPresenter extends WrapPresenter<PersonalActivityView>{
    ApiService mService;
    PersonalActivityView mView;

    @Override
    public void attachView(PersonalActivityView view) {
        mView = view;
        mService = ServiceFactory.getApiService();
    }

    public void getPersonalActivity(Map<String,String> map){
        // The map is forwarded as is, so every query key and value comes from the caller; nothing
        // is added or checked here.
        Observable<ResponseMessage<PersonalActivityModel>> observable = mService.getPersonalActivity(map);
        HttpClientUtil.
                subscribeWithAction(observable,
                                     new Observer<ResponseMessage<PersonalActivityModel>>() {
                                         @Override
                                         public void onComplete() {
                                             mView.setLoadingIndicator(false);
                                         }

                                         @Override
                                         public void onSubscribe(Disposable d) {
                                             // The Disposable is handed to WrapPresenter's
                                             // addSubscription.
                                             addSubscription(d);
                                         }

                                         @Override
                                         public void onError(Throwable e) {
                                             mView.setLoadingIndicator(false);
                                             // A transport error has no server status, so the code
                                             // argument is an empty string and the message comes
                                             // from the Throwable.
                                             mView.onPageFailure("", e.getMessage());
                                         }

                                         @Override
                                         public void onNext(ResponseMessage<PersonalActivityModel> respMessage) {

                                             if (respMessage.statusCode == 0) {
                                                 mView.onPageSuccess(respMessage.data);
                                             }else{
                                                 // A non-zero status is turned into text, so
                                                 // statusCode 5 becomes "5"; an empty code therefore
                                                 // marks a transport error and a numeric one a server
                                                 // reply.
                                                 mView.onPageFailure(respMessage.statusCode+"",respMessage.statusMessage);
                                             }
                                         }
                                     },
                                     new Consumer() {
                                         @Override
                                         public void accept(Object o) throws Exception {
                                             // The Consumer passed to subscribeWithAction shows
                                             // the indicator for the whole request.
                                             mView.setLoadingIndicator(true);
                                         }
                                     });
    }
}
