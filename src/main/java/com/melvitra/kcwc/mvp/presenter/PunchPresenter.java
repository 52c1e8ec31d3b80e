/*
 * Checks the user in at a road-book point: Builder gathers coordinates, book id and token into a
 * parameter map, and bookPunch sends it and reports the result to PunchView. attachView must run
 * first, since it calls the base attachView and sets the view and service that both bookPunch
 * overloads use. Both overloads apply RxSchedulers.applySchedulers(), drive the loading indicator
 * through BaseObserver's showDialog and hideDialog hooks, and register their disposable. Status 0
 * is success, status 20001 is reported with the literal code, and any other status passes the
 * server message. The two-argument overload also writes a list position onto the returned model.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.base.net.BaseObserver;
import com.melvitra.kcwc.base.net.ExceptionHandle;
import com.melvitra.kcwc.base.net.RxSchedulers;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.RoadBookSignModel;
import com.melvitra.kcwc.mvp.view.PunchView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * @类描述：打卡
 */
public class PunchPresenter extends WrapPresenter<PunchView> {

    /**
     * Left null until attachView runs, so calling bookPunch earlier fails.
     */
    ApiService mService;

    PunchView mView;

    @Override
    public void attachView(PunchView view) {
        super.attachView(view);
        mView = view;
        mService = ServiceFactory.getApiService();
    }

    /**
     * Fluent builder for the check-in request; each setter returns this so calls can be chained in
     * any order before build().
     */
    public static class Builder {

        String lat;

        String lng;

        String book_id;

        String token;

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder book_id(String book_id) {
            this.book_id = book_id;
            return this;
        }

        public Builder lat(String lat) {
            this.lat = lat;
            return this;
        }

        public Builder lng(String lng) {
            this.lng = lng;
            return this;
        }

        /**
         * All four keys are always put, even when a setter was never called, so unset fields go
         * into the HashMap as null values rather than being left out.
         */
        public Map<String, String> build() {
            Map<String, String> map = new HashMap<>();
            map.put("lat", lat);
            map.put("lng", lng);
            map.put("book_id", book_id);
            map.put("token", token);
            return map;
        }
    }

    public void bookPunch(Map<String, String> map) {
        mService.bookPunch(map).compose(RxSchedulers.applySchedulers()).subscribe(new BaseObserver<ResponseMessage<RoadBookSignModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // super.onSubscribe runs first so BaseObserver can do its own start-up before the
                // disposable is registered here.
                super.onSubscribe(d);
                addSubscription(d);
            }

            @Override
            protected void hideDialog() {
                mView.setLoadingIndicator(false);
            }

            @Override
            protected void showDialog() {
                mView.setLoadingIndicator(true);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.setLoadingIndicator(false);
                // Clears the indicator explicitly before showing the error, in addition to any
                // hideDialog call BaseObserver may make.
                mView.showLoadingTasksError();
            }

            @Override
            public void onNext(ResponseMessage<RoadBookSignModel> response) {
                if (0 == response.statusCode) {
                   mView.PunchSuccess(response.data);
                } else if (20001 == response.statusCode)
                {
                    // The literal "20001" is passed in place of the server message so the view can
                    // recognise this status code and handle it separately from other failures.
                    mView.PunchFail("20001");
                } else {
                    mView.PunchFail(response.statusMessage);
                }
            }
        });
    }

    /**
     * Same request as the one-argument overload, but with a list position the view can use to find
     * which item the result belongs to.
     */
    public void bookPunch(Map<String, String> map, final int posiiotn) {
        mService.bookPunch(map).compose(RxSchedulers.applySchedulers()).subscribe(new BaseObserver<ResponseMessage<RoadBookSignModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                addSubscription(d);
            }

            @Override
            protected void hideDialog() {
                mView.setLoadingIndicator(false);
            }

            @Override
            protected void showDialog() {
                mView.setLoadingIndicator(true);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.setLoadingIndicator(false);
                mView.showLoadingTasksError();
            }

            @Override
            public void onNext(ResponseMessage<RoadBookSignModel> response) {
                if (0 == response.statusCode) {
                    if (null != response.data) {
                        // The position is stamped only when data is present; PunchSuccess is still
                        // called with a null model when the server sends status 0 without data.
                        response.data.position = posiiotn;
                    }
                    mView.PunchSuccess(response.data);
                } else if (20001 == response.statusCode)
                {
                    mView.PunchFail("20001");
                } else {
                    mView.PunchFail(response.statusMessage);
                }
            }
        });
    }
}
