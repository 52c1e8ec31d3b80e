/*
 * Submits a new node evaluation and reports the outcome to a PublishResultView. attachView must
 * run first so that the view and ApiService are set. The caller builds the whole request map, and
 * publishEvaluation sends it unchanged. A zero status passes the returned result to the view; any
 * other status shows the server message as a toast.
 */
package com.melvitra.kcwc.friend.carplay.nodeevalution.presenter;

import com.melvitra.kcwc.friend.carplay.nodeevalution.contract.PublishResultView;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.PublishNodeEvaluationResult;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * 发表节点评语
 */

public class PublishNodeEvaluationPresenter extends WrapPresenter {

    /**
     * Receives the published result and the loading indicator changes.
     */
    private PublishResultView view;
    private ApiService apiService = null;

    @Override
    public void attachView(Object view) {
        setView((PublishResultView) view);
    }

    /**
     * Obtains the ApiService here, so publishing before attachView dereferences null.
     */
    public void setView(PublishResultView view) {
        this.view = view;
        this.apiService = ServiceFactory.getApiService();
    }

    /**
     * The parameter map, including any token, is supplied by the caller; nothing is added or
     * checked here.
     */
    public void publishEvaluation(Map<String, String> params) {

        HttpClientUtil
                .subscribeWithAction(apiService.publishNodeEvaluation(params),
                        new Observer<ResponseMessage<PublishNodeEvaluationResult>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // The disposable is registered with the presenter so the request
                                // can be disposed with it.
                                addSubscription(d);
                            }

                            @Override
                            public void onNext(
                                    ResponseMessage<PublishNodeEvaluationResult> response) {
                                handleResponse(response);
                            }

                            public void handleResponse(
                                    ResponseMessage<PublishNodeEvaluationResult> response) {
                                if (response.statusCode != 0) {
                                    // A non-zero status leaves the screen as it is and only shows
                                    // the message; a null message appears as "null".
                                    ToastUtil.show(view.getContext(), response.statusMessage + "");
                                } else {
                                    view.showPublishResult(response.data);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A network error clears the indicator without any message, so the
                                // user keeps the unsent form.
                                view.setLoadingIndicator(false);
                            }

                            @Override
                            public void onComplete() {
                                view.setLoadingIndicator(false);
                            }
                        }, new Consumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                // Turns the indicator on for the request; onError and onComplete
                                // turn it off.
                                view.setLoadingIndicator(true);
                            }
                        });
    }
}
