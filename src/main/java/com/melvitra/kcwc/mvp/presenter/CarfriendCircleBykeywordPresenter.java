/*
 * Runs a keyword search of car-friend circles and reports the results to the same view type the
 * by-car presenter uses. attachView sets both the view and the service, so it must be called
 * before getCarfriendByKeyword. Subscriptions are registered through addSubscription, and
 * detachView calls unDispose.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.CircleSearchModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.CarfriendCircleBycarPresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CarfriendCircleBykeywordPresenter extends
        WrapPresenter<CarfriendCircleBycarPresenterView> {
    private CarfriendCircleBycarPresenterView mView;
    private ApiService mService;

    @Override
    public void attachView(CarfriendCircleBycarPresenterView view) {
        mView = view;
        mService=ServiceFactory.getApiService();
    }

    public void getCarfriendByKeyword(String sortKey,int page,int pagesize,String keyWords) {
        Observable<ResponseMessage<CircleSearchModel>> observable = mService.getCarfriendByKeyword(sortKey,page,pagesize,keyWords);
        HttpClientUtil.subscribe(observable, new Observer<ResponseMessage<CircleSearchModel>>() {
            @Override
            public void onNext(ResponseMessage<CircleSearchModel> value) {
                if (value.statusCode==0){
                    // Only the searchList inside the response data reaches the view. A successful
                    // reply must therefore carry non-null data, or this line throws a
                    // NullPointerException.
                    mView.onPageSuccess(value.data.searchList);
                }else {
                    // A non-zero status code is turned into text by concatenation, so 5 becomes
                    // "5", and is sent with the server's message.
                    mView.onFailed(""+value.statusCode,value.statusMessage);
                }

            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onError(Throwable e) {
                // Errors raised by the Observable use an empty code string and the exception
                // message.
                mView.onPageFailure("", e.getMessage());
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
