/*
 * Loads the paged follow feed for the logged-in user, plus the banner shown with it, and reports
 * both to one HomePageLoader. setView creates a BannerNewPresenter attached to the same view, so
 * it must run before loadBanner or loadFollowList. loadFollowList sends the filter's type and
 * value, the module, the order, the page and a stored last-time stamp. After a successful first
 * page it saves the server's new last_time. detachView detaches the banner presenter and disposes
 * this presenter's own requests.
 */
package com.melvitra.kcwc.home.presenter;

import com.melvitra.kcwc.home.view.HomePageLoader;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ExhibitionService;
import com.melvitra.kcwc.mvp.model.HomePageBean;
import com.melvitra.kcwc.mvp.model.HomeUserGroupModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.BannerNewPresenter;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.PrefUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 我关注的presenter
 */
public class HomeFollowPresenter extends WrapPresenter {

    private HomePageLoader  view;
    private ExhibitionService exhibitionService;
    private BannerNewPresenter bannerPresenter;

    @Override
    public void attachView(Object baseView) {
        setView((HomePageLoader) baseView);
    }

    public void setView(HomePageLoader view) {
        this.view = view;
        exhibitionService = ServiceFactory.getExhibitionService();
        bannerPresenter = new BannerNewPresenter();
        bannerPresenter.attachView(this.view);
    }

    public void loadFollowList(HomeUserGroupModel.FilterItem filterItem, String module, String order, final int page,
                               int perPage) {

        // This stamp was saved by an earlier first-page load. A stored value of 0 or less is sent
        // as null, while a stored 42 is sent as the string "42".
        long lastTime = PrefUtils.getLastTime(view.getContext());
        String group_type = null, group_value = null;
        // A null filter leaves both group_type and group_value null in the request. A filter with
        // args reads type and value directly from them.
        if (filterItem != null) {
            group_type = filterItem.args.type;
            group_value = filterItem.args.value;
        }
        HttpClientUtil.subscribe(
                exhibitionService.getHomeFollowList(UserUtil.getToken(view.getContext()), group_type, group_value, module,order,
                        lastTime > 0 ? "" + lastTime : null, page, perPage),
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

                    public void onResponse(ResponseMessage<HomePageBean> message) {
                        if (message.statusCode == 0) {
                            HomePageBean homePageBean = message.getData();

                            // Only page 1 updates the stored stamp, and only with a positive
                            // last_time. Later pages and responses without a stamp keep the
                            // previous value, which the next load sends back.
                            if (page == 1 && homePageBean != null && homePageBean.last_time > 0) {
                                PrefUtils.setLastTime(view.getContext(), homePageBean.last_time);
                            }


                            view.onPageSuccess(homePageBean);
                        } else {
                            // The numeric status becomes a string code, so 500 becomes "500", and
                            // is passed to onPageFailure with the server's message.
                            view.onPageFailure("" + message.statusCode, message.statusMessage);
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        view.setLoadingIndicator(true);
                    }
                });
    }

    public void loadBanner() {
        // Requests the banner for this page through the helper presenter, which reports to the
        // same view that setView attached.
        bannerPresenter.getBanner("HOME_FOLLOW ");
    }


    @Override
    public void detachView() {
        // The banner presenter is detached separately. unDispose covers only the requests
        // registered on this presenter through addSubscription.
        bannerPresenter.detachView();
        unDispose();
    }
}
