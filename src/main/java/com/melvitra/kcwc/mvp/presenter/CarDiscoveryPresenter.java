/*
 * Requests vehicle listings and filter conditions from the discovery service, and sends
 * undoLoveSet requests, pushing each result to the attached view. attachView must run first,
 * because it stores the view and fetches the service from ServiceFactory, and every request method
 * uses both. Each request follows the same pattern: the service call goes to
 * HttpClientUtil.subscribeWithAction together with an Observer and a Consumer. The Consumer turns
 * the loading indicator on, onSubscribe registers the Disposable through the inherited
 * addSubscription, onNext passes response.data to showData, onComplete turns the indicator off and
 * onError calls showLoadingTasksError.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.CarDiscoveryModel;
import com.melvitra.kcwc.mvp.model.CarDiscoveryService;
import com.melvitra.kcwc.mvp.model.CarFilterCond;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.CarDiscoveryView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

public class CarDiscoveryPresenter extends WrapPresenter<CarDiscoveryView> {

    /**
     * Null until attachView assigns it, so calling any request method before attachView throws a
     * NullPointerException at the service call.
     */
    private CarDiscoveryService mService = null;
    private CarDiscoveryView mView;

    @Override
    public void attachView(CarDiscoveryView view) {
        mView = view;
        mService = ServiceFactory.getCarDiscoveryService();
    }


    /**
     * Loads one page of car listings; page and pageSize are passed to the service unchanged as
     * strings, and screen_cond holds the filter criteria and may be null.
     */
    public void getCarDiscoveryData(String page, String pageSize, HashMap<String, String> screen_cond) {

        // A null filter map is replaced by an empty one so vehicle_type can still be added, and
        // the request then carries only that single condition.
        if (null == screen_cond) {
            screen_cond =  new HashMap<>();
        }

        // This writes into the caller's own map, so the caller sees the entry afterwards, and put
        // replaces any vehicle_type already there: a map holding vehicle_type=moto is sent as car.
        screen_cond.put("vehicle_type","car");
        HttpClientUtil.subscribeWithAction(mService.getCarDiscoveryData(page, pageSize, screen_cond), new Observer<ResponseMessage<CarDiscoveryModel>>() {
            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onError(Throwable e) {
                mView.showLoadingTasksError();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<CarDiscoveryModel> response) {
                // No statusCode check is made, so whatever data the response holds goes straight
                // to showData.
                mView.showData(response.data);
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }

    public void getMotoDiscoveryData(String page, String pageSize, HashMap<String, String> screen_cond) {

        if (null == screen_cond) {
            screen_cond =  new HashMap<>();
        }

        // Same flow as getCarDiscoveryData and the same service call, so this map entry is the
        // only thing that differs from the car request, and it also overwrites any existing
        // vehicle_type in the caller's map.
        screen_cond.put("vehicle_type","moto");
        HttpClientUtil.subscribeWithAction(mService.getCarDiscoveryData(page, pageSize, screen_cond), new Observer<ResponseMessage<CarDiscoveryModel>>() {
            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }



            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onError(Throwable e) {
                mView.showLoadingTasksError();
            }

            @Override
            public void onNext(ResponseMessage<CarDiscoveryModel> response) {
                mView.showData(response.data);
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }


    /**
     * Sends the three identifiers to the service's undoLoveSet call and forwards the returned data
     * to showData, with the same indicator and error handling as the listing requests.
     */
    public void undoLoveSet(String vehicle_id, String user_id, String token) {
        HttpClientUtil.subscribeWithAction(mService.undoLoveSet(vehicle_id, user_id, token), new Observer<ResponseMessage<Object>>() {
            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onError(Throwable e) {
                mView.showLoadingTasksError();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<Object> response) {
                mView.showData(response.data);
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }


    /**
     * Fetches filter conditions for the given type; the result maps each String key to a list of
     * CarFilterCond entries and is passed to showData whole.
     */
    public void selectCarCond(String vehicle_type) {

        HttpClientUtil.subscribeWithAction(mService.selectCarCond(vehicle_type), new Observer<ResponseMessage<HashMap<String, ArrayList<CarFilterCond>>>>() {
            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onError(Throwable e) {
                mView.showLoadingTasksError();
            }

            @Override
            public void onNext(ResponseMessage<HashMap<String, ArrayList<CarFilterCond>>> response) {
                mView.showData(response.data);
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }

    /**
     * Same as selectCarCond but routed to the service's separate selectMotoCond call, with
     * vehicle_type passed through unchanged instead of being fixed here.
     */
    public void selectMotoCond(String vehicle_type) {

        HttpClientUtil.subscribeWithAction(mService.selectMotoCond(vehicle_type), new Observer<ResponseMessage<HashMap<String, ArrayList<CarFilterCond>>>>() {
            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onError(Throwable e) {
                mView.showLoadingTasksError();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<HashMap<String, ArrayList<CarFilterCond>>> response) {
                mView.showData(response.data);
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }

}
