/*
 * Submits a map of user profile fields and tells an UpdateUserPresenterView when the server
 * accepts them. attachView stores the view and the service from ServiceFactory.getUMService and
 * must come before updateUserInfo. Each request's disposable is registered with the base
 * presenter, and detachView calls its unDispose.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.UserManagerService;
import com.melvitra.kcwc.mvp.view.UpdateUserPresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class UpdateUserPresenter extends WrapPresenter<UpdateUserPresenterView> {

    private UpdateUserPresenterView mView;
    private UserManagerService mService;

    @Override
    public void attachView(UpdateUserPresenterView view) {
        this.mView = view;
        mService = ServiceFactory.getUMService();
    }

    /**
     * The map goes to the service call as given, with no key checks here.
     */
    public void updateUserInfo(Map<String, String> updateUserInfo) {
        HttpClientUtil.subscribe(mService.updateUserInfo(updateUserInfo), new Observer<ResponseMessage<Account.UserInfo>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);

            }

            @Override
            public void onError(Throwable throwable) {
                mView.showLoadingTasksError();

            }

            @Override
            public void onNext(ResponseMessage<Account.UserInfo> responseMessage) {
                // Only statusCode 0 reaches the view; a non-zero code, for example 1, triggers no
                // callback, and the returned UserInfo is not used.
                if (responseMessage.statusCode == 0) {
                    mView.updateUserSuccess();
                }
            }
        });

    }

    @Override
    public void detachView() {
        unDispose();
    }
}
