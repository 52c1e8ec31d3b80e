/*
 * Fetches the filter parameters for a store management screen and hands them to the view.
 * getFilterParams sends usertoken through StoreBelowService, and the observer passed to
 * HttpClientUtil.subscribeWithAction shows the StoreFilterParamModel on success, or a toast with
 * the server's message otherwise. The Consumer switches the loading indicator on, and onComplete
 * or onError switches it off. attachView must be called first, because both fields are null until
 * then.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.StoreBelowService;
import com.melvitra.kcwc.mvp.model.StoreFilterParamModel;
import com.melvitra.kcwc.mvp.view.StoreMgrView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

/**
 * Describe: 展馆管理
 */

public class StoreMgrPresenter extends WrapPresenter<StoreMgrView> {


    private StoreMgrView mView;

    private StoreBelowService mService;

    @Override
    public void attachView(StoreMgrView view) {

        this.mView = view;
        this.mService = ServiceFactory.getStoreBelowService();
    }


    /**
     * The request carries only the user token; no store id or other filter input is sent.
     */
    public void getFilterParams(String usertoken){

        HttpClientUtil
                .subscribeWithAction(this.mService.getStoreFilterParams(usertoken),
                        new Observer<ResponseMessage<StoreFilterParamModel>>() {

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
                                // A stream error only hides the indicator; neither showData nor a
                                // toast follows.
                                mView.setLoadingIndicator(false);
                            }

                            @Override
                            public void onNext(ResponseMessage<StoreFilterParamModel> data) {

                                // On a non-zero statusCode the user sees the statusMessage as a
                                // toast, but the view gets no error callback, and since showData
                                // is not called it keeps whatever filter data it already had.
                                if (data.statusCode == 0) {
                                    mView.showData(data.data);
                                } else {
                                    ToastUtil.show(mView.getContext(), data.statusMessage);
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
