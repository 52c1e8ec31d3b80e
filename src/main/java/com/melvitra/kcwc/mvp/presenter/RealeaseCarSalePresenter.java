/*
 * Loads, releases and edits a car sale and routes each server answer to a ReleaseCarSaleView.
 * attachView must run first: it stores the view and fetches the ApiService, and every request
 * method dereferences both. Each request goes through HttpClientUtil.subscribeWithAction with an
 * observer and a Consumer. The Consumer turns the loading indicator on, and onComplete or onError
 * turn it off. A statusCode of 0 counts as success and hands the response data to the view. Any
 * other code goes to the matching fail callback with the code and statusMessage.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.ReleaseCarSaleModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.SaleCarInfoModel;
import com.melvitra.kcwc.mvp.view.ReleaseCarSaleView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class RealeaseCarSalePresenter extends WrapPresenter<ReleaseCarSaleView> {
    /**
     * Assigned only in attachView, so it is null until then.
     */
    ReleaseCarSaleView mView;
    /**
     * Also set only in attachView; calling a request method earlier fails with a
     * NullPointerException on this field.
     */
    ApiService         mService;

    @Override
    public void attachView(ReleaseCarSaleView view) {
        this.mView = view;
        mService = ServiceFactory.getApiService();
    }

    /**
     * Passes the option map unchanged to getSaleCarInfo, which fetches existing sale info to show
     * in the form.
     */
    public void getSaleInfo(Map<String, String> option) {
        HttpClientUtil.subscribeWithAction(
                mService.getSaleCarInfo(option),
                new Observer<ResponseMessage<SaleCarInfoModel>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the disposable through the inherited addSubscription, so this
                        // request is tracked with the presenter's other subscriptions.
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<SaleCarInfoModel> responseMessage) {
                        // Status 0 is success and passes data on. For example, statusCode 5 calls
                        // getSaleInfoFail(5, statusMessage) and data is never read.
                        if (responseMessage.statusCode == 0) {
                            mView.getSaleInfoSuccess(responseMessage.data);
                        } else {
                            mView.getSaleInfoFail(responseMessage.statusCode, responseMessage.statusMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parse error only hides the indicator; the view gets neither
                        // a success call nor a fail call.
                        mView.setLoadingIndicator(false);
                    }

                    @Override
                    public void onComplete() {
                        mView.setLoadingIndicator(false);
                    }
                },
                new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mView.setLoadingIndicator(true);
                    }
                });
    }

    /**
     * @param isSaveDraft
     *            是否保存草稿
     */
    public void doReleaseAction(Map<String, String> option, final boolean isSaveDraft) {
        // isSaveDraft is not sent to the server. It is only echoed back to releaseSuccess or
        // releaseFail so the view can tell a draft save from a real release. The anonymous
        // observer captures it, which is why it is final.
        HttpClientUtil.subscribeWithAction(
                mService.doReleaseCarSale(option),
                new Observer<ResponseMessage<ReleaseCarSaleModel>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<ReleaseCarSaleModel> responseMessage) {
                        if (responseMessage.statusCode == 0) {
                            // The same isSaveDraft flag goes to both outcomes, so the view can
                            // pick a message or screen for each pairing of draft and result.
                            mView.releaseSuccess(responseMessage.data, isSaveDraft);
                        } else {
                            mView.releaseFail(
                                    responseMessage.statusCode,
                                    responseMessage.statusMessage,
                                    isSaveDraft);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.setLoadingIndicator(false);
                    }

                    @Override
                    public void onComplete() {
                        mView.setLoadingIndicator(false);
                    }
                },
                new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mView.setLoadingIndicator(true);
                    }
                });
    }

    /**
     * Follows the same flow as doReleaseAction but calls doEditCarSale and reports through
     * editSuccess or editFail, again echoing isSaveDraft.
     */
    public void editSaleCarAction(Map<String, String> option, final boolean isSaveDraft) {
        HttpClientUtil.subscribeWithAction(
                mService.doEditCarSale(option),
                new Observer<ResponseMessage<ReleaseCarSaleModel>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<ReleaseCarSaleModel> responseMessage) {
                        if (responseMessage.statusCode == 0) {
                            mView.editSuccess(responseMessage.data, isSaveDraft);
                        } else {
                            mView.editFail(
                                    responseMessage.statusCode,
                                    responseMessage.statusMessage,
                                    isSaveDraft);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.setLoadingIndicator(false);
                    }

                    @Override
                    public void onComplete() {
                        mView.setLoadingIndicator(false);
                    }
                },
                new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mView.setLoadingIndicator(true);
                    }
                });
    }
}
