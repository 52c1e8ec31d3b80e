/*
 * Queries the exhibition QR service for sign-in status by order id, exhibition id and operator id,
 * and passes the result to SignStatusView. attachView must be called first, since signStatus uses
 * the service it assigns. The observer given to HttpClientUtil.subscribeWithAction registers its
 * disposable with WrapPresenter, hands the whole model to showSuccess when statusCode is 0 and
 * only statusMessage to showFail otherwise, and turns the loading indicator off on completion or
 * error.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ExhibitionPosQrService;
import com.melvitra.kcwc.mvp.model.SignStatusModel;
import com.melvitra.kcwc.mvp.view.SignStatusView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class SignStatusPresenter extends WrapPresenter<SignStatusView> {

    SignStatusView mView;
    ExhibitionPosQrService mService;

    @Override
    public void attachView(SignStatusView view) {
        mView = view;
        mService = ServiceFactory.getExhibitionPosQrService();
    }

    public void signStatus(String dingdanid, int exhibitionId, String operatorId) {
        Observable<SignStatusModel> observable = mService.signStatus(dingdanid, exhibitionId, operatorId);
        HttpClientUtil.subscribeWithAction(observable, new Observer<SignStatusModel>() {
            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onError(Throwable e) {
                // Errors clear the indicator but tell the view nothing else.
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onNext(SignStatusModel model) {
                // Status 0 means success; for example statusCode 3 sends only statusMessage to
                // showFail and the model itself is dropped.
                if (model.statusCode == 0) {
                    mView.showSuccess(model);
                } else {
                    mView.showFail(model.statusMessage);
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) {
                // Turns the indicator on; when this action runs is decided by HttpClientUtil.
                mView.setLoadingIndicator(true);
            }
        });
    }
}
