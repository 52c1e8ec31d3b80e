/*
 * Loads lottery data for a thread and pushes it to a RoadbookLotteryView. bindView stores the
 * view, gets the API service and seeds the shared params map with three fixed entries.
 * loadThreadLottery then adds token and thread_id to that same map and subscribes, routing the
 * decoded model or a message to the view and toggling its loading indicator. bindView must run
 * first, since apiService is only set there.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.mvp;

import com.melvitra.kcwc.base.net.BaseObserver;
import com.melvitra.kcwc.base.net.ExceptionHandle;
import com.melvitra.kcwc.base.net.RxSchedulers;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.RoadbookLotteryNewModel;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class RoadbookLotteryPresenter extends WrapPresenter {
    ApiService apiService;
    RoadbookLotteryView view;
    /**
     * One map is reused across loads, so each call overwrites token and thread_id and keeps the
     * entries set in bindView.
     */
    HashMap<String, String> params = new HashMap<>();

    public RoadbookLotteryPresenter() {
    }

    @Override
    public void attachView(Object view) {
        // The cast throws ClassCastException if the view is not a RoadbookLotteryView.
        bindView((RoadbookLotteryView) view);
    }

    public void bindView(RoadbookLotteryView view) {
        super.attachView(view);
        this.view = view;
        apiService = ServiceFactory.getApiService();
        params.put("type", "4");
        params.put("is_need_detail", "1");
        params.put("lottery_type", "1");
    }

    public void loadThreadLottery(String token, String id) {

        params.put("token", token);
        params.put("thread_id", id);
        apiService.getThreadLottery(params).compose(RxSchedulers.applySchedulers()).subscribe(new BaseObserver() {
            @Override
            public void onNext(Object value) {
                // The observer is untyped, so the value is cast to the expected response type
                // here.
                handleResult((ResponseMessage<RoadbookLotteryNewModel>) value);
            }


            public void handleResult(ResponseMessage<RoadbookLotteryNewModel> value) {
                if (value.statusCode == 0) {
                    view.showLottery(value.getData());
                } else {
                    view.showMessage(value.statusMessage);
                }
            }


            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                addSubscription(d);
            }

            @Override
            protected void hideDialog() {
                view.setLoadingIndicator(false);
            }

            @Override
            protected void showDialog() {
                view.setLoadingIndicator(true);
            }

            // Turns the loading indicator off and shows the generic loading error; the throwable's
            // details are not passed to the view.
            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                view.setLoadingIndicator(false);
                view.showLoadingTasksError();
            }
        });
    }


}
