/*
 * Loads one page of apply records for the attached view through GetApplyService and hands the
 * reply's data to showGetApply. The loading indicator is on while the request runs. attachView
 * must be called first, because it sets both the view and the service.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.GetApplyModel;
import com.melvitra.kcwc.mvp.model.GetApplyService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.GetApplyView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

public class GetApplyPresenter extends WrapPresenter<GetApplyView> {
    GetApplyView mView;
    GetApplyService mService;

    @Override
    public void attachView(GetApplyView view) {
        mView = view;
        mService = ServiceFactory.getGetApplyService();
    }

    public void getApply(String token, int page) {

        // page is passed straight through; its range and starting value are not checked here.
        HttpClientUtil.subscribeWithAction(mService.getApply(token, page),
                new Observer<ResponseMessage<GetApplyModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<GetApplyModel> value) {
                        if (value.statusCode == 0) {
                            mView.showGetApply(value.data);
                        } else {
                            // A non-zero statusCode shows the server message as a toast through
                            // the view's context instead of calling a view callback.
                            ToastUtil.show(mView.getContext(), value.statusMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the indicator is cleared, but nothing tells the user that the
                        // request failed.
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
