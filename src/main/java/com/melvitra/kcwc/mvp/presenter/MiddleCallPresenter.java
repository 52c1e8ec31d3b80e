/*
 * Asks the ApiService for a call binding and reports the result to a MiddleCallView. attachView
 * has to run before getMiddleCall, because it sets the view and the service. The request goes
 * through HttpClientUtil.subscribeWithRetry. The Observer sorts each response into
 * getMiddleCallSuccess or getMiddleCallFail and hides the loading indicator on completion or
 * error. A Consumer shows or hides the indicator according to the caller's isShowLoadingView flag.
 */
package com.melvitra.kcwc.mvp.presenter;

import android.text.TextUtils;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.MiddleCallModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.MiddleCallView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Description: 中间号通话
 */

public class MiddleCallPresenter extends WrapPresenter<MiddleCallView>{

    ApiService mApiService;
    MiddleCallView mView;

    @Override
    public void attachView(MiddleCallView att) {
        mView = att;
        mApiService = ServiceFactory.getApiService();
    }

    /**
     * isShowLoadingView is read only inside the Consumer below, and it is final so that the
     * anonymous class can capture it.
     */
    public void getMiddleCall(final String token, String mobile, String body, final boolean isShowLoadingView) {
        HttpClientUtil.subscribeWithRetry(mApiService.getMiddleCall(token, mobile, body), 3, new Observer<ResponseMessage<MiddleCallModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<MiddleCallModel> item) {
                // Success needs both statusCode 0 and a non-null data whose Code equals "OK".
                // TextUtils.equals returns false for a null Code, so that case falls into the
                // second branch and reports a null code.
                if (item.statusCode == 0) {
                    if (item.data != null && TextUtils.equals(item.data.Code,"OK")) {
                        mView.getMiddleCallSuccess(item.data.SecretBindDTO);
                    }else if (item.data != null) {
                        mView.getMiddleCallFail(item.data.Code,item.data.Message);
                    }else {
                        // Status 0 with no data is still a failure. It reaches the view as code
                        // "0" plus statusMessage.
                        mView.getMiddleCallFail(item.statusCode+"",item.statusMessage);
                    }
                }else {
                    mView.getMiddleCallFail(item.statusCode+"",item.statusMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                // onNext never touches the indicator, so only onError and onComplete turn it off.
                // Here the error view is shown first.
                mView.showLoadingTasksError();
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Whenever HttpClientUtil invokes this Consumer, it sets the indicator from the
                // caller's flag rather than always showing it.
                mView.setLoadingIndicator(isShowLoadingView);
            }
        });
    }

    /**
     * This overload always shows the loading indicator by passing true.
     */
    public void getMiddleCall(final String token, String mobile, String body){
        getMiddleCall(token,mobile,body,true);
    }

}
