/*
 * Declares the Retrofit service for new-car, model and event photo records, and hands out one
 * shared instance of it. Each record family has endpoints to list events (form POST with token and
 * page), to cancel or operate a record by id, to fetch filter params for an event, and to query
 * records with a free query map. The new-car family also has an endpoint for the brands it can
 * add. getInstance builds the service through HttpClientUtil.ServiceFactory2 and caches it behind
 * a weak reference, so callers should always go through getInstance instead of keeping the field.
 */
package com.melvitra.kcwc.me.patnewcar;

import com.melvitra.kcwc.mvp.model.CancelPublishModel;
import com.melvitra.kcwc.mvp.model.ExhibitionModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public class PatNewCarApi {

    /**
     * Weak so the service can be garbage-collected when no caller holds it; getInstance then
     * rebuilds it, which means the instance returned may differ between calls.
     */
    static WeakReference<PatNewCarService> instance;

    /**
     * Synchronized so the check, the creation and the store happen as one step, so two threads
     * can't each build a service and overwrite each other's reference.
     */
    public static synchronized PatNewCarService getInstance() {
        // Null both before the first call and after the referent has been collected; either case
        // falls through to creating a new service.
        PatNewCarService service = instance == null ? null : instance.get();
        if (service == null) {
            service = HttpClientUtil.ServiceFactory2.create(PatNewCarService.class);
            instance = new WeakReference<PatNewCarService>(service);
        }
        return service;
    }

    public interface PatNewCarService {

        /**
         * Form-encoded POST; token and page travel in the request body rather than the URL, unlike
         * the GET endpoints below.
         */
        @FormUrlEncoded
        @POST("photograph/New_car/eventList")
        Observable<ResponseMessage<List<ExhibitionModel>>> listNewCarEvents(@Field("token") String token,
                                                                   @Field("page") int page);

        @FormUrlEncoded
        @POST("photograph/event/eventList")
        Observable<ResponseMessage<List<ExhibitionModel>>> listEvents(@Field("token") String token,
                                                             @Field("page") int page);


        @FormUrlEncoded
        @POST("photograph/model/eventList")
        Observable<ResponseMessage<List<ExhibitionModel>>> listModelEvents(@Field("token") String token,
                                                                  @Field("page") int page);

        /**
         * Plain GET; token and record id are appended as query parameters.
         */
        @GET("photograph/event/cancel")
        Observable<ResponseMessage<CancelPublishModel>> cancelEvent(@Query("token") String token,
                                                           @Query("id") String id);

        @GET("photograph/new_car/operate")
        Observable<ResponseMessage<CancelPublishModel>> operateNewCar(@Query("token") String token,
                                                             @Query("id") String id);

        @GET("photograph/model/operate")
        Observable<ResponseMessage<CancelPublishModel>> operateModel(@Query("token") String token,
                                                            @Query("id") String id);

        /**
         * The leading slash makes Retrofit resolve this path from the host root, dropping any path
         * segment of the base URL, unlike the relative paths of the endpoints above.
         */
        @GET("/photograph/new_car/params")
        Observable<ResponseMessage<SelectDataBean>> getNewCarParams(@Query("token") String token,
                                                           @Query("event_id") String eventId);


        @GET("/photograph/model/params")
        Observable<ResponseMessage<SelectDataBean>> getModelParams(@Query("token") String token
                , @Query("event_id") String eventId);

        @GET("/photograph/event/params")
        Observable<ResponseMessage<SelectDataBean>> getEventParams(@Query("token") String token
                , @Query("event_id") String eventId);


        /**
         * Every entry in the map becomes one query parameter, so the caller decides which filters
         * and paging keys are sent.
         */
        @GET("/photograph/event/lists")
        Observable<ResponseMessage<Bean>> queryEventList(@QueryMap HashMap<String, String> options);

        @GET("/photograph/model/lists")
        Observable<ResponseMessage<Bean>> queryModelList(@QueryMap HashMap<String, String> options);

        @GET("/photograph/new_car/lists")
        Observable<ResponseMessage<Bean>> queryNewCarList(@QueryMap HashMap<String, String> options);


        /**
         * is_need_all is sent as a string, not a boolean, so the caller chooses its exact text
         * form.
         */
        @GET("/photograph/new_car/add")
        Observable<ResponseMessage<SelectBrandModel>> getNewCarBrands(@Query("token") String token
                , @Query("event_id") String eventId
                , @Query("is_need_all") String isAll);
    }

}
