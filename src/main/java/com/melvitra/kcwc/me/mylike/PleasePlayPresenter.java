/*
 * Loads one page of the pleasePlay list for a PleasePlayPresenterView. attachView must run first,
 * because it stores the view and creates the MyLikeService that getData uses. getData subscribes
 * through HttpClientUtil and registers the Disposable so detachView can dispose it. It then routes
 * the response: statusCode 0 goes to onPageSuccess and any other code to onPageFailure, while
 * errors and completion both turn the loading indicator off.
 */
package com.melvitra.kcwc.me.mylike;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.HomePageBean;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class PleasePlayPresenter extends WrapPresenter<PleasePlayPresenterView> {
    private PleasePlayPresenterView mView;
    private MyLikeService mService;

    @Override
    public void attachView(PleasePlayPresenterView view) {
        mView = view;
        mService = ServiceFactory.getMyLikeService();
    }


    public void getData(HashMap<String,String> map) {

        Observable<ResponseMessage<HomePageBean>> observable = mService.getPleasePlayDatas(map);
        HttpClientUtil.subscribeWithAction(observable, new Observer<ResponseMessage<HomePageBean>>() {
            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);

            }

            @Override
            public void onError(Throwable e) {
                // The indicator is switched off before the error callback, which also stops
                // refreshing in the fragment.
                mView.setLoadingIndicator(false);
                mView.showLoadingTasksError();
            }

            @Override
            public void onNext(ResponseMessage<HomePageBean> result) {
                // Example: a statusCode of 3 reaches onPageFailure as the string "3" together with
                // its statusMessage.
                if (result.statusCode == 0) {
                    mView.onPageSuccess(result.data);

                } else {
                    mView.onPageFailure(result.statusCode + "", result.statusMessage);

                }
            }
        }, new Consumer<Object>() {
            // This action, passed to subscribeWithAction, switches the loading indicator on.
            @Override
            public void accept(Object disposable) throws Exception {
                mView.setLoadingIndicator(true);

            }
        });

    }


    @Override
    public void detachView() {
        unDispose();
    }

}
