/*
 * Retrofit call for roadbook filter tags: token, lat and lng go out as query parameters, and the
 * reply is a wrapped list of ActivityTagModel.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RoadBookFilterService {

    //RoadBook 筛选
    @GET("/thread/roadbook/tags")
    Observable<ResponseMessage<List<ActivityTagModel>>>
    getFilterData(@Query("token") String token,
            @Query("lat") String lat, @Query("lng") String lon);
}
