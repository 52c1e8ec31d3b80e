/*
 * Fetches the "about" entries for a type, series and brand, and shows the first one. attachView
 * must run before getAbout, because it stores the view and obtains the ApiService that getAbout
 * calls. The request goes through HttpClientUtil.subscribeWithAction with an Observer that clears
 * the loading indicator on completion or on error.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.AboutModel;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.AboutView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ListUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class AboutPresenter extends WrapPresenter<AboutView> {
    AboutView mView;

    ApiService mService;

    @Override
    public void attachView(AboutView view) {
        this.mView = view;
        mService = ServiceFactory.getApiService();

    }

    public void getAbout(String type, int serie_id, String brand_id) {
        // The Consumer passed as the last argument is the action that turns the loading indicator
        // on. The Observer's onComplete and onError both turn it off again, so either path ends
        // with the indicator hidden.
        HttpClientUtil.subscribeWithAction(mService.getAbout(type, serie_id, brand_id), new Observer<ResponseMessage<ArrayList<AboutModel>>>() {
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
            public void onNext(ResponseMessage<ArrayList<AboutModel>> responseMessage) {
                // Only statusCode 0 with a non-empty list reaches the view, and only element 0 is
                // shown. Any other reply leaves the view unchanged, with no failure callback.
                if (responseMessage.statusCode == 0 && !ListUtils.isListEmpty(responseMessage.data)) {
                    mView.showAbout(responseMessage.getData().get(0));
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }
}
