/*
 * Declares Retrofit endpoints for the play home screen: a banner carousel, a paged thread list
 * filtered by type and check value, and the topics to show.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PlayHomeService {
    @GET("carousel")
    Observable<BannerModel> getDrivingBanner(@Query("token") String toKen,
                                             @Query("t") String t,   // (app:2,pc:1)
                                             @Query("mark") String mark // 数据标记（1：极客车币）
    );


    /**
     * Returns PlayListBean directly, with no ResponseMessage wrapper, unlike getShowTopic.
     */
    @GET("thread/lists")
    Observable<PlayListBean> getDataLists(@Query("token") String token,
                                          @Query("type") String type,
                                          @Query("check") String checkType, @Query("page") int page);

    /**
     * Takes no token or other parameter, and the list of topics comes inside ResponseMessage.
     */
    @GET("thread/lists/show_topic")
    Observable<ResponseMessage<List<PlayTopicBean>>> getShowTopic();


}
