/*
 * Sends the sign-in request for a user and reports either the returned model or the server message
 * to UserSignPresenterView. attachView must run first to store the view and obtain ApiService;
 * detachView clears every subscription added through addSubscription. The action given to
 * subscribeWithAction shows the sign loading indicator, and completion or error hides it.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.SimpleJifenModel;
import com.melvitra.kcwc.mvp.view.UserSignPresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

/**
 * 用户签到presenter
 */

public class UserSignPresenter extends WrapPresenter<UserSignPresenterView> {

    private UserSignPresenterView mView;
    private ApiService mService;

    @Override
    public void attachView(UserSignPresenterView view) {
        mView = view;
        mService = ServiceFactory.getApiService();
    }

    @Override
    public void detachView() {
        unDispose();
    }

    /**
     * 用户签到
     */
    public void getUserSign(String userId) {
        HttpClientUtil.subscribeWithAction(mService.getUserSign(userId), new Observer<ResponseMessage<SimpleJifenModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<SimpleJifenModel> responseMessage) {
                // Status 0 passes data to showSignSuccess; any other code passes statusMessage to
                // showSignFail.
                if (responseMessage.statusCode == 0) {
                    mView.showSignSuccess(responseMessage.data);
                } else {
                    mView.showSignFail(responseMessage.statusMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport error only hides the indicator. Neither showSignSuccess nor
                // showSignFail is called, so the view gets no result for that attempt.
                mView.setSignLoadingIndicator(false);
            }

            @Override
            public void onComplete() {
                mView.setSignLoadingIndicator(false);
            }

        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setSignLoadingIndicator(true);
            }
        });
    }
}
