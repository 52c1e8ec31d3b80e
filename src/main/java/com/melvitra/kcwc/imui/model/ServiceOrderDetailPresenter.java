/*
 * Loads the detail of one order and shows it, or shows the server's status message when the status
 * code is not 0. attachView must be called first, because it sets the view and the ApiService. The
 * Consumer switches the loading indicator on; onComplete and onError switch it off, and onError
 * also logs the exception message. Each request is registered through addSubscription, which
 * detachView pairs with unDispose.
 */
package com.melvitra.kcwc.imui.model;

import com.melvitra.kcwc.imui.bean.NosureOrderBean;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ServiceOrderDetailPresenter extends WrapPresenter<ServiceOrderDetailView> {
    private ApiService mService;

    private ServiceOrderDetailView mView;

    @Override
    public void attachView(ServiceOrderDetailView view) {
        super.attachView(view);
        mView = view;
        mService = ServiceFactory.getApiService();
    }

    /**
     * Both strings are passed to getNosureOrderDetail in the same order; the response data is a
     * single order bean, not a list.
     */
    public void getServiceOrderDetail(String orgid, String carId) {
        HttpClientUtil.subscribeWithAction(mService.getNosureOrderDetail(orgid, carId),
                new Observer() {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResponseMessage<NosureOrderBean>) o);
                    }

                    @Override
                    public void onComplete() {
                        mView.setLoadingIndicator(false);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    public void handleResponse(ResponseMessage<NosureOrderBean> response) {
                        // Unlike the list presenters, a nonzero status is not silent:
                        // statusMessage goes to showFailedMsg, and may be null if the server sent
                        // none.
                        if (response.statusCode == 0) {
                            mView.showNosureOrderDetail(response.data);
                        } else {
                            mView.showFailedMsg(response.statusMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parse errors are only logged here; the view is not given a
                        // message, only the indicator reset.
                        Logger.error(e.getMessage());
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
