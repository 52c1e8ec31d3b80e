/*
 * Loads one helper's detail record for a HelperDetailView. attachView stores the view and takes a
 * UserManagerService from ServiceFactory. getHelperDetail sends userId and authorId through
 * HttpClientUtil.subscribe and hands the response data straight to the view. attachView must run
 * before getHelperDetail, because it is the only place mService and mView are assigned. Each
 * request's Disposable is passed to the inherited addSubscription, and detachView calls the
 * inherited unDispose.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.HelperDetailModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.UserManagerService;
import com.melvitra.kcwc.mvp.view.HelperDetailView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class HelperDetailPresenter extends WrapPresenter<HelperDetailView> {
    private UserManagerService mService;
    private HelperDetailView mView;

    @Override
    public void attachView(HelperDetailView view) {
        mView = view;
        mService = ServiceFactory.getUMService();
    }

    public void getHelperDetail(String userId, int authorId){
        HttpClientUtil.subscribe(mService.getHelperDetail(userId, authorId), new Observer<ResponseMessage<HelperDetailModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<HelperDetailModel> responseMessage) {
                // The data goes to showHelperDetail without any look at statusCode, so the view
                // gets whatever getData returns.
                mView.showHelperDetail(responseMessage.getData());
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
