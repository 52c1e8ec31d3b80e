/*
 * Fetches users near a given car selection and shows them in a UserInfoView. The four car
 * identifiers are forwarded unchanged to the exhibition service, and no user token is sent.
 * setView must run first, because it stores the view and obtains the ExhibitionService. Only
 * status-0 responses reach the view, since errors and other statuses are ignored. detachView
 * disposes the requests registered through addSubscription.
 */
package com.melvitra.kcwc.home.presenter;

import com.melvitra.kcwc.home.view.UserInfoView;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ExhibitionService;
import com.melvitra.kcwc.mvp.model.HomeUserInfo;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class NearManPresenter extends WrapPresenter {

    private UserInfoView view;
    private ExhibitionService exhibitionService;


    @Override
    public void attachView(Object baseView) {
        setView((UserInfoView) baseView);
    }

    public void setView(UserInfoView view) {
        this.view = view;
        exhibitionService = ServiceFactory.getExhibitionService();
    }


    /**
     * The arguments are passed positionally to getHomeNearManList in this same order, so both
     * signatures must keep matching order.
     */
    public void loadNearMen(String hot_car_id, String model_type, String car_static_id, String hot_cartype_id) {
        HttpClientUtil.subscribe(exhibitionService.getHomeNearManList(hot_car_id,
                model_type, car_static_id, hot_cartype_id), new Observer<ResponseMessage<ArrayList<HomeUserInfo>>>() {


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
            public void onNext(ResponseMessage<ArrayList<HomeUserInfo>> message) {
                onResponse(message);
            }

            // On status 0, the list is passed to showUserInfo together with -1 as the second
            // argument. Non-zero statuses produce no view call.
            public void onResponse(ResponseMessage<ArrayList<HomeUserInfo>> message) {
                if (message.statusCode == 0) {
                    ArrayList<HomeUserInfo> list = message.data;
                    view.showUserInfo(list, -1);

                }
            }
        });
    }


    @Override
    public void detachView() {
        unDispose();
    }
}
