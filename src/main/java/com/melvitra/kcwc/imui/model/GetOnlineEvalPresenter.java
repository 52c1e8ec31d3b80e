/*
 * Fetches a single discussion or evaluation record for a service order and passes it to the
 * attached view, switching the view's loading indicator on and off around the request. attachView
 * must run before getOnlineDiscussion, because it sets both the view reference and the ApiService
 * the request is built from; calling earlier would dereference null fields. Each subscription is
 * handed to addSubscription in onSubscribe, which pairs with the unDispose call in detachView.
 */
package com.melvitra.kcwc.imui.model;

import com.melvitra.kcwc.imui.bean.Discussiondetail;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class GetOnlineEvalPresenter extends WrapPresenter<GetOnlineEvalView> {
    private ApiService mService;

    private GetOnlineEvalView mView;

    @Override
    public void attachView(GetOnlineEvalView view) {
        super.attachView(view);
        mView = view;
        mService = ServiceFactory.getApiService();
    }

    public void getOnlineDiscussion(String serviceOrderId, int evaluateId) {
        // The Consumer passed last switches the indicator on, and the Observer's onComplete and
        // onError switch it off, so the view sees a true followed by a false for one request.
        HttpClientUtil.subscribeWithAction(mService.getOnlineDiscussion(serviceOrderId, evaluateId),
                new Observer() {
                    @Override
                    public void onNext(Object o) {
                        // The raw Observer forces this unchecked cast; only the ResponseMessage
                        // class is checked at runtime, so a payload of another type would fail
                        // later where the data is used.
                        handleResponse((ResponseMessage<Discussiondetail>) o);
                    }

                    @Override
                    public void onComplete() {
                        mView.setLoadingIndicator(false);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    public void handleResponse(ResponseMessage<Discussiondetail> response) {
                        // Only status code 0 reaches the view; any other code is dropped without a
                        // message, and only the indicator is reset.
                        if (response.statusCode == 0) {
                            mView.showEvaluate(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.setLoadingIndicator(false);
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
        // Counterpart of the addSubscription calls in onSubscribe; the mView and mService fields
        // keep their values here.
        unDispose();
    }
}
