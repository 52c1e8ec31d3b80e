/*
 * Loads pages of the current user's hotpot vouchers for the list screen. attachView casts the view
 * to ScanWriteOffListener, and bindView stores it and fetches the ApiService, so one of them must
 * run before loadPage. Each loadPage call subscribes through HttpClientUtil. The observer
 * registers its disposable with the presenter, turns status code 0 into onPageSuccess and any
 * other code into onPageFailure, and hides the loading indicator when the stream ends.
 */
package com.melvitra.kcwc.me.hotpot.presenter;

import com.melvitra.kcwc.me.hotpot.model.ScanWriteOffModel;
import com.melvitra.kcwc.me.hotpot.view.ScanWriteOffListener;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 *
 * 扫码核销：核销券列表页 控制器
 */

public class ScanWriteOffPresenter extends WrapPresenter {
    private ScanWriteOffListener view;
    private ApiService apiService;

    @Override
    public void attachView(Object view) {
        // Passing any other view type throws ClassCastException.
        bindView((ScanWriteOffListener) view);
    }



    public void bindView(ScanWriteOffListener view) {
        this.view = view;

        apiService = ServiceFactory.getApiService();
    }


    /**
     * 加载列表
     *
     * @param pageIndex
     */
    public void loadPage(int pageIndex) {
        // The page size is fixed at 20, and the user id is read through the view's context on each
        // call.
        HttpClientUtil.subscribeWithAction(apiService.getScanoffList(pageIndex, 20,
                UserUtil.getUserId(view.getContext())), new Observer<ResponseMessage<ScanWriteOffModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<ScanWriteOffModel> value) {
                handleResponse(value);
            }

            // Rx ends a stream with either onError or onComplete, never both, so the indicator is
            // cleared once.
            @Override
            public void onError(Throwable e) {
                view.setLoadingIndicator(false);
                view.showLoadingTasksError();
            }

            @Override
            public void onComplete() {
                view.setLoadingIndicator(false);
            }

            public void handleResponse(ResponseMessage<ScanWriteOffModel> scanWriteOffModelResponseMessage) {
                if (scanWriteOffModelResponseMessage.statusCode == 0) {
                    view.onPageSuccess(scanWriteOffModelResponseMessage.data);
                } else {
                    // The code is sent as text, so statusCode 3 becomes "3", together with the
                    // server message.
                    view.onPageFailure(scanWriteOffModelResponseMessage.statusCode+"", scanWriteOffModelResponseMessage.statusMessage);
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
