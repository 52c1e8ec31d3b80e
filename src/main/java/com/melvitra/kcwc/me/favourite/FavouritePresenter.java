/*
 * Fetches one page of favourites and passes the outcome to the attached view. attachView or
 * bindView must run before loadFavourites, since it stores both the view and the service that
 * loadFavourites dereferences. Each request's Disposable goes to addSubscription, so detachView
 * can dispose calls still pending.
 */
package com.melvitra.kcwc.me.favourite;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class FavouritePresenter extends WrapPresenter {

    FavouritePageLoader view;
    FavouriteService         service;

    @Override
    public void attachView(Object view) {
        // The cast throws ClassCastException if the view is not a FavouritePageLoader.
        bindView((FavouritePageLoader) view);
    }

    public void bindView(FavouritePageLoader view){
        this.view = view;
        service = ServiceFactory.getFavouriteService();
    }


    public void loadFavourites(HashMap<String, String> params) {

        Observable<ResponseMessage<FavouriteModel>> observable = service.fetchFavourites(params);

        HttpClientUtil.subscribe(observable, new Observer<ResponseMessage<FavouriteModel>>() {

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<FavouriteModel> message) {
                // Status 0 counts as success; any other code goes to onPageFailure as text, so 404
                // arrives as "404" with the server's message.
                if (message.statusCode == 0) {
                    view.onPageSuccess(message.data);
                } else {
                    view.onPageFailure(message.statusCode + "", message.statusMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network or parsing errors report the fixed code "500" with the exception
                // message, which may be null.
                view.onFailed("500", e.getMessage());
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
