/*
 * Runs three integral-service requests, which release an order, fetch a transaction record's
 * detail, and sign in for a date. Each sends its successful payload to the same showData method of
 * the view. All three share one pattern: the Disposable goes to addSubscription, onComplete and
 * onError clear the loading indicator, and only status 0 reaches showData. The view has to tell
 * payloads apart itself, since an Object from releaseOrder or signIn and a TransactionRecordModel
 * arrive through one method.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.IntegralService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.TransactionRecordModel;
import com.melvitra.kcwc.mvp.view.IntegralDataView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class IntegralDataPresenter extends WrapPresenter<IntegralDataView> {

    private IntegralService mService;
    private IntegralDataView mView;

    @Override
    public void attachView(IntegralDataView view) {
        this.mView = view;
        mService = ServiceFactory.getIntegralService();
    }

    /**
     * The params map is handed to the service as given, so the caller builds the order fields.
     */
    public void releaseOrder(Map<String, String> params) {
        HttpClientUtil.subscribe(mService.releaseOrder(params), new Observer<ResponseMessage<Object>>() {
            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onError(Throwable e) {
                // Clearing the indicator in onError as well as onComplete keeps it from staying on
                // after a failed request.
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<Object> responseMessage) {
                if (responseMessage.statusCode == 0) {
                    mView.showData(responseMessage.data);
                }
            }
        });
    }

    /**
     * The record is looked up by order number and user id, and its model is passed to showData on
     * success.
     */
    public void getTransactionRecordDetail(String orderNo, String userId) {
        HttpClientUtil.subscribe(mService.getTransactionRecordDetail(orderNo, userId), new Observer<ResponseMessage<TransactionRecordModel>>() {
            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onError(Throwable e) {
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onNext(ResponseMessage<TransactionRecordModel> responseMessage) {
                if (responseMessage.statusCode == 0) {
                    mView.showData(responseMessage.data);
                }
            }
        });
    }

    /**
     * Unlike the other two calls, a rejected sign-in is reported: a non-zero status shows the
     * server's statusMessage as a toast, using the view's context.
     */
    public void signIn(String userId, String date) {
        HttpClientUtil.subscribe(mService.signIn(userId, date), new Observer<ResponseMessage<Object>>() {
            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onError(Throwable e) {
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onNext(ResponseMessage<Object> responseMessage) {
                if (responseMessage.statusCode == 0) {
                    mView.showData(responseMessage.data);
                }else {
                    ToastUtil.showToast(mView.getContext(), responseMessage.statusMessage);
                }
            }
        });
    }
}
