/*
 * Declares a Retrofit GET to thread/base/params with token and type sent as query parameters,
 * emitting the parsed DrivingTypeModel through an RxJava Observable.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DrivingTypeService {

    /** 获取列表 */
    @GET("thread/base/params")
    Observable<DrivingTypeModel> getDrivingType(@Query("token") String token, @Query("type") String type);


}
