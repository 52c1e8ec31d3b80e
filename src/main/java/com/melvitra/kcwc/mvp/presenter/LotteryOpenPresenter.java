/*
 * Sends an open request for a LotteryOpenView by posting the caller's params to ApiService.open.
 * The response body is typed as Object[] and never read: only statusCode and statusMessage matter,
 * mapped to openSuccess or openFail. attachView must run first to set the view and service. The
 * loading indicator spans the request from subscription to completion or error.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.LotteryOpenView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class LotteryOpenPresenter extends WrapPresenter<LotteryOpenView> {
    ApiService mService;
    LotteryOpenView mView;

    @Override
    public void attachView(LotteryOpenView lotteryOpenView) {
        super.attachView(lotteryOpenView);
        mView = lotteryOpenView;
        mService = ServiceFactory.getApiService();
    }

    public void lotteryOpen(Map<String, String> params) {
        HttpClientUtil.subscribe(mService.open(params), new Observer<ResponseMessage<Object[]>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
                mView.setLoadingIndicator(true);
            }

            @Override
            public void onNext(ResponseMessage<Object[]> objectResponseMessage) {
                // A statusCode of 0 calls openSuccess with no payload, and any other code passes
                // statusMessage to openFail.
                if (objectResponseMessage.statusCode == 0) {
                    mView.openSuccess();
                } else {
                    mView.openFail(objectResponseMessage.statusMessage);
                }

            }

            @Override
            public void onError(Throwable e) {
                mView.setLoadingIndicator(false);
                mView.showLoadingTasksError();
            }

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }
        });
    }
}
