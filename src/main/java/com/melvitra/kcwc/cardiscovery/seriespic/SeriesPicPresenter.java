/*
 * Loads one page of a car series' picture library for a CarSeriesPicPageLoader view. attachView or
 * bindView must run first: it stores the view, gets the car discovery service and reads the user
 * token, all of which loadSeriesPics uses. Each request turns the loading indicator on through the
 * action passed to subscribeWithAction, registers its Disposable with the presenter, and reports a
 * page, a status failure or an error back to the view.
 */
package com.melvitra.kcwc.cardiscovery.seriespic;

import com.melvitra.kcwc.cardiscovery.model.CarSeriesPic;
import com.melvitra.kcwc.cardiscovery.view.CarSeriesPicPageLoader;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.CarDiscoveryService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.ResponsePageData;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class SeriesPicPresenter extends WrapPresenter {
    CarSeriesPicPageLoader view;
    CarDiscoveryService service;
    String token;

    @Override
    public void attachView(Object view) {
        // The cast throws ClassCastException if the view is not a CarSeriesPicPageLoader.
        bindView((CarSeriesPicPageLoader) view);
    }

    public void bindView(CarSeriesPicPageLoader view) {
        this.view = view;
        service = ServiceFactory.getCarDiscoveryService();
        // The token is read once at bind time and reused for every later request.
        token = UserUtil.getToken(view.getContext());

    }

    public void loadSeriesPics(String carSeriesId, int type, String colorType, int order, int page) {
        // type, order and page are sent as strings, and the page size is fixed at 20 per request.
        HttpClientUtil.subscribeWithAction(service.getSeriesPicLib(token, carSeriesId, type + "", colorType, order + "", page + "", 20 + ""), new Observer<ResponseMessage<ResponsePageData<CarSeriesPic>>>() {
            @Override
            public void onComplete() {
                // The indicator is switched off only on completion; the error path calls
                // showLoadingTasksError instead.
                view.setLoadingIndicator(false);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Handed to the presenter's subscription tracking through addSubscription.
                SeriesPicPresenter.this.addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<ResponsePageData<CarSeriesPic>> data) {
                handleResponse(data);
            }



            @Override
            public void onError(Throwable t) {

                view.showLoadingTasksError();
            }

            private void handleResponse(ResponseMessage<ResponsePageData<CarSeriesPic>> response) {
                // A non-zero status is passed to the view as a string, together with the server
                // message.
                if (response.statusCode == 0) {
                    view.onPageSuccess(response.data);

                } else {
                    view.onPageFailure(response.statusCode + "", response.statusMessage);
                }
            }
        }, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                view.setLoadingIndicator(true);
            }
        });
    }
}
