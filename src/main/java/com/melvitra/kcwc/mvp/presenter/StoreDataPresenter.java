/*
 * Fetches the event list for a store and event type through VehicleService and shows it on the
 * attached view. attachView sets the view and the service and must run before getStoreEvents. The
 * Consumer passed to HttpClientUtil.subscribeWithAction turns the loading indicator on and
 * onComplete turns it off. A failed request calls showLoadingTasksError instead.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.StoreEventModel;
import com.melvitra.kcwc.mvp.model.VehicleService;
import com.melvitra.kcwc.mvp.view.StoreDataView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class StoreDataPresenter extends WrapPresenter<StoreDataView> {

    private StoreDataView mView;
    /**
     * Null until attachView assigns the VehicleService from ServiceFactory.
     */
    private VehicleService mService = null;

    @Override
    public void attachView(StoreDataView view) {
        mView = view;
        mService= ServiceFactory.getVehicleService();
    }

    public void getStoreEvents(String sid,String type) {
        HttpClientUtil.subscribeWithAction(mService.getStoreEvents(sid,type), new Observer<ResponseMessage<List<StoreEventModel>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onError(Throwable e) {
                mView.showLoadingTasksError();
            }

            @Override
            public void onNext(ResponseMessage<List<StoreEventModel>> value) {
                // The data is a List of StoreEventModel handed whole to showData; a non-zero
                // status shows statusMessage as a toast instead.
                if (value.statusCode==0){
                    mView.showData(value.data);
                }else {
                    ToastUtil.showToast(mView.getContext(),value.statusMessage);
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
