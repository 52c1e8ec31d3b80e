/*
 * Fetches popup-menu counts for the given mods string and, when the response status code is zero,
 * stores the returned map of string keys to integers in the app-wide KPlayCarApp instance as
 * popMenuData. The request goes through HttpClientUtil.subscribeWithAction, and its Disposable is
 * handed to the base class's addSubscription.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.PopMenuDataView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class PopmunePresenter extends WrapPresenter<PopMenuDataView> {
    PopMenuDataView mView;
    /**
     * Set when the presenter is created, so getPopmenusInBackground does not depend on attachView
     * having run first.
     */
    ApiService mService = ServiceFactory.getApiService();

    @Override
    public void attachView(PopMenuDataView view) {
        mView = view;

    }

    public void getPopmenusInBackground(String mods) {
        HttpClientUtil.subscribeWithAction(mService.getPopmenus(mods),
                new Observer<ResponseMessage<HashMap<String, Integer>>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResponseMessage<HashMap<String, Integer>> message) {
                        // Only status code zero is treated as success; for any other code,
                        // popMenuData keeps whatever value it held before.
                        if (message.statusCode == 0) {
                            KPlayCarApp.getInstance().popMenuData = message.data;
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {

                    }
                });
    }
}
