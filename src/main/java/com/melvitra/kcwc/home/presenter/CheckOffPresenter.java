/*
 * Asks the server, with the current user's token, for a boolean check-off result and hands it to a
 * RefreshControlView as its has-more flag. setView must run first because it stores the view and
 * obtains the ApiService used by loadCheckOffs. The token is read from the view's context each
 * time a request is made. Each request's Disposable is registered through addSubscription, and
 * detachView disposes them with unDispose.
 */
package com.melvitra.kcwc.home.presenter;

import com.melvitra.kcwc.home.view.RefreshControlView;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CheckOffPresenter extends WrapPresenter {

    private RefreshControlView view;
    private ApiService            apiService;

    @Override
    public void attachView(Object baseView) {
        setView((RefreshControlView) baseView);
    }

    public void setView(RefreshControlView view) {
        this.view = view;
        apiService = ServiceFactory.getApiService();
    }

    public void loadCheckOffs() {
        HttpClientUtil.subscribe(apiService.checkOffs(UserUtil.getToken(view.getContext())),
                new Observer<ResponseMessage<Boolean>>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A transport error only ends the view's loading state. No error message
                        // is shown.
                        view.onLoadComplete();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }


                    @Override
                    public void onNext(ResponseMessage<Boolean> message) {
                        onResponse(message);
                    }

                    // Status 0 passes the Boolean payload to setHasMore. Any other status, like a
                    // transport error, only ends the view's loading state through onLoadComplete.
                    public void onResponse(ResponseMessage<Boolean> message) {
                        if (message.statusCode == 0) {
                            view.setHasMore(message.getData());
                        } else {
                            view.onLoadComplete();
                        }
                    }
                });
    }


    @Override
    public void detachView() {
        unDispose();
    }
}
