/*
 * Requests a page of GetRemainModel data through GetRemainService and shows it on the attached
 * view. There are two variants, and they differ only in whether a list item from the caller is
 * handed back with the reply. attachView must run first to set the view and service.
 * GetRemainModel carries statusCode and statusMessage itself rather than being wrapped in
 * ResponseMessage, so the whole model is passed to the view on success.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.GetRemainModel;
import com.melvitra.kcwc.mvp.model.GetRemainService;
import com.melvitra.kcwc.mvp.model.PersonalSaleCarsApplyModel;
import com.melvitra.kcwc.mvp.view.GetRemainView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

public class GetRemainPresenter extends WrapPresenter<GetRemainView> {
    GetRemainView mView;
    GetRemainService mService;

    @Override
    public void attachView(GetRemainView view) {
        mView = view;
        mService = ServiceFactory.getGetRemainService();
    }

    public void getRemain(String token, int page) {

        HttpClientUtil.subscribeWithAction(mService.getRemain(token, page),
                new Observer<GetRemainModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(GetRemainModel value) {
                        if (value.statusCode == 0) {
                            mView.showGetRemain(value);
                        } else {
                            // Failures surface only as a toast of statusMessage; showGetRemain is
                            // not called, so the view keeps whatever it showed before.
                            ToastUtil.show(mView.getContext(), value.statusMessage);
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
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mView.setLoadingIndicator(true);
                    }
                });
    }

    /**
     * Sends the same request as the two-argument overload. item is not sent to the server; the
     * observer captures it and returns it with the reply through showGetRemain(value, item).
     */
    public void getRemain(String token, int page, PersonalSaleCarsApplyModel.ListBean item) {

        HttpClientUtil.subscribeWithAction(mService.getRemain(token, page),
                new Observer<GetRemainModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(GetRemainModel value) {
                        if (value.statusCode == 0) {
                            mView.showGetRemain(value, item);
                        } else {
                            ToastUtil.show(mView.getContext(), value.statusMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors clear the loading indicator in both overloads but report nothing
                        // to the view.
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
