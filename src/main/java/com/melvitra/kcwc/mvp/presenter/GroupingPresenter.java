/*
 * Sends a grouping request for one service through GroupingService and reports the outcome to an
 * AddCustomerView, with the loading indicator on during the request. attachView must run first to
 * set the view and service.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.GroupingService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.AddCustomerView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

public class GroupingPresenter extends WrapPresenter<AddCustomerView> {
    AddCustomerView mView;
    GroupingService mService;

    @Override
    public void attachView(AddCustomerView view) {
        mView = view;
        mService = ServiceFactory.getGroupingService();
    }

    public void grouping(String token, int service_id, String group_ids) {

        // group_ids is forwarded as one string; its format is not checked here, so an empty string
        // is sent as it is.
        HttpClientUtil.subscribeWithAction(mService.grouping(token, service_id, group_ids),
                new Observer<ResponseMessage<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<Object> value) {
                        if (value.statusCode == 0) {
                            // The reply data is typed as Object and passed to addSuccess
                            // unchanged.
                            mView.addSuccess(value.data);
                        } else {
                            mView.addFail(value.statusMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A request error only clears the indicator; addFail runs only for replies
                        // with a non-zero statusCode.
                        mView.setLoadingIndicator(false);
                    }

                    @Override
                    public void onComplete() {
                        mView.setLoadingIndicator(false);
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mView.setLoadingIndicator(true);
                    }
                });
    }

}
