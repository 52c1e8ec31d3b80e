/*
 * Sends a request that releases a customer's allocation and reports success or failure back to the
 * view. The request carries the customer id, the allocated user ids and a reason. attachView must
 * be called before relieveAllocate so that the view and the service from ServiceFactory are set.
 * The consumer given to HttpClientUtil.subscribeWithAction turns the loading indicator on, and the
 * observer turns it off on error or completion.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.CustomRelieveAllocateModel;
import com.melvitra.kcwc.mvp.model.CustomRelieveAllocateService;
import com.melvitra.kcwc.mvp.view.CustomRelieveAllocateView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

public class CustomRelieveAllocatePresenter extends WrapPresenter<CustomRelieveAllocateView> {

    CustomRelieveAllocateView mView;
    CustomRelieveAllocateService mService;

    @Override
    public void attachView(CustomRelieveAllocateView view) {
        this.mView = view;
        mService = ServiceFactory.getCustomRelieveAllocateService();
    }

    /**
     * allocateuserIds is passed on as one string, exactly as received.
     */
    public void relieveAllocate(String id,String allocateuserIds,String allocateReason){
        HttpClientUtil.subscribeWithAction(
                mService.relieveAllocate(id, allocateuserIds, allocateReason),
                new Observer<CustomRelieveAllocateModel>() {
                    @Override public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override public void onNext(CustomRelieveAllocateModel value) {
                        // Status code 0 calls relieveAllocateSuccess; any other code passes
                        // statusMessage to relieveAllocateFail, which leaves showing the message
                        // to the view.
                        if (value.statusCode == 0) {
                            mView.relieveAllocateSuccess();
                        } else {
                            mView.relieveAllocateFail(value.statusMessage);
                        }
                    }

                    // A failed request only hides the indicator and never calls
                    // relieveAllocateFail, so the view gets no failure callback.
                    @Override public void onError(Throwable e) {
                        mView.setLoadingIndicator(false);
                    }

                    @Override public void onComplete() {
                        mView.setLoadingIndicator(false);
                    }
                },
                new Consumer() {
                    @Override public void accept(Object o) throws Exception {
                        mView.setLoadingIndicator(true);
                    }
                });
    }
}
