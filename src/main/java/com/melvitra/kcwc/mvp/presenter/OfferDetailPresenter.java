/*
 * Requests order-follow details for a car model, one page at a time, and reports the outcome to an
 * OfferDetailPresenterView. getOfferDetail first runs detachView, then subscribes to the
 * MotoBuyService request and registers the Disposable through addSubscription. A statusCode of 0
 * sends the model to showOfferDetailSuccess. A non-zero code or a thrown error goes to
 * showOfferFailed with a message.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.MotoBuyService;
import com.melvitra.kcwc.mvp.model.OrderFellowDetailModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.OfferDetailPresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class OfferDetailPresenter extends WrapPresenter<OfferDetailPresenterView> {

    private OfferDetailPresenterView mView;
    private MotoBuyService mService;

    @Override
    public void attachView(OfferDetailPresenterView view) {
        mView = view;
        mService = ServiceFactory.getMotoBuyService();
    }

    @Override
    public void detachView() {
        unDispose();
    }

    public void getOfferDetail(String carModelId, int page, int status, int userTypeId) {
        // detachView only calls unDispose, so unDispose runs before the new request is registered;
        // changing detachView changes this method too.
        detachView();

        HttpClientUtil.subscribe(mService.getOrderFellowDetail(carModelId,page,status,userTypeId),
                new Observer<ResponseMessage<OrderFellowDetailModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<OrderFellowDetailModel> responseMessage) {
                        if (responseMessage.statusCode == 0) {
                            mView.showOfferDetailSuccess(responseMessage.data);
                        }else {
                            mView.showOfferFailed(responseMessage.statusMessage);
                        }

                    }

                    // Network errors are passed to the view through showOfferFailed.
                    @Override
                    public void onError(Throwable e) {
                        mView.showOfferFailed(e.getMessage());
                    }

                    // Nothing to do on completion, because both outcomes are handled in onNext and
                    // onError.
                    @Override
                    public void onComplete() {

                    }
                });
    }

}
