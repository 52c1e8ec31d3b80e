/*
 * Loads the list of orders for a service order id and a status string, and gives that list to the
 * attached view while its loading indicator is on. attachView must be called first, since it
 * supplies both the view and the ApiService used to build the request. Subscriptions are
 * registered in onSubscribe through addSubscription, and detachView calls unDispose on them. A
 * response whose status code is not 0 reaches the view only as the indicator being switched off.
 */
package com.melvitra.kcwc.imui.model;

import com.melvitra.kcwc.imui.bean.NosureOrderBean;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * 获取预约订单
 */
public class NosureOrderPresenter extends WrapPresenter<NosureOrderView> {
    private ApiService mService;

    private NosureOrderView mView;

    @Override
    public void attachView(NosureOrderView view) {
        super.attachView(view);
        mView = view;
        mService = ServiceFactory.getApiService();
    }

    /**
     * Despite its name, this calls getNosureOrder and passes both strings through unchanged; the
     * response carries a list in its data field.
     */
    public void getCarseriesByOrg(String serviceOrderId, String status) {
        HttpClientUtil.subscribeWithAction(mService.getNosureOrder(serviceOrderId, status),
                new Observer() {
                    @Override
                    public void onNext(Object o) {
                        // Unchecked cast from the raw Observer: erasure means only ResponseMessage
                        // is checked here, so a wrong element type would surface later, when the
                        // list items are read.
                        handleResponse((ResponseMessage<ArrayList<NosureOrderBean>>) o);
                    }

                    @Override
                    public void onComplete() {
                        mView.setLoadingIndicator(false);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    public void handleResponse(ResponseMessage<ArrayList<NosureOrderBean>> response) {
                        // Nonzero status codes are ignored, so the view keeps whatever list it
                        // showed before.
                        if (response.statusCode == 0) {
                            mView.showNosureOrder(response.data);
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

    @Override
    public void detachView() {
        // Ends the requests registered through addSubscription; the view reference itself stays
        // set.
        unDispose();
    }

}
