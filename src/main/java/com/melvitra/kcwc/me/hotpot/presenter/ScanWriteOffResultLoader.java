/*
 * Loads the write-off records for one ticket on behalf of a user. bindView, reached directly or
 * through attachView's cast, stores the ScanWriteOffResultListener and fetches the ApiService, and
 * it must run before loadWriteOffList. The request goes through HttpClientUtil with an observer
 * that registers its disposable. The observer routes status 0 to onPageSuccess and other codes to
 * onPageFailure, and clears the loading indicator on error or completion.
 */
package com.melvitra.kcwc.me.hotpot.presenter;

import com.melvitra.kcwc.me.hotpot.model.ScanWriteOffResultModel;
import com.melvitra.kcwc.me.hotpot.view.ScanWriteOffResultListener;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 核销记录列表 控制器
 */

public class ScanWriteOffResultLoader extends WrapPresenter {

    ScanWriteOffResultListener view;
    ApiService apiService;

    @Override
    public void attachView(Object view) {
        // A view of any other type causes a ClassCastException here.
        bindView((ScanWriteOffResultListener) view);
    }



    public void bindView(ScanWriteOffResultListener view) {
        this.view = view;

        apiService = ServiceFactory.getApiService();
    }

    public void loadWriteOffList(String user_id, String ticket) {
        // Both arguments go to writeoffList as given. Unlike the voucher list, no page index or
        // page size is sent.
        HttpClientUtil.subscribeWithAction(apiService.writeoffList(user_id, ticket),new Observer<ResponseMessage<ScanWriteOffResultModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<ScanWriteOffResultModel> value) {
                handleResponse(value);
            }

            @Override
            public void onError(Throwable e) {
                view.setLoadingIndicator(false);
                // Stream errors arrive here rather than in handleResponse, so onPageFailure is not
                // called for them.
                view.showLoadingTasksError();
            }

            @Override
            public void onComplete() {
                view.setLoadingIndicator(false);
            }

            public void handleResponse(
                    ResponseMessage<ScanWriteOffResultModel> scanWriteOffResultModelResponseMessage) {
                if (scanWriteOffResultModelResponseMessage.statusCode == 0) {
                    view.onPageSuccess(scanWriteOffResultModelResponseMessage.data);
                } else {
                    // The numeric status is turned into a string, so 2 becomes "2".
                    view.onPageFailure(scanWriteOffResultModelResponseMessage.statusCode+"", scanWriteOffResultModelResponseMessage.statusMessage);
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // This extra action switches the loading indicator on.
                view.setLoadingIndicator(true);
            }
        });
    }

}
