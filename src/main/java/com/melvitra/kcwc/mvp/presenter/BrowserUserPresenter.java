/*
 * Calls the service's getBrowserUser with userId and byUserId and reports the outcome to the view
 * as success or failure. The server's statusCode picks the branch: 0 calls browserSuccess, and
 * anything else passes statusMessage to browserFail. The Consumer passed to subscribeWithAction
 * sets the loading indicator on, and onComplete or onError sets it off. attachView must be called
 * first, because it alone assigns the view and the service.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.BrowserUserService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.BrowserUserView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Model: com.melvitra.kcwc.mvp.model.BrowserUserService
 * View: com.melvitra.kcwc.mvp.view.BrowserUserView
 */
public class BrowserUserPresenter extends WrapPresenter<BrowserUserView>{
    BrowserUserService browserUserService;
    BrowserUserView browserUserView;


    @Override
    public void attachView(BrowserUserView view) {
        browserUserView = view;
        browserUserService = ServiceFactory.getBrowserUserService();
    }

    public void browserUser(String userId, String byUserId) {
        HttpClientUtil.subscribeWithAction(browserUserService.getBrowserUser(userId, byUserId),
                new Observer<ResponseMessage<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is handed to the base class's addSubscription.
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<Object> message) {
                        // For example, a reply with statusCode 3 goes to browserFail with that
                        // reply's statusMessage, even though the request itself did not error.
                        if (message.statusCode == 0) {
                            browserUserView.browserSuccess();
                        }else {
                            browserUserView.browserFail(message.statusMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only transport or parsing errors land here, not server status codes.
                        // RxJava calls either onError or onComplete, never both, so the indicator
                        // is turned off on this path too.
                        browserUserView.setLoadingIndicator(false);
                        browserUserView.showLoadingTasksError();
                    }

                    @Override
                    public void onComplete() {
                        browserUserView.setLoadingIndicator(false);
                    }
                }, new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        browserUserView.setLoadingIndicator(true);
                    }
                });
    }

}
