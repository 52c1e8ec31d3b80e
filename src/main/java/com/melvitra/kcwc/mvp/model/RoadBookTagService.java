/*
 * Retrofit GET that returns a single wrapped ActivityTagModel, not a list, for the token and type
 * query parameters.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

// RoadBook 标签Service
public interface RoadBookTagService {
    @GET("/tags/category/activityType")
    Observable<ResponseMessage<ActivityTagModel>> getFilterData(@Query("token") String token , @Query("type") String type);
}
