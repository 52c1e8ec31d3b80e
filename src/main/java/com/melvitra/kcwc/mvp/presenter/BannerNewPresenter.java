/*
 * Loads banner entries for a city from ApiService and hands them to the attached view. attachView
 * must run before getBanner, because the request reads the view's context for the device id and
 * the result goes back to that view. Each request's disposable is registered through
 * addSubscription, and detachView releases them through unDispose.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.BannerNewModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.BannerNewPresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class BannerNewPresenter extends WrapPresenter<BannerNewPresenterView> {

    private BannerNewPresenterView mView;
    private ApiService mService = ServiceFactory.getApiService();
    @Override
    public void attachView(BannerNewPresenterView view) {
        this.mView=view;
    }

    public void getBanner( String cityId){

        // The request sends the city id, the app's current latitude and longitude, the device id
        // and the fixed platform string "android".
        HttpClientUtil.subscribe(mService.getBanner(cityId, KPlayCarApp.getInstance().getLatitude(),KPlayCarApp.getInstance().getLongitude(), UserUtil.getDeviceId(mView.getContext()),"android"), new Observer<ResponseMessage<BannerNewModel>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }
            @Override
            public void onNext(ResponseMessage<BannerNewModel> responseMessage) {
                 // Both checks are needed because the banner list sits one level down, in
                 // data.data. A non-zero status or a null payload leaves the view untouched.
                 if(responseMessage.statusCode ==0&& responseMessage.data!=null){
                     mView.showBannerView(responseMessage.data.data);
                 }

            }

            @Override
            public void onError(Throwable e) {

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
