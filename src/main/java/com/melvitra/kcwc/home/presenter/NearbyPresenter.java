/*
 * Loads the paged nearby feed for a car selection, plus the banner for that page, and reports both
 * to one PagedHomeLoader. setView creates a BannerNewPresenter attached to the same view, so it
 * must run before loadNearby or loadBanner. The feed request carries no user token, only the car
 * ids, the page and the page size. detachView detaches the banner presenter before disposing this
 * presenter's own requests.
 */
package com.melvitra.kcwc.home.presenter;

import com.melvitra.kcwc.home.view.PagedHomeLoader;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ExhibitionService;
import com.melvitra.kcwc.mvp.model.HomePageBean;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.BannerNewPresenter;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 附近的presenter
 */
public class NearbyPresenter extends WrapPresenter {

    private PagedHomeLoader  view;
    private ExhibitionService exhibitionService;
    private BannerNewPresenter bannerPresenter;

    @Override
    public void attachView(Object baseView) {
        setView((PagedHomeLoader) baseView);
    }

    public void setView(PagedHomeLoader view) {
        this.view = view;
        exhibitionService = ServiceFactory.getExhibitionService();
        bannerPresenter = new BannerNewPresenter();
        bannerPresenter.attachView(this.view);
    }

    public void loadNearby(String hot_car_id, String model_type, String car_static_id, final int page, int pageSize) {

        HttpClientUtil.subscribe(exhibitionService
                .getHomeNearby(hot_car_id, model_type, car_static_id, page, pageSize), new Observer<ResponseMessage<HomePageBean>>() {


            @Override
            public void onComplete() {
                view.setLoadingIndicator(false);
            }

            // A transport error is reported to the view through showLoadingTasksError.
            @Override
            public void onError(Throwable throwable) {    view.showLoadingTasksError();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }


            @Override
            public void onNext(ResponseMessage<HomePageBean> message) {
                onResponse(message);
            }

            // Status 0 passes the page data to onPageSuccess. Otherwise the numeric status becomes
            // a string code, so 404 becomes "404", and is passed with the server message to
            // onPageFailure.
            public void onResponse(ResponseMessage<HomePageBean> message) {
                if (message.statusCode == 0) {
                    view.onPageSuccess(message.data);

                } else {
                    view.onPageFailure("" + message.statusCode, message.statusMessage);
                }
            }
        }, new Consumer() {
            // Turns the loading indicator on for this request, and onComplete turns it off again.
            @Override
            public void accept(Object o) throws Exception {
                view.setLoadingIndicator(true);
            }
        });
    }

    public void loadBanner() {
        // The banner helper reports its result directly to the view attached in setView, not
        // through this presenter.
        bannerPresenter.getBanner("CAR_INDEX_NEARBY ");
    }


    @Override
    public void detachView() {
        // The banner helper keeps its own subscriptions, so it is detached explicitly in addition
        // to unDispose.
        bannerPresenter.detachView();
        unDispose();
    }

}
