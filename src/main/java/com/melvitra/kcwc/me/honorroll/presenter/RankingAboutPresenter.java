/*
 * Fetches the text that explains what honor ranking positions mean and passes its list to a
 * RankingAboutView. setView, also reached through attachView, stores the view and gets the
 * HonerService, so it must run before fetchAgreement. Subscriptions are registered so that
 * detachView can dispose of them.
 */
package com.melvitra.kcwc.me.honorroll.presenter;

import com.melvitra.kcwc.me.honorroll.model.RankingAboutModel;
import com.melvitra.kcwc.me.honorroll.model.RankingAboutView;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.HonerService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * Describe：荣誉榜排名所代表的意义
 */
public class RankingAboutPresenter extends WrapPresenter {

    private RankingAboutView view;
    private HonerService service;

    @Override
    public void attachView(Object view) {
        setView((RankingAboutView) view);
    }

    public void setView(RankingAboutView view) {
        this.view = view;
        service = ServiceFactory.getHonerService();
    }


    public void fetchAgreement() {
        // The request takes no arguments, and HttpClientUtil.subscribe attaches the observer.
        Observable net = service.agreement();
        HttpClientUtil.subscribe(net, new Observer<ResponseMessage<RankingAboutModel>>() {
            @Override
            public void onNext(@NonNull ResponseMessage<RankingAboutModel> message) {
                handleMessage(message);
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onComplete() {

            }

            public void handleMessage(ResponseMessage<RankingAboutModel> t) {
                // The status code is not checked here; data.list is passed straight to the view.
                view.showRankingAbout(t.data.list);
            }
        });
    }
    @Override
    public void detachView() {
        unDispose();
    }

}
