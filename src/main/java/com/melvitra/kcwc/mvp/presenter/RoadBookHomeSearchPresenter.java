/*
 * Runs the road book search and builds its filter parameters. attachView stores the view, API
 * service and cache providers and must come before getRoadBookSearch. The search request is
 * scheduled with forRequest, wrapped by the cache provider under a key taken from the map's page
 * value, then scheduled with forResponse and consumed by a BaseObserver subclass. That observer
 * drives the loading indicator through its showDialog and hideDialog hooks, registers its
 * disposable with the presenter, and passes the list inside the reply's data to the view.
 * ParmBuilder turns the chosen filters into the string map this method expects.
 */
package com.melvitra.kcwc.mvp.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.melvitra.kcwc.base.net.BaseObserver;
import com.melvitra.kcwc.base.net.CacheProviderHolder;
import com.melvitra.kcwc.base.net.ExceptionHandle;
import com.melvitra.kcwc.base.net.RxSchedulers;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiCacheProviders;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.RoadBookSearchModel;
import com.melvitra.kcwc.mvp.view.RoadBookHomeSearchView;

import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.Reply;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class RoadBookHomeSearchPresenter extends WrapPresenter<RoadBookHomeSearchView> {
    ApiService                mService;
    ApiCacheProviders         mCacheProviders;
    RoadBookHomeSearchView    mView;
    @Override
    public void attachView(RoadBookHomeSearchView view) {
        super.attachView(view);
        mView = view;
        mService = ServiceFactory.getApiService();
        mCacheProviders = CacheProviderHolder.getCacheProviders();
    }
    /**
     * parm must hold a "page" entry; ParmBuilder.build always supplies one, for example "3" after
     * page(3), and that string becomes the DynamicKey.
     */
    public void getRoadBookSearch(Map<String,String> parm){
        Log.e("--refresh--",""+refresh);
        // the cache entry is keyed by page and always evicted, so each call hits the network
        mCacheProviders.getRoadBookHomeSearch(mService.getRoadBookHomeSearch(parm)
                                                      .compose(RxSchedulers.forRequest()),
                                              new DynamicKey(parm.get("page")),
                                              new EvictDynamicKey(true))
                       .compose(RxSchedulers.forResponse())
                       .subscribeWith(new BaseObserver<Reply<RoadBookSearchModel>>() {
                           @Override
                           protected void hideDialog() {
                               mView.setLoadingIndicator(false);
                           }

                           @Override
                           protected void showDialog() {
                               mView.setLoadingIndicator(true);
                           }

                           @Override
                           public void onSubscribe(Disposable d) {
                               super.onSubscribe(d);
                               addSubscription(d);
                           }

                           @Override
                           public void onError(ExceptionHandle.ResponeThrowable e) {

                               e.printStackTrace();
                               mView.setLoadingIndicator(false);
                               mView.showLoadingTasksError();
                           }

                           @Override
                           public void onNext(Reply<RoadBookSearchModel> roadBookSearchModelReply) {
                               // getData().list is read without a null check, so a reply must
                               // carry data.
                               mView.getListSuccess(roadBookSearchModelReply.getData().list);
                           }
                       });
    }
    /**
     * Builder for the search filters; each setter is named after its field and returns this for
     * chaining.
     */
    public static class ParmBuilder {

        String token;
        String trip;
        String tags;
        String sort;
        String column;
        String title;
        String hold;
        int    page;
        int    pageSize;
        String lng;
        String lat;
        String city_id;

        public ParmBuilder token(String token) {
            this.token = token;
            return this;
        }

        public ParmBuilder trip(String trip) {
            this.trip = trip;
            return this;
        }

        public ParmBuilder tags(String tags) {
            this.tags = tags;
            return this;
        }

        public ParmBuilder sort(String sort) {
            this.sort = sort;
            return this;
        }

        public ParmBuilder column(String column) {
            this.column = column;
            return this;
        }

        public ParmBuilder title(String title) {
            this.title = title;
            return this;
        }

        public ParmBuilder hold(String hold) {
            this.hold = hold;
            return this;
        }

        public ParmBuilder page(int page) {
            this.page = page;
            return this;
        }

        public ParmBuilder pageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public ParmBuilder lng(String lng) {
            this.lng = lng;
            return this;
        }

        public ParmBuilder lat(String lat) {
            this.lat = lat;
            return this;
        }

        public ParmBuilder city_id(String city_id) {
            this.city_id = city_id;
            return this;
        }


        /**
         * lat, lng, pageSize and page are always present, lat and lng possibly null; every other
         * field is added only when TextUtils.isEmpty reports it non-empty. For example token("t"),
         * tags("") and page(2) give lat, lng, pageSize "0", page "2" and token, with no tags key.
         */
        public Map<String, String> build() {
            Map<String, String> map = new HashMap<>();

            map.put("lat", lat);
            map.put("lng", lng);
            map.put("pageSize", pageSize+"" );
            map.put("page", page+"");
            if (!TextUtils.isEmpty(token)) {
                map.put("token", token);
            }
            if (!TextUtils.isEmpty(city_id)) {
                map.put("city_id", city_id);
            }
            if (!TextUtils.isEmpty(hold)) {
                map.put("hold", hold);
            }
            if (!TextUtils.isEmpty(trip)) {
                map.put("trip", trip);
            }

            if (!TextUtils.isEmpty(tags)) {
                map.put("tags", tags);
            }
            if (!TextUtils.isEmpty(sort)) {
                map.put("sort", sort);
            }
            if (!TextUtils.isEmpty(column)) {
                map.put("column", column);
            }
            if (!TextUtils.isEmpty(title)) {
                map.put("title", title);
            }

            return map;
        }
    }
}
