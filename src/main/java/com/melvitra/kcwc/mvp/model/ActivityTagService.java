/*
 * Retrofit endpoints that return activity tag categories as RxJava Observables wrapped in
 * ResponseMessage. getActivityTag and getActivityTagNew send the same GET path with the same token
 * and type queries. getRoadbookTagNew queries a roadbook path by int id instead.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ActivityTagService {

    /**
     * 获取活动类型
     * @param token
     * @param type
     * @return
     */
    @GET("/tags/category/activity")
    Observable<ResponseMessage<List<ActivityTagModel>>> getActivityTag(@Query("token") String token,
                                                                       @Query("type") String type);
    /**
     * Same request as getActivityTag. The roadbook path below has no leading slash, so Retrofit
     * joins it to the base URL's path, whereas these absolute paths replace that path.
     */
    @GET("/tags/category/activity")
    Observable<ResponseMessage<List<ActivityTagModel>>> getActivityTagNew(@Query("token") String token,
                                                                       @Query("type") String type);
    //领途获取标签
    @GET("thread/roadbook/getActivityTags")
    Observable<ResponseMessage<List<ActivityTagModel>>> getRoadbookTagNew(@Query("token") String token,
                                                                       @Query("id") int id);

}
