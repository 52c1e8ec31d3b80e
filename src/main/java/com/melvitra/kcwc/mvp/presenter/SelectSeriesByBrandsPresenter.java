/*
 * Loads the series that belong to one brand, optionally narrowed by keywords, from VehicleService
 * and hands them to SeriesByBrandsView. attachView must run before getSeriesByBrands because it
 * sets both the view and the service. detachView calls the inherited unDispose.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.MyPrefSeriesModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.VehicleService;
import com.melvitra.kcwc.mvp.view.SeriesByBrandsView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class SelectSeriesByBrandsPresenter extends WrapPresenter<SeriesByBrandsView> {

    private SeriesByBrandsView mView;
    private VehicleService mService;

    @Override
    public void attachView(SeriesByBrandsView view) {
        mView = view;
        mService = ServiceFactory.getVehicleService();
    }

    public void getSeriesByBrands(String mBrandId, String keywords) {

        Observable<ResponseMessage<ArrayList<MyPrefSeriesModel>>> observable = mService.getSeriesByBrands(mBrandId, keywords);
        HttpClientUtil.subscribe(observable, new Observer<ResponseMessage<ArrayList<MyPrefSeriesModel>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseMessage<ArrayList<MyPrefSeriesModel>> value) {
                // Status 0 sends the list from getData to showSeries; otherwise the server's
                // statusMessage is shown as a toast using the view's context, and showSeries is
                // not called.
                if (value.statusCode == 0) {
                    mView.showSeries(value.getData());
                } else {
                    ToastUtil.show(mView.getContext(), value.statusMessage);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Calls the inherited unDispose when the view is detached; the Disposables from onSubscribe
     * were passed to addSubscription.
     */
    @Override
    public void detachView() {
        unDispose();
    }

}
