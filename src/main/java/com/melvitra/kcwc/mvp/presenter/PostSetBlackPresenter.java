/*
 * Sends a request to put another user on the message blacklist and reports the outcome to the
 * attached view. The extra action passed to subscribeWithAction turns the loading indicator on,
 * and onNext, onError and onComplete each turn it off. A zero status code calls setBlackSuccess,
 * and any other code passes the server's statusMessage to setBlackFailed.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.GeneralizationService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.PostSetBlackPresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

/**
 * 拉黑用户
 */
public class PostSetBlackPresenter extends WrapPresenter<PostSetBlackPresenterView>{
    private PostSetBlackPresenterView mView;
    private GeneralizationService mService;

    @Override
    public void attachView(PostSetBlackPresenterView view) {
        mView = view;

        // The service is obtained here rather than in a field initializer, so attachView must run
        // before setMessageBlack.
        mService = ServiceFactory.getGeneralizationService();
    }

    /**
     * 设置黑名单
     */
    public void setMessageBlack(String touid,String token){
        HttpClientUtil.subscribeWithAction(mService.setMessageBlack(touid,token),new Observer<ResponseMessage>() {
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
            public void onNext(ResponseMessage responseMessage) {
                mView.setLoadingIndicator(false);
                // A non-zero status is not an exception, so it is reported through setBlackFailed
                // instead of onError.
                if (responseMessage.statusCode == 0){
                    mView.setBlackSuccess();
                }else{
                    mView.setBlackFailed(responseMessage.statusMessage);
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }

    @Override
    public void detachView() {
        // Calls unDispose from the base class and leaves mView set.
        unDispose();
    }
}
