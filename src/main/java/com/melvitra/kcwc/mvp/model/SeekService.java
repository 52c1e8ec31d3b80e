/*
 * Retrofit declarations for search: suggestions while typing, hot terms, location-based
 * recommendations, a full search and paged per-category search. Each call returns an Observable,
 * so a request goes out only when it is subscribed to. Every method but getHotSearch sends the
 * login token as a query parameter. Three methods hit the same search/dispatch endpoint and differ
 * only in which parameters they send and how the body is parsed.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Describe: 搜索
 *
 */

public interface SeekService {

    @GET("search/index/index2")
    Observable<ResponseMessage<List<String>>> getSearchAssociate(@Query("token") String token,
                                                                 @Query("name") String name);

    @GET("search/hot")
    Observable<ResponseMessage<List<HotSearchModel>>> getHotSearch();

    /**
     * The leading slash makes Retrofit resolve this path from the host root, not under any path in
     * the base URL.
     */
    @GET("/thread/roadbook/hotrecommend")
    Observable<ResponseMessage<List<RecommendModel>>> getRecommend(@Query("lat") String lat,
                                                                   @Query("lng") String lng,
                                                                   @Query("token") String token);

    @GET("search")
    Observable<SeekBean> getsSearchList(@Query("token") String token,
                                        @Query("name") String name
    );

    /**
     * Retrofit drops a String argument passed as null from the URL, while page, being an int, is
     * always sent.
     */
    @GET("search/dispatch")
    Observable<SeekDetailsBean> getsDispatchList(@Query("token") String token,
                                                 @Query("dispatch") String dispatch,
                                                 @Query("thread_model") String thread_model,
                                                 @Query("name") String name,
                                                 @Query("page") int page
    );

    /**
     * Each map entry becomes one query parameter, so callers choose which keys to send.
     */
    @GET("search/dispatch")
    Observable<SeekDetailsBean> getsDispatchList(@QueryMap HashMap<String,String> map);

    @GET("search/dispatch")
    Observable<ResponseMessage<SearchComprehensiveModel>> getComprehensive(@Query("token") String token,
                                                           @Query("dispatch") String dispatch,
                                                           @Query("name") String name,
                                                           @Query("page") int page);
}
