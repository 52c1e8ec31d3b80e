/*
 * Fetches hot helpers matching a query for a HelperSearchView, using the UserManagerService that
 * attachView takes from ServiceFactory. getHotHelper subscribes through HttpClientUtil, passes the
 * Disposable to the inherited addSubscription, and forwards the response's data list to
 * showHothelper. detachView calls unDispose. attachView has to be called first, since it is the
 * only place mService and mView are set.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.HelperModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.UserManagerService;
import com.melvitra.kcwc.mvp.view.HelperSearchView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class HelperSearchPresenter extends WrapPresenter<HelperSearchView> {
    private UserManagerService mService;
    private HelperSearchView mView;

    @Override
    public void attachView(HelperSearchView view) {
        mView = view;
        mService = ServiceFactory.getUMService();
    }

    public void getHotHelper(String q, String userId){
        // The second service argument is always the fixed string "car", so callers choose only the
        // query text and the user id.
        HttpClientUtil.subscribe(mService.getHotHelper(q, "car", userId), new Observer<ResponseMessage<ArrayList<HelperModel>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<ArrayList<HelperModel>> responseMessage) {
                // The list is passed on as returned, with no statusCode check before it reaches
                // the view.
                mView.showHothelper(responseMessage.getData());
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void detachView() {
        unDispose();
    }
}
