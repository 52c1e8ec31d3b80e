/*
 * Declares Retrofit endpoints under thread/topic for creating a topic, reading topic categories
 * and types, and paging the topic list. createTopic posts a form, and the rest send their
 * arguments as query parameters.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;
import java.util.List;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service of the TopicList requests.
 */
public interface TopicListService {

    @FormUrlEncoded
    @POST("thread/topic/createTopic")
    Observable<BaseBean> createTopic(@Field("token") String token, @Field("cover") String cover, @Field("intro") String intro, @Field("title") String title, @Field("category_id") String categoryId, @Field("category_title") String categoryTitle, @Field("source_type") String source_type);

    @GET("thread/topic/getCategory")
    Observable<FoundTypeBean> getCategory(@Query("token") String token, @Query("category_id") String category_id);

    /**
     * Returns the same reply type as getCategory, but category_id is an int here, so it is always
     * sent. In getCategory, a null String category_id is left out.
     */
    @GET("thread/topic/getCategoryOld")
    Observable<FoundTypeBean> getCategoryOld(@Query("token") String token, @Query("category_id") int category_id);

    @GET("thread/topic/getCategorySecond")
    Observable<FoundTypeBean> getCategorySecond(@Query("token") String token, @Query("category_id") String category_id);

    /**
     * page and limit are plain ints, so both are always sent.
     */
    @GET("thread/topic/getTopicListNew")
    Observable<ResponseMessage<TopicListModel>> getTopicListNew(@Query("token") String token, @Query("type") String type, @Query("page") int page, @Query("limit") int limit);

    @GET("thread/topic/getType")
    Observable<ResponseMessage<List<TopicTypeModel>>> getType(@Query("token") String token, @Query("longitude") String longitude, @Query("latitude") String latitude);
}
