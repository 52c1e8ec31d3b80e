/*
 * Declares Retrofit endpoints for new-car and car-model photo records: a filtered, paged list, an
 * operate call by id, filter parameters, an add call and an event list. The list result comes
 * wrapped in ResponseMessage around PatNewCarModel, unlike the list in PatModelService, which
 * returns its own bean directly.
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
 * 通车/车模相关请求的接口
 */
public interface PatNewCarService {
    @GET("photograph/new_car/lists")
    Observable<ResponseMessage<PatNewCarModel>> getPatNewCarList(
        @Query("token") String token,
        @Query("event_id") String event_id, // 	活动id（可为空）
        @Query("factory_id") String factory_id, // 	厂商id（可为空）
        @Query("create_by") String create_by,
        @Query("update_by") String update_by,
        @Query("status") String status, // 状态：空-全部；0-待审核；1-通过；2-禁用
        @Query("page") int page,//页码
        @Query("vehicle_type") String vehicle_type // 车辆类型 收藏 车型-0；通车-1；车模-2；
    );

    @GET("photograph/New_car/operate")
    Observable<ResponseMessage<CancelPublishModel>> getCancelPublish(
        @Query("token") String token,
        @Query("id") String id // 通车id
    );


    @GET("photograph/new_car/params")
    Observable<ResponseMessage<StoreExhibitionFilterModel>> getFilterData(
        @Query("token") String token,
        @Query("event_id") String event_id
    );


    @FormUrlEncoded
    @POST("photograph/new_car/add")
    Observable<ResponseMessage<FilterBrandModel>> getFilterBrand(
        @Field("token") String token,
        @Field("event_id") String eventId
    );

    @FormUrlEncoded
    @POST("photograph/New_car/eventList")
    Observable<ResponseMessage<List<ExhibitionModel>>> getExhibitionList(
        @Field("token") String token,
        @Field("page") int page
    );

}
