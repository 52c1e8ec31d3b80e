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
    Observable<BaseBean> createTopic(@Field("title") String title, @Field("content") String content, @Field("img") String img, @Field("category_id") String category_id, @Field("tag") String tag, @Field("cover") String cover, @Field("source_type") String source_type);

    @GET("thread/topic/getCategory")
    Observable<FoundTypeBean> getCategory(@Query("model_id") String model_id, @Query("category_id") String category_id);

    @GET("thread/topic/getCategoryOld")
    Observable<FoundTypeBean> getCategoryOld(@Query("model_id") String model_id, @Query("category_id") int category_id);

    @GET("thread/topic/getCategorySecond")
    Observable<FoundTypeBean> getCategorySecond(@Query("model_id") String model_id, @Query("category_id") String category_id);

    @GET("thread/topic/getTopicListNew")
    Observable<ResponseMessage<TopicListModel>> getTopicListNew(@Query("type") String type, @Query("token") String token, @Query("page") int page, @Query("limit") int limit);

    @GET("thread/topic/getType")
    Observable<ResponseMessage<List<TopicTypeModel>>> getType(@Query("type") String type, @Query("token") String token, @Query("uid") String uid);
}
