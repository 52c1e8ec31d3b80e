/*
 * Reports an advertisement statistics event of a given type to ApiService as a fire-and-forget
 * call: both the reply and any error are ignored.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.view.BaseView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GlobleStatisticsPresenter extends WrapPresenter<BaseView> {
    BaseView mView;
    ApiService mService;

    @Override
    public void attachView(BaseView view) {
        mView = view;
        mService = ServiceFactory.getApiService();
    }

    public void advertiseStatistics(int type) {
        // The token and the statistics parameter are read from the view's context at call time, so
        // attachView must already have run. type becomes a string by concatenation, so 3 is sent
        // as "3".
        HttpClientUtil.subscribe(mService.advertiseStatistics(UserUtil.getToken(mView.getContext()),
                UserUtil.getStatisticsParam(mView.getContext()), type + ""),
                new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(Object value) {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
