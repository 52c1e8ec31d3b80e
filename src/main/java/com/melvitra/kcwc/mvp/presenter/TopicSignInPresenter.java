/*
 * Sends a topic sign-in request and reports the result to the view. The request body is a map
 * built from the current user token and the topic id. A statusCode of 0 sends the response to
 * signInSuccess, and any other code sends the server's message to signFail. attachView must be
 * called first to set the view and the API service.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.TopicSignInModel;
import com.melvitra.kcwc.mvp.view.TopicSignInView;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * 话题签到
 */

public class TopicSignInPresenter extends WrapPresenter<TopicSignInView> {

    private TopicSignInView mView;
    private ApiService mService;

    @Override
    public void attachView(TopicSignInView view) {

        mView = view;
        mService = ServiceFactory.getApiService();
    }

    /**
     * 话题签到
     * 
     * @param topicId 话题ID
     */
    public void signIn(String topicId) {
        Observable<ResponseMessage<TopicSignInModel>> observable;

        Map<String, String> map = new HashMap<>();
        // The token is read through the view's context when the call is made, so mView must
        // already be attached here.
        map.put("token", UserUtil.getToken(mView.getContext()));
        map.put("topic_id", topicId);
        observable = mService.topicSignIn(map);
        HttpClientUtil.subscribeWithAction(observable, new Observer<ResponseMessage<TopicSignInModel>>() {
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
                // Errors raised by the observable itself arrive here rather than at signFail, so
                // the view shows the generic loading error.
                mView.showLoadingTasksError();

            }

            @Override
            public void onNext(ResponseMessage<TopicSignInModel> value) {
                // A non-zero status is reported to the view together with statusMessage, so the
                // view can show the server's reason.
                if (value.statusCode == 0) {
                    mView.signInSuccess(value.data);
                } else {
                    mView.signFail(value.statusMessage);
                }

            }
        }, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });

    }
}
