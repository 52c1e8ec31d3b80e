/*
 * Fetches a saler record through MotoBuyService.getNewLovecarSaler and hands it to the view's
 * showNewSaler when the status code is 0. All six arguments are forwarded unchanged. attachView
 * must run first to set mView and mService, and detachView calls the inherited unDispose.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.MotoBuyService;
import com.melvitra.kcwc.mvp.model.MyLovecarSalerModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.LoopSalerPresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LoopSalerPresenter extends WrapPresenter<LoopSalerPresenterView> {
    private LoopSalerPresenterView mView;
    private MotoBuyService mService;

    @Override
    public void attachView(LoopSalerPresenterView mIView) {
        mView = mIView;
        mService = ServiceFactory.getMotoBuyService();
    }

    public void getNewLovecarSaler(String token, String lng, String lat, int areaId,
                                   int areaDate, int from) {
        HttpClientUtil.subscribe(
                mService.getNewLovecarSaler(token, lng, lat, areaId, areaDate, from),
                new Observer<ResponseMessage<MyLovecarSalerModel.Saler>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is handed to the inherited addSubscription.
                        addSubscription(d);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResponseMessage<MyLovecarSalerModel.Saler> value) {
                        // Only success reaches the view. A non-zero status, a transport error and
                        // completion all end without any view call, so the screen keeps whatever
                        // it showed before.
                        if (value.statusCode == 0) {
                            mView.showNewSaler(value.getData());
                        }
                    }
                }
        );
    }

    @Override
    public void detachView() {
        unDispose();
    }
}
