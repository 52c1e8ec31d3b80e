/*
 * Loads the paged recommended feed, plus the banner and promotion content for the same screen, and
 * reports all of them to one PromoteHomeLoader. setView creates a BannerNewPresenter and a
 * PromotePresenter and attaches both to the view, so it must run before any load method.
 * loadRecommendFromItem turns a filter item into three group strings and delegates to
 * loadRecommend, which sends them with the user's token and the paging values. detachView disposes
 * this presenter's requests and then detaches both helper presenters.
 */
package com.melvitra.kcwc.home.presenter;

import com.melvitra.kcwc.home.view.PromoteHomeLoader;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ExhibitionService;
import com.melvitra.kcwc.mvp.model.HomePageBean;
import com.melvitra.kcwc.mvp.model.HomeSquareFilterModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.BannerNewPresenter;
import com.melvitra.kcwc.mvp.presenter.PromotePresenter;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class RecommendPresenter extends WrapPresenter {

    private org.reactivestreams.Subscription     subscription;
    private PromoteHomeLoader view;
    private ExhibitionService   exhibitionService;
    private BannerNewPresenter  bannerPresenter;
    private PromotePresenter    promotePresenter;

    @Override
    public void attachView(Object baseView) {
        setView((PromoteHomeLoader) baseView);
    }

    public void setView(PromoteHomeLoader view) {
        this.view = view;
        exhibitionService = ServiceFactory.getExhibitionService();
        bannerPresenter = new BannerNewPresenter();
        promotePresenter = new PromotePresenter();
        bannerPresenter.attachView(this.view);
        promotePresenter.attachView(this.view);
    }


    /**
     * The group arguments are forwarded as given, so callers may pass empty strings, as
     * loadRecommendFromItem does for a null filter. The token is read from the view's context each
     * time a request is made.
     */
    public void loadRecommend(String group_type, String group_module, String group_value, int page, int perPage) {
        HttpClientUtil.subscribe(
                exhibitionService.getHomeRecommend(UserUtil.getToken(view.getContext()), group_type, group_module, group_value,
                        page, perPage),
                new Observer<ResponseMessage<HomePageBean>>() {


                    @Override
                    public void onComplete() {
                        view.setLoadingIndicator(false);
                    }

                    @Override
                    public void onError(Throwable throwable) {   view.setLoadingIndicator(false);
                        view.showLoadingTasksError();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }


                    @Override
                    public void onNext(ResponseMessage<HomePageBean> message) {
                        onResponse(message);
                    }

                    // Status 0 hands the page bean to onPageSuccess. Otherwise the status code is
                    // turned into a string for onPageFailure, alongside the server's message.
                    public void onResponse(ResponseMessage<HomePageBean> message) {
                        if (message.statusCode == 0) {
                            HomePageBean recommendBean = message.getData();
                            view.onPageSuccess(recommendBean);
                        } else {
                            view.onPageFailure("" + message.statusCode, message.statusMessage);
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Turns the loading indicator on for this request, and both onComplete and
                        // onError turn it off.
                        view.setLoadingIndicator(true);
                    }
                });
    }

    /**
     * A null filter sends three empty strings rather than nulls. A filter whose args hold type
     * "t", module "m" and value "v" results in loadRecommend("t", "m", "v", page, perPage).
     */
    public void loadRecommendFromItem(HomeSquareFilterModel.FilterItem filter, int page, int perPage) {
        String group_type = "";
        String group_module = "";
        String group_value = "";

        if (filter != null) {
            group_type = filter.args.type;
            group_module = filter.args.module;
            group_value = filter.args.value;
        }
        loadRecommend(group_type, group_module, group_value, page, perPage);
    }


    /**
     * The promotion helper is asked for its position key and delivers its result straight to the
     * shared view.
     */
    public void loadPromote() {
        promotePresenter.getPromote("SQUARE_RECOMMEND");
    }

    /**
     * The banner helper likewise reports to the view attached in setView.
     */
    public void loadBanner() {
        bannerPresenter.getBanner("HOME_HOT");
    }

    @Override
    public void detachView() {
        // unDispose covers only requests registered on this presenter. The two helpers keep their
        // own, so each is detached explicitly.
        unDispose();
        promotePresenter.detachView();
        bannerPresenter.detachView();
    }
}
