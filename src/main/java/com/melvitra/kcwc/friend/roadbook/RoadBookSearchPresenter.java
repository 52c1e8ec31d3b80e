/*
 * Loads road-book search results for a view, page by page. attachView or bindView stores the view
 * and gets the API service and the cache providers. loadSearchResults needs both, so one of those
 * methods must run first. loadSearchResults sends a query built by SearchQueryBuilder through the
 * cache provider. It reports loading state, errors and the result list back to the view.
 */
package com.melvitra.kcwc.friend.roadbook;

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
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.mvp.view.RoadBookHomeSearchView;

import io.reactivex.disposables.Disposable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.Reply;

import java.util.HashMap;
import java.util.Map;

public class RoadBookSearchPresenter extends WrapPresenter {
    ApiService apiService;
    ApiCacheProviders cacheProviders;

    RoadBookHomeSearchView view;

    @Override
    public void attachView(Object view) {
        bindView((RoadBookHomeSearchView) view);

    }
    /**
     * Stores the view in the field that the observer callbacks in loadSearchResults read.
     */
    public void bindView(final RoadBookHomeSearchView view) {
        super.attachView(view);
        this.view = view;
        apiService = ServiceFactory.getApiService();
        cacheProviders = CacheProviderHolder.getCacheProviders();
    }


    public void loadSearchResults(Map<String, String> queryMap) {
        Log.e("--refresh--",""+refresh);
        // The cache is keyed by the page value, and EvictDynamicKey(true) evicts that page's
        // cached entry, so each call fetches from the network anew.
        cacheProviders.getRoadBookHomeSearch(apiService.getRoadBookRanklist(queryMap).compose(RxSchedulers.requestTransformer()), new DynamicKey(queryMap.get("page")), new EvictDynamicKey(true))
                .compose(RxSchedulers.resultTransformer()).subscribeWith(new BaseObserver() {
            @Override
            public void onNext(Object t) {
                handleReply((Reply<RoadBookSearchModel>) t);
            }

            @Override
            protected void hideDialog() {
                view.setLoadingIndicator(false);
            }

            @Override
            protected void showDialog() {
                view.setLoadingIndicator(true);
            }
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);

                // The disposable is handed to addSubscription so the request is tracked with this
                // presenter.
                addSubscription(d);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                e.printStackTrace();
                // On error the loading indicator is turned off here, and then the view shows its
                // error state.
                view.setLoadingIndicator(false);
                view.showLoadingTasksError();
            }

            public void handleReply(Reply<RoadBookSearchModel> t) {
                // Only the list inside the reply's data reaches the view.
                view.getListSuccess(t.getData().list);
            }
        });
    }

    /**
     * Collects search parameters through chained setters; toQueryMap turns them into request
     * parameters.
     */
    public static class SearchQueryBuilder {

        int page;
        int pageSize;
        String token;
        String cityId;

        String type;
        String column;

        public SearchQueryBuilder setToken(String token) {
            this.token = token;
            return this;
        }

        public SearchQueryBuilder setColumn(String column) {
            this.column = column;
            return this;
        }

        public SearchQueryBuilder setType(String type) {
            this.type = type;
            return this;
        }


        public SearchQueryBuilder setPage(int page) {
            this.page = page;
            return this;
        }

        public SearchQueryBuilder setPageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public SearchQueryBuilder setCityId(String cityId) {
            this.cityId = cityId;
            return this;
        }


        /**
         * page and pageSize are always sent, as "0" if never set, and type is put even when null.
         * token, city_id and column are added only when non-empty. For example page 2, size 10,
         * type "x" and nothing else gives {pageSize=10, page=2, type=x}.
         */
        public Map<String, String> toQueryMap() {
            Map<String, String> queryMap = new HashMap<>();

            queryMap.put("pageSize", pageSize + "");
            queryMap.put("page", page + "");
            queryMap.put("type", type);
            if (!TextUtils.isEmpty(token))
                queryMap.put("token", token);
            if (!TextUtils.isEmpty(cityId))
                queryMap.put("city_id", cityId);
            if (!TextUtils.isEmpty(column))
                queryMap.put("column", column);
            return queryMap;
        }
    }

}
