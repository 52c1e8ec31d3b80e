/*
 * Fetches a customer's attribution record for one customer id and hands it to the view. attachView
 * must run first, because it stores the view and gets the service from ServiceFactory, and
 * getCustomBelong uses both. The request goes to HttpClientUtil.subscribeWithAction with two
 * handlers: an observer that routes the response and a consumer that turns the loading indicator
 * on. The observer turns the indicator off again on error or completion.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.CustomBelongModel;
import com.melvitra.kcwc.mvp.model.CustomBelongService;
import com.melvitra.kcwc.mvp.view.CustomBelongView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

/**
 * 客户归属 Presenter
 */

public class CustomBelongPresenter extends WrapPresenter<CustomBelongView> {

    CustomBelongView mView;
    CustomBelongService mService;

    @Override
    public void attachView(CustomBelongView view) {
        this.mView = view;
        mService = ServiceFactory.getCustomBelongService();
    }

    public void getCustomBelong(String customid) {
        HttpClientUtil.subscribeWithAction(
                mService.getCustomBelong(customid),
                new Observer<CustomBelongModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to addSubscription, inherited from WrapPresenter,
                        // so the presenter keeps hold of it.
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(CustomBelongModel value) {
                        // A status code of 0 means the record is shown; any other code only shows
                        // the server's statusMessage as a toast.
                        if (value.statusCode == 0) {
                            mView.showCustomBelong(value);
                        } else {
                            ToastUtil.show(mView.getContext(), value.statusMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only hide the indicator; nothing is shown to the user.
                        mView.setLoadingIndicator(false);
                    }

                    @Override
                    public void onComplete() {
                        mView.setLoadingIndicator(false);
                    }
                },

        new Consumer<Object>() {
            @Override public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }
}
