/*
 * Retrofit interface declaring four GET endpoints that all return an RxJava Observable of
 * ResponseMessage<CarPlayModel>. Three of them take a free-form query map, and one spells out its
 * parameters.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface CarPlayService {

    /**
     * 试驾列表
     */
    @GET("/thread/app_play/lists")
    Observable<ResponseMessage<CarPlayModel>> getTestDriveList(@QueryMap Map<String, Serializable> query);

    /**
     * Every parameter here is a fixed query key. The coordinates go as strings, and page with
     * pageSize select the page.
     */
    @GET("/thread/app_play_car/lists")
    Observable<ResponseMessage<CarPlayModel>> getList(
            @Query("token") String token,
            @Query("lng") String lng,
            @Query("lat") String lat,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    /**
     * 获取路书
     */
    @GET("/thread/roadbook/lists")
    Observable<ResponseMessage<CarPlayModel>> getRoadBookList(@QueryMap Map<String, Serializable> query);

    /**
     * 获取自驾列表
     */
    @GET("/thread/app_cycle/lists")
    Observable<ResponseMessage<CarPlayModel>> getSelfDriveList(@QueryMap Map<String, Serializable> query);

}
