/*
 * Submits a brand and series selection for a user and reports success or failure to
 * SelectBelongView, while driving its loading indicator. attachView stores the view and gets
 * SelectBelongService, and it must come before either request. The two request methods differ only
 * in the service call: each passes HttpClientUtil.subscribeWithAction an Observer and a Consumer
 * action, the action turns the indicator on, and onError and onComplete turn it off again. A
 * response with statusCode 0 calls selectBelongSuccess; any other code passes statusMessage to
 * selectBelongFail.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.SelectBelongModel;
import com.melvitra.kcwc.mvp.model.SelectBelongService;
import com.melvitra.kcwc.mvp.view.SelectBelongView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class SelectBelongPresenter extends WrapPresenter<SelectBelongView> {

    private SelectBelongView mView;
    private SelectBelongService mService;

    @Override
    public void attachView(SelectBelongView view) {
        mView = view;

        mService = ServiceFactory.getSelectBelongService();
    }

    public void getSelectBelong(String brandId, String selectseries, String userId) {
        Observable<SelectBelongModel> observable = mService.getSelectBelong(brandId, selectseries, userId);
        // The third argument, the Consumer below, is the only place this request turns the loading
        // indicator on.
        HttpClientUtil.subscribeWithAction(observable, new Observer<SelectBelongModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onError(Throwable e) {
                // A transport failure only hides the indicator; the view gets no failure message,
                // unlike a non-zero status in onNext.
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onNext(SelectBelongModel value) {
                if (value.statusCode == 0){
                    mView.selectBelongSuccess();
                }else{
                    mView.selectBelongFail(value.statusMessage);
                }

            }

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }

    /**
     * Same flow as getSelectBelong, but it calls getSelectBelongPlus on the service; it uses the
     * same view callbacks, so the view cannot tell which request answered.
     */
    public void getSelectBelongPlus(String brandId, String selectseries, String userId){
        Observable<SelectBelongModel> observable = mService.getSelectBelongPlus(brandId, selectseries, userId);
        HttpClientUtil.subscribeWithAction(observable, new Observer<SelectBelongModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onError(Throwable e) {
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onNext(SelectBelongModel value) {
                if (value.statusCode == 0){
                    mView.selectBelongSuccess();
                }else{
                    mView.selectBelongFail(value.statusMessage);
                }

            }

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }
}
