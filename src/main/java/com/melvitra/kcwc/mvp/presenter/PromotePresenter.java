/*
 * Fetches promotion data for a sale id together with the device position and passes the reply's
 * data to the view's banner. It uses HttpClientUtil.subscribe with no trailing action, so no
 * loading indicator is toggled.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.PromoteModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.PromoteView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 推广网络请求
 */

public class PromotePresenter extends WrapPresenter<PromoteView> {

    private PromoteView mView;
    private ApiService mService;

    @Override
    public void attachView(PromoteView promoteView) {
        mView = promoteView;
        mService = ServiceFactory.getApiService();
    }

    public void getPromote(String sale_id) {
        // Latitude and longitude are read from the application instance at call time, so each
        // request carries the position known at that moment.
        HttpClientUtil.subscribe(mService.getPromote(sale_id, KPlayCarApp.getInstance().getLatitude(),KPlayCarApp.getInstance().getLongitude()), new Observer<ResponseMessage<PromoteModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<PromoteModel> value) {
                    // The data is shown whatever statusCode the reply has; errors and completion
                    // update nothing in the view.
                    mView.showBannerView(value.data);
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
