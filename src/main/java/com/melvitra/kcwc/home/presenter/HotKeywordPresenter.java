/*
 * Loads the home page's hot keyword tags for the current user and shows them in a HotKeywordsView.
 * setView stores the view and obtains the ApiService, so it must come before loadHotKeywords. The
 * request goes through HttpClientUtil.subscribe with an observer that registers its Disposable for
 * detachView to dispose. Its third Consumer argument does nothing, so no loading indicator is
 * touched. Errors and non-zero status codes are dropped silently.
 */
package com.melvitra.kcwc.home.presenter;

import com.melvitra.kcwc.home.view.HotKeywordsView;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.HotKeywordsModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 首页热词tag presenter
 */
public class HotKeywordPresenter extends WrapPresenter {

    private ApiService       apiService;
    private HotKeywordsView view;


    @Override
    public void attachView(Object baseView) {
        setView((HotKeywordsView) baseView);
    }

    public void setView(HotKeywordsView view) {
        this.view = view;
        apiService = ServiceFactory.getApiService();
    }


    public void loadHotKeywords() {
        HttpClientUtil.subscribe(apiService.getHomeHotKeyword(UserUtil.getToken(view.getContext())),
                new Observer<ResponseMessage<HotKeywordsModel>>() {


                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }


                    @Override
                    public void onNext(ResponseMessage<HotKeywordsModel> message) {
                        onResponse(message);
                    }

                    // Only a status-0 response forwards its data field to showHotKeywords. Every
                    // other outcome leaves the displayed tags as they were.
                    public void onResponse(ResponseMessage<HotKeywordsModel> message) {
                        if (message.statusCode == 0) {
                            view.showHotKeywords(message.data);
                        }
                    }
                }, new Consumer<Object>() {
                    // The empty Consumer fills the third parameter of HttpClientUtil.subscribe and
                    // has no effect on the view.
                    @Override
                    public void accept(Object o) throws Exception {
                    }
                });
    }

    @Override
    public void detachView() {
        unDispose();
    }
}
