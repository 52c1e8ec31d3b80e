/*
 * Requests the car series for an org id and a car id and shows them in the attached view, with the
 * loading indicator on while the request runs. attachView sets the view and the ApiService and
 * must come before getCarseriesByOrg. onSubscribe registers each request through addSubscription,
 * and detachView calls unDispose on them. Responses with a status code other than 0 are dropped
 * silently.
 */
package com.melvitra.kcwc.imui.model;

import com.melvitra.kcwc.imui.bean.SelectSeriesModel;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class SelectCarDataPresenter extends WrapPresenter<SelectcarView> {
    private ApiService mService;

    private SelectcarView mView;

    @Override
    public void attachView(SelectcarView view) {
        super.attachView(view);
        mView = view;
        mService = ServiceFactory.getApiService();
    }

    public void getCarseriesByOrg(String orgid, int carId) {
        // The Consumer sets the indicator to true; both terminal callbacks of the Observer set it
        // back to false.
        HttpClientUtil.subscribeWithAction(mService.getCarseriesByOrg(orgid, carId),
                new Observer() {
                    @Override
                    public void onNext(Object o) {
                        // The cast is unchecked because the Observer is raw; a list of another
                        // element type would fail only once its items are used.
                        handleResponse((ResponseMessage<ArrayList<SelectSeriesModel>>) o);
                    }

                    @Override
                    public void onComplete() {
                        mView.setLoadingIndicator(false);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    public void handleResponse(ResponseMessage<ArrayList<SelectSeriesModel>> response) {
                        if (response.statusCode == 0) {
                            // Only status code 0 shows the list; other codes leave the current
                            // list on screen.
                            mView.showCarSeriesList(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error itself is discarded; the user sees only the indicator going
                        // off.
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
        unDispose();
    }

}
