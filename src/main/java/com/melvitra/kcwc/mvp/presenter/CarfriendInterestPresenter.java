/*
 * Requests the list of car-friend interests for a token and shows it in the attached view. The
 * view and service are set in attachView, so that method must run before
 * getCarfriendCircleInterest. detachView calls unDispose on the base presenter.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.CarfriendCircleModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.CarfriendInterestPresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * @Description:车友兴趣
 */
public class CarfriendInterestPresenter extends
        WrapPresenter<CarfriendInterestPresenterView> {
    private CarfriendInterestPresenterView mView;
    private ApiService mService;

    @Override
    public void attachView(CarfriendInterestPresenterView carInterestView) {
        mView = carInterestView;
        mService=ServiceFactory.getApiService();
    }

    /**
     * The response data is an ArrayList of CarfriendCircleModel.Interest. With statusCode 0 the
     * list goes straight to showInterestlist; any other status sends statusMessage to failed.
     */
    public void getCarfriendCircleInterest(String Token) {
        Observable<ResponseMessage<ArrayList<CarfriendCircleModel.Interest>>> carfriendCircleInterestObservable = mService.getCarfriendCircleInterest(Token);
        HttpClientUtil.subscribe(carfriendCircleInterestObservable, new Observer<ResponseMessage<ArrayList<CarfriendCircleModel.Interest>>>() {
            @Override
            public void onNext(ResponseMessage<ArrayList<CarfriendCircleModel.Interest>> value) {
                if (value.statusCode == 0) {
                    mView.showInterestlist(value.getData());
                } else {
                    mView.failed(value.statusMessage);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is registered with the base presenter, whose unDispose is
                // called from detachView.
                addSubscription(d);
            }

            @Override
            public void onError(Throwable e) {
                // Errors reuse failed with the exception message, so server and transport failures
                // reach the same callback. The message may be null.
                mView.failed(e.getMessage());

            }

            @Override
            public void onComplete() {

            }
        });
    }


    @Override
    public void detachView() {
        unDispose();
    }
}
