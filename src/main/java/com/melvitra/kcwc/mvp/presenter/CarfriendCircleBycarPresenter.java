/*
 * Loads one page of car-friend circle results for a single car through the API service and passes
 * the outcome to the attached view. attachView stores the view and fetches the service, so it must
 * run before getCarfriendBycar. Each request's Disposable goes to the base presenter through
 * addSubscription, and detachView calls unDispose on that same base presenter.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.CarfriendCircleBycarModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.CarfriendCircleBycarPresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CarfriendCircleBycarPresenter extends
        WrapPresenter<CarfriendCircleBycarPresenterView> {
    private CarfriendCircleBycarPresenterView mView;
    private ApiService mService;

    @Override
    public void attachView(CarfriendCircleBycarPresenterView view) {
        mView = view;
        mService=ServiceFactory.getApiService();
    }

    /**
     * All five arguments go to the service unchanged. A statusCode of 0 counts as success and
     * hands the data to onPageSuccess.
     */
    public void getCarfriendBycar(String sortKey,int page,int pagesize,int carId,String keyWords) {
        Observable<ResponseMessage<CarfriendCircleBycarModel>> observable = mService.getCarfriendBycar(sortKey,page,pagesize,carId,keyWords);
        HttpClientUtil.subscribe(observable, new Observer<ResponseMessage<CarfriendCircleBycarModel>>() {
            @Override
            public void onNext(ResponseMessage<CarfriendCircleBycarModel> value) {
                if (value.statusCode==0){
                    mView.onPageSuccess(value.data);
                }else {
                    // Any other code reaches onFailed as text built by string concatenation, so a
                    // statusCode of 3 arrives as "3", together with the server's statusMessage.
                    mView.onFailed(""+value.statusCode,value.statusMessage);
                }

            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onError(Throwable e) {
                // Transport or parsing errors report an empty code string and the exception's
                // message, which can be null.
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
