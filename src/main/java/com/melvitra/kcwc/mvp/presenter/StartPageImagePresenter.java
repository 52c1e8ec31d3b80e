/*
 * Fetches start-page banner images for the device location and the current user, then passes a
 * non-empty image list to a StartPageImagePresenterView or tells the view the load failed.
 * attachView stores the view and the API service and must run first. Both getHomePageView
 * overloads send the same getBanner call: the no-argument one uses the fixed code "APP_START", the
 * other uses a code from the caller. Both subscribe through HttpClientUtil.subscribe, so no
 * loading indicator is involved. detachView only calls the inherited unDispose.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.BannerNewModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.StartPageImagePresenterView;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class StartPageImagePresenter extends WrapPresenter<StartPageImagePresenterView>{

    private StartPageImagePresenterView mView;
    private ApiService mSevice;
    @Override
    public void attachView(StartPageImagePresenterView view) {
        mView=view;
        mSevice = ServiceFactory.getApiService();
    }

    public void getHomePageView(){
        // Latitude and longitude are read from the KPlayCarApp singleton at call time. The token
        // comes from UserUtil using the view's context, and "android" is sent as a fixed last
        // argument.
        Observable<ResponseMessage<BannerNewModel>> observable = mSevice.getBanner("APP_START",
                KPlayCarApp.getInstance().getLatitude(),
                KPlayCarApp.getInstance().getLongitude(), UserUtil.getToken(mView.getContext()),"android");


        HttpClientUtil.subscribe(observable,
                new Observer<ResponseMessage<BannerNewModel>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    // This overload ignores errors entirely, so a failed request reaches neither
                    // startPageImage nor showStartPageFailed.
                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onNext(
                            ResponseMessage<BannerNewModel> bannerNewModelResponseMessage) {

                        // Each level is checked before use. A null response, null data, a null
                        // inner list or a list of size 0 all fall through to showStartPageFailed.
                        // A list with one entry goes to startPageImage, and the return skips the
                        // failure call.
                        if (bannerNewModelResponseMessage != null&&bannerNewModelResponseMessage.data!=null&&bannerNewModelResponseMessage.data.data!=null&&bannerNewModelResponseMessage.data.data.size()!=0) {
                            mView.startPageImage(bannerNewModelResponseMessage.data.data);
                            return;
                        }
                       mView.showStartPageFailed();
                    }
                });
    }

    /**
     * Same request as the no-argument overload, with code in place of "APP_START". Errors are only
     * printed and do not reach the view.
     */
    public void getHomePageView(String code){


        Observable<ResponseMessage<BannerNewModel>> observable = mSevice.getBanner(code,
                KPlayCarApp.getInstance().getLatitude(),
                KPlayCarApp.getInstance().getLongitude(), UserUtil.getToken(mView.getContext()),"android");


        HttpClientUtil.subscribe(observable,
                new Observer<ResponseMessage<BannerNewModel>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onNext(
                            ResponseMessage<BannerNewModel> bannerNewModelResponseMessage) {

                        if (bannerNewModelResponseMessage != null&&bannerNewModelResponseMessage.data!=null&&bannerNewModelResponseMessage.data.data!=null&&bannerNewModelResponseMessage.data.data.size()!=0) {
                            mView.startPageImage(bannerNewModelResponseMessage.data.data);
                            return;
                        }
                        mView.showStartPageFailed();
                    }
                });

    }

    @Override
    public void detachView() {
        unDispose();
    }
}
