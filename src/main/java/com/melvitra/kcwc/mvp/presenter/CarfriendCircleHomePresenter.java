/*
 * Fetches the car-friend circle home data for a token, tag id and category and passes it to the
 * view. attachView stores the view and fetches the service, so it has to come before
 * getCarfriendCircleHome. Each subscription is handed to addSubscription, and detachView calls
 * unDispose.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.CarfriendCircleModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.CarfriendCircleHomePresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * @Description:车友圈主页presenter
 */
public class CarfriendCircleHomePresenter extends
        WrapPresenter<CarfriendCircleHomePresenterView> {
    private CarfriendCircleHomePresenterView mView;
    private ApiService mService;

    @Override
    public void attachView(CarfriendCircleHomePresenterView carfriendView) {
        mView = carfriendView;
        mService=ServiceFactory.getApiService();
    }

    /**
     * A statusCode of 0 sends getData() to showCarFriendHome. A non-zero status and an Observer
     * error both end in the single failed callback, which takes only a message, so the view cannot
     * tell a server rejection from a transport error.
     */
    public void getCarfriendCircleHome(String token,String tagId,String category) {
        Observable<ResponseMessage<CarfriendCircleModel>> carfriendCircleHomeObservable = mService.getCarfriendCircleHome(token,tagId,category);
        HttpClientUtil.subscribe(carfriendCircleHomeObservable, new Observer<ResponseMessage<CarfriendCircleModel>>() {
            @Override
            public void onNext(ResponseMessage<CarfriendCircleModel> value) {
                if (value.statusCode == 0) {
                    mView.showCarFriendHome(value.getData());
                } else {
                    mView.failed(value.statusMessage);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                // The Disposable goes to the base presenter through addSubscription. That is the
                // same presenter whose unDispose runs in detachView.
                addSubscription(d);
            }

            @Override
            public void onError(Throwable e) {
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
