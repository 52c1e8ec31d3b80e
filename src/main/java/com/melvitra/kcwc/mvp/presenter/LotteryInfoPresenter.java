/*
 * Loads one lottery's details for a LotteryInfoView, identified by a lottery id and a member id
 * passed straight to ApiService.getLotteryInfo. attachView stores the view and service that
 * getLotteryInfo relies on, so it has to be called first. The loading indicator goes on at
 * subscription and off when the stream ends.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.LotteryInfoModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.LotteryInfoView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LotteryInfoPresenter extends WrapPresenter<LotteryInfoView> {
    ApiService mService;
    LotteryInfoView mView;

    @Override
    public void attachView(LotteryInfoView lotteryInfoView) {
        super.attachView(lotteryInfoView);
        mView = lotteryInfoView;

        mService = ServiceFactory.getApiService();
    }

    public void getLotteryInfo(String id, String memberId) {
        HttpClientUtil.subscribe(mService.getLotteryInfo(id, memberId), new Observer<ResponseMessage<LotteryInfoModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
                mView.setLoadingIndicator(true);
            }

            @Override
            public void onNext(ResponseMessage<LotteryInfoModel> lotteryInfoModelResponseMessage) {
                // The payload is read through getData() here, where the sibling presenters read
                // the data field. A statusCode of 0 goes to getLotteryInfoSuccess, and anything
                // else goes to getLotteryFail with statusMessage.
                if (lotteryInfoModelResponseMessage.statusCode == 0) {
                    mView.getLotteryInfoSuccess(lotteryInfoModelResponseMessage.getData());
                } else {
                    mView.getLotteryFail(lotteryInfoModelResponseMessage.statusMessage);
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
        });
    }
}
