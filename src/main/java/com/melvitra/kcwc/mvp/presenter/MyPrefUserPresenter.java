/*
 * Fetches a user's hobby list and posts new hobby content through UserManagerService, passing
 * results to a MyPrefUserPresenterView. attachView stores the view and obtains the service, so it
 * must run before gethobbyUsers or postHobbyUsers, which both use those fields. Each request hands
 * its Disposable to addSubscription, and detachView calls the inherited unDispose. Only
 * postHobbyUsers turns the view's loading indicator on and off.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.HobbyUser;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.UserManagerService;
import com.melvitra.kcwc.mvp.view.MyPrefUserPresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class MyPrefUserPresenter extends WrapPresenter<MyPrefUserPresenterView> {
    private UserManagerService mSevice;
    private MyPrefUserPresenterView mView;

    @Override
    public void attachView(MyPrefUserPresenterView view) {
        mView = view;
        mSevice = ServiceFactory.getUMService();
    }

    /**
     * Uses plain subscribe with no start action, so no loading indicator appears for this request,
     * and both completion and errors leave the view untouched.
     */
    public void gethobbyUsers(String userId) {
        Observable<ResponseMessage<List<HobbyUser>>> observable = mSevice.getHobbyUser(userId);
        HttpClientUtil.subscribe(observable, new Observer<ResponseMessage<List<HobbyUser>>>() {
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
            public void onNext(ResponseMessage<List<HobbyUser>> value) {
                // Only a statusCode of 0 reaches the view; a response with, for example,
                // statusCode 1 is dropped without any call to the view.
                if (value.statusCode == 0) {
                    mView.showHobbyUsers(value.getData());
                }
            }


        });
    }

    public void postHobbyUsers(String userId, String content) {
        Observable<ResponseMessage> observable = mSevice.postHobbyUser(userId, content);
        // The Consumer given last turns the indicator on. Both onComplete and onError turn it off,
        // so it is cleared whether the request finishes or fails.
        HttpClientUtil.subscribeWithAction(observable, new Observer<ResponseMessage>() {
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
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onNext(ResponseMessage value) {
                // With a nonzero statusCode, postSuccess is never called and the only visible
                // effect is the indicator being cleared in onComplete.
                if (value.statusCode == 0) {
                    mView.postSuccess();
                }
            }


        }, new Consumer() {
            @Override
            public void accept(Object disposable) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }

    @Override
    public void detachView() {
        unDispose();
    }

}
