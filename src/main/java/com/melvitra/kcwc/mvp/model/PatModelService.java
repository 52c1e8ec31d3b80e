/*
 * Declares Retrofit endpoints for car-model photo records: a filtered, paged list, an operate call
 * by id, filter parameters, an add call and an event list, plus a beauty list and a beauty detail
 * call. Each method returns an RxJava Observable, so no request is made until it is subscribed.
 * The response bodies are converted into the model classes in this package.
 */
package com.melvitra.kcwc.mvp.model;

import retrofit2.http.QueryMap;

import java.util.Map;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PatModelService {

    @GET("photograph/model/lists")
    Observable<PatModelBean> getPatModelList(
        @Query("token") String token,
        @Query("event_id") String event_id, // 	活动id（可为空）
        @Query("factory_id") String factory_id, // 	厂商id（可为空）
        @Query("create_by") String create_by,
        @Query("update_by") String update_by,
        @Query("status") String status, // 状态：空-全部；0-待审核；1-通过；2-禁用
        @Query("page") int page //页码

    );


    @GET("photograph/model/operate")
    Observable<ResponseMessage<CancelPublishModel>> getCancelPublish(
        @Query("token") String token,
        @Query("id") String id // 车模id
    );


    @GET("photograph/model/params")
    Observable<ResponseMessage<StoreExhibitionFilterModel>> getFilterData(
        @Query("token") String token,
        @Query("event_id") String event_id
    );


    @FormUrlEncoded
    @POST("photograph/model/add")
    Observable<ResponseMessage<FilterBrandModel>> getFilterBrand(
        @Field("token") String token,
        @Field("event_id") String eventId
    );

    @FormUrlEncoded
    @POST("photograph/model/eventList")
    Observable<ResponseMessage<List<ExhibitionModel>>> getExhibitionList(
        @Field("token") String token,
        @Field("page") int page
    );

    /**
     * Every map entry becomes a query parameter. No separate token parameter is declared, so any
     * token must be put in the map. Retrofit rejects null keys or values here.
     */
    @GET("photograph/model/beautyList")
    Observable<ResponseMessage<BeautyListModel>> getBeautyList(@QueryMap Map<String, String> params);

    /**
     * Unlike the list calls, model_id and the paging values are ints. pageSize is sent in
     * camelCase as written.
     */
    @GET("photograph/model/beautyDetail")
    Observable<ResponseMessage<BeautyDetailModel>> getBeautyDetail(@Query("model_id") int modelId, @Query("token") String token, @Query("pageSize") int pageSize, @Query("page") int page);
}
