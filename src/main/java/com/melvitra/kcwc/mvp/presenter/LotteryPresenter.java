/*
 * Loads the lottery home data for a LotteryView using BaseObserver instead of HttpClientUtil. The
 * request is composed with RxSchedulers.applySchedulers(), and the loading indicator is driven
 * through BaseObserver's showDialog and hideDialog hooks. attachView stores the view, the
 * ApiService and an ApiCacheProviders instance from CacheProviderHolder, and must be called before
 * getLottery.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.base.net.BaseObserver;
import com.melvitra.kcwc.base.net.CacheProviderHolder;
import com.melvitra.kcwc.base.net.ExceptionHandle;
import com.melvitra.kcwc.base.net.RxSchedulers;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiCacheProviders;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.LotteryModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.LotteryView;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class LotteryPresenter extends WrapPresenter<LotteryView> {
    ApiService mService;
    ApiCacheProviders mCacheProviders;
    LotteryView mView;

    @Override
    public void attachView(LotteryView lotteryView) {
        super.attachView(lotteryView);
        mView = lotteryView;
        mService = ServiceFactory.getApiService();
        mCacheProviders = CacheProviderHolder.getCacheProviders();
    }

    public void getLottery(Map<String, String> params) {
        mService.getLotteryHome(params).compose(RxSchedulers.applySchedulers()).
                subscribe(new BaseObserver<ResponseMessage<LotteryModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Calling the base class's onSubscribe first keeps its subscription
                        // handling ahead of registering the disposable with the presenter.
                        super.onSubscribe(d);
                        addSubscription(d);
                    }

                    // hideDialog and showDialog are the hooks through which BaseObserver toggles
                    // the indicator. There is no onComplete override here, so clearing the
                    // indicator on success relies on BaseObserver calling hideDialog.
                    @Override
                    protected void hideDialog() {
                        mView.setLoadingIndicator(false);
                    }

                    @Override
                    protected void showDialog() {
                        mView.setLoadingIndicator(true);
                    }

                    // Errors arrive already wrapped as ExceptionHandle.ResponeThrowable. The
                    // indicator is cleared here explicitly and the generic error is shown.
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        mView.setLoadingIndicator(false);
                        mView.showLoadingTasksError();
                    }

                    @Override
                    public void onNext(ResponseMessage<LotteryModel> listResponseMessage) {
                        // A statusCode of 0 passes data to getLotterySuccess, and any other code
                        // sends statusMessage to getLotteryFail.
                        if (listResponseMessage.statusCode == 0) {
                            mView.getLotterySuccess(listResponseMessage.data);
                        } else {
                            mView.getLotteryFail(listResponseMessage.statusMessage);
                        }
                    }
                });
    }
}
