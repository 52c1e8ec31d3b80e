/*
 * Fetches the road book home data for a view and builds the query map for that request. attachView
 * stores the view and takes the API service and cache providers, so it must run before
 * getRoadBookHome, which reads mService and mView. getRoadBookHome subscribes through
 * HttpClientUtil, turns the view's loading indicator on at subscription and off on completion or
 * error, and hands the payload to the view only when statusCode is 0. ParmBuild collects paging,
 * location and city values through chained setters and flattens them into string pairs.
 */
package com.melvitra.kcwc.mvp.presenter;

import android.text.TextUtils;

import com.melvitra.kcwc.base.net.CacheProviderHolder;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiCacheProviders;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.RoadBookHomeModel;
import com.melvitra.kcwc.mvp.view.RoadBookHomeView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class RoadBookHomePresenter extends WrapPresenter<RoadBookHomeView> {
    RoadBookHomeView mView;
    ApiService       mService;
    ApiCacheProviders mCacheProviders;

    @Override
    public void attachView(RoadBookHomeView view) {
        super.attachView(view);
        mView = view;
        mService = ServiceFactory.getApiService();
        mCacheProviders = CacheProviderHolder.getCacheProviders();
        Logger.log("----refresh--"+refresh);
    }


    public void getRoadBookHome(Map<String, String> parm) {
        HttpClientUtil.subscribe(mService.getRoadBookHome(parm), new Observer<ResponseMessage<RoadBookHomeModel>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                addSubscription(d);
                mView.setLoadingIndicator(true);
            }

            @Override
            public void onNext(@NonNull ResponseMessage<RoadBookHomeModel> responseMessage) {
                // A non-zero status makes no view call here, and the indicator is left for
                // onComplete to clear.
                if (responseMessage.statusCode==0) {
                    mView.getRoadBookHomeData(responseMessage.data);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                mView.showLoadingTasksError();
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }
        });

    }

    /**
     * Builder whose setters each return this, so new
     * ParmBuild().setPage(1).setPageSize(20).build() produces the map in one expression.
     */
    public static class ParmBuild {

        String token;
        int    page;
        int    pageSize;
        String lng;
        String lat;
        String city_id;

        public ParmBuild setToken(String token) {
            this.token = token;
            return this;
        }

        public ParmBuild setPage(int page) {
            this.page = page;
            return this;
        }

        public ParmBuild setPageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public ParmBuild setLng(String lng) {
            this.lng = lng;
            return this;
        }

        public ParmBuild setLat(String lat) {
            this.lat = lat;
            return this;
        }

        public ParmBuild setCity_id(String city_id) {
            this.city_id = city_id;
            return this;
        }


        public Map<String, String> build() {
            Map<String, String> map = new HashMap<>();
            // The token is added only when non-empty, while lat, lng and city_id are always put,
            // so an unset one maps to null in the HashMap.
            if (!TextUtils.isEmpty(token)) {
                map.put("token", token);
            }
            map.put("lat", lat);
            map.put("lng", lng);
            map.put("city_id", city_id);
            // Ints become strings by concatenation, so an unset page or pageSize is sent as "0"
            // and page 2 is sent as "2".
            map.put("pageSize", pageSize + "");
            map.put("page", page + "");
            return map;
        }
    }
}
