/*
 * Loads the imprint feed for a road book and shows it in a HomeListView. attachView keeps the view
 * and an ExhibitionService; getRoadbookImprintList passes city, coordinates, keyword and paging to
 * the service and registers the subscription. On status 0 the view gets the feed with its count
 * and the user count, and detachView disposes the collected subscriptions through unDispose.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.home.view.HomeListView;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ExhibitionService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.RoadbookImprintModel;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class RoadbookImprintPresenter extends WrapPresenter<HomeListView> {
    private ExhibitionService mService;

    private HomeListView mView;

    @Override
    public void attachView(HomeListView mvpView) {
        mView = mvpView;

        mService = ServiceFactory.getExhibitionService();
    }

    /**
     * Arguments are forwarded unchanged, in the order the service method takes them.
     */
    public void getRoadbookImprintList(String city_id, String lng, String lat, String keyword,
                                       int page, int pageSize) {

        HttpClientUtil.subscribe(mService.getRoadbookImprintList(city_id, lng, lat, keyword,
                                                                 page, pageSize),
                                 new Observer<ResponseMessage<RoadbookImprintModel>>() {
                                     @Override
                                     public void onSubscribe(@NonNull Disposable d) {
                                         addSubscription(d);
                                     }

                                     @Override
                                     public void onNext(@NonNull ResponseMessage<RoadbookImprintModel> responseMessage) {
                                         // A non-zero status gives no view update, and the error
                                         // and complete callbacks are empty, so the view only
                                         // hears about success.
                                         if (responseMessage.statusCode == 0) {
                                             RoadbookImprintModel model = responseMessage.getData();
                                             mView.showList(model.feed, model.count);
                                             // Passes null for the user list and supplies only the
                                             // user count.
                                             mView.showUsers(null, model.usercount);
                                         }
                                     }

                                     @Override
                                     public void onError(@NonNull Throwable e) {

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
