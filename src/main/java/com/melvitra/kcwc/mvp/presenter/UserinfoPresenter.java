/*
 * Loads a user's profile through the user service. It hands the Account.UserInfo to
 * UserinfoPresenterView, or the server message when the status is non-zero. attachView must be
 * called first, because getUserInfo uses the service it creates; detachView disposes pending
 * requests through unDispose. The action passed to subscribeWithAction turns the loading indicator
 * on, and it goes off when the stream completes or fails.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.UserManagerService;
import com.melvitra.kcwc.mvp.view.UserinfoPresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

public class UserinfoPresenter extends WrapPresenter<UserinfoPresenterView> {

    private UserinfoPresenterView mView;
    private UserManagerService userManagerService;

    @Override
    public void attachView(UserinfoPresenterView view) {
        mView = view;
        userManagerService = ServiceFactory.getUMService();
    }

    @Override
    public void detachView() {
        unDispose();
    }

    /**
     * 获取用户个人信息
     */
    public void getUserInfo(String userId) {
        HttpClientUtil.subscribeWithAction(userManagerService.getUserinfo(userId), new Observer<ResponseMessage<Account.UserInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<Account.UserInfo> responseMessage) {
                if (responseMessage.statusCode == 0) {
                    mView.showUserInfo(responseMessage.getData());
                } else {
                    mView.getUserInfoFailed(responseMessage.statusMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On a transport error the indicator is hidden, but neither showUserInfo nor
                // getUserInfoFailed is called, so the view keeps whatever it showed before.
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onComplete() {
                // In RxJava, onError and onComplete are mutually exclusive, so both of them must
                // hide the indicator.
                mView.setLoadingIndicator(false);
            }

        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }
}
