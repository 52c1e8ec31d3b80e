/*
 * Requests the same-city list for a token, a city id and a latitude string. When the model's code
 * is 0 the whole CityModel goes to the view; otherwise the model's msg does. The trailing Consumer
 * turns the loading indicator on, and onComplete or onError turns it off. attachView must run
 * before getCityPlus to set the view and the service.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.CityModel;
import com.melvitra.kcwc.mvp.model.CityPlusService;
import com.melvitra.kcwc.mvp.view.CityPlusView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Function: ${首页同城列表}
 */

public class CityPlusPresenter extends WrapPresenter<CityPlusView> {

    /**
     * These fields have package access, so other classes in this package can reach them.
     */
    CityPlusService mService;
    CityPlusView mView;

    @Override
    public void attachView(CityPlusView view) {
        this.mView = view;
        mService = ServiceFactory.getCityPlusService();
    }

    //获取列表和城市名
    public void getCityPlus(final String token, int cityId,String lat){
        HttpClientUtil.subscribeWithAction(mService.getCity(token, cityId,lat), new Observer<CityModel>() {
            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(CityModel cityModel) {
                // A non-zero code arrives as a normal response, so it is reported through
                // dataListDefeated rather than onError. onError only clears the indicator and
                // gives the view no message.
                if (cityModel.getCode() == 0) {
                    mView.dataListSucceed(cityModel);
                } else {
                    mView.dataListDefeated(cityModel.getMsg());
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

}
