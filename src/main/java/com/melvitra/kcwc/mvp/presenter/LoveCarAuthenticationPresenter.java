/*
 * Submits a car authentication form and loads stored car data for a LoveCarAuthenticationView,
 * using LoveCarAuthenticationService instead of ApiService. Both requests go through
 * HttpClientUtil.subscribeWithAction, which takes an extra Consumer that turns the loading
 * indicator on, and onComplete turns it off. attachView only stores the service and view, and both
 * request methods need it to have run first. Each request registers its Disposable with the base
 * presenter.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.LoveCarAuthenticationService;
import com.melvitra.kcwc.mvp.model.LoveCarCommitModel;
import com.melvitra.kcwc.mvp.model.LoveCarDataModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.LoveCarAuthenticationView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class LoveCarAuthenticationPresenter extends WrapPresenter<LoveCarAuthenticationView> {
    private LoveCarAuthenticationService mService;
    private LoveCarAuthenticationView mView;

    @Override
    public void attachView(LoveCarAuthenticationView loveCarAuthenticationCallView) {
        mService = ServiceFactory.getLoveCarAuthenticationService();
        mView = loveCarAuthenticationCallView;
    }

    /**
     * All nine arguments are passed unchanged, in the same order, to mService.postCommit. needPass
     * is also captured by the callback and handed back to commitSuccess with the response data, so
     * the view receives the value it sent.
     */
    public void postCommit(String member_id, String cert_type, String nickname, String full_address, String car_brand
            , String vin_code, String buy_time, String story, String needPass) {
        HttpClientUtil.subscribeWithAction(mService.postCommit(member_id, cert_type, nickname, full_address,
                car_brand, vin_code, buy_time, story, needPass), new Observer<ResponseMessage<LoveCarCommitModel>>() {
            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onError(Throwable e) {
                mView.showLoadingTasksError();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<LoveCarCommitModel> loveCarCommitModelResponseMessage) {
                if (loveCarCommitModelResponseMessage.statusCode == 0) {
                    mView.commitSuccess(loveCarCommitModelResponseMessage.data,needPass);
                } else {
                    mView.commitFail(loveCarCommitModelResponseMessage.statusMessage);
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }

    /**
     * Requests stored car data by member_id and type. Only a statusCode of 0 reaches the view,
     * through showLoveCarData; other codes produce no view callback.
     */
    public void getLoveCarData(String member_id, String type) {
        HttpClientUtil.subscribeWithAction(mService.getLoveCarData(member_id, type), new Observer<ResponseMessage<LoveCarDataModel>>() {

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
                mView.showLoadingTasksError();
            }


            @Override
            public void onNext(ResponseMessage<LoveCarDataModel> loveCarDataModelResponseMessage) {
                if (loveCarDataModelResponseMessage.statusCode == 0) {
                    mView.showLoveCarData(loveCarDataModelResponseMessage.data);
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
